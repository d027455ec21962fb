/*
 * Handles staff commands and records punishments in one text file per user. isAdmin compares a
 * name with two fixed account names and keeps the answer in a static flag that adminHelp reads, so
 * isAdmin must run first. input picks a command by the line's first word and cuts the user, reason
 * and time out from between the "u:"/"!", "r:"/"@" and "t:"/"#" markers. It then calls kick, ban,
 * warn, mute or history. Each of these maps the name to a file in "Punishments [Staff]/Users"
 * through punishmentFile; the four punishments read that file, if it exists, and write it back
 * with one new line added, while history prints it.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class admin {
	/**
	 * Result of the last isAdmin call; adminHelp reads this flag rather than checking any user
	 * itself.
	 */
	static boolean isAdmin = false;
	// UPDATE THIS
	public static boolean isAdmin(String user) {
	// Exact, case-sensitive match on the full name; a null user throws NullPointerException from
	// equals.
	if (user.equals("StaffAccountOne") || user.equals("StaffAccountTwo")) {
		isAdmin = true;
	} else {
		isAdmin = false;
	}
		return isAdmin;
	}

	// IF YOU ADD A COMMAND
	// MAKE IT HERE.
	public static void adminHelp() {
		if (isAdmin) {
		GUI.outln("");
		GUI.outln("--- Admin Commands ---\n" + 
				"history u:<user>! - Prints the history of the given user.\n" + 
				"mute u:<user>! r:<reason>@ t:<time># (for time put 0 for perm) - Mutes the given user for the given reason for the given time.\n" + 
				"warn u:<user>! r:<reason>@ - Warns the given user for the given reason.\n" + 
				"kick u:<user>! r:<reason>@ -Kicks the given user for the given reason.\n" + 
				"ban u:<user>! r:<reason>@ t:<time># (for time put 0 for perm) - Bans the given user for the given reason for the given time.\n"
				);
		GUI.outln("");
		}
	}
	
	// IF YOU'RE ADDING A COMMAND
	// MAKE IT HERE.
	public static void input(String i) {
		// Each command is known by its first word, so a user name or reason holding another
		// command's word, as in "kick u:x! r:banter@", does not pick that command.
		if (i.startsWith("ban")) {
			// All six markers must appear; otherwise the usage line is printed and nothing is
			// written.
			if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@") && i.contains("t:") && i.contains("#")) {
				String user = i.substring(i.indexOf("u:") + 2, i.indexOf("!"));
				String reason = i.substring(i.indexOf("r:") + 2, i.indexOf("@"));
				// A time that is not a whole number between "t:" and "#" gets the usage line.
				try {
					int time = Integer.parseInt(i.substring(i.indexOf("t:") + 2, i.indexOf("#")));
					ban(user, reason, time); 
				} catch (NumberFormatException e) {
					GUI.outln("Correct ussage: ban u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
				}
			} else {
				GUI.outln("Correct ussage: ban u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
			}
		} else if (i.startsWith("kick")) {
			if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@")) {
				String user = i.substring(i.indexOf("u:") + 2, i.indexOf("!"));
				String reason = i.substring(i.indexOf("r:") + 2, i.indexOf("@"));
				kick(user, reason);
			} else {
				GUI.outln("Correct ussage: kick u:<user>! r:<reason>@");
			}
		} else if (i.startsWith("warn")) {
			if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@")) {
				String user = i.substring(i.indexOf("u:") + 2, i.indexOf("!"));
				String reason = i.substring(i.indexOf("r:") + 2, i.indexOf("@"));
				warn(user, reason);
			} else {
				GUI.outln("Correct ussage: warn u:<user>! r:<reason>@");
			}
		} else if (i.startsWith("mute")) {
			if (i.contains("u:") && i.contains("!") && i.contains("r:") && i.contains("@") && i.contains("t:") && i.contains("#")) {
				String user = i.substring(i.indexOf("u:") + 2, i.indexOf("!"));
				String reason = i.substring(i.indexOf("r:") + 2, i.indexOf("@"));
				try {
					// Parsed as for ban: text between the first "t:" and the first "#" must be a
					// whole number.
					int time = Integer.parseInt(i.substring(i.indexOf("t:") + 2, i.indexOf("#")));
					mute(user, reason, time);
				} catch (NumberFormatException e) {
					GUI.outln("Correct ussage: mute u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
				}
			} else {
				GUI.outln("Correct ussage: mute u:<user>! r:<reason>@ t:<time># (for time put 0 for perm)");
			}
		} else if (i.startsWith("history")) {
			if (i.contains("u:") && i.contains("!")) {
				String user = i.substring(i.indexOf("u:") + 2, i.indexOf("!"));
				history(user);
			} else {
				GUI.outln("Correct ussage: history u:<user>!");
			}
		} 
	}
	/**
	 * Returns the file for a user only when it lies directly in the Users folder, comparing
	 * canonical paths. "bob" maps to Users/bob.txt, while "a/b" or "../bob" resolve to a different
	 * parent and give null. An IOException from getCanonicalFile also gives null, which every
	 * caller reports as an invalid user.
	 */
	private static File punishmentFile(String user) {
		try {
			File base = new File("Punishments [Staff]/Users").getCanonicalFile();
			File file = new File(base, user + ".txt").getCanonicalFile();
			if (base.equals(file.getParentFile())) {
				return file;
			}
		} catch (IOException e) {
		}
		return null;
	}

	// PUNISHMENTS 
	public static void kick(String user, String reason) {
		File kfn = punishmentFile(user);
		if (kfn == null) {
			GUI.outln("[Kick] Invalid user.");
			return;
		}
		// One line per punishment, starting with its kind, so history shows them in the order they
		// were added.
		String input = "kicked: " + reason;
		if (kfn.exists()) {
			try {
				FileReader kr = new FileReader(kfn);
				BufferedReader k = new BufferedReader(kr);
				
				// Request existing data
				String line = null;
				// Gathers the whole file so it can be written back, since PrintWriter on the same
				// file empties it on opening.
				String other = "";		
				while ((line = k.readLine()) != null) {
					other += line + "\n";
				}
				k.close();
				
				// Write a new file containing existing data
				PrintWriter n = new PrintWriter(kfn);
				// other already ends with a newline, so println adds a blank line between entries:
				// a file holding "warned: x" becomes "warned: x", a blank line, then "kicked: y".
				n.println(other);
				n.println(input);
				n.close();
			} catch (IOException e) {
				GUI.outln("[Kick] IOException e error has occured.");
			}
		} else {
			try {
				// No file yet, so the entry becomes the file's first line.
				kfn.createNewFile();
				PrintWriter kf = new PrintWriter(kfn);
				kf.println(input);
				kf.close();
			} catch (IOException e) {
				GUI.outln("[Kick] IOException e error has occured.");
			}
		}
	}
	public static void ban(String user, String reason, int time) {
		File kfn = punishmentFile(user);
		if (kfn == null) {
			GUI.outln("[Ban] Invalid user.");
			return;
		}
		// The reason and time have no separator: reason "spam" with time 60 is stored as "banned:
		// spamtime: 60". The number is written as given; nothing here treats 0 differently.
		String input = "banned: " + reason + "time: " + time;
		if (kfn.exists()) {
			try {
				FileReader kr = new FileReader(kfn);
				BufferedReader k = new BufferedReader(kr);
				
				// Request existing data
				String line = null;
				String other = "";		
				while ((line = k.readLine()) != null) {
					other += line + "\n";
				}
				k.close();
				
				// Write a new file containing existing data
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

	public static void warn(String user, String reason) {
		File kfn = punishmentFile(user);
		if (kfn == null) {
			GUI.outln("[Warn] Invalid user.");
			return;
		}
		// Warn has no time; like kick, its entry holds only the reason.
		String input = "warned: " + reason;
		if (kfn.exists()) {
			try {
				FileReader kr = new FileReader(kfn);
				BufferedReader k = new BufferedReader(kr);
				
				// Request existing data
				String line = null;
				String other = "";		
				while ((line = k.readLine()) != null) {
					other += line + "\n";
				}
				k.close();
				
				// Write a new file containing existing data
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
	
	public static void mute(String user, String reason, int time) {
		File kfn = punishmentFile(user);
		if (kfn == null) {
			GUI.outln("[Mute] Invalid user.");
			return;
		}
		// Stored as for ban, for example "muted: spamtime: 10".
		String input = "muted: " + reason + "time: " + time;
		if (kfn.exists()) {
			try {
				FileReader kr = new FileReader(kfn);
				BufferedReader k = new BufferedReader(kr);
				
				// Request existing data
				String line = null;
				String other = "";		
				while ((line = k.readLine()) != null) {
					other += line + "\n";
				}
				k.close();
				
				// Write a new file containing existing data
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
	
	public static void history(String user) {
		File kfn = punishmentFile(user);
		if (kfn == null) {
			GUI.outln("[History] Invalid user.");
			return;
		}
				// The header prints even when the user has no file.
				GUI.outln("--- " + user + "'s Punishments ---");
		if (kfn.exists()) {
			try {
				FileReader kf = new FileReader(kfn);
				BufferedReader k = new BufferedReader(kf);
				String line = null;
				String history = "";		
				while ((line = k.readLine()) != null) {
					history += line + "\n";
				}
				k.close();
				// history already ends with a newline, and outln adds another, leaving a blank
				// line after the list.
				GUI.outln(history);
			} catch (IOException e) {
				GUI.outln("[History] IOException e error has occured.");
			}
		} else {
			// A missing file means nothing has been recorded for this user.
			GUI.outln("No punishments.");
		}
	}
	

}
