/*
 * Loads story content from text files under Config/Story (dialogue, story dragons, bosses, their
 * moves and numbered order files) and reads fields by slicing between a "key: " prefix and a
 * marker character. runner starts a story step: it loads that step's order file, stores the step
 * in the shared static onstory, and then either shows dialogue and advances the dragon, or starts
 * a dragon fight, a boss fight, or a dragon fight with a boss fight pending. win reads the order
 * file again through onstory, so it depends on runner having set that value. It then starts the
 * pending boss fight or shows dialogue and calls updated to save onStory plus one. loss resets all
 * the shared fields.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class story {
	/**
	 * Returns the whole file with each line followed by "\n". A missing file or a read error
	 * returns a fixed message instead, and the field getters below then slice that message text.
	 */
	public static String getDia(String name) {
		String stats = "";
		File dragonFile = new File("Config/Story/Dialogue/"+name+".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while((line = bufferedReader.readLine()) != null) {
					stats += line+"\n";
				}
				bufferedReader.close();
			}
			catch(IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else stats = "There is no move with this name that exists.";
		return stats;
	}

	public static String getDS(String name) {
		String stats = "";
		File dragonFile = new File("Config/Story/Dragons/"+name+".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while((line = bufferedReader.readLine()) != null) {
					stats += line+"\n";
				}
				bufferedReader.close();
			}
			catch(IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else stats = "There is no move with this name that exists.";
		return stats;
	}
	
	/**
	 * Takes the text between the first "m: " and the first "!" in the file, so "m: Fire Breath!"
	 * gives "Fire Breath". No "!" anywhere in the file makes indexOf return -1, and substring
	 * throws StringIndexOutOfBoundsException.
	 */
	public static String getMove(String name) {
		String ds = getDS(name);
		String move = ds.substring(ds.indexOf("m: ")+3, ds.indexOf("!"));
		return move;
	}
	
	/**
	 * The first "@" in the file must come after the "e: " entry, or the slice is out of range.
	 */
	public static String getElement(String name) {
		String ds = getDS(name);
		String element = ds.substring(ds.indexOf("e: ")+3, ds.indexOf("@"));
		return element;
	}
	
	/**
	 * "l: 12#" parses to 12; text that is not a whole number throws NumberFormatException.
	 */
	public static int getLevel(String name){
		String ds = getDS(name);
		int level = Integer.parseInt(ds.substring(ds.indexOf("l: ")+3, ds.indexOf("#")));
		return level;
	}
	
	public static int getPrestige(String name){
		String ds = getDS(name);
		int prestige = Integer.parseInt(ds.substring(ds.indexOf("p: ")+3, ds.indexOf("$")));
		return prestige;
	}

	public static String getDSM(String name) {
		String stats = "";
		File dragonFile = new File("Config/Story/Dragons/Moves/"+name+".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while((line = bufferedReader.readLine()) != null) {
					stats += line+"\n";
				}
				bufferedReader.close();
			}
			catch(IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else stats = "There is no move with this name that exists.";
		return stats;
	}
	/**
	 * Move files use their own markers: "d: " ends at "!", "a: " ends at "@", and "e: " ends at
	 * "#".
	 */
	public static int getMDMG(String name) {
		String ms = getDSM(name);
		int dmg = Integer.parseInt(ms.substring(ms.indexOf("d: ")+3, ms.indexOf("!")));
		return dmg;
	}
	public static int getMACC(String name) {
		String ms = getDSM(name);
		int acc = Integer.parseInt(ms.substring(ms.indexOf("a: ")+3, ms.indexOf("@")));
		return acc;
	}
	public static String getMElement(String name) {
		String ms = getDSM(name);
		String element = ms.substring(ms.indexOf("e: ")+3, ms.indexOf("#"));
		return element;
	}
	public static String getBS(String name) {
		String stats = "";
		File dragonFile = new File("Config/Story/Bosses/"+name+".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while((line = bufferedReader.readLine()) != null) {
					stats += line+"\n";
				}
				bufferedReader.close();
			}
			catch(IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else stats = "There is no move with this name that exists.";
		return stats;
	}
	/**
	 * Boss files end the level at "!" and the move at "@", which differs from the dragon files
	 * above.
	 */
	public static int getBLevel(String name) {
		String bs = getBS(name);
		int level = Integer.parseInt(bs.substring(bs.indexOf("l: ")+3, bs.indexOf("!")));
		return level;
	}
	
	public static String getBMove(String name) {
		String bs = getBS(name);
		String move = bs.substring(bs.indexOf("m: ")+3, bs.indexOf("@"));
		return move;
	}
	

	public static String getBSM(String name) {
		String stats = "";
		File dragonFile = new File("Config/Story/Bosses/Moves/"+name+".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while((line = bufferedReader.readLine()) != null) {
					stats += line+"\n";
				}
				bufferedReader.close();
			}
			catch(IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else stats = "There is no move with this name that exists.";
		return stats;
	}
	public static int getBMDMG(String name) {
		String bms = getBSM(name);
		int dmg = Integer.parseInt(bms.substring(bms.indexOf("d: ")+3, bms.indexOf("!")));
		return dmg;
	}
	public static int getBMACC(String name) {
		String bms = getBSM(name);
		int acc = Integer.parseInt(bms.substring(bms.indexOf("a: ")+3, bms.indexOf("@")));
		return acc;
	}
	
	
	/**
	 * Order files are named by step number, so step 3 reads Config/Story/Order/3.txt.
	 */
	public static String getOS(int number) {
		String stats = "";
		File dragonFile = new File("Config/Story/Order/"+number+".txt");
		String line = null;
		if (dragonFile.exists()) {
			try {
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while((line = bufferedReader.readLine()) != null) {
					stats += line+"\n";
				}
				bufferedReader.close();
			}
			catch(IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else stats = "There is no move with this name that exists.";
		return stats;
	}
	
	/**
	 * Counts the plain files in the order directory, which gives the number of steps. listFiles
	 * returns null if the directory is missing, and list.length then throws NullPointerException.
	 */
	public static int getNumStories() {
		int num = 0;
		File stories = new File("Config/Story/Order/");
		File[] list = stories.listFiles();
		for(int i = 0; i < list.length; i++) {
			if (!list[i].isDirectory()){
				num++;
			}
		}
		return num;
	}
	
	/**
	 * Lists every step up to the dragon's saved onStory, highest first, so onStory 3 gives
	 * {"3","2","1"}. An unknown dragon gives an empty array.
	 */
	public static String[] getValidStories(String name) {
		int onStory = 0;
		if (Dragon.exists(name)){
			String ds = Dragon.dragonStats(name);
			// The value runs from "onStory: " to the first "(" in the dragon's stats.
			onStory = Integer.parseInt(ds.substring(ds.indexOf("onStory: ")+9, ds.indexOf("(")));
		}
		String[] res = new String[onStory];
		for(int i = 0; i < res.length; i++) {
			res[i] = onStory-i+"";
		}
		return res;
	}
	
	public static void updated(String d) {
		String ds = Dragon.dragonStats(d);
		File df;
		// The save path depends on whether user.user is empty, so it must match where the dragon
		// was stored.
		if(user.user.equals("")) df = new File("Dragons/"+d+".txt");
		else df = new File("Dragons/"+user.user+"/"+d+".txt");
		// The name is the file name up to its first ".", so "Ash.txt" gives "Ash".
		String nametxt = df.getName();
		String name = nametxt.substring(0, nametxt.indexOf("."));
		// Each value is cut at the first occurrence of its marker, so each marker character may
		// appear only once in the stats. A "!" inside a name, for example, would cut the element
		// short.
		String element = ds.substring(ds.indexOf("Element: ")+9, ds.indexOf("!"));
		int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7, ds.indexOf("%")));
		int exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ")+5, ds.indexOf("$")));
		int onStory = Integer.parseInt(ds.substring(ds.indexOf("onStory: ")+9, ds.indexOf("(")));
		int onBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ")+8, ds.indexOf("&")));
		int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ")+10, ds.indexOf("@")));
		int onBoss3 = Integer.parseInt(ds.substring(ds.indexOf("onBoss3: ")+9, ds.indexOf("*")));
		// Advances only while steps remain and the saved step is not ahead of the one being
		// played. With 5 order files, a saved onStory of 2 and onstory 2, it writes 3. With a
		// saved 6 and onstory 2, it writes nothing.
		if (onStory < getNumStories() && onStory <= onstory){
		try {
			// PrintWriter(File) empties the file before writing, so every field is written back,
			// not only onStory.
			PrintWriter pw = new PrintWriter(df);
			pw.println("Name: "+name+"#");
			pw.println("Element: "+element+"!");
			pw.println("Exp: "+exp+"$");
			pw.println("Level: "+level+"%");
			pw.println("onBoss: "+onBoss+"&");
			pw.println("Prestige: "+prestige+"@");
			pw.println("onBoss3: "+onBoss3+"*");
			pw.println("onStory: "+(onStory+1)+"(");
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}}
	}
	/**
	 * Shared state for one story step: runner sets onstory and marks which fight is pending, and
	 * win and loss read and clear these flags.
	 */
	static boolean won = false;
	static boolean doneStory = true;
	static boolean oneDragon = false;
	static boolean oneBoss = false;
	static boolean both = false;
	static int onstory = 0;
	/**
	 * Clears all the shared step state, including onstory and pname, so the next runner call
	 * starts fresh.
	 */
	public static String loss(){
		String res = "\nYou lost, there is nothing you can do now... To see the dialogue you must win. Try again.\n";
		won = false;
		doneStory = true;
		oneDragon = false;
		oneBoss = false;
		both = false;
		isStory = false;
		onSecondFight = false;
		pname = "";
		onstory = 0;
		return res;
	}
	static String pname = "";
	static boolean isStory = false;
	static boolean onSecondFight = false;
	public static String win(String dname, String dattack, int dform){
		GUI.setPHI();
		pname = dname;
		won = true;
		String message = "";
		String ds = Dragon.dragonStats(dname);
		// Reads the same order file runner chose, because onstory still holds that step.
		String oStats = getOS(onstory);
		// indexOf("d: ") also matches inside "fd: ", so the "d: " entry must come before "fd: " in
		// the order file.
		String d = oStats.substring(oStats.indexOf("d: ")+3, oStats.indexOf("!"));
		String f = oStats.substring(oStats.indexOf("f: ")+3, oStats.indexOf("@"));
		String fd = oStats.substring(oStats.indexOf("fd: ")+4, oStats.indexOf("#"));
		String fb = oStats.substring(oStats.indexOf("fb: ")+4, oStats.indexOf("$"));
		Run.outln("Both: "+both);
		// When both is set, the dragon fight has just ended and the boss fight named by fb starts
		// now. onSecondFight is true only while that call runs, and both is cleared after it
		// returns.
		if (both) {
			onSecondFight = true;
			bossFight.startFight(dname, dattack, dform, true,fb,0);
			both = false;
			onSecondFight = false;
		}
		else {
			oneDragon = false;
			oneBoss = false;
			// A dialogue name of "none", in any case, means there is no dialogue; any other name
			// is loaded with getDia.
			if(won && !d.toLowerCase().equals("none")){
				won = false;
				doneStory = true;
				isStory = false;
				String dialogue = story.getDia(d);
				message += ("\n"+dialogue);
				// The step advances only if the dragon's saved onStory equals the step just won.
				// Replaying an earlier step from getValidStories, for example step 2 with a saved
				// 4, shows the dialogue without advancing.
				int oS = Integer.parseInt(ds.substring(ds.indexOf("onStory: ")+9, ds.indexOf("(")));
				if (oS == onstory)
					story.updated(dname);
				GUI.setPHV();
				GUI.setVARS();
			}
			else if (d.toLowerCase().equals("none") && won){
				doneStory = true;
				won = false;
				isStory = false;
				message += ("No dialogue for this win, but you won! :D");
				int oS = Integer.parseInt(ds.substring(ds.indexOf("onStory: ")+9, ds.indexOf("(")));
				if (oS == onstory)
					story.updated(dname);
				GUI.setPHV();
				GUI.setVARS();
			}
			else{
				doneStory = true;
				won = false;
				isStory = false;
				onstory = 0;
				message += ("You lost! Try again! To see the dialogue and to continue on the story you must beat this.");
				GUI.setPHV();
				GUI.setVARS();
			}
		}
		
		return message;
	}
	public static void runner(String dname, String dattack, int dform,int oS){
		isStory = true;
		oneDragon = false;
		oneBoss = false;
		both = false;
		won = false;
		doneStory = true;
		Dragon.dragonStats(dname);
		
		// Order file entries: d names the dialogue, f says whether there is a fight, fd names the
		// dragon opponent and fb names the boss.
		String oStats = getOS(oS);
		onstory = oS;
		String d = oStats.substring(oStats.indexOf("d: ")+3, oStats.indexOf("!"));
		String f = oStats.substring(oStats.indexOf("f: ")+3, oStats.indexOf("@"));
		String fd = oStats.substring(oStats.indexOf("fd: ")+4, oStats.indexOf("#"));
		String fb = oStats.substring(oStats.indexOf("fb: ")+4, oStats.indexOf("$"));
		// This test uses contains, not equals, so any f value that includes "none" makes this a
		// dialogue-only step that advances at once through updated.
		if (f.toLowerCase().contains("none")){
			String dialogue = story.getDia(d);
			Run.outln(dialogue);
			story.updated(dname);
			GUI.setPHV();
			GUI.setVARS();
		}
		else {
			// Exactly one fight runs when the other side is "none". If both are named, the dragon
			// fight runs first, and both = true tells win to start the boss fight next.
			if (fd.toLowerCase().equals("none")){
				oneBoss = true;
				bossFight.startFight(dname, dattack, dform, true,fb,0);
			}
			else if (fb.toLowerCase().equals("none")){
				oneDragon = true;
				fight.startFight(dname, dattack, dform, true,fd);
			}
			else{
				both = true;
				fight.startFight(dname, dattack, dform, true,fd);
			}
		}
	}
}
