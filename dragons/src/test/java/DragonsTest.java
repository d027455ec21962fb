/*
 * Tests drive the Dragons game through its Swing text fields, sharing one running game and one
 * Dragons folder across every test. start() empties that folder and launches the game once. Each
 * test then types commands through type(), which fills a field, fires it and reads GUI.textarea,
 * all in one event-thread task. defaultUser puts the user back to the default before each test,
 * and the remaining tests call game classes directly or write dragon files with dragon().
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts Dragons as Run.main does, in the scratch copy of the dragons folder (no Dragons/ in it),
 * types each command into Run's field or GUI's field and reads what that command wrote to GUI's
 * area (cleared before every command).
 */
class DragonsTest {
    @BeforeAll
    static void start() throws Exception {
        Path dragons = Path.of("Dragons");
        // Files.walk lists a folder before its contents, so reverse order deletes files before
        // their folders; File.delete does nothing to a folder that still holds files.
        if (Files.exists(dragons))
            try (Stream<Path> s = Files.walk(dragons)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        Run.main(new String[0]);
        // An empty invokeAndWait returns only after everything queued before it has run. The first
        // drains what is already queued, and a queued task that queues another needs a second
        // round.
        SwingUtilities.invokeAndWait(() -> {});
        SwingUtilities.invokeAndWait(() -> {}); // GUI.main's invokeLater, which runs Run.startUp
    }

    @BeforeEach
    void defaultUser() {
        // An empty name is the default user, as the "setuser " test's reply shows, so a user
        // chosen in one test cannot redirect another test's dragon files.
        user.quietsetUser("");
    }

    static String type(JTextField field, String line) throws Exception {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the text back out.
        String[] out = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            field.setText(line);
            // postActionEvent calls the listeners synchronously, so reading the area next in the
            // same task sees what they wrote.
            field.postActionEvent();
            out[0] = GUI.textarea.getText();
        });
        return out[0];
    }

    static String run(String line) throws Exception {
        return type(Run.textField, line);
    }

    static String gui(String line) throws Exception {
        return type(GUI.tf, line);
    }

    static String read(String path) throws Exception {
        return Files.readString(Path.of(path));
    }

    /**
     * Writes a save file directly, one "Key: value" line per field with its own end mark. This
     * lets a test set the level and story step without playing.
     */
    static void dragon(String path, int level, int onStory) throws Exception {
        Files.writeString(Path.of(path), "Name: x#\nElement: fire!\nExp: 0$\nLevel: " + level + "%\nonBoss: 1&\n"
                + "Prestige: 1@\nonBoss3: 1*\nonStory: " + onStory + "(\n");
    }

    @Test
    void infoCommandsInEitherField() throws Exception {
        assertTrue(new File("Dragons").isDirectory());
        assertTrue(run("help").contains("create dragon <name> <element"));
        assertTrue(gui("tutorial").contains("Text Based GUI"));
        // Splitting on the label gives one more piece than there are labels, so this counts 20
        // listed bosses.
        assertEquals(20, run("binfo").split("Boss Name: ").length - 1);
        String moves = gui("minfo"), els = run("einfo");
        // Each Config/Moves file name, with ".txt" turned into a newline, must appear as a whole
        // line of the output.
        assertTrue(Stream.of(new File("Config/Moves").list()).allMatch(m -> moves.contains(m.replace(".txt", "\n"))));
        for (String e : new File("Config/Elements").list()) assertTrue(els.contains(e.replace(".txt", "\n")), e);
        // matches needs the whole output to fit, so exactly one line with a positive number and no
        // leading zero.
        assertTrue(gui("pinfo").matches("Max Prestige: [1-9]\\d*\n"));
        assertTrue(run("hinfo").matches("Health Multiplier: [1-9]\\d*\n"));
    }

    @Test
    void usageAndUnknownCommand() throws Exception {
        assertTrue(run("fight rex").contains("Correct Ussage: fight <name> <attack> <form>"));
        assertTrue(gui("create dragon rex").contains("Correct Ussage: create dragon <name>"));
        assertTrue(run("3-boss a b c").contains("Correct Ussage: 3-boss"));
        assertTrue(run("frobnicate").contains("Invalid command sent."));
    }

    @Test
    void createListInfoDelete() throws Exception {
        gui("create dragon rex fire");
        assertTrue(read("Dragons/rex.txt").contains("Element: fire!"));
        assertTrue(run("create dragon bad lava").contains("Invalid element."));
        // The invalid element is refused before any file is written.
        assertFalse(new File("Dragons/bad.txt").exists());
        assertTrue(run("dragons").contains("rex\n"));
        String info = run("dragon info rex");
        assertTrue(info.contains("Level: 1\n") && info.contains("Exp To Next Level: 10\n") && info.contains("ember\n"));
        assertTrue(run("delete dragon rex").contains("Dragon deleted."));
        assertFalse(new File("Dragons/rex.txt").exists());
    }

    @Test
    void prestigeOnlyAtLevel100() throws Exception {
        run("create dragon pyra fire");
        assertTrue(run("dragon prestige pyra").contains("You cannot prestige yet."));
        // 100000 hits at level 1 give at least 200000 exp when expmult is 1 or more. That is far
        // past the 49500 that levels 1 to 99 need under the 10 * n rule, so the file must show the
        // level held at 100.
        leveling.expAfterFight(true, "pyra", 0, 1, 100000, "", "fire", 1, 1, 1);
        assertTrue(read("Dragons/pyra.txt").contains("Level: 100%"));
        assertTrue(run("dragon prestige pyra").contains("Your dragon has been prestiged to 2!"));
        String ds = read("Dragons/pyra.txt");
        assertTrue(ds.contains("Level: 1%") && ds.contains("Prestige: 2@"));
    }

    @Test
    void fightBossAndStoryPlayTheirFirstExchange() throws Exception {
        run("create dragon blaze fire");
        assertTrue(run("fight blaze ember 0").contains("CPUHP: "));
        assertTrue(gui("boss blaze ember 0").contains("BOSSHP: "));
        // Story order 1 is dialogue only, 2 a story dragon, 3 a story boss.
        String intro = read("Config/Story/Order/1.txt");
        // The dialogue name lies between the order file's first three characters and its first
        // "!".
        intro = read("Config/Story/Dialogue/" + intro.substring(3, intro.indexOf("!")) + ".txt").trim();
        assertTrue(run("story blaze ember 0").contains(intro));
        // After the dialogue-only step the story moves to step 2, so the next story command fights
        // the story dragon.
        assertEquals(2, Dragon.getOnStory("blaze"));
        assertTrue(run("story blaze ember 0").contains("CPUHP: "));
        // Rewriting the file at onStory 3 jumps to the boss step without winning step 2.
        dragon("Dragons/blaze.txt", 1, 3);
        assertTrue(run("story blaze ember 0").contains("BOSSHP: "));
    }

    @Test
    void threeBossRefusesTheSameDragonTwice() throws Exception {
        run("create dragon ka fire");
        run("create dragon kb air");
        run("create dragon kc water");
        assertTrue(run("3-boss ka ember 0 ka ember 0 kb gust 0").contains("cannot use the same dragon"));
        // Only the refusal is checked here; whether the fight itself then runs is not.
        assertFalse(run("3-boss ka ember 0 kb gust 0 kc splash 0").contains("cannot use the same dragon"));
    }

    @Test
    void userProfiles() throws Exception {
        assertTrue(run("createuser bob").contains("We have made the user profile"));
        assertTrue(new File("Dragons/bob/data/data.txt").exists());
        assertEquals("bob\n", gui("getuser"));
        assertTrue(run("listusers").contains("bob\n"));
        assertTrue(run("renameuser bob bill").contains("Renamed!"));
        assertTrue(run("setuser bill").contains("Set your user to: bill!"));
        dragon("Dragons/bill/kai.txt", 1, 1);
        assertTrue(run("movedragon  kai").contains("moved the dragon"));
        assertTrue(new File("Dragons/kai.txt").exists() && !new File("Dragons/bill/kai.txt").exists());
        assertTrue(run("deleteuser bill").contains("Deleted the user!"));
        assertFalse(new File("Dragons/bill").exists());
        // The trailing space leaves an empty user name, which selects the default user.
        assertTrue(run("setuser ").contains("Set your user to default"));
    }

    @Test
    void achievements() throws Exception {
        int n = new File("Config/Achievements").list().length;
        // With nothing completed yet, the count reads zero out of the number of achievement files.
        assertTrue(run("listachievements").contains("0/" + n));
        run("createuser ann");
        run("create dragon annie fire");
        assertTrue(run("checkachievements").contains("Completed achievement"));
        assertTrue(run("listachievements").contains("V "));
    }

    @Test
    void syntaxFindsNoErrorsInTheShippedData() throws Exception {
        for (String part : new String[] { "all", "moves", "story", "achievements", "boss", "forms" })
            assertEquals("There were no syntax errors found. Everything should work properly.\n", run("syntax " + part), part);
    }

    @Test
    void testWindowShowsTheEnteredInt() throws Exception {
        // text.main runs on its own thread because the test must type into its window while it
        // runs. Checked exceptions are wrapped, since a Runnable cannot throw them.
        Thread main = new Thread(() -> { try { text.main(); } catch (Exception e) { throw new RuntimeException(e); } });
        main.start();
        JFrame[] frame = new JFrame[1];
        // Polls up to 100 times, 50 ms apart, for a displayable frame titled "Test".
        for (int i = 0; i < 100 && frame[0] == null; i++) {
            SwingUtilities.invokeAndWait(() -> {
                for (Frame f : Frame.getFrames())
                    if ("Test".equals(f.getTitle()) && f.isDisplayable()) frame[0] = (JFrame) f;
            });
            if (frame[0] == null) Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> {
            JTextField field = (JTextField) frame[0].getContentPane().getComponent(0);
            field.setText("42");
            field.postActionEvent();
        });
        // A timed join returns after 5 seconds even if text.main has not finished, so only the
        // assertion below fails then.
        main.join(5000);
        String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : frame[0].getContentPane().getComponents())
                if (c instanceof JTextArea) shown[0] = ((JTextArea) c).getText();
            // Disposing keeps the window from outliving the test.
            frame[0].dispose();
        });
        assertEquals("42", shown[0]);
    }

    // Exp rule: attacksHit * level * expmult, doubled on a win; level n needs 10 * n, the rest carries.
    @Test
    void levelingSavesExpLevelAndBossesAndKeepsTheRest() throws Exception {
        int shipped = Run.expmult;
        // expmult 1 makes the exp numbers exact. The finally block restores the shipped value even
        // when an assertion fails.
        Run.expmult = 1;
        try {
            // Level 2 needs 10 * 2 = 20. With 5 held, 15 remain.
            assertEquals(15, leveling.expNeeded(2, 5));
            dragon("Dragons/lev.txt", 2, 3);
            // A win gives 3 hits * level 2 * 1, doubled, which is 12. Then 5 + 12 = 17 is under
            // 20, so the dragon stays level 2 and onBoss becomes 4.
            assertEquals(12, leveling.expAfterFight(true, "lev", 5, 2, 3, "", "fire", 4, 1, 3));
            String ds = read("Dragons/lev.txt");
            assertTrue(ds.contains("Exp: 17$") && ds.contains("Level: 2%") && ds.contains("onBoss: 4&"));
            // Fields the call does not set keep the values dragon() wrote.
            assertTrue(ds.contains("Name: x#") && ds.contains("onBoss3: 1*") && ds.contains("onStory: 3("));
            // A loss gives 3 * 2 * 1 = 6, so 17 + 6 = 23. That reaches 20, so the dragon goes to
            // level 3 with 3 exp carried, and onBoss3 becomes 7.
            assertEquals(6, leveling.expAfterFight(false, "lev", 17, 2, 3, "", "fire", 4, 1, 7, 3));
            ds = read("Dragons/lev.txt");
            assertTrue(ds.contains("Exp: 3$") && ds.contains("Level: 3%") && ds.contains("onBoss3: 7*"));
        } finally {
            Run.expmult = shipped;
        }
    }

    // What the fights rest on: every element has a form and a move at level 1 (the CPU's picks
    // loop forever without one), and the 3-boss and its move exist.
    @Test
    void dataEveryElementCanFight() {
        String[] els = elements.getValidElements();
        assertTrue(els.length >= 2);
        for (String e : els) {
            assertTrue(forms.getCPUForms(e, 1).length > 1, e);
            assertTrue(attacks.getCPUMoveSet(e, 1).length > 0, e);
        }
        String b3 = bossFight3.bossStats3(1);
        // The 3-boss's move name lies between "Move: " and the first "*" of its stats, and its
        // info must show a damage line.
        assertTrue(bossFight3.bossAttackInfo3(b3.substring(b3.indexOf("Move: ") + 6, b3.indexOf("*"))).contains("Damage: "));
    }
}
