import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class user {
	//Decides which user is set; useful to have multiple profiles.
	public static String user = "";
	/**
	 * Copies a dragon's stats into the target profile folder, then removes its file from the
	 * current user's folder. An empty target name means the main Dragons folder.
	 */
	public static void moveDragonTo(String users, String dragon) { //Moves dragon to a user.
		String tfolder = "";
		File folder;
		if(users.equals(""))
		{
		  folder = new File("Dragons/");
		  tfolder = "Dragons/";
		}else {
		  folder = new File("Dragons/" + users + "/");
		  tfolder = "Dragons/" + users + "/";
		}
		// The target folder must already exist; nothing is created here.
		if(folder.exists()) {
		  if(Dragon.isReal(dragon)) {
			  String stats = Dragon.dragonStats(dragon);
			  File newDragon = new File(tfolder + dragon + ".txt");  
		        try {
		        	 newDragon.createNewFile();	 
		             PrintWriter pw = new PrintWriter(newDragon);
		             // Each field runs from its label up to and including its end marker, so stats
		             // must hold every label and marker.
		             String name = stats.substring(stats.indexOf("Name: "), stats.indexOf("#")+1);
		             String element = stats.substring(stats.indexOf("Element: "), stats.indexOf("!")+1);
		             String exp = stats.substring(stats.indexOf("Exp: "), stats.indexOf("$")+1);
		             String level = stats.substring(stats.indexOf("Level: "), stats.indexOf("%")+1);
		             String onboss = stats.substring(stats.indexOf("onBoss: "), stats.indexOf("&")+1);
		             String prestige = stats.substring(stats.indexOf("Prestige: "), stats.indexOf("@")+1);
		             String onboss3 = stats.substring(stats.indexOf("onBoss3: "), stats.indexOf("*")+1);
		             String onstory = stats.substring(stats.indexOf("onStory: "), stats.indexOf("(")+1);
		             pw.println(name);
		             pw.println(element); //Gets all of the stats and writes them.
		             pw.println(exp);
		             pw.println(level);
		             pw.println(onboss);
		             pw.println(prestige);
		             pw.println(onboss3);
		             pw.println(onstory);
		             pw.close();
		             // The new file is fully written and closed before the old one is deleted; a move to
		             // the current user wrote the same file, which stays.
		             File dFile = new File("Dragons/" + user + "/" + dragon + ".txt");
		             if(!users.equals(user)) dFile.delete(); 
		             Run.outln("We have moved the dragon to the " + users + " profile.");
		        } catch (IOException e) {
		        } 
			  } else {
				  Run.outln("This dragon does not exist. Make sure you are in the correct user directory!");
			  }
		} else {
			Run.outln("This user profile does not exist. Please use one that exists.");
		}
	} 
	/**
	 * Joins values with "|" and no trailing separator, e.g. {1,0,2} becomes "1|0|2"; an empty
	 * array writes an empty line. Always writes to the current user's data file.
	 */
	public static void setData(int[] data) {
		File ud = new File("Dragons/" + user + "/data/data.txt");
		String finals = "";
		for(int i = 0; i < data.length; i++) {
			if(data.length-1 != i) {
				finals += data[i] + "|"; 
			}else {
				finals += data[i] + "";
			}
		}
		try {
           PrintWriter pw = new PrintWriter(ud);
           pw.println(finals); //This writes the achievement data to the file so it can be used later.
           pw.close();
        }catch (IOException e) {}
	}
	public static void createUser(String users) {
		File u = new File("Dragons/" + users);
		File us = new File("Dragons/" + users + "/data/");
		File ud = new File("Dragons/" + users + "/data/data.txt");
		// A profile is only created when its folder does not exist yet, and the current user then
		// switches to it.
		if(u.exists()==false) {
			u.mkdirs();
			us.mkdirs();
			File folder = new File("Config/Achievements/");
			File[] listOfFiles = folder.listFiles();
			int achievements = listOfFiles.length; //Sets all achievements to blank for new users.
			try {
	             ud.createNewFile();	 
	             PrintWriter pw = new PrintWriter(ud);
	             String dt = "";
	             // Writes one "0" per file in the achievements folder, separated by "|"; three
	             // files give "0|0|0".
	             while(achievements > 0) {
	            	 if(achievements == 1) {
	            		 achievements--;
	            		 dt+="0";
	            	 } else {
	            		 achievements--; 
		                 dt+="0|"; 
		                 
	            	 }
	             }
	             pw.println(dt);
	             pw.close();
			} catch (IOException e) {}
			Run.outln("We have made the user profile and set it to your current user!");
			user = users;
		} else {
			Run.outln("This user profile already exists or can't be used. Choose a different name");
		}
	}
	
	/*Moves all of the user's dragons into the main Dragons folder (default user)
	 * and deletes all data of the user. moveDragonTo moves from the current user's folder, so that
	 * user is current while its dragons move; then the user before is current again, or the default
	 * when that was the deleted one. */
	public static void deleteUser(String users) {
		String before = user.equals(users) ? "" : user;
		File folder = new File("Dragons/" + users + "/");
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++) {
			   // Plain files are taken as dragons named by the text before the first dot, e.g.
			   // "Ember.txt" gives "Ember".
			   if (listOfFiles[i].isDirectory() == false) {
				   String dragon = listOfFiles[i].getName();
		           dragon = dragon.substring(0, dragon.indexOf("."));
		           user = users;
		           moveDragonTo("", dragon);
			   } 
			   if(listOfFiles[i].isDirectory()) {
				   String data = listOfFiles[i].getName();
				   File folder2 = new File("Dragons/" + users + "/" + data + "/");
				   File[] listOfFiles2 = folder2.listFiles();
				   // Only plain files are removed, since a directory can be deleted only once it
				   // is empty.
				   for(int c = 0; c < listOfFiles2.length; c++) {
					   if(listOfFiles2[c].isDirectory() == false) {
						   listOfFiles2[c].delete();
					   }
					   
				  }
				  folder2.delete(); 
			   }
	    }
		user = before;
		// This only succeeds if every entry above was removed.
		folder.delete();
		Run.outln("Deleted the user! All of the dragons were moved to default dragon directory. All the data was deleted for the achievements.");
	} 
	public static void renameUser(String users, String newuser) {
		File old = new File("Dragons/" + users + "/");
		File n = new File("Dragons/" + newuser + "/");
		
		// An existing profile name is never overwritten.
		if(n.exists()) {
			Run.outln("This user profile with this name already exists. Please choose a different name.");
		} else if(old.renameTo(n)) {
			if(user.equals(users)) user = newuser;
			Run.outln("Renamed!"); 
		} else {
			Run.outln("This user profile does not exist. Please use one that exists.");
		}
        
	}
	public static void setUser(String users) {
		File u = new File("Dragons/" + users);
		if(u.exists()) {
			user = users;
			// The empty name stands for the default Dragons directory.
			if(users.equals("")) {
				Run.outln("Set your user to default (Dragons directory)!");
			}else {
				Run.outln("Set your user to: " + user + "!"); 
			}  
		}else {
			Run.outln("This is a user profile that doesn't exist. Please choose one that exists.");	
		}
	}
	public static void quietsetUser(String users) { //Sets user without producing a message.
		user = users;
		File u = new File("Dragons/" + users);
	}
	public static void listUsers() { //Lists all user profiles.
		File folder = new File("Dragons/");
		File[] listOfFiles = folder.listFiles();
		String l = "";
		l += "All users: " + "\n";
		for (int i = 0; i < listOfFiles.length; i++) {
		   if (listOfFiles[i].isDirectory() == true) {
			   l += listOfFiles[i].getName() + "\n";
		   } 
	   }
		Run.outln(l);
	}
	public static String getUser() {return user;}
	/**
	 * Index 0 is always "none" and profile names follow, so the length is the directory count plus
	 * one.
	 */
	public static String[] getValidUsers() {
		File folder = new File("Dragons/");
		File[] listOfFiles = folder.listFiles();
		int len = 0;
		// Counts first so the result array can be sized exactly.
		for (int i = 0; i < listOfFiles.length; i++) {
			   if (listOfFiles[i].isDirectory() == true) {
				  len++;
			   }
		}
		String[] res = new String[len+1];
		res[0] = "none";
		int g = 1;
		for (int c = 0; c < listOfFiles.length; c++) {
			   if (listOfFiles[c].isDirectory() == true) {
				   res[g] = listOfFiles[c].getName();
				   g++;
			   }
		} 
		//Returns an array of user profiles.
		return res;
	}
	
	

}
