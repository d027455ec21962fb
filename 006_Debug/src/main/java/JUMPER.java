import java.util.Timer;
import java.util.TimerTask;

/**
 * Moves GAME.test every 5 ms. x steps by xChanger toward the side given by GAME.hi, while y rises
 * until 300, then falls (GAME.lo) until 600.
 */
public class JUMPER {

	private static Timer timer;
	private static TimerTask tt;
	private static Thread thread;
	private static Runnable r;
	private static JUMPER j;
	static int g;

	public void run() {
		r = new Runnable() {
			public void run() {

				if (timer == null) 
					timer = new Timer();

				timer = new Timer();
				// First run is at once, then every 5 ms on the Timer's own thread, not on the
				// thread started below.
				timer.schedule(tt = new TimerTask() {

					public void run() {
						if (GAME.x < 0 && !GAME.hi) // Left boundary of the panel. so block goes no further when on the left.
							GAME.xChanger = 0; // Stops block from moving
						if (GAME.x > 1300 && GAME.hi) // Right boundary of the panel. so block goes no further when at the right.
							GAME.xChanger = 0; // Stops block from moving
						
						if (GAME.hi) 
							GAME.x += GAME.xChanger; 
						else
							GAME.x -= GAME.xChanger; 
						GAME.test.setBounds(GAME.x, GAME.y, 50, 50); // This moves the block left or right.

						if (!GAME.lo) 
							GAME.y -= GAME.yChanger; 
						else
							GAME.y += GAME.yChanger;
						GAME.test.setBounds(GAME.x, GAME.y, 50, 50); // This moves the block up or down.

						// At y 300 or less while rising, the block turns to fall. sfs 1, 2 and 3
						// set the falling speed to 3, 2 and 1 pixels per tick, and other values
						// keep yChanger.
						if (GAME.y <= 300 && !GAME.lo) {	
							GAME.lo = true;
							if (GAME.sfs == 1)
								GAME.yChanger = 3;
							if (GAME.sfs == 2)
								GAME.yChanger = 2;
							else if (GAME.sfs == 3)
								GAME.yChanger = 1;
						}
						// Once it falls to y 600 or more, vertical movement stops.
						if (GAME.y >= 600 && GAME.lo) 
							GAME.yChanger = 0; 

					}

				}, 0, 5L);
			}
		};

		thread = new Thread(r);
		thread.start();
	}

	/**
	 * Each call makes a new instance, a new thread and a new Timer.
	 */
	public static void runner() {
		j = new JUMPER();
		j.run(); 
	} 

	/**
	 * Stops and clears what runner set up. Calling this or check before runner, or check after
	 * this, throws NullPointerException on the null fields.
	 */
	public static void pause(){
		j = null; 
		timer.cancel();
		thread.stop(); 
		tt.cancel(); 
		timer.purge(); 
		timer = null; 
		tt = null; 
		thread = null; 
		r = null; 
	}

	public static void check() {
		if (thread.isAlive()) 
			thread.stop(); 
	}

}
