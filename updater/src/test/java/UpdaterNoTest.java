/*
 * With version 1.7 an update is offered. Pressing No prints a reply, hides both buttons and leaves
 * Config/Other/ver.txt at 1.7.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdaterNoTest {
  @BeforeAll static void server() throws Exception { Updater.startServer(); }
  @AfterAll static void stop() { Updater.server.destroy(); }

  @Test
  void noLeavesConfigAndHidesTheButtons() throws Throwable {
    Updater.config("1.7");
    Updater.start();
    assertTrue(Updater.click(GUI.noupdate).endsWith("Okay! Close the window then.\n"));
    assertFalse(GUI.updates.isVisible() || GUI.noupdate.isVisible());
    assertEquals("1.7", Updater.read("Config/Other/ver.txt"));
  }
}
