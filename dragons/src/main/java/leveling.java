import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Exp rule: a fight gives attacksHit * level * Run.expmult exp, doubled on a win. Level n needs
 * 10 * n exp to reach level n + 1; Exp holds the exp gathered within the current level, and
 * levels stop at 100, where the dragon can prestige.
 */
public class leveling {
	public static int expNeeded(int level, int exp) {
		return 10 * level - exp;
	}

	public static int expAfterFight(boolean win, String name, int exp, int level, int attacksHit, String move,
			String element, int onBoss, int prestige, int onStory) {
		return expAfterFight(win, name, exp, level, attacksHit, move, element, onBoss, prestige, -1, onStory);
	}

	/**
	 * Saves Exp, Level, onBoss and (unless it is -1) onBoss3 in the dragon's file and keeps every
	 * other line. Returns the exp gained.
	 */
	public static int expAfterFight(boolean win, String name, int exp, int level, int attacksHit, String move,
			String element, int onBoss, int prestige, int onBoss3, int onStory) {
		int gained = attacksHit * level * Run.expmult;
		if (win) {
			gained = gained * 2;
		}
		exp += gained;
		while (level < 100 && expNeeded(level, exp) <= 0) {
			exp -= 10 * level;
			level++;
		}
		if (Dragon.exists(name)) {
			String ds = Dragon.dragonStats(name);
			ds = setValue(ds, "Exp: ", "$", exp);
			ds = setValue(ds, "Level: ", "%", level);
			ds = setValue(ds, "onBoss: ", "&", onBoss);
			if (onBoss3 != -1) {
				ds = setValue(ds, "onBoss3: ", "*", onBoss3);
			}
			try {
				PrintWriter pw = new PrintWriter(new File("Dragons/" + user.user + "/" + name + ".txt"));
				pw.print(ds);
				pw.close();
			} catch (IOException e) {
				Run.out("An error has occured. Your dragon did not gain any exp because of this error.");
			}
		}
		return gained;
	}

	// Like the readers, the value runs from its label to the first end mark in the file.
	private static String setValue(String ds, String label, String mark, int value) {
		return ds.substring(0, ds.indexOf(label) + label.length()) + value + ds.substring(ds.indexOf(mark));
	}
}
