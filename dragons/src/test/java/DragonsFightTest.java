import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Fights (issues 16 and 17): Dragons started as Run.main does in the scratch copy, a fight typed
 * into Run's field and played on by the move picks, round by round. Rolls are random, so each case
 * waits for the event it looks at, or uses moves of accuracy 100 (focus, quickstep) or moves and a
 * 3-boss of this test's own that hit or miss for sure.
 */
class DragonsFightTest {
    @BeforeAll
    static void start() throws Exception {
        DragonsTest.start();
    }

    @BeforeEach
    void defaultUser() {
        user.quietsetUser("");
    }

    static String run(String line) throws Exception {
        return DragonsTest.run(line);
    }

    static void dragon(String name, String element, int level, int onBoss, int onBoss3) throws Exception {
        DragonsFixesTest.dragon("Dragons/" + name + ".txt", element, level, onBoss, onBoss3, 1);
    }

    /** Dragons pa (fire), pb (air) and pc (water) at the levels given, with onBoss 1. */
    static void three(String p, int la, int lb, int lc, int onBoss3) throws Exception {
        dragon(p + "a", "fire", la, 1, onBoss3);
        dragon(p + "b", "air", lb, 1, onBoss3);
        dragon(p + "c", "water", lc, 1, onBoss3);
    }

    static int count(String s, String part) {
        return s.split(Pattern.quote(part), -1).length - 1;
    }

    /** Runs the 3-boss command against a 3-boss 2 of this test's own (dragons on onBoss3 2). */
    static String ownBoss(String command, String boss, int level, String move, int damage, int accuracy) throws Exception {
        return threeBoss(command, "Config/DragonBosses3/2.txt", "Name: " + boss + "#\nLevel: " + level + "$\nMove: " + move
                + "*\nonBoss: 2^\n", "Config/DragonBosses3/Moves/" + move + ".txt", "Name: " + move + "#\nDamage: " + damage
                + "$\nAccuracy: " + accuracy + "%\n");
    }

    /** Writes files of this test's own, runs the 3-boss command, and removes the files again. */
    static String threeBoss(String command, String... files) throws Exception {
        try {
            for (int i = 0; i < files.length; i += 2) Files.writeString(Path.of(files[i]), files[i + 1]);
            return run(command);
        } finally {
            for (int i = 0; i < files.length; i += 2) Files.delete(Path.of(files[i]));
        }
    }

    // Each exchange writes its text once (40): the player's move and the CPU's move.
    @Test
    void eachRoundShowsItsTextOnce() throws Exception {
        dragon("echo", "fire", 1, 1, 1);
        String out = run("fight echo ember 0");
        for (int r = 0; r < 500; r++) {
            assertTrue(count(out, "You used ember") <= 1 && count(out, " used ") <= 2, out);
            if (!fight.inFight) break;
            out = DragonsGuiTest.pick("ember");
        }
        assertFalse(fight.inFight);
    }

    // A strength move used for the first time passes the turn like any other move (33).
    @Test
    void aFirstBoostPassesTheTurn() throws Exception {
        for (String start : new String[] { "fight", "boss" }) {
            dragon("buff", "fire", 3, 1, 1);
            String out = run(start + " buff focus 0");
            for (int r = 0; r < 50 && !out.contains("Player now has strength"); r++) out = DragonsGuiTest.pick("focus");
            assertTrue(out.matches("(?s).*Player now has strength.*(CPU|boss).*"), out);
            DragonsGuiTest.fightOn("ember", new int[1]);
        }
    }

    // hailstorm freezes the boss on a hit, and the boss then plays its turn frozen (9).
    @Test
    void aFrozenBossKeepsItsMovesAccuracy() throws Exception {
        dragon("frost", "water", 5, 1, 1);
        String out = run("boss frost hailstorm 0");
        for (int r = 0; r < 50 && !out.contains("is still frozen"); r++) out = DragonsGuiTest.pick("hailstorm");
        assertTrue(out.contains("is still frozen"), out);
        assertEquals(bossFight.getACC(bossFight.CPUMove), bossFight.CPUACC);
        DragonsGuiTest.fightOn("hailstorm", new int[1]);
    }

    // fireball needs level 5 (10).
    @Test
    void threeBossRefusesAMoveOneDragonHasNotLearned() throws Exception {
        three("l", 1, 5, 5, 1);
        assertTrue(run("3-boss la fireball 0 lb gust 0 lc splash 0").contains("not high enough level"));
    }

    // The 3-headed boss hits with 10%; after its third attack the dragons play again (32).
    @Test
    void threeBossTurnPassesWhenTheBossMisses() throws Exception {
        three("m", 1, 1, 1, 2);
        String out = ownBoss("3-boss ma ember 0 mb gust 0 mc splash 0", "Slow Wyrm", 1, "flail", 4, 10);
        String[] rounds = out.split("PlayerHP1: ");
        assertTrue(rounds.length > 3, out);
        for (int i = 1; i < rounds.length; i++) assertTrue(rounds[i].contains("You have used ember"), rounds[i]);
    }

    // focus and quickstep deal 100 each at level 40, so the 200 HP Hydra is down before dud (39).
    @Test
    void aDefeatedBossDoesNotStrikeBack() throws Exception {
        three("d", 40, 40, 40, 1);
        String out = threeBoss("3-boss da focus 0 db quickstep 0 dc dud 0", "Config/Moves/dud.txt",
                "Name: dud#\nElement: all!\nDamage: 10$\nAccuracy: 0%\nLevelNeeded: 1&\nUnlock: 0)\nType: attack@\n");
        assertTrue(out.contains("You won! Good job!") && !out.contains("has used crush"), out);
    }

    // Level 3 dragons with focus and quickstep hit the Hydra 10 times each: the same exp each fight (45).
    @Test
    void threeBossCountsTheHitsOfThisFightOnly() throws Exception {
        String[] gained = new String[2];
        for (int i = 0; i < 2; i++) {
            three("h", 3, 3, 3, 1);
            Matcher m = Pattern.compile("(\\d+) exp gained").matcher(run("3-boss ha focus 0 hb quickstep 0 hc focus 0"));
            gained[i] = m.find() ? m.group(1) : "none";
        }
        assertNotEquals("none", gained[0]);
        assertEquals(gained[0], gained[1]);
    }

    // The boss deals 100 to each dragon a round: ka (100 HP) falls in round 1, the others in round 3 (49).
    @Test
    void aDefeatedDragonStopsAttacking() throws Exception {
        three("k", 1, 3, 3, 2);
        String out = ownBoss("3-boss ka tackle 0 kb focus 0 kc quickstep 0", "Ogre", 40, "stomp", 10, 100);
        assertTrue(out.contains("You lost."), out);
        assertEquals(1, count(out, "You have used tackle"), out);
    }
}
