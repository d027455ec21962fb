/*
 * With version 1.7 against the server's newer one, start offers the update and shows both buttons.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdaterStartTest {
  @BeforeAll static void server() throws Exception { Updater.startServer(); }
  @AfterAll static void stop() { Updater.server.destroy(); }

  @Test
  void startOffersTheUpdateWhenTheVersionsDiffer() throws Throwable {
    Updater.config("1.7");
    assertTrue(Updater.start().contains("There is an update! Would you like to update?"));
    assertTrue(Updater.buttonsShown());
    // The checked version must not be left behind as ver.txt in the working directory.
    assertFalse(new java.io.File("ver.txt").exists());
  }
}
