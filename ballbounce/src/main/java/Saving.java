import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
*<p><code>public class Saving</code> keeps the stats and upgrades of a save in NAME.txt in the working folder,
*one "label: value" line each, every value ending in its own mark.
*
*@see Menu
*@see Upgrades
*/
public class Saving {
	static String name = ""; // The active save. Empty means none, so gameOver saves nothing.

/**
*save writes the current stats and upgrade levels to the active save.
*/
	public static void save(){
		try { PrintWriter sp = new PrintWriter(new File(name+".txt"));
			sp.println("highscore: "+Menu.highscore+"!");
			sp.println("highestbounces: "+Menu.highestbounces+"@");
			sp.println("totalscore: "+Menu.totalscore+"#");
			sp.println("lives: "+Upgrades.lives+"$");
			sp.println("speed: "+Upgrades.speed+"%");
			sp.println("size: "+Upgrades.size+"^");
			sp.println("lasers: "+Upgrades.lasers+"&");
			sp.close();
		}
		catch (IOException e){Menu.outln("[Saving] IOException e error has occured.");}
	}

/**
*loadsave reads a save, makes it the active one and shows its stats on the main menu.
*@param n The name of the save
*/
	public static void loadsave(String n){
		File sf = new File(n+".txt");
		if (!sf.exists()){
			Menu.outln("There is no save called "+n+".");
			return;
		}
		String ss = "";
		try { BufferedReader s = new BufferedReader(new FileReader(sf));
			String line = null;
			while((line = s.readLine()) != null){
				ss += line + "\n";
			}
			s.close();
		}
		catch (IOException e){Menu.outln("[Saving] IOException e error has occured."); return;}
		Menu.highscore = get(ss, "highscore: ", "!");
		Menu.highestbounces = get(ss, "highestbounces: ", "@");
		Menu.totalscore = get(ss, "totalscore: ", "#");
		Upgrades.lives = get(ss, "lives: ", "$");
		Upgrades.speed = get(ss, "speed: ", "%");
		Upgrades.size = get(ss, "size: ", "^");
		Upgrades.lasers = get(ss, "lasers: ", "&");
		name = n;
		Menu.hs.setText("High Score: "+Menu.highscore);
		Menu.hb.setText("Highest Bounces: "+Menu.highestbounces);
		Menu.ts.setText("Total Score: "+Menu.totalscore);
		Menu.outln("Loaded save "+n+".");
	}

/**
*delsave deletes a save. If it was the active one, no save is active afterwards.
*@param n The name of the save
*/
	public static void delsave(String n){
		if (new File(n+".txt").delete()){
			if (name.equals(n)){
				name = "";
			}
			Menu.outln("Deleted save "+n+".");
		}else{
			Menu.outln("There is no save called "+n+".");
		}
	}

/**
*newsave makes a save of the current stats and upgrades and makes it the active one. An empty name makes none.
*@param n The name of the save
*/
	public static void newsave(String n){
		if (n.equals("")){
			Menu.outln("A save needs a name. No save was made.");
			return;
		}
		name = n;
		save();
		Menu.outln("Made save "+n+". It is now the active save.");
	}

	// The value runs from the end of its label to its mark, so "lives: 2$" gives 2.
	static int get(String ss, String label, String mark){
		return Integer.parseInt(ss.substring(ss.indexOf(label)+label.length(), ss.indexOf(mark)));
	}
}
