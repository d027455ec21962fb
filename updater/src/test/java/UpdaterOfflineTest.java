/*
 * Failures are shown in the window instead of thrown. Stopping the server before start gives the
 * check-failed message. Stopping it after a successful check makes the Yes update fail on its own
 * thread, and the version file stays unchanged.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdaterOfflineTest {
  @BeforeAll static void server() throws Exception { Updater.startServer(); }
  @AfterAll static void stop() { Updater.server.destroy(); }

  @Test
  void aFailedCheckOrUpdateIsShownInTheWindow() throws Throwable {
    Updater.config("1.7");
    Updater.server.destroy();
    // Waits for the process to end so the server is surely gone before the check.
    Updater.server.waitFor();
    assertTrue(Updater.start().contains("The update check failed: "));

    Updater.startServer();
    GUI.check();
    Updater.server.destroy();
    Updater.server.waitFor();
    assertTrue(Updater.click(GUI.updates).startsWith("Okay! Updating!"));
    assertTrue(Updater.waitFor("The update failed: ").contains("The update failed: "));
    assertEquals("1.7", Updater.read("Config/Other/ver.txt"));
  }
}
