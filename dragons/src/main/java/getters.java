import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the game's numbers from Config/Other, one file each holding "Label: value!". These run
 * before the text areas exist, so they print nothing; an unreadable file gives 0.
 */
public class getters {
	public static int getExpMulti() {
		return getValue("expcalcmultiplier");
	}

	public static int getHealthMulti() {
		return getValue("healthmultiplier");
	}

	public static int getMaxPrestige() {
		return getValue("maxprestige");
	}

	public static int getFontSize() {
		return getValue("fontsize");
	}

	// The value runs from the first ": " to the first "!".
	private static int getValue(String file) {
		String stats = "";
		String line = null;
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(new File("Config/Other/" + file + ".txt")));
			while ((line = bufferedReader.readLine()) != null) {
				stats += line + "\n";
			}
			bufferedReader.close();
		} catch (IOException e) {
			return 0;
		}
		return Integer.parseInt(stats.substring(stats.indexOf(": ") + 2, stats.indexOf("!")));
	}
}
