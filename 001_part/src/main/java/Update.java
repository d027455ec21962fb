/*
 * Downloads files over HTTP into the working directory and decides whether an update is needed by
 * comparing a fetched version string with a local one. checkForUpdates fetches ver.txt and
 * compares it with Config/Other/ver.txt, both read through getText. update fetches links.txt
 * through getLinks and passes each "|"-terminated URL to downloadFile. theVer holds the version
 * last fetched, and main starts the GUI and queues GUI.check on the Swing event thread.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

public class Update {
	static boolean first = true;
	static String currentUrl = "";

	public static void downloadFile(String url) throws Throwable {
		while (url.contains("%20")) {
			// update url to be without %20
			String before = url.substring(0, url.indexOf("%20"));
			url = before + " "  + url.substring(url.indexOf("%20") + 3);
		}
		URL web = new URL(url.replace(" ", "%20"));
		Channels.newChannel(web.openStream());
		String file = url;
		while (file.contains("%20")) {
			String beforeFile = file.substring(0, file.indexOf("%20"));
			file = beforeFile + " "  + file.substring(file.indexOf("%20") + 3);
		}
		
		// Paths containing "/Config" keep everything from "Config" on, so
		// ".../Config/Other/ver.txt" is saved as "Config/Other/ver.txt". Other URLs keep only
		// their last segment, so ".../links.txt" becomes "links.txt".
		if (file.contains("/Config"))
		file = file.substring(file.indexOf("Config"));
		else
			while (file.contains("/"))
				file = file.substring(file.indexOf("/") + 1);
		System.out.println(file);
		File target = new File(file);
		File base = new File(".").getCanonicalFile();
		// The resolved target must lie under the working directory. Otherwise an IOException is
		// thrown before anything is deleted or written.
		if (!target.getCanonicalFile().toPath().startsWith(base.toPath())) {
			throw new IOException("Invalid file path: " + file);
		}
		if (target.exists()) {
			target.delete();
		}
		FileUtils.copyURLToFile(web, target);
	}
	
	public static String getText(String file) {
		File dragonFile = new File(file);
        String line = null;
       //Check if the file exists
       String stats = "";
       // Returns "" when the file is missing or a read fails.
       if(dragonFile.exists()){
   		try {
                FileReader fileReader = new FileReader(dragonFile);
                // Wrap FileReader in BufferedReader.
                BufferedReader bufferedReader = new BufferedReader(fileReader);

                // Lines are joined with no separator, so multi-line text becomes one string.
                while ((line = bufferedReader.readLine()) != null) {
                	stats = stats + line;
                }

                bufferedReader.close();
            }
   				catch(IOException ex) {

            }
    		}
       return stats;
	}
	
	static String theVer = "";

	public static boolean checkForUpdates() throws Throwable {
		boolean hasUpdate = false;

		File verFile = new File("ver.txt");
	
		downloadFile("https://downloads.example/files/dragons_evolved/ver.txt");
		
		String ver = getText("ver.txt");
		String cver = getText("Config/Other/ver.txt");
		// A local version of exactly "reset" calls DeleteFolderRecursively.main and forces an
		// update, whatever the remote version is.
		if (cver.equals("reset")) {
			DeleteFolderRecursively.main();
			 hasUpdate = true;
			 theVer = ver;
			 GUI.outln("CLICK THE YES, UPDATE! BUTTON TO RESET THE GAME CONFIG FOLDER.");
		} else {
		// The comparison is exact, so any whitespace difference also counts as an update.
		if (ver.equals(cver)) {
			hasUpdate = false;
			theVer = ver;
		} else {
			hasUpdate = true;
			theVer = ver;
		}
		}

		verFile.delete();
		return hasUpdate;
	}

	public static void main(String[] args) throws Throwable { 
		first = true;
		GUI.main();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					GUI.check();
				} catch (Throwable e) {
					GUI.outln("The update check failed: " + e);
				}
			}
		});
		}
	
	public static String getLinks() throws Throwable {
		downloadFile("https://downloads.example/files/dragons_evolved/links.txt");
		String txt = getText("links.txt");
		File linksFile = new File("links.txt");
		linksFile.delete();
		return txt;
	}

	public static void update() throws Throwable {
		String links = getLinks();
		boolean going = false;
		// Each link must end with "|". Given "a|b|c", only a and b are downloaded.
		while (links.contains("|")) {
			going = true;
			int tries = 0;
			int maxTries = 10;
			while (going) {
				while(true) {
				    try {
				    	downloadFile(links.substring(0, links.indexOf("|")));
				    	links = links.substring(links.indexOf("|") + 1);
				    	tries = 0;
				    	going = false;
				    } catch(Throwable e) {
				        // A failing link is retried up to 10 times, and after that the last error
				        // is rethrown. A success resets the count for the next link.
				        if(++tries >= maxTries) {
				        	throw e;
				        }
				    }
				    break;
				}
			}
		}
		
		GUI.outln("We have finished updating! If something seemed to not work right, go into the file ver.txt in the other folder, that is in the config folder and change the data into it to reset. You can also do that if you want the config to be reset to default.");
	}


}
