/*
 * Raises the car's speed as the score climbs. runner calls run, which, only while getFPS.running
 * is set, schedules a task every 50 ms that reads GAME.score and adds 1 to 3 to car.speed once the
 * score has risen by the current threshold since the last raise. The thresholds live in static
 * fields, so they carry over across pause and runner cycles; pause cancels the timer that runner
 * scheduled.
 */
import java.util.Timer;
import java.util.TimerTask;

public class getHarder extends TimerTask {
    static int lScore = 0;
    static int nScore = 0;
    static boolean first = true;
    static int cScore = 0;
    static int dSpeed = 0;
    private static Timer t;
    private static TimerTask tt;
    private static getHarder h;

    @Override
    public void run() {
        if (getFPS.running) {
            t = new Timer();
            t.schedule(tt = new TimerTask() {
                @Override
                public void run() {
                    cScore = GAME.score;
                    // The first threshold is a fixed 3000, set once because first stays false
                    // afterwards.
                    if (first) {
                    	nScore = 3000;
                    	first = false;
                    }
                    // With lScore 0 and nScore 3000, a score of 3000 triggers a raise; the next
                    // raise then waits for 3000 plus the new random nScore.
                    if (cScore >= nScore+lScore) {
                    	lScore = cScore;
                    	// (int)(Math.random()*3)+1 yields 1, 2 or 3.
                    	dSpeed = car.getSpeed()+((int)(Math.random()*3)+1);
                    	car.speed = dSpeed;
                    	// The next threshold is between 1 and 6000.
                    	nScore= (int)(Math.random()*6000)+1;
                    }
                }
            }, 0, 50);
        }
    }

    public static void runner() {
        h = new getHarder();
        h.run();
    }

    public static void pause() {
        h = null;
        t.cancel();
        tt.cancel();
        t.purge();
        t = null;
        tt = null;
    }

}
