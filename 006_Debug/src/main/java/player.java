/*
 * Keeps GAME.Xs and GAME.Ys filled with coordinates around GAME.x and GAME.y, recomputed by a
 * Timer every 5 ms. runner starts a thread that creates and schedules that Timer. pause cancels it
 * and nulls the shared static fields, so pause and check need runner to have been called first.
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
				t = new Timer();
				t.schedule(tt = new TimerTask() {
					
					@Override
					public void run() {
						calcXs(); // calculate the x coords
						calcYs(); // calculate the y coords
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
	
	public static void calcXs() {
		int x = GAME.x;
		int[] xs = GAME.Xs;
		int counter = 0;
		boolean us = false;
		
		// The first 26 slots get x+0 to x+25, and later slots get x-1 to x-25 in repeating runs.
		// With x = 10 and 51 slots, that is 10 to 35, then 9 down to -15.
		for (int i = 0; i < xs.length; i++) {
			if (counter == 26) {
				us = true;
				counter = 1;
			}
			if (us) {
				xs[i] = x - counter;
				counter++;
			} else {
				xs[i] = x + counter;
				counter++;
			}
		}
		
		GAME.Xs = xs;
	}
	
	public static void calcYs() {
		int y = GAME.y;
		int[] ys = GAME.Ys;
		int counter = 0;
		boolean us = false;
		
		for (int i = 0; i < ys.length; i++) {
			if (counter == 26) {
				us = true;
				counter = 1;
			}
			if (us) {
				ys[i] = y - counter;
				counter++;
			} else {
				ys[i] = y + counter;
				counter++;
			}
		}
		
		GAME.Ys = ys;
	}
	
	public static void check() {
		if (thread.isAlive()) {
			thread.stop();
		}
	}
	
}
