/*
 * Every 5 ms, writes GAME.x and GAME.y into the theX and theY labels as "X: n" and "Y: n". runner
 * schedules the updates and pause cancels them.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JLabel;

public class pos extends TimerTask {
    private static Timer t;
    private static TimerTask tt;
    private static pos p;

    @Override
    public void run() {
        t = new Timer();
        t.schedule(tt = new TimerTask() {
            @Override
            public void run() {
                JLabel xs = GAME.theX;
                JLabel ys = GAME.theY;
                xs.setText("X: " + GAME.x);
                ys.setText("Y: " + GAME.y);
                // These write back the same label objects that were read above.
                GAME.theX = xs;
                GAME.theY = ys;
            }

        }, 0, 5);
    }

    public static void runner() {
        p = new pos();
        p.run();
    }

    public static void pause() {
        p = null;
        t.cancel();
        tt.cancel();
        t.purge();
        t = null;
        tt = null;
    }
}
