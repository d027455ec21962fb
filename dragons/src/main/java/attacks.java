/*
 * Reads move definitions from text files under Config/Moves, one file per move, and cuts fields
 * out by fixed markers. Each value runs from a label to the first occurrence of an end mark
 * anywhere in the file: "Element: " to "!", "Damage: " to "$", "Accuracy: " to "%", "LevelNeeded:
 * " to "&", "Unlock: " to ")" and "Type: " to "@". The single-move getters reread the file on
 * every call. The set builders list the folder, take each move name from its file name and filter
 * the moves by element, level and unlock value.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

public class attacks {
	/**
	 * Returns true only when the move file exists, reads without error, and its element equals the
	 * given element or is "all"; e.g. element "fire" passes a file holding "Element: fire!" or
	 * "Element: all!".
	 */
	public static boolean isReal(String move, String element) {
		boolean res = true;
		File dragonFile = new File("Config/Moves/" + move + ".txt");
		String line = null;
		String stats = "";
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				Run.out("An error has occured while trying to check if you can use this move or not.");
				res = false;
			}
		} else {
			res = false;
		}
		if (res) {
			// Adding 9 skips the label "Element: "; the slice ends at the file's first "!", so no
			// "!" may come before the element value.
			String elementNeeded = stats.substring(stats.indexOf("Element: ") + 9, stats.indexOf("!"));
			if (element.equals(elementNeeded)) {
				res = true;
			} else if (elementNeeded.equals("all")) {
				res = true;
			} else {
				res = false;
			}
		}
		return res;
	}
	/**
	 * The two toggles are assigned before setPHI and setARB are called, so those calls see "move"
	 * and "infight".
	 */
	public static void getMoveFrom() {
		GUI.atoggled="move";
		GUI.ctoggled="infight";
		GUI.setPHI();
		GUI.setARB();
	}
	/**
	 * Returns the whole file with every line ending in "\n". A missing or unreadable file yields a
	 * fixed message instead, and that message holds none of the field markers.
	 */
	public static String getMoveStats(String move) {
		String stats = "";
		File dragonFile = new File("Config/Moves/" + move + ".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		} else {
			stats = "There is no move with this name that exists.";
		}
		return stats;
	}

	/**
	 * Takes the text between "Damage: " and the first "$"; e.g. "Damage: 40$" gives 40.
	 */
	public static int getDamage(String move) {
		String ms = getMoveStats(move);
		int res = Integer.parseInt(ms.substring(ms.indexOf("Damage: ") + 8, ms.indexOf("$")));
		return res;
	}

	/**
	 * Takes the text between "Accuracy: " and the first "%"; e.g. "Accuracy: 85%" gives 85.
	 */
	public static int getAccuracy(String move) {
		String ms = getMoveStats(move);
		int res = Integer.parseInt(ms.substring(ms.indexOf("Accuracy: ") + 10, ms.indexOf("%")));
		return res;
	}

	/**
	 * Unlike getMoveStats, a missing or unreadable file is reported through Run.out, and the
	 * method then returns 0.
	 */
	public static int getLevel(String move) {
		int res = 0;
		boolean readOk = true;
		String stats = "";
		File dragonFile = new File("Config/Moves/" + move + ".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				Run.out("A fatal error has occured. Please try again later. Error: getLevel(java.lang.String move)");
				readOk = false;
			}
		} else {
			Run.out("There is no move with this name that exists.");
			readOk = false;
		}
		if (readOk) {
			// Adding 13 skips the label "LevelNeeded: "; the value ends at the first "&".
			res = Integer.parseInt(stats.substring(stats.indexOf("LevelNeeded: ") + 13, stats.indexOf("&")));
		}
		return res;
	}

	/**
	 * Returns "" after printing a message when the file is missing or cannot be read.
	 */
	public static String getElement(String move) {
		String res = "";
		String stats = "";
		boolean readOk = true;
		File dragonFile = new File("Config/Moves/" + move + ".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				Run.out("A fatal error has occured. Please try again later. Error: getElement(java.lang.String move)");
				readOk = false;
			}
		} else {
			Run.out("There is no move with this name that exists.");
			readOk = false;
		}
		if (readOk) {
			res = stats.substring(stats.indexOf("Element: ") + 9, stats.indexOf("!"));
		}
		return res;
	}
	/**
	 * Returns the number between "Unlock: " and the first ")", or 0 after a printed message when
	 * the file cannot be read.
	 */
	public static int getUnlock(String move) {
		int res = 0;
		String stats = "";
		boolean readOk = true;
		File dragonFile = new File("Config/Moves/" + move + ".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				Run.out("A fatal error has occured. Please try again later. Error: getUnlock(java.lang.String move)");
				readOk = false;
			}
		} else {
			Run.out("There is no move with this name that exists.");
			readOk = false;
		}
		if (readOk) {
			res = Integer.parseInt(stats.substring(stats.indexOf("Unlock: ") + 8, stats.indexOf(")")));
		}
		return res;
	}
	/**
	 * Returns the qualifying move names joined with "\n". A move qualifies when its element
	 * contains the given element or is "all", its LevelNeeded is at most level, and its Unlock is
	 * at most onboss; e.g. level 5 and onboss 1 keep a move with LevelNeeded 3 and Unlock 1 but
	 * drop one with Unlock 2.
	 */
	public static String moveSet(int level, String element, int onboss) {
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		String moveSet="";
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves[i] = listOfFiles[i].getName();
			String moveWithtxt=moves[i];
			// The name is the text before the first dot, so "Fire Blast.txt" gives "Fire Blast".
			String moveName=moveWithtxt.substring(0, moveWithtxt.indexOf("."));
			String ms = getMoveStats(moveName);
			String moveElement = ms.substring(ms.indexOf("Element: ") + 9, ms.indexOf("!"));
			int moveLevel = Integer
					.parseInt(ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&")));
			int moveUnlock = Integer.parseInt(ms.substring(ms.indexOf("Unlock: ") + 8, ms.indexOf(")")));
			// The element test uses contains, so a move whose element text includes the given
			// element as a part also matches; the element "all" (minfo) matches every move.
			if ((moveElement.contains(element) || moveElement.equals("all") || element.equals("all"))&& level >= moveLevel && onboss >= moveUnlock) {
				moveSet+=moveName+"\n";
			}
		  }
		}
		return moveSet;
	}
	/**
	 * Applies the same filter as moveSet, but takes the element and level from the dragon's stats
	 * and onboss from Dragon.getOnBoss. The returned array lines up with the folder listing: slot
	 * i holds the move name, or "" when that move fails the filter. The dragon's name is printed
	 * first.
	 */
	public static String[] getValidMoveSet(String dragon) {
		String ds = Dragon.dragonStats(dragon);
		Run.outln("Name: " + dragon);
		String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
		// The dragon's level is the text between "Level: " and the first "%" in its stats.
		int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
		int onboss = Dragon.getOnBoss(dragon);
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		String[] moveSet = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves[i] = listOfFiles[i].getName();
			String moveWithtxt=moves[i];
			String moveName=moveWithtxt.substring(0, moveWithtxt.indexOf("."));
			String ms = getMoveStats(moveName);
			String moveElement = ms.substring(ms.indexOf("Element: ") + 9, ms.indexOf("!"));
			int moveUnlock = Integer.parseInt(ms.substring(ms.indexOf("Unlock: ") + 8, ms.indexOf(")")));
			int moveLevel = Integer
					.parseInt(ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&")));
			if ((moveElement.contains(element) || moveElement.equals("all")) && level >= moveLevel && onboss >= moveUnlock) {
				moveSet[i] = moveName;
			
			} else {
				moveSet[i] = "";
			}
		  }
		}
		return moveSet;
	}
	/**
	 * CPU moves are filtered by element and level only, with no unlock check, and the result holds
	 * only the matching names.
	 */
	public static String[] getCPUMoveSet(String element, int level) {
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		String[] moveSet = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves[i] = listOfFiles[i].getName();
			String moveWithtxt=moves[i];
			String moveName=moveWithtxt.substring(0, moveWithtxt.indexOf("."));
			String ms = getMoveStats(moveName);
			String moveElement = ms.substring(ms.indexOf("Element: ") + 9, ms.indexOf("!"));
			int moveLevel = Integer
					.parseInt(ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&")));
			if ((moveElement.contains(element) || moveElement.equals("all")) && level >= moveLevel) {
				moveSet[i] = moveName;
			
			} else {
				moveSet[i] = "";
			}
		  }
		}
		// Two passes: the first counts the non-empty slots to size the result, and the second
		// copies those slots in listing order; e.g. ["a", "", "b"] becomes ["a", "b"].
		int counter=0;
		for(int c=0; c<moveSet.length; c++) {
			if(moveSet[c]!=null&&!moveSet[c].equals("")) {
				counter+=1;
			}
		}
		String[] real=new String[counter];
		int ct=0;
		for(int g=0; g<moveSet.length; g++) {
			if(moveSet[g]!=null&&!moveSet[g].equals("")) {
				real[ct]=moveSet[g];
				ct+=1;
			}
		}
		return real;
	}
	/**
	 * Counts the "|" characters one at a time; e.g. "a|b|c" gives 2.
	 */
	public static int count(String s) {
		int spaces=0;
		for(int i=0; i<s.length(); i++) {
			if(s.substring(i, i+1).contains("|")) {
				spaces+=1;
			}
		}
		return spaces;
	}
	public static int moveSetLevel() {
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		int levelNeeded=0;
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves[i] = listOfFiles[i].getName();
			String moveWithtxt=moves[i];
			String moveName=moveWithtxt.substring(0, moveWithtxt.indexOf("."));
			String ms = getMoveStats(moveName);
			levelNeeded=Integer.parseInt(ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&")));
		  }
		}
		return 0;
	}
	/**
	 * Counts the entries in the moves folder that are not directories.
	 */
	public static int movesNum() {
		int moves=0;
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves+=1;
		  }
		}
		return moves;
	}
	/**
	 * Prints one line per move and returns "". Because isReal is called with "all" and compares by
	 * equality, only moves whose element is "all" are printed.
	 */
	public static String arraymoveSet() {
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves[i] = listOfFiles[i].getName();
			String moveWithtxt=moves[i];
			String moveName=moveWithtxt.substring(0, moveWithtxt.indexOf("."));
			moves[i]=moveName;
		  }
		}
		for(int i=0; i<moves.length; i++) {
			if(attacks.isReal(moves[i], "all")) {
			String ms = getMoveStats(moves[i]);
			// Integer division by 4 drops the remainder, so a stored damage of 42 is shown as 10.
			int damage=Integer.parseInt(ms.substring(ms.indexOf("Damage: ")+8, ms.indexOf("$")))/4;
			int accuracy=Integer.parseInt(ms.substring(ms.indexOf("Accuracy: ")+10, ms.indexOf("%")));
			Run.out(moves[i]+" Damage: "+damage+" Accuracy: "+accuracy+" Level Needed: "+attacks.getLevel(moves[i])+"\n");
		}
		}
		return "";
	}
	public static String randomMove() {
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) 
		{
		  if (!listOfFiles[i].isDirectory()) 
		  {
			moves[i] = listOfFiles[i].getName();
			String moveWithtxt=moves[i];
			String moveName=moveWithtxt.substring(0, moveWithtxt.indexOf("."));
			moves[i]=moveName;
		  }
		}
		Random rand=new Random();
		// nextInt(length) yields an index from 0 to length - 1, so every listed move can be picked.
		int randomMove=rand.nextInt(moves.length);
		String move=moves[randomMove];
		return move;
	}
	/**
	 * Returns the text between "Type: " and the first "@" in the move file.
	 */
	public static String getType(String move) {
		String ms = attacks.getMoveStats(move);
		String type=ms.substring(ms.indexOf("Type: ")+6, ms.indexOf("@"));
		return type;
	}
}
