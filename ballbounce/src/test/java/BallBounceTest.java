/*
 * Runs Ball Bounce end to end in one JVM: open starts it once through Menu.main, and the tests
 * then click menu buttons by their text, hand key events straight to the listeners on game.f2 and
 * poll static fields until a condition holds. The game's fields are static and shared by every
 * test, so basics resets upgrades, the active save and the frozen-ball flags before each test, and
 * toMainMenu ends any running game and walks back to the main menu after it. One test also starts
 * a second JVM through NewRun to check that a save outlives the run.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Drives Ball Bounce as Menu.main starts it: clicks its buttons, sends keys to the game window's
 * listeners and waits for the game's own timers; a lost ball is a ball put below the screen.
 */
@Timeout(60)
class BallBounceTest {

    @BeforeAll
    static void open() throws Exception {
        // Menu.main runs once for the whole class, and waiting for Menu.f2 to show keeps the first
        // test from looking for buttons before they can be found.
        Menu.main(null);
        until(() -> Menu.f2.isShowing());
    }

    @BeforeEach
    void basics() {
        // Upgrade tests raise these levels and a later game would start with them; clearing
        // Saving.name leaves no save active, so a save made in one test is not written to by a
        // game lost in the next.
        Upgrades.lives = 1; Upgrades.speed = 3; Upgrades.size = 1; Upgrades.lasers = 1;
        Saving.name = "";
        // A lost last life with the ball frozen (respawn or laser) would carry over to the next game.
        Movement.died = false;
        game.shooting = false;
    }

    @AfterEach
    void toMainMenu() throws Exception {
        // Order matters: a running game is lost first, then Main Menu leaves the game-over screen
        // when Menu.mm is set, then Back leaves any submenu, so each test starts from the main
        // menu.
        if (game.f2.isVisible()) lose();
        if (Menu.mm != null) click("Main Menu");
        if (button("Back") != null) click("Back");
    }

    // --- helpers

    static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

    static void until(BooleanSupplier c) throws Exception {
        // Polls every 5 ms and fails after 15 s, well inside the 60 s class timeout, so a stuck
        // condition fails as "timed out" instead of the whole test being cut off.
        for (long end = System.currentTimeMillis() + 15000; !c.getAsBoolean(); Thread.sleep(5))
            if (System.currentTimeMillis() > end) fail("timed out");
    }

    /** The showing button of the menu window whose text starts with t, or null. */
    static JButton button(String t) { return find(Menu.f2, t); }

    static JButton find(Container c, String t) {
        for (Component x : c.getComponents()) {
            // Only showing buttons count, so one left in a hidden panel is skipped; startsWith
            // lets "Lives" match a button reading "Lives: 100000".
            if (x instanceof JButton b && b.isShowing() && b.getText().startsWith(t)) return b;
            if (x instanceof Container k && find(k, t) != null) return find(k, t);
        }
        return null;
    }

    static void click(String t) throws Exception {
        // A missing button throws inside invokeAndWait, which rethrows it wrapped and so fails the
        // test.
        edt(() -> button(t).doClick());
    }

    /** Types a name into the saving menu's field and presses Enter. */
    static void enter(String name) throws Exception {
        // postActionEvent fires the field's action listeners just as Enter does.
        edt(() -> { Menu.stf.setText(name); Menu.stf.postActionEvent(); });
    }

    /** Clicks t (Start or Play Again) and waits until the ball moves. */
    static void play(String t) throws Exception {
        click(t);
        // The ball comes back at y 300, as the losing test checks, so by above 300 means it has
        // moved, and below 800 rules out the 900 that lose leaves from a previous game.
        until(() -> game.f2.isVisible() && game.by > 300 && game.by < 800);
    }

    static void key(int code, boolean down) throws Exception {
        edt(() -> {
            // The event goes straight to each listener on game.f2 instead of through the event
            // queue, so it arrives whether or not the window has keyboard focus; only the key code
            // is set.
            KeyEvent e = new KeyEvent(game.f2, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
                    System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener l : game.f2.getKeyListeners()) {
                if (down) l.keyPressed(e); else l.keyReleased(e);
            }
        });
    }

    /** Drops the ball below the screen with one life left and waits until game.pause() is done. */
    static void lose() throws Exception {
        // With one life left the drop ends the game instead of bringing the ball back.
        game.lives = 1;
        game.by = 900;
        // r is private, so it is read by reflection; an exception while reading counts as not done
        // yet.
        var r = game.class.getDeclaredField("r");
        r.setAccessible(true);
        until(() -> { try { return Menu.go != null && r.get(null) == null; } catch (Exception e) { return false; } });
    }

    static int lastInt(String s, String label) {
        // Takes the digits right after label and stops at the first non-digit: in "Bounces: 5
        // Score: 35", label "Bounces: " gives 5.
        return Integer.parseInt(s.substring(s.indexOf(label) + label.length()).split("\\D")[0]);
    }

    // --- jobs

    @Test
    void mainMenuOpens() {
        assertEquals("Main Menu", Menu.f2.getTitle());
        for (String b : new String[] {"Start", "How to play", "Options", "Upgrades", "Exit", "Saving"})
            assertNotNull(button(b), b);
        assertTrue(Menu.hs.isShowing());
    }

    @Test
    void startOpensBallBounce() throws Exception {
        play("Start");
        assertEquals("Ball Bounce", game.f2.getTitle());
        assertFalse(Menu.f2.isVisible());
        // One life because basics set Upgrades.lives to 1.
        assertEquals("Lives: 1", game.live.getText());
    }

    @Test
    void aAndDMoveThePaddle() throws Exception {
        play("Start");
        key(KeyEvent.VK_D, true);
        // D must carry game.x past 700, its release must bring xChanger back to 0, and A must then
        // move the paddle more than 50 back from where it stopped.
        until(() -> game.x > 700);
        key(KeyEvent.VK_D, false);
        assertEquals(0, game.xChanger);
        int x = game.x;
        key(KeyEvent.VK_A, true);
        until(() -> game.x < x - 50);
        key(KeyEvent.VK_A, false);
    }

    @Test
    void spaceFiresALaserWhileLasersLast() throws Exception {
        play("Start");
        key(KeyEvent.VK_SPACE, true);
        // The key is handled within invokeAndWait, so the result can be asserted at once; basics
        // gave one laser, so the count drops to 0.
        assertTrue(game.shooting);
        assertEquals(10, game.bounce);
        assertEquals("Lasers: 0", game.laser.getText());
        game.timeEnd = Clock.allseconds + 1; // the laser would last 5 s
        until(() -> !game.shooting);
        // With no lasers left a second press starts nothing and bounce stays at 10.
        key(KeyEvent.VK_SPACE, true);
        assertFalse(game.shooting);
        assertEquals(10, game.bounce);
    }

    @Test
    void ballBouncesOffPaddleAndWallsAndCountersUpdate() throws Exception {
        play("Start");
        harder.added = 1; // as from 0:30 on: the paddle hit gives the ball speed 3
        // The ball falls straight onto the paddle at the start.
        until(() -> game.bounce == 1 && detection.ytilt == -3);
        assertEquals("Bounces: 1", game.bounces.getText());
        int xtilt = detection.xtilt;
        until(() -> detection.ytilt == 3 && detection.xtilt == -xtilt); // top wall and a side wall
        until(() -> game.speed.getText().equals("Speed: 3"));
        String clock = game.clock.getText();
        // Read before ten seconds pass, so the clock text is "0:0" and one digit; the next line
        // waits for it to tick.
        assertTrue(clock.matches("0:0\\d"), clock);
        until(() -> !game.clock.getText().equals(clock));
    }

    @Test
    void losingTheBallCostsALifeAndTheLastEndsTheGameWithItsScore() throws Exception {
        Upgrades.lives = 2;
        play("Start");
        game.by = 900;
        // With two lives the first drop costs one and the ball comes back at y 300.
        until(() -> game.lives == 1 && game.by == 300);
        assertEquals("Lives: 1", game.live.getText());
        until(() -> !Movement.died); // the respawn pause
        // A known bounce count makes the expected score checkable: the test takes score as bounces
        // times total seconds, so 5 bounces at "Time: 0:07" gives 5 × 7 = 35.
        game.bounce = 5;
        game.by = 900;
        until(() -> Menu.go != null);
        String go = Menu.go.getText();
        assertTrue(go.startsWith("Game over!"), go);
        String[] t = go.substring(go.indexOf("Time: ") + 6).split(" ")[0].split(":");
        assertEquals(5, lastInt(go, "Bounces: "));
        assertEquals(5 * (Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1])), lastInt(go, "Score: "));
        assertTrue(Menu.f2.isVisible());
    }

    @Test
    void gameOverLeadsToPlayAgainAndMainMenu() throws Exception {
        play("Start");
        // lose returns only once the game-over state is reached, so Play Again is there to click.
        lose();
        play("Play Again");
        assertFalse(Menu.f2.isVisible());
        lose();
        click("Main Menu");
        assertTrue(Menu.f.isVisible());
        assertFalse(Menu.g.isVisible());
        assertNotNull(button("Start"));
    }

    @Test
    void everyGameCountsItsOwnSeconds() throws Exception {
        play("Start");
        Clock.allseconds = 100; // as after a long game
        lose();
        play("Play Again");
        // A new game restarts the count, so Clock.allseconds is small again soon after Play Again
        // instead of carrying on from 100.
        assertTrue(Clock.allseconds < 5, "" + Clock.allseconds);
    }

    @Test
    void theTopWallTurnsTheBallOnce() throws Exception {
        // The ball has just turned at the top (down is set) and is at y 0 on its way down.
        game.bx = 650;
        game.by = 0;
        detection.down = true;
        Movement.first = false;
        detection.runner();
        try {
            // For 100 checks about 3 ms apart the vertical tilt must stay 2, so the ball is not
            // turned a second time while still at the top.
            for (int i = 0; i < 100; i++, Thread.sleep(3)) assertEquals(2, detection.ytilt);
        } finally {
            // In finally so it runs even when an assertion fails.
            detection.pause();
        }
    }

    @Test
    void aBallAboveThePaddleIsNoHit() {
        game.x = 650; game.y = 600; game.bx = 650; game.by = 510; // the ball ends 40 above the paddle
        game.bounce = 0;
        Movement.ud = false;
        detection.pgetXS(); detection.pgetYS(); detection.bgetXS(); detection.bgetYS();
        detection.check();
        assertEquals(0, game.bounce);
    }

    @Test
    void howToPlayExplainsTheKeys() throws Exception {
        click("How to play");
        assertTrue(Menu.howTP.isShowing());
        assertTrue(Menu.howTP.getText().contains("A and D"));
    }

    @Test
    void optionsIsEmpty() throws Exception {
        click("Options");
        assertTrue(Menu.o.isShowing());
        assertEquals(1, Menu.o.getComponentCount()); // Back only
    }

    @Test
    void backReturnsToTheMainMenu() throws Exception {
        click("Upgrades"); // takes the total score label from the main menu
        click("Back");
        assertTrue(Menu.f.isShowing());
        assertFalse(Menu.u.isVisible());
        assertSame(Menu.f, Menu.ts.getParent());
    }

    @Test
    void upgradesAreBoughtWithScoreAndRefusedWithout() throws Exception {
        Menu.totalscore = 0;
        click("Upgrades");
        click("Lives");
        assertEquals("You do not have enough for this! You need: 10000", Menu.res.getText());
        assertEquals(1, Upgrades.lives);
        // The refusal shows Lives costs 10000; the three buys together cost 10000 + 2500 + 7000 =
        // 19500, leaving exactly 1.
        Menu.totalscore = 10000 + 2500 + 7000 + 1;
        click("Lives");
        click("Speed");
        click("Lasers");
        assertEquals("Done!", Menu.res.getText());
        assertEquals(2, Upgrades.lives);
        // Speed rises from the 3 that basics set to 5, lives and lasers from 1 to 2.
        assertEquals(5, Upgrades.speed);
        assertEquals(2, Upgrades.lasers);
        assertEquals(1, Menu.totalscore);
        assertEquals("Total Score: 1", Menu.ts.getText());
        assertEquals("Lives: 100000", button("Lives").getText());
    }

    @Test
    void theSizeUpgradeIsOfferedAndBought() throws Exception {
        Menu.totalscore = 12000;
        click("Upgrades");
        click("Size");
        assertEquals(2, Upgrades.size);
        assertEquals("2", Menu.nSize.getText());
        assertTrue(Menu.nSize.isShowing());
    }

    @Test
    void savingLoadsDeletesAndMakesSavesByName() throws Exception {
        click("Saving");
        enter("nobody");
        // The status text shows loadsave is toggled on entering Saving, so "nobody" is looked up
        // and not found; New Save switches the field to newsave.
        click("New Save");
        enter("");
        // An empty name makes no save, so no file named only ".txt" appears.
        assertFalse(new File(".txt").exists());
        enter("ann");
        assertTrue(new File("ann.txt").exists());
        assertEquals("ann", Saving.name);
        // ann was the active save, so deleting it clears Saving.name.
        click("Delete Save");
        enter("ann");
        assertFalse(new File("ann.txt").exists());
        assertEquals("", Saving.name);
        // Each toggle is logged, then the echoed name (an empty line for the empty name), then the
        // result.
        assertTrue(Menu.sta.getText().endsWith("loadsave is toggled.\nnobody\nThere is no save called nobody.\n"
                + "newsave is toggled.\n\nA save needs a name. No save was made.\nann\nMade save ann. It is now the active save.\n"
                + "delsave is toggled.\nann\nDeleted save ann.\n"), Menu.sta.getText());
    }

    @Test
    void aSaveMadeAfterAGameLoadsInANewRunThatExitEnds() throws Exception {
        // Values unlike those basics sets, so the stats line shows they came from the save.
        Upgrades.speed = 5;
        Upgrades.lasers = 2;
        click("Saving");
        // pat is active before the game starts, so the new run is expected to load the stats as
        // they stand after the lost game, not as they stood at New Save.
        click("New Save");
        enter("pat");
        click("Back");
        play("Start");
        game.bounce = 7;
        lose();
        assertTrue(Menu.highestbounces >= 7);
        String here = stats();
        // A separate JVM on the same class path runs NewRun, so no static field from this run
        // carries over; its output must hold the same stats line.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "BallBounceTest$NewRun", "pat")
                .redirectErrorStream(true).start();
        // A run that hangs is killed after 30 s and then fails the exit check.
        if (!p.waitFor(30, TimeUnit.SECONDS)) p.destroyForcibly();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.exitValue(), out);
        assertTrue(out.contains(here), here + "\n" + out);
        assertTrue(here.contains("speed 5, size 1, lasers 2"), here);
    }

    static String stats() {
        // Built the same way in both JVMs, so the two can be compared as strings.
        return Menu.hs.getText() + ", " + Menu.hb.getText() + ", " + Menu.ts.getText() + ", lives "
                + Upgrades.lives + ", speed " + Upgrades.speed + ", size " + Upgrades.size + ", lasers " + Upgrades.lasers;
    }

    /** A new run of the program: loads the save named by args[0], prints what it shows, then Exit. */
    static class NewRun {
        public static void main(String[] args) throws Exception {
            Menu.main(null);
            until(() -> Menu.f2.isShowing());
            // Right after Saving is clicked the field loads by name, as the other saving test's
            // status text shows.
            click("Saving");
            enter(args[0]);
            System.out.println(stats());
            click("Back");
            // The calling test expects Exit to end this JVM with status 0.
            click("Exit");
        }
    }
}
