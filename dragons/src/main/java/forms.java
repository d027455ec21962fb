/*
 * Reads dragon forms from Config/Forms/<element>/<number>.txt and pulls numbers out of their text
 * by slicing between fixed markers. getFormStats loads a file, and the other readers parse it. The
 * lists keep the base form "0" plus one slot per file, with "" for forms above the level, and
 * random picks a non-empty slot from such a list.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class forms {
	/**
	 * Each line keeps a trailing newline. A missing file or a read failure returns a message
	 * string instead of throwing.
	 */
	public static String getFormStats(String element, int formNumber){
		String stats = "";
		File dragonFile = new File("Config/Forms/" + element + "/"+formNumber+".txt");
		String line = null;
		if (dragonFile.exists()) {
	        try {
	            FileReader fileReader = new FileReader(dragonFile);
	            BufferedReader bufferedReader = new BufferedReader(fileReader);
	            while((line = bufferedReader.readLine()) != null) {
	                stats += line +"\n";
	            }   
	            bufferedReader.close();  
	        }
	        catch(IOException e) {
	        	stats = "A fatal error has occured. Please try again later.";
	        }
		}
	    else{
	    	stats = "This is not a real form. Use a different one.";
	    }
		return stats;
	}
	
	public static int getMult(String element, int formNumber){
		String fs = getFormStats(element, formNumber);
		// Parses the text between the first "m: " and the first "x", so "m: 3x" gives 3.
		int res = Integer.parseInt(fs.substring(fs.indexOf("m: ")+3,fs.indexOf("x")));
		return res;
	}
	
	public static int getLevel(String element, int formNumber){
		String fs = getFormStats(element, formNumber);
		// Parses the text between the first "l: " and the first "#", so "l: 5#" gives 5.
		int res = Integer.parseInt(fs.substring(fs.indexOf("l: ")+3,fs.indexOf("#")));
		return res;
	}
	public static boolean isReal(String element, int formNumber){
		boolean res = true;
		File formFolder = new File("Config/Forms/" + element);
		File formFile = new File("Config/Forms/" + element + "/"+formNumber+".txt");
		if(!formFolder.exists()){
			res = false;
		}
		else if(!formFile.exists()){
			res = false;
		}
		return res;
	}
	
	/**
	 * Index 0 is always "0", the base form. Slot i+1 holds file i's name without extension if the
	 * dragon's level reaches that form's level, otherwise "". The length is therefore always the
	 * file count plus one. listFiles gives no order guarantee; a missing folder gives only the base
	 * form.
	 */
	public static String[] getValidForms(String dragon){
		String ds = Dragon.dragonStats(dragon);
		// The element runs from "Element: " to the first "!", and the level from "Level: " to the
		// first "%".
		String element = ds.substring(ds.indexOf("Element: ")+9, ds.indexOf("!"));
		int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7, ds.indexOf("%")));
		File dir = new File("Config/Forms/" + element + "/");
		File [] listOfFiles = dir.listFiles();
		if(listOfFiles == null) listOfFiles = new File[0];//no forms folder: only the base form
		String[] validForms = new String[listOfFiles.length+1];
		validForms[0] = "0";
		for (int i = 0; i < listOfFiles.length; i++) {
		    String fileName = listOfFiles[i].getName();
		    // The form number is the name before its first dot, so "4.txt" gives "4".
		    String formNumber = fileName.substring(0, fileName.indexOf("."));
		    String formS = getFormStats(element, Integer.parseInt(formNumber));
		    int flevel = Integer.parseInt(formS.substring(formS.indexOf("l: ")+3,formS.indexOf("#")));
		    // A dragon at level 10 gets "" for a form that needs level 12.
		    if(level>=flevel){
		    	validForms[i+1] = formNumber;
		    }else{
		    	validForms[i+1] = "";
		    }
		}
		return validForms;
	}
	
	/**
	 * Does the same scan as getValidForms, but the element and level come from the caller, not
	 * from a dragon's stats.
	 */
	public static String[] getCPUForms(String element, int level){
		File dir = new File("Config/Forms/" + element + "/");
		File [] listOfFiles = dir.listFiles();
		if(listOfFiles == null) listOfFiles = new File[0];//no forms folder: only the base form
		String[] validForms = new String[listOfFiles.length+1];
		validForms[0] = "0";
		for (int i = 0; i < listOfFiles.length; i++) {
		    String fileName = listOfFiles[i].getName();
		    String formNumber = fileName.substring(0, fileName.indexOf("."));
		    String formS = getFormStats(element, Integer.parseInt(formNumber));
		    int flevel = Integer.parseInt(formS.substring(formS.indexOf("l: ")+3,formS.indexOf("#")));
		    if(level>=flevel){
		    	validForms[i+1] = formNumber;
		    }else{
		    	validForms[i+1] = "";
		    }
		}
		return validForms;
	}
	
	/**
	 * Draws indexes uniformly until it finds a non-empty entry. s needs at least one such entry,
	 * or the loop never ends; the form lists always have one in slot 0.
	 */
	public static String random(String[] s){
		int num = (int)(Math.random() * s.length);
		String res = s[num];
		while(res.equals("")){
			num = (int)(Math.random() * s.length);
			res = s[num];
		}
		return res;
	}
	
	/**
	 * Builds one string with every entry on its own line and prints it in a single call.
	 */
	public static void printArray(String[] ar){
		String lines = "";
		for(int i = 0; i < ar.length;i++){
			lines += ar[i] + "\n";
		}
		Run.outln(lines);
	}
}
