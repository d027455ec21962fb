/*
 * Saves the game under Saving.saveName every minute, after a first one-minute delay, while
 * Saving.autoSave is set.
 */
import java.util.Timer;
import java.util.TimerTask;

public class autosave extends TimerTask{
	@Override
	public void run() {
		if(Saving.autoSave) {
			Saving.save(Saving.saveName);
			GUI.outln("[AutoSave] Saved Game!");
		}
	}
	public static void runs() {
		Timer timer = new Timer();
		timer.schedule(new autosave(), 60000L, 60000L);
	}
}
