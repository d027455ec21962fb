/*
 * Handles console commands backed by plain folders: direct messages are text files under Messages,
 * one per user, ignored users are empty marker files under Ignored, and the logged-in name is read
 * from Login/user.txt. Each command checks its input and the file system, then reports every
 * outcome, errors included, through GUI.outln instead of returning or throwing. Each path built
 * from a user name passes through inFolder before it is read, written or deleted. Sending a
 * message requires, in order, hasUser, numDMs at most 50 and options.getFMO false.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class all {
	/**
	 * Appends one line to the user's DM file and creates the file on first use. The checks run in
	 * a fixed order: login, DM count, friends-only flag, then path.
	 */
	public static void msg(String user, String message) {
		if (hasUser()==true) {
			if (numDMs()<=50) {
				
				if(options.getFMO()==false) {
					
					File msg = new File("Messages/"+user+".txt");
					// Rejects names whose canonical path leaves Messages, such as ../x, before any
					// file is created or written.
					if(!inFolder("Messages", msg)) {
						GUI.outln("[Message] You did not give a valid user name.");
						return;
					}
					String output = "[You -> "+user+"]"+message;
			
					if(msg.exists()) {
						try {
							FileReader mr = new FileReader(msg);
							BufferedReader m = new BufferedReader(mr);
							String line = null;
							String other="";
							// The whole file is read into memory first because opening a
							// PrintWriter on it truncates it. The old text is then written back,
							// followed by the new line.
							while((line=m.readLine()) != null) {
								other= other +line+"\n";
							}
							m.close();
							PrintWriter p = new PrintWriter(msg);
							p.println(other);
							p.println(output);
							p.close();
							GUI.outln(output);
						} catch (IOException e) {
							GUI.outln("[Message] IOException e error has occured.");
						}
					} else {
						try {
							msg.createNewFile();
							PrintWriter pn = new PrintWriter(msg);
							pn.println(output);
							pn.close();
							GUI.outln(output);
						} catch (IOException e) {
							GUI.outln("[Message] IOException e error has occured.");
						}	
					}
				} else {
					GUI.outln("[Message] You have Friends-Message Only enabled. This means you can only message people who are in your friends list. Use friends message instead of this message. Other people cannot message you with this command aswell.");
				}
				
			} else {
				GUI.outln("[Message] You have too manys DMs. The max DMs you can have is 50. Delete DMs with deletedm u:<user>!");
			}
		} else {
			GUI.outln("[Message] You are not logged in. To use the message command you should be logged in with a username.");
		}
	}
	
	/**
	 * Marks a user as ignored by creating an empty file named after them; the file's presence is
	 * the only record.
	 */
	public static void ignore(String user) {
		File i = new File("Ignored/"+user+".txt");
		if(!inFolder("Ignored", i)) {
			GUI.outln("[Ignoring] You did not give a valid user name.");
			return;
		}
		if(i.exists()==false) {
			try {
				i.createNewFile();
				GUI.outln("[Ignoring] We have set the user "+user+", to be ignored!");
			} catch (IOException e) {
				GUI.outln("[Ignoring] IOException e error has occured.");
			}	
		} else {
			GUI.outln("[Ignoring] You already have this person ignored. If you want to unignore them use the command unignore.");
		}
	}
	
	public static void unignore(String user) {
		File i = new File("Ignored/"+user+".txt");
		// A missing file and a name outside Ignored both get the same not-ignored message.
		if(i.exists()==true && inFolder("Ignored", i)) {
			i.delete();
			GUI.outln("[Ignoring] We have removed the user "+user+", from your ignored list!");
		} else {
			GUI.outln("[Ignoring] You cannot unignore a user that you do not have already ignored.");
		}
	}
	
	public static void ignoreList() {
		File folder = new File("Ignored/");
		File[] files = folder.listFiles();
		GUI.outln("--- Ignore List ---");
		for(int i=0;i<files.length;i++) {
			if(!files[i].isDirectory()) {
				String txt = files[i].getName();
				// Shows the name up to its first dot, so bob.txt prints as bob.
				GUI.outln(txt.substring(0,txt.indexOf(".")));
			}
		}
	}
	
	/**
	 * Joins all lines without separators. On IOException it reports the error and returns whatever
	 * was read, possibly an empty string.
	 */
	public static String getUser() {
		String user="";
		File u = new File ("Login/user.txt");
		try {
			FileReader nu = new FileReader(u);
			BufferedReader n = new BufferedReader(nu);
			String line = null;
			while((line=n.readLine()) != null) {
				user = user+line;
			}
			n.close();
		} catch (IOException e) {
			GUI.outln("Unknown user error has occured.");
		}
		return user;
	}
	
	/**
	 * True only when Login/user.txt can be read and holds at least one character other than line
	 * breaks. A read failure reports an error and yields false.
	 */
	public static boolean hasUser() {
		boolean res=false;
		File u = new File ("Login/user.txt");
		try {
			FileReader nu = new FileReader(u);
			BufferedReader n = new BufferedReader(nu);
			String other="";
			String line=null;
			while((line=n.readLine()) != null) {
				other=other+line;
			}
			n.close();
			if(other.equals("")) {
				res=false;
			} else {
				res=true;
			}
		} catch (IOException e) {
			GUI.outln("Unknown user error has occured.");
		}
		return res;
	}
	
	public static void diceRoll(int size, int times) {
		if(size==6 || size==12) {
			// times must be from 1 to 1000; zero, negative and larger values all get the same
			// message.
			if(times<=1000&&times>0) {
				for(int i=0;i<times;i++) {
					// Math.random() lies in [0,1), so the cast gives 0 to size-1 and the +1 shifts
					// the result to 1..size; for example, 0.99*6 = 5.94 becomes 5, then 6.
					int diceNumber = (int)(Math.random()*size)+1;
					GUI.outln("[Dice Roll] We rolled a: "+diceNumber+"!");
				}
			} else {
				GUI.outln("[Dice Roll] The maximum number of times you can roll dices at once is 1000. Please use a nubmer between 1-1000");
			}
		} else {
			GUI.outln("[Dice Roll] You need to give us a correct dice size. There are two sizes, 6 and 12.");
		}
	}
	
	public static void coinFlip(int times) {
		if(times<=1000&&times>0) {
			for(int i=0;i<times;i++) {
				String res = "";
				// Yields 1 or 2 with equal chance, so res is always set before printing.
				int num = (int)(Math.random()*2)+1;
				if(num==1) {
					res="heads";
				}
				if(num==2) {
					res="tails";
				}
				GUI.outln("[Coin Flip] We flipped a: "+res+"!");
			}
		} else {
			GUI.outln("[Coin Flip] The maximum number of times you can flip a coin at once is 1000. Please us a number between 1-1000");
		}
	}
	
	public static void rps(String choice) {
		// Lowercasing lets Rock and ROCK through. Spaces are not trimmed, so " rock" falls to the
		// error branch.
		String action = choice.toLowerCase();
		
		if(action.equals("rock")||action.equals("paper")||action.equals("scissors")) {
			String cpuAction="";
			int r = (int)(Math.random()*3)+1;
			if(r==1) {
				cpuAction="rock";
			}
			if(r==2) {
				cpuAction="paper";
			}
			if(r==3) {
				cpuAction="scissors";
			}
			
			// Exactly one of the nine checks below matches, one for each pair of player and CPU
			// choices.
			if(action.equals("rock")&&cpuAction.equals("rock")) {
				GUI.outln("[RPS] You both tied and choosed rock!");
			}
			if(action.equals("paper")&&cpuAction.equals("paper")) {
				GUI.outln("[RPS] You both tied and choosed paper!");
			}
			if(action.equals("scissors")&&cpuAction.equals("scissors")) {
				GUI.outln("[RPS] You both tied and choosed scissors!");
			}
			if(action.equals("rock")&&cpuAction.equals("paper")) {
				GUI.outln("[RPS] CPU wins. You choosed rock, cpu choosed paper.");
			}
			if(action.equals("rock")&&cpuAction.equals("scissors")) {
				GUI.outln("[RPS] You win! You choosed rock, cpu choosed scissors!");
			}
			if(action.equals("paper")&&cpuAction.equals("rock")) {
				GUI.outln("[RPS] You win! You choosed paper, cpu choosed rock!");
			}
			if(action.equals("paper")&&cpuAction.equals("scissors")) {
				GUI.outln("[RPS] CPU wins. You choosed paper, cpu choosed scissors.");
			}
			if(action.equals("scissors")&&cpuAction.equals("rock")) {
				GUI.outln("[RPS] CPU wins. You choosed scissors, cpu choosed rock.");
			}
			if(action.equals("scissors")&&cpuAction.equals("paper")) {
				GUI.outln("[RPS] You win! You choosed scissors, cpu choosed paper.");
			}
		} else {
			GUI.outln("[RPS] You gave an invalid action. Please choose either rock, paper, or scissors. There is no spaces allowed.");
		}
		
	}
	
	public static int numDMs() {
		File msgs = new File("Messages/");
		File[] folder =msgs.listFiles();
		// Counts every entry listFiles returns for Messages; msg compares this count against 50.
		int num=folder.length;
		return num;
	}
	
	public static void listDMs() {
		File msgs = new File("Messages/");
		File[] folder =msgs.listFiles();
		GUI.outln("--- DMs ---");
		for(int i=0;i<folder.length;i++) {
			if(!folder[i].isDirectory()) {
				String f = folder[i].getName();
				GUI.outln(f.substring(0,f.indexOf(".")));
			}
		}
	}
	
	public static void deleteDM(String user) {
		File n = new File("Messages/"+user+".txt");
		if(n.exists() && inFolder("Messages", n)) {
			n.delete();
			GUI.outln("[Delete DM] Deleted the DM.");
		} else {
			GUI.outln("[Delete DM] This DM does not exist. Your DMs:");
			// Lists the existing DMs so the user can retry with a valid name.
			listDMs();
		}
	}
	
	public static void getmsghistory(String user) {
		File u = new File("Messages/"+user+".txt");
		if(u.exists() && inFolder("Messages", u)) {
			try {
				FileReader nu = new FileReader(u);
				BufferedReader n = new BufferedReader(nu);
				String line=null;
				String history = "";
				GUI.outln("--- Message History ---");
				while((line=n.readLine()) != null) {
					// Each line is kept with its break, so the history prints as stored.
					history=history+line+"\n";
				}
				n.close();
				GUI.outln(history);
			} catch (IOException e) {
				GUI.outln("[Message History] IOException e error has occured.");
			}
		} else {
			GUI.outln("[Message History] You did not give a valid DM name (user) that exists. There was no DM with that name. Your DMs:");
			listDMs();
		}
	}
	
	/**
	 * Resolves both paths canonically, which removes .. segments, and requires the file's path to
	 * start with the folder path plus a separator, so the folder itself does not count. Any
	 * IOException is treated as outside.
	 */
	private static boolean inFolder(String folder, File f) {
		try {
			String base = new File(folder).getCanonicalPath();
			return f.getCanonicalPath().startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
}
