/*
 * Implements chat-style commands that keep all their state in files under the working directory.
 * Each conversation is a text file in Messages/ named after the other user, each ignored user is
 * an empty file in Ignored/, and the logged-in name is the text of Login/user.txt. msg checks
 * hasUser, numDMs and options.getFMO before it appends to a conversation file, and the history,
 * list and delete commands read or remove those same files. Every user-supplied name passes
 * through inFolder before a file is touched. The dice, coin and rock-paper-scissors commands are
 * independent of the files, and every result or error goes to GUI.outln instead of being returned.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class all
{
    /**
     * The checks run in this order, and the first one that fails prints its message and stops: no
     * login name, more than 50 entries in Messages/, Friends-Message Only switched on, then a name
     * whose path resolves outside Messages/.
     */
    public static void msg(String user, String message)
    {
        if (hasUser())
        {
            if (numDMs() <= 50)
            {
                if (!options.getFMO())
                {
                    // The file is named after the recipient, so every message sent to one user
                    // goes into one shared conversation file.
                    File msg = new File("Messages/" + user + ".txt");
                    // This test runs before exists, so a name such as ../Login/user cannot reach a
                    // file in another folder.
                    if (!inFolder(new File("Messages/"), msg))
                    {
                        GUI.outln("[Message] You did not give a valid user name.");
                        return;
                    }
                    String output = "[You -> " + user + "]" + message;
                    if (msg.exists())
                    {
                        try
                        {
                            // A PrintWriter on a File truncates it, so appending works by first
                            // reading the whole file into memory with each line followed by a
                            // newline, then writing that text back with the new line after it.
                            FileReader mr = new FileReader(msg);
                            BufferedReader m = new BufferedReader(mr);

                            String line = null;
                            String other = "";
                            while ((line = m.readLine()) != null)
                            {
                                other = other + line + "\n";
                            }
                            m.close();
                            PrintWriter p = new PrintWriter(msg);
                            p.println(other);
                            p.println(output);
                            p.close();

                            GUI.outln(output);
                        }
                        catch (IOException e)
                        {
                            GUI.outln("[Message] IOException e error has occured.");
                        }
                    }
                    else
                    {
                        try
                        {
                            // This is the first message to this user, so the file is created here;
                            // from now on it counts toward numDMs and appears in listDMs.
                            msg.createNewFile();
                            PrintWriter pn = new PrintWriter(msg);
                            pn.println(output);
                            pn.close();

                            GUI.outln(output);
                        }
                        catch (IOException e)
                        {
                            GUI.outln("[Message] IOException e error has occured.");
                        }
                    }
                }
                else
                {
                    GUI.outln("[Message] You have Friends-Message Only enabled. This means you can only message people who are in your friends list. Use friends message instead of this message. Other people cannot message you with this command aswell.");
                }
            }
            else
            {
                GUI.outln("[Message] You have too manys DMs. The max DMs you can have is 50. Delete DMs with deletedm u:<user>!");
            }
        }
        else
        {
            GUI.outln("[Message] You are not logged in. To use the message command you should be logged in with a username.");
        }
    }
    /**
     * Being ignored is recorded only by the existence of an empty Ignored/<user>.txt; nothing is
     * ever written into the file.
     */
    public static void ignore(String user)
    {
        File i = new File("Ignored/" + user + ".txt");
        if (!inFolder(new File("Ignored/"), i))
        {
            GUI.outln("[Ignoring] You did not give a valid user name.");
            return;
        }
        if (!i.exists())
        {
            try
            {
                i.createNewFile();
                GUI.outln("[Ignoring] We have set the user " + user + ", to be ignored!");
            }
            catch (IOException e)
            {
                GUI.outln("[Ignoring] IOException e error has occured.");
            }
        }
        else
        {
            GUI.outln("[Ignoring] You already have this person ignored. If you want to unignore them use the command unignore.");
        }
    }
    public static void unignore(String user)
    {
        File i = new File("Ignored/" + user + ".txt");
        // inFolder is tested first, so a name that resolves outside Ignored/ gets the same reply
        // as a name that was never ignored.
        if (inFolder(new File("Ignored/"), i) && i.exists())
        {
            i.delete();
            GUI.outln("[Ignoring] We have removed the user " + user + ", from your ignored list!");
        }
        else
        {
            GUI.outln("[Ignoring] You cannot unignore a user that you do not have already ignored.");
        }
    }
    public static void ignoreList()
    {
        File folder = new File("Ignored/");
        File[] files = folder.listFiles();
        GUI.outln("--- Ignore List ---");
        for (int i = 0; i < files.length; i++)
        {
            if (!files[i].isDirectory())
            {
                String txt = files[i].getName();
                // Prints each file name up to its first dot, so bob.txt prints as bob; directories
                // are skipped.
                GUI.outln(txt.substring(0, txt.indexOf(".")));
            }
        }
    }
    /**
     * Joins all lines of Login/user.txt with no separator. If the file is missing or unreadable,
     * it prints an error and returns whatever was read before the failure, usually the empty
     * string.
     */
    public static String getUser()
    {
        String user = "";
        File u = new File("Login/user.txt");
        try
        {
            FileReader nu = new FileReader(u);
            BufferedReader n = new BufferedReader(nu);

            String line = null;
            while ((line = n.readLine()) != null)
            {
                user = user + line;
            }
            n.close();
        }
        catch (IOException e)
        {
            GUI.outln("Unknown user error has occured.");
        }
        return user;
    }
    /**
     * Logged in means that Login/user.txt can be read and holds at least one character; a missing
     * file prints an error and counts as not logged in.
     */
    public static boolean hasUser()
    {
        boolean res = false;
        File u = new File("Login/user.txt");
        try
        {
            FileReader nu = new FileReader(u);
            BufferedReader n = new BufferedReader(nu);

            String other = "";

            String line = null;
            while ((line = n.readLine()) != null)
            {
                other = other + line;
            }
            n.close();
            if (other.equals(""))
            {
                res = false;
            }
            else
            {
                res = true;
            }
        }
        catch (IOException e)
        {
            GUI.outln("Unknown user error has occured.");
        }
        return res;
    }
    public static void diceRoll(int size, int times)
    {
        if (size == 6 || size == 12)
        {
            // times is kept between 1 and 1000, so one command prints at most 1000 lines.
            if (times <= 1000 && times > 0)
            {
                for (int i = 0; i < times; i++)
                {
                    // Math.random is in [0, 1), so the cast gives 0 to size-1 and the +1 moves
                    // that to 1 to size; for size 6, a random value of 0.99 gives 5.94, then 5,
                    // then 6.
                    int diceNumber = (int)(Math.random() * size) + 1;
                    GUI.outln("[Dice Roll] We rolled a: " + diceNumber + "!");
                }
            }
            else
            {
                GUI.outln("[Dice Roll] The maximum number of times you can roll dices at once is 1000. Please use a nubmer between 1-1000");
            }
        }
        else
        {
            GUI.outln("[Dice Roll] You need to give us a correct dice size. There are two sizes, 6 and 12.");
        }
    }
    public static void coinFlip(int times)
    {
        if (times <= 1000 && times > 0)
        {
            for (int i = 0; i < times; i++)
            {
                String res = "";
                // num is 1 or 2 with equal chance and maps to heads or tails, so res is never left
                // empty.
                int num = (int)(Math.random() * 2.0) + 1;
                if (num == 1)
                {
                    res = "heads";
                }
                if (num == 2)
                {
                    res = "tails";
                }
                GUI.outln("[Coin Flip] We flipped a: " + res + "!");
            }
        }
        else
        {
            GUI.outln("[Coin Flip] The maximum number of times you can flip a coin at once is 1000. Please us a number between 1-1000");
        }
    }
    public static void rps(String choice)
    {
        // The choice is lowercased first, so Rock and ROCK are accepted; the validity test and
        // every comparison below use this lowercased form.
        String action = choice.toLowerCase();
        if (action.equals("rock") || action.equals("paper") || action.equals("scissors"))
        {
            String cpuAction = "";
            // r is 1, 2 or 3, so cpuAction is always one of the three moves.
            int r = (int)(Math.random() * 3.0) + 1;
            if (r == 1)
            {
                cpuAction = "rock";
            }
            if (r == 2)
            {
                cpuAction = "paper";
            }
            if (r == 3)
            {
                cpuAction = "scissors";
            }
            // The nine checks cover every pair of valid moves and never overlap, so exactly one
            // line prints; for rock against scissors, only the rock-and-scissors check matches.
            if (action.equals("rock") && cpuAction.equals("rock"))
            {
                GUI.outln("[RPS] You both tied and choosed rock!");
            }
            if (action.equals("paper") && cpuAction.equals("paper"))
            {
                GUI.outln("[RPS] You both tied and choosed paper!");
            }
            if (action.equals("scissors") && cpuAction.equals("scissors"))
            {
                GUI.outln("[RPS] You both tied and choosed scissors!");
            }
            if (action.equals("rock") && cpuAction.equals("paper"))
            {
                GUI.outln("[RPS] CPU wins. You choosed rock, cpu choosed paper.");
            }
            if (action.equals("rock") && cpuAction.equals("scissors"))
            {
                GUI.outln("[RPS] You win! You choosed rock, cpu choosed scissors!");
            }
            if (action.equals("paper") && cpuAction.equals("rock"))
            {
                GUI.outln("[RPS] You win! You choosed paper, cpu choosed rock!");
            }
            if (action.equals("paper") && cpuAction.equals("scissors"))
            {
                GUI.outln("[RPS] CPU wins. You choosed paper, cpu choosed scissors.");
            }
            if (action.equals("scissors") && cpuAction.equals("rock"))
            {
                GUI.outln("[RPS] CPU wins. You choosed scissors, cpu choosed rock.");
            }
            if (action.equals("scissors") && cpuAction.equals("paper"))
            {
                GUI.outln("[RPS] You win! You choosed scissors, cpu choosed paper.");
            }
        }
        else
        {
            GUI.outln("[RPS] You gave an invalid action. Please choose either rock, paper, or scissors. There is no spaces allowed.");
        }
    }
    /**
     * Counts every entry that listFiles returns for Messages/, files and folders alike; msg uses
     * this count as its conversation limit.
     */
    public static int numDMs()
    {
        File msgs = new File("Messages/");
        File[] folder = msgs.listFiles();
        int num = folder.length;
        return num;
    }
    /**
     * Trims names the same way as ignoreList, keeping the part before the first dot and skipping
     * directories.
     */
    public static void listDMs()
    {
        File msgs = new File("Messages/");
        File[] folder = msgs.listFiles();
        GUI.outln("--- DMs ---");
        for (int i = 0; i < folder.length; i++)
        {
            if (!folder[i].isDirectory())
            {
                String f = folder[i].getName();
                GUI.outln(f.substring(0, f.indexOf(".")));
            }
        }
    }
    /**
     * For an unknown name or one outside Messages/, it lists the existing conversations so the
     * caller can pick a valid one.
     */
    public static void deleteDM(String user)
    {
        File n = new File("Messages/" + user + ".txt");
        if (inFolder(new File("Messages/"), n) && n.exists())
        {
            n.delete();
            GUI.outln("[Delete DM] Deleted the DM.");
        }
        else
        {
            GUI.outln("[Delete DM] This DM does not exist. Your DMs:");
            listDMs();
        }
    }
    public static void getmsghistory(String user)
    {
        File u = new File("Messages/" + user + ".txt");
        if (inFolder(new File("Messages/"), u) && u.exists())
        {
            try
            {
                FileReader nu = new FileReader(u);
                BufferedReader n = new BufferedReader(nu);

                String line = null;
                String history = "";

                GUI.outln("--- Message History ---");
                // Lines are gathered with their newlines restored and then printed in a single
                // outln call after the header.
                while ((line = n.readLine()) != null)
                {
                    history = history + line + "\n";
                }
                n.close();
                GUI.outln(history);
            }
            catch (IOException e)
            {
                GUI.outln("[Message History] IOException e error has occured.");
            }
        }
        else
        {
            GUI.outln("[Message History] You did not give a valid DM name (user) that exists. There was no DM with that name. Your DMs:");
            listDMs();
        }
    }
    /**
     * Canonical paths resolve .. and symbolic links, so Messages/../Login/user.txt turns into the
     * Login path and fails the prefix test. The separator added to the base keeps a sibling folder
     * such as Messages2/ from matching Messages. Any IOException counts as outside the folder.
     */
    private static boolean inFolder(File base, File f)
    {
        try
        {
            String b = base.getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(b);
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
