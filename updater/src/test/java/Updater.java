import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

/** Shared by the updater tests (one JVM per test class, as the window's fields are static). */
class Updater {
  static Process server;

  /** Starts the stand-in update server (stubs/update-server) and waits until it listens. */
  static void startServer() throws Exception {
    server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "UpdateServer.java")
        .directory(new File(System.getProperty("stand-in.dir"))).redirectErrorStream(true).start();
    String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    if (line == null || !line.startsWith("Update stand-in listening")) {
      throw new IllegalStateException("stand-in did not start: " + line);
    }
  }

  /** A fresh Config holding only Other/ver.txt. */
  static void config(String ver) throws Exception {
    FileUtils.deleteDirectory(new File("Config"));
    write("Config/Other/ver.txt", ver);
  }

  /** Starts the updater as its main does; returns the window's text. */
  static String start() throws Throwable {
    Update.main(new String[0]);
    return text();
  }

  static String click(AbstractButton b) throws Exception {
    SwingUtilities.invokeAndWait(b::doClick);
    return text();
  }

  /** Waits up to half a minute for the window to show the given text (updates run on a thread of their own). */
  static String waitFor(String part) throws Exception {
    for (int i = 0; i < 300 && !text().contains(part); i++) {
      Thread.sleep(100);
    }
    return text();
  }

  static String text() throws Exception {
    String[] t = new String[1];
    SwingUtilities.invokeAndWait(() -> t[0] = GUI.textarea.getText());
    return t[0];
  }

  static boolean buttonsShown() {
    return GUI.updates.isVisible() && GUI.noupdate.isVisible();
  }

  static String read(String file) throws Exception {
    return FileUtils.readFileToString(new File(file), StandardCharsets.UTF_8);
  }

  static void write(String file, String text) throws Exception {
    FileUtils.writeStringToFile(new File(file), text, StandardCharsets.UTF_8);
  }
}
