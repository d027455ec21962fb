/*
 * Counts elapsed play time with a java.util.Timer that fires at once and then every 1000 ms,
 * writing minutes:seconds into game.clock and t. runner starts a new timer and pause cancels it,
 * so pause needs an earlier runner. The counters are static and are never reset, so a later runner
 * continues from the paused time.
 */
import java.util.Timer;
import java.util.TimerTask;

public class Clock {
    private static java.util.Timer time; private static TimerTask tt; private static Clock c;

    static int seconds = 0, minutes = 0, allseconds = 0; static String t;

    static boolean zero = false;

    public void run(){
        time = new Timer();
        time.schedule(tt = new TimerTask() {
            @Override
            public void run() {
                seconds++;
                allseconds++;
                // At 60 seconds the count wraps to 0 and carries a minute, so 0:59 is followed by
                // 1:00.
                if (seconds == 60){
                    seconds = 0;
                    minutes++;
                }
                // Single-digit seconds get a leading zero, so 1 minute 5 seconds shows as 1:05.
                if (seconds <= 9){
                    zero = true;
                }
                else{
                    zero = false;
                }
                if (zero){
                    game.clock.setText(minutes + ":0" + seconds);
                    t = minutes + ":0" + seconds;
                }
                else{
                    game.clock.setText(minutes + ":" + seconds);
                    t = minutes + ":" + seconds;
                }
            }
        }, 0, 1000);
    }
    public static void runner(){
        c = new Clock();
        c.run();
    }
    public static void pause(){
        c = null;
        time.cancel();
        tt.cancel();
        time.purge();
        time = null;
        tt = null;
    }
}
