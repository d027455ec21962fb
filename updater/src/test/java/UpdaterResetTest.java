/*
 * A version of "reset" makes start delete the whole Config folder and show both buttons. Yes then
 * downloads the listed files again, so ver.txt reads 1.8, the boss move file returns and the old
 * Moves folder stays gone.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdaterResetTest {
  @BeforeAll static void server() throws Exception { Updater.startServer(); }
  @AfterAll static void stop() { Updater.server.destroy(); }

  @Test
  void resetDeletesConfigAndYesBringsTheFilesBack() throws Throwable {
    Updater.config("reset");
    Updater.write("Config/Moves/Old.txt", "Name: Old#");
    assertTrue(Updater.start().contains("CLICK THE YES, UPDATE! BUTTON TO RESET THE GAME CONFIG FOLDER."));
    assertFalse(new File("Config").exists());
    assertTrue(Updater.buttonsShown());

    Updater.click(GUI.updates);
    Updater.waitFor("We have finished updating!");
    assertEquals("1.8", Updater.read("Config/Other/ver.txt"));
    assertTrue(new File("Config/DragonBosses/Moves/Tail Swipe.txt").exists());
    assertFalse(new File("Config/Moves").exists());
  }
}
