import java.util.Timer;
import java.util.TimerTask;

/**
 * Same movement as JUMPER, but the Timer is scheduled directly with no starting thread, and
 * falling keeps the current yChanger with no sfs speeds.
 */
public class JUMPERBasic {
	private static Timer timer;
	private static TimerTask tt;
	static int g;

	public void run() {
		if (timer == null) 
			timer = new Timer();

		timer = new Timer();
		// Runs at once, then every 5 ms on the Timer's own thread.
		timer.schedule(tt = new TimerTask() {

			public void run() {
				if (GAME.x < 0 && !GAME.hi) // Left boundary of the panel. so block goes no further when on the left.
					GAME.xChanger = 0; // Stops block from moving

				if (GAME.x > 1300 && GAME.hi) // Right boundary of the panel. so block goes no further when at the right.
					GAME.xChanger = 0; // Stops block from moving

				if (GAME.hi) { 
					GAME.x += GAME.xChanger; // This moves the block
				} else {
					GAME.x -= GAME.xChanger; // This moves the block
				}
				GAME.test.setBounds(GAME.x, GAME.y, 50, 50); // This moves the block left or right.


				if (!GAME.lo) {
					GAME.y -= GAME.yChanger; // This moves the block up
				} else {
					GAME.y += GAME.yChanger; // This moves the block down
				}

				GAME.test.setBounds(GAME.x, GAME.y, 50, 50); // This moves the block up or down

				// Because of else-if, the stop at 600 is only checked on ticks where the turn at
				// the top does not happen.
				if (GAME.y <= 300 && !GAME.lo) {	
					GAME.lo = true;
			}else if (GAME.y >= 600 && GAME.lo) {
				GAME.yChanger = 0; 
			}

		}

	}, 0,5L);

}

public static void runner() {
	JUMPERBasic j = new JUMPERBasic();
	j.run(); 
} 

/**
 * Needs a prior runner or run, since timer and tt are null before that and after this.
 */
public static void pause(){ 
	timer.cancel();
	tt.cancel(); 
	timer.purge(); 
	timer = null; 
	tt = null; 
}
}
