/*
 * Yes downloads every listed file, leaving version 1.8 and no links.txt in the working directory,
 * after which a second check finds nothing to update. DownloadTask is also checked to save a URL
 * with an encoded space under a file name that holds a real space.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdaterYesTest {
  @BeforeAll static void server() throws Exception { Updater.startServer(); }
  @AfterAll static void stop() { Updater.server.destroy(); }

  @Test
  void yesDownloadsEveryListedFileThenThereIsNoUpdate() throws Throwable {
    Updater.config("1.7");
    Updater.start();
    // Yes replaces the area's text rather than appending, so the reply is the whole text.
    assertEquals("Okay! Updating! This might take a little bit...", Updater.click(GUI.updates));
    assertTrue(Updater.waitFor("We have finished updating!").contains("We have finished updating!"));
    assertEquals("1.8", Updater.read("Config/Other/ver.txt"));
    assertTrue(Updater.read("Config/DragonBosses/Moves/Tail Swipe.txt").startsWith("Name: Tail Swipe#"));
    assertFalse(new java.io.File("links.txt").exists());

    // ver.txt now matches the server, so the buttons are hidden again.
    GUI.check();
    assertTrue(Updater.text().contains("There is not an update. You may close this window."));
    assertFalse(GUI.updates.isVisible() || GUI.noupdate.isVisible());
  }

  @Test
  void downloadTaskFetchesALinkWithEncodedSpaces() throws Exception {
    new java.io.File("Config/DragonBosses/Moves/Tail Swipe.txt").delete();
    new DownloadTask("https://updates.example/files/dragons_evolved/Config/DragonBosses/Moves/Tail%20Swipe.txt").run();
    assertTrue(Updater.read("Config/DragonBosses/Moves/Tail Swipe.txt").startsWith("Name: Tail Swipe#"));
  }
}
