/*
 * Checks behaviours that once came out wrong by writing dragon files and config files into the
 * scratch copy, typing commands through DragonsTest.run and asserting on the text returned or on
 * the files left on disk. Every test starts on the default profile, so paths such as
 * Dragons/name.txt point at that profile's dragons. dragon() writes a complete eight-field file
 * with the end marks the game reads, and LAYOUT is the shape every file-writing command must
 * produce. Tests that add files under Config delete them again in finally blocks, so later tests
 * still see only the shipped config.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Results that came out wrong (issues 8, 16 and 17): Dragons started as Run.main does in the scratch copy,
 * each command typed into Run's field, its output read from GUI's area (cleared per command).
 */
class DragonsFixesTest {
    /**
     * String.matches must cover the whole file, so a missing or extra line, fields in another
     * order or a different end mark all fail; the $ and * marks are escaped because they are regex
     * metacharacters.
     */
    static final String LAYOUT = "Name: \\w+#\nElement: \\w+!\nExp: \\d+\\$\nLevel: \\d+%\nonBoss: \\d+&\n"
            + "Prestige: \\d+@\nonBoss3: \\d+\\*\nonStory: \\d+\\(\n";

    @BeforeAll
    static void start() throws Exception {
        DragonsTest.start();
    }

    @BeforeEach
    void defaultUser() {
        // Resets to the default profile, so a profile that an earlier test created or set cannot
        // send this test's Dragons/ paths into another folder.
        user.quietsetUser("");
    }

    static String run(String line) throws Exception {
        return DragonsTest.run(line);
    }

    static String read(String path) throws Exception {
        return DragonsTest.read(path);
    }

    /**
     * The dragon's name is cut from the path between the last '/' and ".txt", so
     * "Dragons/gone/dg.txt" gives "dg"; Exp is always 0 and Prestige 1, and Files.writeString
     * truncates an existing file, so calling this again resets a dragon.
     */
    static void dragon(String path, String element, int level, int onBoss, int onBoss3, int onStory) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1, path.indexOf(".txt"));
        Files.writeString(Path.of(path), "Name: " + name + "#\nElement: " + element + "!\nExp: 0$\nLevel: " + level
                + "%\nonBoss: " + onBoss + "&\nPrestige: 1@\nonBoss3: " + onBoss3 + "*\nonStory: " + onStory + "(\n");
    }

    // Dragons made by `create dragon` in this run; inferno needs level 15 and Unlock 3 (onBoss 3,
    // above the 3-boss number 1), tackle Unlock 1 (onBoss 1): both are in the dragons' move sets.
    @Test
    void threeBossFightsToAResultShownByRun() throws Exception {
        run("create dragon ta fire");
        run("create dragon tb air");
        run("create dragon tc water");
        // Overwrites the freshly created ta with level 15 and onBoss 3, the two conditions that
        // unlock inferno.
        dragon("Dragons/ta.txt", "fire", 15, 3, 1, 1);
        assertTrue(run("dragon info ta").contains("inferno\n") && run("dragon info tb").contains("tackle\n"));
        String out = run("3-boss ta inferno 0 tb tackle 0 tc splash 0");
        assertTrue(out.contains("Three-Headed Hydra (Boss): "), out);
        assertTrue(out.contains("You won! Good job!\n") && out.contains(" exp gained\n"), out);
    }

    @Test
    void createDragonTypedShowsItsMessage() throws Exception {
        assertTrue(run("create dragon cm fire").contains("Your dragon has been created!"));
        assertTrue(run("create dragon cm fire").contains("already a dragon with this name"));
    }

    @Test
    void fightUsesTheChosenForm() throws Exception {
        dragon("Dragons/fy.txt", "fire", 5, 1, 1, 1);
        run("fight fy ember 1");
        // The form typed (1) must be the one the fight stores, together with that form's
        // multiplier for fire.
        assertEquals(forms.getMult("fire", 1), fight.multi);
        assertEquals(1, fight.formz);
    }

    @Test
    void bossFightUsesTheChosenForm() throws Exception {
        int[] hit = new int[2];
        for (int form = 0; form < 2; form++) {
            // The dragon is rewritten in each pass, so both forms start from the same level 30
            // dragon with onBoss 11.
            dragon("Dragons/bw.txt", "water", 30, 11, 1, 1);
            String out = run("boss bw splash " + form) + DragonsGuiTest.fightOn("splash", new int[1]);
            // find takes the first splash that hit and skips any misses before it, so each form
            // contributes the damage of one hit.
            Matcher m = Pattern.compile("You used splash and did (\\d+) ").matcher(out);
            assertTrue(m.find(), out);
            hit[form] = Integer.parseInt(m.group(1));
        }
        // Form 1 must exactly double the damage: if form 0's first splash did 40, form 1's must
        // have done 80.
        assertEquals(2 * hit[0], hit[1]);
    }

    // createDragon, user.moveDragonTo and story.updated write what Dragon.checkForNew writes.
    @Test
    void everyWriterKeepsTheWholeLayout() throws Exception {
        run("createuser mover");
        // An empty name returns to the default profile, so wa is created in Dragons/ and not in
        // mover's folder.
        run("setuser ");
        run("create dragon wa fire");
        assertTrue(read("Dragons/wa.txt").matches(LAYOUT));
        assertTrue(run("movedragon mover wa").contains("moved the dragon"));
        assertTrue(read("Dragons/mover/wa.txt").matches(LAYOUT));
        // onStory 3 is not the default value, so the check after the move shows that movedragon
        // carries onStory over instead of resetting it.
        dragon("Dragons/wb.txt", "fire", 1, 1, 1, 3);
        run("movedragon mover wb");
        String ds = read("Dragons/mover/wb.txt");
        assertTrue(ds.matches(LAYOUT) && ds.contains("onStory: 3("), ds);
        // onBoss3 4 must survive the story stage while onStory goes from 1 to 2.
        dragon("Dragons/wc.txt", "fire", 1, 1, 4, 1);
        run("story wc ember 0"); // stage 1 is dialogue only and moves the dragon on
        ds = read("Dragons/wc.txt");
        assertTrue(ds.matches(LAYOUT) && ds.contains("onBoss3: 4*") && ds.contains("onStory: 2("), ds);
    }

    @Test
    void deleteUserMovesItsDragonsAndLeavesNoDeletedProfileCurrent() throws Exception {
        run("createuser gone");
        // The dragon is written straight into gone's folder, so deleting gone has something to
        // move back up into Dragons/.
        dragon("Dragons/gone/dg.txt", "air", 2, 1, 1, 1);
        run("createuser keep");
        assertTrue(run("deleteuser gone").contains("Deleted the user!"));
        assertTrue(new File("Dragons/dg.txt").exists() && !new File("Dragons/gone").exists());
        // After gone is deleted, keep is the current profile; once keep is deleted as well, the
        // default profile ("") is current.
        assertEquals("keep", user.getUser());
        run("deleteuser keep");
        assertEquals("", user.getUser());
    }

    @Test
    void renamingTheCurrentProfileFollowsIt() throws Exception {
        run("createuser dora");
        run("renameuser dora ella");
        assertEquals("ella", user.getUser());
        assertTrue(run("create dragon fay fire").contains("Your dragon has been created!"));
    }

    @Test
    void setUserToAMissingProfileKeepsTheCurrentOne() throws Exception {
        run("createuser here");
        assertTrue(run("setuser nowhere").contains("doesn't exist"));
        assertEquals("here", user.getUser());
    }

    @Test
    void syntaxAchievementsChecksTheFolder() throws Exception {
        Path bad = Path.of("Config/Achievements/x.txt");
        // Three faults at once: a non-numeric file name, an unknown word "flying" in the a line,
        // and n giving fewer numbers than a names.
        Files.writeString(bad, "a: level,flying!\nn: 5@\nm: never#\n");
        try {
            String out = run("syntax achievements");
            assertTrue(out.contains("(Config/Achievements/x.txt) The name of the file MUST be numeric."), out);
            assertTrue(out.contains("flying") && out.contains("fewer numbers"), out);
            assertTrue(run("syntax all").contains("(Config/Achievements/x.txt)"));
            // The second version drops the m line and makes n non-numeric, so the report must name
            // the missing 'm: ' key and the bad number.
            Files.writeString(bad, "a: level!\nn: two@\n");
            out = run("syntax achievements");
            assertTrue(out.contains("'m: '") && out.contains("not numeric"), out);
        } finally {
            Files.delete(bad);
        }
    }

    @Test
    void movingToTheCurrentProfileKeepsTheDragonAndRenamingAMissingProfileSaysSo() throws Exception {
        run("createuser home");
        run("create dragon stay fire");
        assertTrue(run("movedragon home stay").contains("moved the dragon"));
        assertTrue(new File("Dragons/home/stay.txt").exists());
        assertFalse(run("renameuser nobody someone").contains("Renamed!"));
    }

    @Test
    void startUpKeepsTheCurrentUser() throws Exception {
        run("createuser ua");
        run("createuser ub");
        for (String u : new String[] { "ua", "ub" }) {
            run("setuser " + u);
            // startUp rewrites every dragon file; running it with each profile set in turn shows
            // it never switches to another profile.
            Run.startUp(); // an empty profile: every dragon file is rewritten
            assertEquals(u, user.getUser());
        }
    }

    @Test
    void aCpuElementCanBeAnyListedOne() {
        Set<String> picked = new HashSet<>();
        // Set equality needs 300 random draws to hit every line of getElements and nothing outside
        // it.
        for (int i = 0; i < 300; i++)
            picked.add(elements.randomElement());
        assertEquals(Set.of(elements.getElements().split("\n")), picked);
    }

    // A dragon of an element with no forms folder, a missing dragon, and a file with no laser eyes.
    @Test
    void lookupsWithoutTheirFileOrField() throws Exception {
        dragon("Dragons/rock.txt", "stone", 5, 1, 1, 1);
        assertArrayEquals(new String[] { "0" }, forms.getValidForms("rock"));
        assertFalse(Dragon.hasLaserEyes("rock"));
        // prestigeDragon writes to GUI's area itself, so its message is read from GUI.textarea
        // rather than from run's return value.
        Dragon.prestigeDragon("nosuch");
        assertTrue(GUI.textarea.getText().contains("This dragon doesn't exist."));
    }

    @Test
    void syntaxReportsDecimalNumbers() throws Exception {
        Path move = Path.of("Config/Moves/half.txt"), form = Path.of("Config/Forms/fire/9.txt");
        // A decimal damage (2.5) and a decimal multiplier (1.5x) must each be reported as not
        // numeric.
        Files.writeString(move, "Name: half#\nElement: fire!\nDamage: 2.5$\nAccuracy: 90%\nLevelNeeded: 1&\nUnlock: 1)\nType: attack@\n");
        Files.writeString(form, "m: 1.5x\nl: 1#\n");
        try {
            assertTrue(run("syntax moves").contains("(Config/Moves/half.txt) Damage variable is not numeric."));
            assertTrue(run("syntax forms").contains("(Config/Forms/fire/9.txt) Multiplier variable is not numeric."));
        } finally {
            Files.delete(move);
            Files.delete(form);
        }
    }

    @Test
    void achievementDataOfEveryLength() throws Exception {
        run("createuser sy");
        // With data.txt gone, getData gives an empty array; the file "10|1|0" is split on '|' into
        // three ints.
        Files.delete(Path.of("Dragons/sy/data/data.txt"));
        assertEquals(0, syntax.getData().length);
        Files.writeString(Path.of("Dragons/sy/data/data.txt"), "10|1|0\n");
        assertArrayEquals(new int[] { 10, 1, 0 }, syntax.getData());
    }

    // A user's data.txt holds a flag for each achievement there was when the user was made.
    @Test
    void achievementsAddedLaterAndSubfoldersAreListedAndChecked() throws Exception {
        run("createuser late");
        run("create dragon lt fire");
        Path added = Path.of("Config/Achievements/7.txt"), sub = Path.of("Config/Achievements/drafts");
        Files.writeString(added, "a: created!\nn: 1@\nm: made it#\n");
        // An empty subfolder sits beside the added file; the commands must skip it, and it is
        // deleted after the file.
        Files.createDirectory(sub);
        try {
            // X marks an achievement that is not yet done; after checkachievements, 7 must show V.
            assertTrue(run("listachievements").contains("X 7. Requirements: have created as 1\n"));
            assertTrue(run("checkachievements").contains("Completed achievement 7: made it"));
            assertTrue(run("listachievements").contains("V 7."));
        } finally {
            Files.delete(added);
            Files.delete(sub);
        }
    }
}
