/*
 * Plays Dragons through its own Swing buttons on the event thread and reads GUI's text area after
 * each click. click clears the area before every button, so the text it returns is the output of
 * the last button only. pick looks for a visible list button with exactly the given label, and
 * fightOn repeats pick until neither fight flag is set. Before each test the default profile and
 * the main page are restored, and opened records the start-up state before any test can change it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts Dragons as Run.main does, in the scratch copy of the dragons folder, and plays it by
 * clicking the paged GUI's own buttons: a toggle, a ph command, then the ar list picks.
 */
class DragonsGuiTest {
    /**
     * Start-up state packed into one string: the toggled group, the ph labels and six visibility
     * flags, compared as a whole in the first test.
     */
    static String opened;

    @BeforeAll
    static void start() throws Exception {
        DragonsTest.start();
        // invokeAndWait runs the lambda on the event dispatch thread and blocks until it is done,
        // so the snapshot is complete before any test clicks; it is taken in BeforeAll because
        // later tests switch groups.
        SwingUtilities.invokeAndWait(() -> opened = GUI.toggled + labels(GUI.ph) + GUI.ph1.isVisible() + GUI.ar1.isVisible()
                + GUI.back.isVisible() + GUI.pg.isVisible() + GUI.pgf.isVisible() + GUI.pgb.isVisible());
    }

    @BeforeEach
    void mainPage() throws Exception {
        user.quietsetUser("");
        // Both GUI resets run on the event thread before every test, so each test starts on the
        // same page however the previous one ended.
        SwingUtilities.invokeAndWait(() -> { GUI.setVARS(); GUI.setPHV(); });
    }

    static String labels(JButton[] bs) {
        // Lists every button's text, blanks included, e.g. "[Fight, Boss, Story, , , , , , , ]"
        // for a group with three of ten buttons in use.
        return Arrays.toString(Arrays.stream(bs).map(JButton::getText).toArray());
    }

    /** Clicks the buttons in turn and returns what the last one wrote to GUI's area. */
    static String click(JButton... bs) throws Exception {
        String[] out = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            for (JButton b : bs) {
                // The area is cleared before each click, so out holds only the last button's text;
                // a one-element array is used because the lambda cannot assign a local variable.
                GUI.clearArea();
                b.doClick(0);
            }
            out[0] = GUI.textarea.getText();
        });
        return out[0];
    }

    /** Clicks the shown list button labelled with each pick in turn. */
    static String pick(String... picks) throws Exception {
        String out = "";
        for (String p : picks) {
            // Only visible buttons count, so a hidden button still showing an old label is never
            // clicked; if several match, the first one wins.
            JButton b = Arrays.stream(GUI.ar).filter(a -> a.isVisible() && a.getText().equals(p)).findFirst().orElse(null);
            assertNotNull(b, p + " not in " + labels(GUI.ar));
            out = click(b);
        }
        return out;
    }

    /** Picks the move each round until the fight is over; returns all the rounds wrote. */
    static String fightOn(String move, int[] rounds) throws Exception {
        String out = "";
        // rounds[0] hands the round count back to the caller; the cap of 500 stops an endless
        // fight, and the assertFalse below then fails.
        for (rounds[0] = 0; (fight.inFight || bossFight.inFight) && rounds[0] < 500; rounds[0]++) {
            // Each round must be played while the infight toggle is active.
            assertEquals("infight", GUI.ctoggled);
            out += pick(move);
        }
        assertFalse(fight.inFight || bossFight.inFight);
        // Once the fight ends, the GUI must show the ph buttons again and hide the list.
        assertTrue(GUI.onph && GUI.ph1.isVisible() && !GUI.ar1.isVisible(), "back on the main page");
        return out;
    }

    static void dragon(String path, int level, int onBoss, int onStory) throws Exception {
        // The Name field is always x whatever the path, and the element is always fire.
        Files.writeString(Path.of(path), "Name: x#\nElement: fire!\nExp: 0$\nLevel: " + level + "%\nonBoss: " + onBoss + "&\n"
                + "Prestige: 1@\nonBoss3: 1*\nonStory: " + onStory + "(\n");
    }

    static void field(String text) throws Exception {
        // Buttons that need a name take it from this field, so it is set on the event thread
        // before they are clicked.
        SwingUtilities.invokeAndWait(() -> GUI.tf.setText(text));
    }

    @Test
    void opensOnTheBasicGroupAndItsButtonsWork() throws Exception {
        // Opens on the basic group: ph1 visible, while ar1, back, the page number and both page
        // buttons are hidden.
        assertEquals("basic[Tutorial, BInfo, MInfo, EInfo, PInfo, Help, HInfo, Syntax, , ]truefalsefalsefalsefalsefalse", opened);
        click(GUI.dragonT, GUI.basicT);
        assertEquals("basic", GUI.toggled);
        assertTrue(click(GUI.ph1).contains("This is a Button Based GUI"));
        // Splitting on the label and subtracting 1 counts the entries: 20 bosses.
        assertEquals(20, click(GUI.ph2).split("Boss Name: ").length - 1);
        assertTrue(click(GUI.ph3).contains("focus\n"));
        assertTrue(click(GUI.ph4).contains("water"));
        assertTrue(click(GUI.ph5).contains("Max Prestige: 10"));
        assertTrue(click(GUI.ph6).contains("Syntax - Allows you"));
        assertTrue(click(GUI.ph7).contains("Health Multiplier: 100"));
        for (String part : new String[] { "All", "Moves", "Story", "Achievements", "Bosses", "Forms" }) {
            click(GUI.ph8);
            assertEquals("[All, Moves, Story, Achievements, Bosses, Forms, , , , ]", labels(GUI.ar));
            // Every syntax part must find no errors in the shipped config.
            assertEquals("There were no syntax errors found. Everything should work properly.\n", pick(part), part);
        }
    }

    @Test
    void dragonGroup() throws Exception {
        click(GUI.dragonT);
        assertEquals("[Create Dragon, Delete Dragon, Prestige Dragon, List Dragons, Dragon Info, Move Dragon, , , , ]", labels(GUI.ph));
        field("");
        // An empty field makes Create Dragon print its instructions instead of creating a dragon.
        assertTrue(click(GUI.ph1).contains("Some things require you to put in text"));
        field("rex");
        click(GUI.ph1);
        pick("fire");
        assertTrue(Files.readString(Path.of("Dragons/rex.txt")).contains("Element: fire!"));
        assertTrue(click(GUI.ph4).contains("rex\n"));
        click(GUI.ph5);
        assertTrue(pick("rex").contains("--- rex's Info ---\nElement: fire\nLevel: 1\n"));
        click(GUI.ph3);
        assertTrue(pick("rex").contains("You cannot prestige yet."));
        click(GUI.ph2);
        assertTrue(pick("rex").contains("Dragon deleted."));
        assertFalse(new File("Dragons/rex.txt").exists());
        // mkdirs gives Move Dragon a second profile, mv, to offer in its second pick.
        new File("Dragons/mv").mkdirs();
        dragon("Dragons/kai.txt", 1, 1, 1);
        click(GUI.ph6);
        pick("kai");
        assertTrue(pick("mv").contains("moved the dragon"));
        assertTrue(new File("Dragons/mv/kai.txt").exists() && !new File("Dragons/kai.txt").exists());
    }

    @Test
    void fightGoesOnRoundByRoundUntilWonOrLostAndSavesTheExp() throws Exception {
        int[] rounds = new int[1];
        // Group 2 is the exp shown at the end, whether the fight was won or lost.
        Pattern gained = Pattern.compile("You (won!|lost\\.) You gained: (\\d+) exp");
        dragon("Dragons/blaze.txt", 1, 1, 1);
        click(GUI.fightingT);
        assertEquals("[Fight, Boss, Story, , , , , , , ]", labels(GUI.ph));
        click(GUI.ph1);
        pick("blaze", "ember");
        String out = pick("0") + fightOn("ember", rounds);
        assertTrue(rounds[0] > 0, "needs more than the first exchange");
        Matcher m = gained.matcher(out);
        assertTrue(m.find(), out);
        // The dragon starts at Exp 0, so the exp shown is compared directly with the Exp saved in
        // its file.
        assertEquals(Integer.parseInt(m.group(2)), Dragon.getExp("blaze"));
        // a fight started by a typed command goes on through the same move picks
        dragon("Dragons/blaze.txt", 1, 1, 1);
        // postActionEvent fires the field's action as Enter would, starting the fight from the
        // typed command; fightOn then continues it with list picks.
        SwingUtilities.invokeAndWait(() -> { Run.textField.setText("fight blaze ember 0"); Run.textField.postActionEvent(); });
        out = fightOn("ember", rounds);
        assertTrue(rounds[0] > 0 && gained.matcher(out).find(), out);
    }

    @Test
    void bossIsPickedAndWinningTheCurrentBossMovesTheDragonOn() throws Exception {
        dragon("Dragons/brute.txt", 20, 2, 1);
        // The typed fight is left running; Back followed by the boss picks must end it, as checked
        // below.
        DragonsTest.run("fight brute ember 0"); // left unfinished: Back, then the boss
        click(GUI.back, GUI.fightingT, GUI.ph2);
        pick("brute", "ember", "0");
        // With onBoss 2 the list offers the current boss (2) first, then the one already beaten.
        assertEquals("[2, 1, , , , , , , , ]", labels(GUI.ar));
        String out = pick("2");
        assertEquals(2, bossFight.boss);
        assertFalse(fight.inFight, "move picks play the boss fight");
        out += fightOn("ember", new int[1]);
        assertTrue(out.contains("You won!"), out);
        // Beating boss 2, the current boss, moves onBoss from 2 to 3.
        assertEquals(3, Dragon.getOnBoss("brute"));
    }

    @Test
    void storyStageIsPickedAndAWonStageMovesTheStoryOn() throws Exception {
        dragon("Dragons/sage.txt", 20, 1, 1);
        click(GUI.fightingT, GUI.ph3);
        pick("sage", "ember", "0");
        // With onStory 1, only stage 1 can be picked.
        assertEquals("[1, , , , , , , , , ]", labels(GUI.ar));
        assertTrue(pick("1").contains(Files.readString(Path.of("Config/Story/Dialogue/intro.txt")).trim()));
        // Stage 1 is dialogue only, yet it still moves onStory on to 2.
        assertEquals(2, Dragon.getOnStory("sage"));
        click(GUI.ph3);
        pick("sage", "ember", "0");
        // Stage 2 is a fight, so its dialogue is checked in the output and onStory goes to 3 only
        // after the fight.
        String out = pick("2") + fightOn("ember", new int[1]);
        assertTrue(out.contains(Files.readString(Path.of("Config/Story/Dialogue/rival.txt")).trim()), out);
        assertEquals(3, Dragon.getOnStory("sage"));
    }

    @Test
    void userGroup() throws Exception {
        click(GUI.userT);
        assertEquals("[List Users, Get User, Set User, Rename User, Delete User, Create User, , , , ]", labels(GUI.ph));
        field("");
        assertTrue(click(GUI.ph6).contains("Please put the name"));
        field("ann");
        assertTrue(click(GUI.ph6).contains("We have made the user profile"));
        assertTrue(click(GUI.ph1).contains("ann\n"));
        assertEquals("ann\n", click(GUI.ph2));
        click(GUI.ph3);
        // "none" is the list's entry for the default profile.
        assertTrue(pick("none").contains("Set your user to default"));
        field("bea");
        click(GUI.ph4);
        assertTrue(pick("ann").contains("Renamed!"));
        assertTrue(new File("Dragons/bea").isDirectory() && !new File("Dragons/ann").exists());
        click(GUI.ph5);
        // The default profile cannot be deleted; the pick that follows deletes bea and its folder.
        assertTrue(pick("none").contains("you can not delete default"));
        assertTrue(pick("bea").contains("Deleted the user!"));
        assertFalse(new File("Dragons/bea").exists());
    }

    @Test
    void achievementGroup() throws Exception {
        user.createUser("ach");
        dragon("Dragons/ach/achy.txt", 1, 1, 1);
        click(GUI.achievementT);
        assertEquals("[List Achievements, Check Achievements, , , , , , , , ]", labels(GUI.ph));
        // achy is in ach's folder, so checking achievements completes at least one, and the list
        // then marks it V.
        assertTrue(click(GUI.ph1).contains("on profile ach:"));
        assertTrue(click(GUI.ph2).contains("Completed achievement"));
        assertTrue(click(GUI.ph1).contains("V "));
    }

    @Test
    void pagesBackAndBlankButtons() throws Exception {
        assertEquals("We can't go back because this is the main page.\n", click(GUI.back));
        assertEquals("Page 1 is as low as you can go.\n", click(GUI.pgb));
        assertEquals("Can't change pages on the main page, sorry.\n", click(GUI.pgf));
        new File("Dragons/pager").mkdirs();
        // Twelve dragons fill page 1 with ten and leave two on page 2.
        for (int i = 1; i <= 12; i++) dragon("Dragons/pager/d" + i + ".txt", 1, 1, 1);
        user.quietsetUser("pager");
        click(GUI.dragonT, GUI.ph5);
        assertTrue(labels(GUI.ar).matches("\\[d\\d+(, d\\d+){9}\\]"), labels(GUI.ar));
        click(GUI.pgf);
        assertEquals("2", GUI.pg.getText());
        // Page 2 holds two dragon labels followed by eight blanks; clicking a blank such as ar3
        // gives the "does not work" message.
        assertTrue(labels(GUI.ar).matches("\\[d\\d+, d\\d+(, ){8}\\]"), labels(GUI.ar));
        assertEquals("This button does not work try a different one.\n", click(GUI.ar3));
        click(GUI.pgb);
        assertEquals("1", GUI.pg.getText());
        // Back returns to the main page, where Back and the page buttons refuse again.
        assertEquals("Went back!\n", click(GUI.back));
        assertTrue(GUI.ph1.isVisible() && !GUI.ar1.isVisible() && !GUI.back.isVisible() && !GUI.pgf.isVisible());
        assertEquals("We can't go back because this is the main page.\n", click(GUI.back));
        assertEquals("Can't change pages on the main page, sorry.\n", click(GUI.pgf));
    }
}
