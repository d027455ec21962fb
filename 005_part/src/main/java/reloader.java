/*
 * A timer thread calls GUI.setFrameName every 100 milliseconds, starting after 100.
 */
import java.util.Timer;
import java.util.TimerTask;

public class reloader extends TimerTask {
    public void run() {
        GUI.setFrameName();
    }
    public static void runs(){
        Timer timer = new Timer();
        timer.schedule(new reloader(), 100, 100);
    }
}
