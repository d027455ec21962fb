/*
 * Downloads game files from a fixed HTTPS host into the working directory, and decides whether an
 * update is needed by comparing version text. main starts the GUI and queues GUI.check() on the
 * Swing event thread. checkForUpdates fetches the remote ver.txt, compares it with the local
 * Config/Other/ver.txt through getText, and stores the remote text in theVer. update pulls every
 * listed file through downloadFile and writes Config/Other/ver.txt last. downloadFile maps each
 * URL to a local path: anything under /Config keeps its relative folders, and anything else lands
 * under its bare file name.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;

import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

/**
 * All members are static, so the version text and URL state are shared by every caller in the
 * process, including UrlDownloader.
 */
public class Update {
		/**
		 * Reset to true at each start in main.
		 */
		static boolean first=true;
		/**
		 * Written by UrlDownloader.run with every %20 turned into a space, so .../Change%20Log.txt
		 * is stored as .../Change Log.txt; it stays empty until such a download runs.
		 */
		static String currentUrl="";
		/**
		 * Fetches one URL and writes it to a local file, replacing any existing one. Any network
		 * or I/O error propagates to the caller, and in update that stops the rest of the batch.
		 */
		public static void downloadFile(String url) throws Throwable {
			// Decodes only %20, and the next URL line encodes spaces back, so a URL given with
			// either %20 or literal spaces is requested with %20; e.g. Dragons%20v1.7.9.jar
			// becomes Dragons v1.7.9.jar and is requested as Dragons%20v1.7.9.jar again.
			while (url.contains("%20")) {
				String head = url.substring(0, url.indexOf("%20"));
				url = head + " " + url.substring(url.indexOf("%20") + 3);
			}
			URL web = new URL(url.replace(" ", "%20"));
			// Opening the stream here makes an unreachable URL throw before the existing local
			// file is deleted below.
			Channels.newChannel(web.openStream());
			// The local name comes from the decoded URL, so the file on disk carries real spaces,
			// e.g. Change Log.txt.
			String file=url;
			while (file.contains("%20")) {
				String head = file.substring(0, file.indexOf("%20"));
				file = head + " " + file.substring(file.indexOf("%20") + 3);
			}
			// config files keep their folder structure, everything else goes next to the program
			if (file.contains("/Config")) {
				// Keeps the path from Config onward, e.g.
				// .../dragons/Config/DragonBosses/Moves/eye beam.txt becomes
				// Config/DragonBosses/Moves/eye beam.txt, resolved against the working directory.
				file = file.substring(file.indexOf("Config"));
			} else {
				// Cuts through each slash in turn until only the last segment remains, e.g.
				// .../dragons/Dragons v1.7.9.jar becomes Dragons v1.7.9.jar.
				while (file.contains("/")) {
					file = file.substring(file.indexOf("/") + 1);
				}
			}
			System.out.println(file);
			File f = new File(file);
			// Any existing file at that path is deleted before the copy writes the new content.
			if (f.exists()) {
				f.delete();
			}
			// Commons IO opens the URL again, creates missing parent folders such as
			// Config/Story/Order, and writes the response body to f.
			FileUtils.copyURLToFile(web, f);
		}

		/**
		 * Joins the file's lines with no separator, so a file holding 1.7.9 and a newline gives
		 * "1.7.9", and lines a and b give "ab". A missing file gives "", and an IOException
		 * returns whatever was read before it.
		 */
		public static String getText(String file) {
			File dragonFile=new File(file);
			String line=null,stats = "";
			if(dragonFile.exists()){
				try{
					@SuppressWarnings("resource")
					FileReader fileReader = new FileReader(dragonFile);
					BufferedReader bufferedReader = new BufferedReader(fileReader);
					while((line = bufferedReader.readLine()) != null) {
						stats=stats+line;
					}
					bufferedReader.close();
				}
				catch(IOException ex) {
				}
			}
			return stats;
		}
		/**
		 * Holds the remote version text from the latest checkForUpdates call, which sets it in
		 * every branch.
		 */
		static String theVer="";
			/**
			 * Returns true when the local Config/Other/ver.txt differs from the remote ver.txt or
			 * is exactly reset. A missing local file reads as "", so it counts as an update unless
			 * the remote text is also empty. A download failure throws before the temporary
			 * ver.txt is deleted.
			 */
			public static boolean checkForUpdates() throws Throwable{
			boolean hasUpdate=false;
			File f=new File("ver.txt");
			// The URL has no /Config, so downloadFile saves it as ver.txt in the working
			// directory, the same file f points at.
			Update.downloadFile("https://updates.example/files/dragons/ver.txt");
			String ver=Update.getText("ver.txt");
			String cver=Update.getText("Config/Other/ver.txt");
			// The literal text reset is checked first, so it wins over any comparison; a local
			// "reset" with a remote "1.7.9" takes this branch, and DeleteFolderRecursively.main()
			// runs before the prompt is printed.
			if(cver.equals("reset")){
				DeleteFolderRecursively.main();
				hasUpdate=true;
				theVer=ver;
				GUI.outln("CLICK THE YES, UPDATE! BUTTON TO RESET THE GAME CONFIG FOLDER.");
			}else if(ver.equals(cver)){
				hasUpdate=false;
				theVer=ver;
			}else{
				hasUpdate=true;
				theVer=ver;
			}
			// Removes only the downloaded ver.txt from the working directory; the local Config
			// copy stays.
			f.delete();
			return hasUpdate;
		}
		/**
		 * Startup entry point. GUI.main() runs on the calling thread, then GUI.check() is queued
		 * with invokeLater, so it runs on the Swing event dispatch thread after any events already
		 * pending.
		 */
		public static void main(String[] args) throws Throwable {
			first=true;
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
		/**
		 * Downloads every listed file in order, each overwriting its local copy. The first failure
		 * throws out of the method, leaving files already fetched replaced and the rest untouched,
		 * and the message and hiding at the end then never run.
		 */
		public static void update() throws Throwable{
			// URLs outside Config land in the working directory under their decoded names: Change
			// Log.txt, Doc.txt and Dragons v1.7.9.jar.
			downloadFile("https://updates.example/files/dragons/Change%20Log.txt");
			downloadFile("https://updates.example/files/dragons/Doc.txt");
			downloadFile("https://updates.example/files/dragons/Dragons%20v1.7.9.jar");
			downloadFile("https://updates.example/files/dragons/Config/Read%20Me%20for%20Info.txt");
			downloadFile("https://updates.example/files/dragons/Config/Formats.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/2.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/3.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/4.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/5.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/6.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/7.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/8.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/9.txt");
			downloadFile("https://updates.example/files/dragons/Config/Achievements/10.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/2.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/3.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/4.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/5.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/6.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/7.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/8.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/9.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/10.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/11.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/12.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/13.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/14.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/15.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/16.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/17.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/18.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/19.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/20.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/21.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/22.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/23.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/24.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/25.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/26.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/27.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/28.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/29.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/30.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/air.txt");
			// Paths under Config keep their folders, so this airstorm.txt and
			// Config/Moves/airstorm.txt stay separate files.
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/airstorm.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/cannon.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/eye%20beam.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/fire.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/fireball.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/firebeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/headbutt.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/hekai.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/jet.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/multi%20element%20punch.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/multi%20element%20super%20beam.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/pureenergy.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/slam.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/super%20kick.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/super%20laser%20eyes.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/tornado.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/tsunami.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/volcano%20spit.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses/Moves/wingattack.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses3/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/DragonBosses3/Moves/airstorm.txt");
			downloadFile("https://updates.example/files/dragons/Config/Forms/air/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Forms/earth/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Forms/fire/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Forms/magic/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Forms/plasma/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Forms/water/1.txt");
			downloadFile("https://updates.example/files/dragons/Config/Other/expcalcmultiplier.txt");
			downloadFile("https://updates.example/files/dragons/Config/Other/fontsize.txt");
			downloadFile("https://updates.example/files/dragons/Config/Other/healthmultiplier.txt");
			downloadFile("https://updates.example/files/dragons/Config/Other/maxprestige.txt");
			downloadFile("https://updates.example/files/dragons/Config/Elements/air.txt");
			downloadFile("https://updates.example/files/dragons/Config/Elements/earth.txt");
			downloadFile("https://updates.example/files/dragons/Config/Elements/fire.txt");
			downloadFile("https://updates.example/files/dragons/Config/Elements/magic.txt");
			downloadFile("https://updates.example/files/dragons/Config/Elements/plasma.txt");
			downloadFile("https://updates.example/files/dragons/Config/Elements/water.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airbeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airbreath.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airjab.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airride.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airroar.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airslam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airslash.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airsonicwave.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airstorm.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/airwave.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthbreath.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthcrack.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthgrab.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthmetor.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthmolten.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthquake.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthram.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earththrow.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthtoss.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/earthwall.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/fireblaze.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/fireblue.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/firebreath.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/firekick.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/firepunch.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/fireshot.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/fireslam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/fireslug.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/firespirit.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/firewing.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/lasereyes.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magic.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicaura.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicbeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicblast.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicbreath.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magiceyes.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicpunch.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicslash.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicstorm.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/magicsword.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmabeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmabreath.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmacannon.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmaeyes.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmaforce.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmagain.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmagun.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmamolten.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmapunch.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/plasmastarbeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/water.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterball.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterbeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterbreath.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/watercrush.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/watergun.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterslam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterstorm.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterstream.txt");
			downloadFile("https://updates.example/files/dragons/Config/Moves/waterwave.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/B3.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/B4.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/B6.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/B7.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/B9.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/BF.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/Moves/laserbeam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Bosses/Moves/slam.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Final.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Intro.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win2.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win3.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win4.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win5.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win6.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win7.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win8.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dialogue/Win9.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/D2.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/D4.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/D6.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/D7.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/D9.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/DF.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/Moves/flame.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/Moves/roar.txt");
			downloadFile("https://updates.example/files/dragons/Config/Story/Dragons/Moves/waterblast.txt");
			// num runs from 1 through 10, fetching Config/Story/Order/1.txt to 10.txt, and the
			// loop ends when num reaches 11.
			for(int num=1;num!=11;num++){
				downloadFile("https://updates.example/files/dragons/Config/Story/Order/"+num+".txt");
			}
			// Fetched last, so the local version matches the remote one only after every earlier
			// download has succeeded; after a failed run checkForUpdates still reports an update.
			// This download also overwrites a local reset marker.
			downloadFile("https://updates.example/files/dragons/Config/Other/ver.txt");
			GUI.outln("All updates have been sucessfuly made! You can close this window now. You can also reset the config here by changing the ver file in the other folder in the config to 'reset'");
			// Both GUI components are hidden only once every download has finished.
			GUI.noupdate.setVisible(false);
			GUI.updates.setVisible(false);
		}
	}
