import java.util.Timer;
import java.util.TimerTask;

/**
*<p><code>public class Clock()</code> is the clock class. 
*Clock manages the time passed since the start of the game and also shows it on the game's clock.
*
*@see game
*@see detection
*@see Menu
*@see harder
*/

public class Clock{
	private static Timer time; // This is the timer that controls the main clock.
	private static TimerTask tt; // A TimerTask that adds another second to the clock
	private static Clock c; // The Clock needed to run a Clock run() method 

	// Data that determines the time
	static int seconds=0, minutes=0;
	static int allseconds=0;
	static String t;
	static boolean zero = false;
/**
*Counts the time once per second while the game is running and displays it as minutes:seconds.
*/
	public void run(){

		time = new Timer();
		// The first tick runs at once, with no delay, so the display reads 0:01 straight away and
		// then steps every 1000 ms.
		time.schedule(tt = new TimerTask(){
			public void run(){
				seconds++;
				// Unlike seconds, allseconds never wraps at 60, so it keeps the whole elapsed time
				// of the game.
				allseconds++;
				if (seconds==60){
					seconds = 0;
					minutes++;
				}
				// Seconds below 10 get a leading zero, so minute 1, second 5 shows as "1:05"
				// rather than "1:5".
				if (seconds<=9){
					zero = true;
				}else{
					zero = false;
				}
				if (zero){
					game.clock.setText(minutes+":0"+seconds);
					t = minutes+":0"+seconds;
				}else{
					game.clock.setText(minutes+":"+seconds);
					t = minutes+":"+seconds;
				}
			}
		},0L,1000L);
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
