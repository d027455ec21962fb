/*
 * Keeps the GAME.Xs and GAME.Ys arrays in step with the player position. runner calls run, which
 * starts a thread that schedules calcXs and calcYs every 5 ms. pause cancels that timer and stops
 * the thread, and check stops the thread if it is still alive.
 */
import java.util.Timer;
import java.util.TimerTask;

public class player extends TimerTask {
    private static Timer t;
    private static TimerTask tt;
    private static Thread thread;
    private static Runnable r;
    private static player p;

    @Override
    public void run() {
        r = new Runnable() {
            public void run() {
                // The thread only creates and schedules this timer, so the updates continue on the
                // timer's own thread after this thread's run returns.
                t = new Timer();
                t.schedule(tt = new TimerTask() {
                    @Override
                    public void run() {
                    	calcXs();
                    	calcYs();
                    }
                }, 0, 5);
            }
        };
        thread = new Thread(r);
        thread.start();
    }

    public static void runner() {
        p = new player();
        p.run();
    }

    public static void pause() {
        p = null;
        t.cancel();
        t.purge();
        tt.cancel();
        thread.stop();
        t = null;
        tt = null;
        thread = null;
        r = null;
    }
    
    // Fills Xs with x, x+1 ... x+25, then x-1, x-2 ... for the remaining entries
    public static void calcXs() {
    	int x = GAME.x;
    	int[] xs = GAME.Xs;
    	int counter = 0;
    	boolean us = false;
    	for(int i = 0; i<xs.length; i++) {
    		// After x+25 has been written, the counter resets to 1 so the next entry is x-1; a
    		// length of 30 gives x to x+25, then x-1 to x-4.
    		if (counter == 26) {
    			us = true;
    			counter = 1;
    		}
    		if (us) {
    			xs[i] = x-counter;
    			counter++;
    		} else {
    			xs[i] = x+counter;
    			counter++;
    		}
    	}
    	// xs is the same array GAME.Xs already refers to, so its entries change in place.
    	GAME.Xs = xs;
    }
    
    // Fills Ys with y, y+1 ... y+25, then y-1, y-2 ... for the remaining entries
    public static void calcYs() {
    	int y = GAME.y;
    	int[] ys = GAME.Ys;
    	int counter = 0;
    	boolean us = false;
    	for(int i = 0; i<ys.length; i++) {
    		if (counter == 26) {
    			us = true;
    			counter = 1;
    		}
    		if (us) {
    			ys[i] = y-counter;
    			counter++;
    		} else {
    			ys[i] = y+counter;
    			counter++;
    		}
    	}
    	GAME.Ys = ys;
    }
    public static void check(){
    	if (thread.isAlive()==true) {
    		thread.stop();
    	}
    }
}
