/*
 * Parses staff moderation commands and keeps one text file of punishment records per user under
 * "Punishments [Staff]/Users". input() picks a command by its leading word, cuts the user, reason
 * and time out of marker-delimited fields, and passes them to kick, warn, ban, mute or history.
 * Each of these resolves the file through userFile and stops with an "Invalid user name" line if
 * it returns null. Writers read the whole file, then rewrite it with the new record appended.
 * isAdmin(user) sets the static flag that adminHelp checks, so it must be called first for the
 * help text to appear.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * All output goes through GUI.outln. The methods here do not check the isAdmin flag themselves.
 */
public class admin {
    /**
     * Holds the result of the latest isAdmin(user) call and is shared by all callers.
     */
    static boolean isAdmin = false;
    /**
     * Compares against two fixed account names, stores the answer in the static flag and returns
     * it.
     */
    public static boolean isAdmin(String user) {
        if (user.equals("AdminUserOne") || user.equals("AdminUserTwo")) isAdmin = true;
        else isAdmin = false;
        return isAdmin;
    }
    /**
     * Prints the command reference only while the flag from the last isAdmin call is true.
     * Otherwise it prints nothing.
     */
    public static void adminHelp() {
        if (isAdmin) {
            GUI.outln("");
            GUI.outln("--- Admin Commands ---\nhistory u:<user>! - Prints the history of the given user.\nmute u:<user>! r:<reason>@ t:<time># (for time put 0 for perm) - Mutes the given user for the given reason for the given time.\n"
            + "warn u:<user>! r:<reason>@ - Warns the given user for the given reason.\nkick u:<user>! r:<reason>@ -Kicks the given user for the given reason.\n"
            + "ban u:<user>! r:<reason>@ t:<time># (for time put 0 for perm) - Bans the given user for the given reason for the given time.\n");
            GUI.outln("");
        }
    }
    public static void input(String i) {
        // Commands are known by their first word, so a reason or user name holding "ban" or
        // another command's word does not pick that branch. Input that matches none of the
        // commands prints nothing.
        if (i.startsWith("ban")) {
            // Fields are cut at the first occurrence of each marker. For "ban u:player1! r:spam@
            // t:0#", user is "player1", reason is "spam" and time is 0.
            if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@") && i.contains("t:") && i.contains("#")) {
                // The user runs from just after "u:" to the first "!". A "!" inside the reason
                // would therefore need to come after the user field.
                String user = i.substring(i.indexOf("u:")+2, i.indexOf("!"));
                String reason = i.substring(i.indexOf("r:")+2, i.indexOf("@"));
                // time must parse as an int, else the usage line is shown. Per the help text, 0
                // means permanent.
                try {
                    int time = Integer.parseInt(i.substring(i.indexOf("t:")+2, i.indexOf("#")));
                    ban(user, reason, time);
                } catch (NumberFormatException e) {
                    GUI.outln("Correct ussage: ban u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
                }
            }
            else GUI.outln("Correct ussage: ban u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
        } else if (i.startsWith("kick")) {
            // kick and warn take no time field, so only the user and reason markers are required.
            if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@")) {
                String user = i.substring(i.indexOf("u:")+2, i.indexOf("!"));
                String reason = i.substring(i.indexOf("r:")+2, i.indexOf("@"));
                kick(user, reason);
            }
            else GUI.outln("Correct ussage: kick u:<user>! r:<reason>@");
        } else if (i.startsWith("warn")) {
            if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@")) {
                String user = i.substring(i.indexOf("u:")+2, i.indexOf("!"));
                String reason = i.substring(i.indexOf("r:")+2, i.indexOf("@"));
                warn(user, reason);
            }
            else GUI.outln("Correct ussage: warn u:<user>! r:<reason>@");
        } else if (i.startsWith("mute")) {
            if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@") && i.contains("t:") && i.contains("#")) {
                String user = i.substring(i.indexOf("u:")+2, i.indexOf("!"));
                String reason = i.substring(i.indexOf("r:")+2, i.indexOf("@"));
                try {
                    int time = Integer.parseInt(i.substring(i.indexOf("t:")+2, i.indexOf("#")));
                    mute(user, reason, time);
                } catch (NumberFormatException e) {
                    GUI.outln("Correct ussage: mute u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
                }
            }
            else GUI.outln("Correct ussage: mute u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
        } else if (i.startsWith("history")) {
            // history needs only the user field.
            if (i.contains("u:") && i.contains("!")) {
                String user = i.substring(i.indexOf("u:")+2, i.indexOf("!"));
                history(user);
            } else GUI.outln("Correct ussage: history u:<user>!");
        }
    }
    /**
     * Maps a user name to <base>/<user>.txt. It returns null when the canonical path falls outside
     * the base directory, or when resolving the path throws IOException.
     */
    private static File userFile(String user) {
        File base = new File("Punishments [Staff]/Users");
        File f = new File(base, user + ".txt");
        try {
            // The trailing separator makes the prefix test exact. Without it, a name such as
            // "../Users2/x" would resolve under a sibling "Users2" directory and still start with
            // ".../Users".
            String basePath = base.getCanonicalPath() + File.separator;
            if (f.getCanonicalPath().startsWith(basePath)) return f;
        } catch (IOException e) {
            return null;
        }
        return null;
    }
    /**
     * Appends the line "kicked: <reason>" to the user's record file, creating the file on its
     * first use.
     */
    public static void kick(String user, String reason) {
        File kfn = userFile(user);
        if (kfn == null) {
            GUI.outln("[Kick] Invalid user name.");
            return;
        }
        String input = "kicked: " + reason;
        // Existing files are read completely before rewriting. PrintWriter(File) truncates the
        // file, so opening it first would lose the old records.
        if (kfn.exists()) {
            try {
                FileReader kr = new FileReader(kfn);
                BufferedReader k = new BufferedReader(kr);
                String line = null;
                String other = "";
                while ((line = k.readLine()) != null) {
                    other = other + line + "\n";
                }
                k.close();
                PrintWriter n = new PrintWriter(kfn);
                // other already ends in a newline, so println adds another. Each append therefore
                // leaves a blank line before the new record.
                n.println(other);
                n.println(input);
                n.close();
            } catch (IOException e) {
                GUI.outln("[Kick] IOException e error has occured.");
            }
        } else {
            try {
                // The directory is not created here. If it is missing, an IOException is thrown
                // and the error line is printed.
                kfn.createNewFile();
                PrintWriter kf = new PrintWriter(kfn);
                kf.println(input);
                kf.close();
            } catch (IOException e) {
                GUI.outln("[Kick] IOException e error has occured.");
            }
        }
    }
    /**
     * Same read-and-rewrite sequence as kick. The record is "banned: <reason>time: <time>", where
     * time 0 stands for permanent according to the help text.
     */
    public static void ban(String user, String reason, int time) {
        File kfn = userFile(user);
        if (kfn == null) {
            GUI.outln("[Ban] Invalid user name.");
            return;
        }
        String input = "banned: " + reason + "time: " + time;
        if (kfn.exists()) {
            try {
                FileReader kr = new FileReader(kfn);
                BufferedReader k = new BufferedReader(kr);
                String line = null;
                String other = "";
                while ((line = k.readLine()) != null) {
                    other = other + line + "\n";
                }
                k.close();
                PrintWriter n = new PrintWriter(kfn);
                n.println(other);
                n.println(input);
                n.close();
            } catch (IOException e) {
                GUI.outln("[Ban] IOException e error has occured.");
            }
        } else {
            try {
                kfn.createNewFile();
                PrintWriter kf = new PrintWriter(kfn);
                kf.println(input);
                kf.close();
            } catch (IOException e) {
                GUI.outln("[Ban] IOException e error has occured.");
            }
        }
    }
    /**
     * Same sequence as kick, recording "warned: <reason>".
     */
    public static void warn(String user, String reason) {
        File kfn = userFile(user);
        if (kfn == null) {
            GUI.outln("[Warn] Invalid user name.");
            return;
        }
        String input = "warned: " + reason;
        if (kfn.exists()) {
            try {
                FileReader kr = new FileReader(kfn);
                BufferedReader k = new BufferedReader(kr);
                String line = null;
                String other = "";
                while ((line = k.readLine()) != null) {
                    other = other + line + "\n";
                }
                k.close();
                PrintWriter n = new PrintWriter(kfn);
                n.println(other);
                n.println(input);
                n.close();
            } catch (IOException e) {
                GUI.outln("[Warn] IOException e error has occured.");
            }
        } else {
            try {
                kfn.createNewFile();
                PrintWriter kf = new PrintWriter(kfn);
                kf.println(input);
                kf.close();
            } catch (IOException e) {
                GUI.outln("[Warn] IOException e error has occured.");
            }
        }
    }
    /**
     * Same sequence as ban, recording "muted: <reason>time: <time>".
     */
    public static void mute(String user, String reason, int time) {
        File kfn = userFile(user);
        if (kfn == null) {
            GUI.outln("[Mute] Invalid user name.");
            return;
        }
        String input = "muted: " + reason + "time: " + time;
        if (kfn.exists()) {
            try {
                FileReader kr = new FileReader(kfn);
                BufferedReader k = new BufferedReader(kr);
                String line = null;
                String other = "";
                while ((line = k.readLine()) != null) {
                    other = other + line + "\n";
                }
                k.close();
                PrintWriter n = new PrintWriter(kfn);
                n.println(other);
                n.println(input);
                n.close();
            } catch (IOException e) {
                GUI.outln("[Mute] IOException e error has occured.");
            }
        } else {
            try {
                kfn.createNewFile();
                PrintWriter kf = new PrintWriter(kfn);
                kf.println(input);
                kf.close();
            } catch (IOException e) {
                GUI.outln("[Mute] IOException e error has occured.");
            }
        }
    }
    /**
     * Prints a header and then the whole record file line by line, or "No punishments." when the
     * user has no file yet.
     */
    public static void history(String user) {
        File kfn = userFile(user);
        if (kfn == null) {
            GUI.outln("[History] Invalid user name.");
            return;
        }
        GUI.outln("--- " + user + "'s Punishments ---");
        if (kfn.exists()) {
            try {
                FileReader kf = new FileReader(kfn);
                BufferedReader k = new BufferedReader(kf);
                String line = null;
                String history = "";
                while ((line = k.readLine()) != null) {
                    history = history + line + "\n";
                }
                k.close();
                GUI.outln(history);
            } catch (IOException e) {
                GUI.outln("[History] IOException e error has occured.");
            }
        } else GUI.outln("No punishments.");
    }
}
