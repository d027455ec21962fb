/*
 * A timer saves to Saving.saveName each minute, starting after one minute, whenever
 * Saving.autoSave is set.
 */
import java.util.Timer;
import java.util.TimerTask;

public class autosave extends TimerTask {
    public void run() {
        if (Saving.autoSave) {
            Saving.save(Saving.saveName);
            GUI.outln("[AutoSave] Saved Game!");
        }
    }
    public static void runs(){
        Timer timer = new Timer();
        timer.schedule(new autosave(), 60000, 60000);
    }
}
