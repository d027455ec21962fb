/*
 * Downloads one URL into the working folder as a Runnable: "%20" escapes are turned into spaces to
 * choose the local file name, the path is checked to stay inside the working folder, any existing
 * file is replaced, and any failure is rethrown as an AssertionError.
 */
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;

import org.apache.commons.io.FileUtils;

final class DownloadTask implements Runnable {
  final String url;

  DownloadTask(String url) {
    this.url = url;
  }

  public void run() {
    try {
      String url = this.url;
      // Each pass decodes one "%20" and publishes the partly decoded text in Update.currentUrl;
      // the request itself is still built from the undecoded field.
      while (url.contains("%20")) {
        String head = url.substring(0, url.indexOf("%20"));
        url = head + " " + url.substring(url.indexOf("%20") + 3);
        Update.currentUrl = url;
      }

      URL web = new URL(this.url);
      Channels.newChannel(web.openStream());
      String file = url;
      while (file.contains("%20")) {
        String head = file.substring(0, file.indexOf("%20"));
        file = head + " " + file.substring(file.indexOf("%20") + 3);
      }
      if (file.contains("/Config")) {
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
    } catch (Throwable t) {
      throw new AssertionError(t);
    }
  }

  private static void requireInsideWorkingFolder(File f) throws IOException {
    File base = new File("").getCanonicalFile();
    File target = f.getCanonicalFile();
    // Canonical forms resolve ".." and links, so a name like "Config/../../x" is rejected; the
    // working folder itself is also refused.
    if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
      throw new IOException("Path outside working folder: " + f);
    }
  }
}
