/*
 * Checks for and applies updates from a fixed server. checkForUpdates compares the server's
 * ver.txt with Config/Other/ver.txt and records the server value in theVer; update fetches
 * links.txt and downloads each "|"-terminated entry through downloadFile, which places it in the
 * working folder. main starts the GUI and then runs GUI.check on the Swing event thread.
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
  public static void downloadFile(String url) throws Throwable {
    String head;
    while (url.contains("%20")) {
      head = url.substring(0, url.indexOf("%20"));
      url = head + " " + url.substring(url.indexOf("%20") + 3);
    }

    // The URL is decoded and then re-encoded, so both "a%20b" and "a b" are requested as "a%20b",
    // while the local name keeps the space.
    URL web = new URL(url.replace(" ", "%20"));
    Channels.newChannel(web.openStream());
    String file = url;
    while (file.contains("%20")) {
      head = file.substring(0, file.indexOf("%20"));
      file = head + " " + file.substring(file.indexOf("%20") + 3);
    }
    // Local path: everything from "Config" on, otherwise just the last path segment
    if (file.contains("/Config")) {
      // For ".../dragons_evolved/Config/Other/ver.txt" this yields "Config/Other/ver.txt"; for
      // ".../links.txt" the else branch yields "links.txt".
      file = file.substring(file.indexOf("Config"));
    } else {
      while (file.contains("/")) {
        file = file.substring(file.indexOf("/") + 1);
      }
    }
    System.out.println(file);
    File f = new File(file);
    requireInsideWorkingFolder(f);
    if (f.exists()) {
      f.delete();
    }
    FileUtils.copyURLToFile(web, f);
  }

  private static void requireInsideWorkingFolder(File f) throws IOException {
    File base = new File("").getCanonicalFile();
    File target = f.getCanonicalFile();
    if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
      throw new IOException("Path outside working folder: " + f);
    }
  }

  /**
   * Returns the file's lines joined with no separator, or "" if the file is missing; a read error
   * returns whatever was read before it.
   */
  public static String getText(String file) {
    File dragonFile = new File(file);
    String line = null;
    String stats = "";
    if (dragonFile.exists()) {
      try {
        FileReader fileReader = new FileReader(dragonFile);
        BufferedReader bufferedReader = new BufferedReader(fileReader);

        while ((line = bufferedReader.readLine()) != null) {
          stats += line;
        }
        bufferedReader.close();
      } catch (IOException ex) {}
    }
    return stats;
  }

  static String theVer = "";

  public static boolean checkForUpdates() throws Throwable {
    boolean hasUpdate = false;
    File f = new File("ver.txt");
    Update.downloadFile("https://updates.example/files/dragons_evolved/ver.txt");
    String ver = Update.getText("ver.txt");

    String cver = Update.getText("Config/Other/ver.txt");
    // A local version of "reset" calls DeleteFolderRecursively.main and forces an update;
    // otherwise any difference from the server text, including a missing local file read as "",
    // counts as an update.
    if (cver.equals("reset")) {
      DeleteFolderRecursively.main();
      hasUpdate = true;
      theVer = ver;
      GUI.outln("CLICK THE YES, UPDATE! BUTTON TO RESET THE GAME CONFIG FOLDER.");
    } else if (ver.equals(cver)) {
      hasUpdate = false;
      theVer = ver;
    } else {
      hasUpdate = true;
      theVer = ver;
    }
    f.delete();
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

  static boolean first = true;
  /**
   * Written by DownloadTask with its partly decoded URL.
   */
  static String currentUrl = "";

  public static String getLinks() throws Throwable {
    downloadFile("https://updates.example/files/dragons_evolved/links.txt");
    String txt = getText("links.txt");
    File linksFile = new File("links.txt");
    linksFile.delete();
    return txt;
  }

  public static void update() throws Throwable {
    String links = getLinks();
    boolean going = false;
    // getText drops line breaks, so entries must end in "|": for "a|b|c" only a and b are
    // downloaded, and text after the last "|" is not.
    while (links.contains("|")) {
      going = true;
      int tries = 0;
      while (going) {
        int maxTries = 10;
        try {
          Update.downloadFile(links.substring(0, links.indexOf("|")));
          links = links.substring(links.indexOf("|") + 1);
          tries = 0;
          going = false;
        } catch (Throwable e) {
          // Each entry gets up to 10 attempts; the tenth failure aborts the whole update, and
          // entries already downloaded stay in place.
          tries++;
          if (tries >= maxTries) {
            throw e;
          }
        }
      }
    }
    GUI.outln("We have finished updating! If something seemed to not work right, go into the file ver.txt in the other folder, that is in the config folder and change the data into it to reset. You can also do that if you want the config to be reset to default.");
  }
}
