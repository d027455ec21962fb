import java.awt.event.WindowEvent;
import java.util.Timer;
import java.util.TimerTask;

/**
*<p><code>public class Movement()</code> manages movement changes over time. 
*<p>A timer moves the ball by the current tilt, moves the player on key presses and handles the ball falling off the bottom of the screen.
*@see detection
*@see Clock
*/
public class Movement{
	private static Timer timer; // Main timer, ticks every 10 ms.
	private static TimerTask tt; // TimerTask is timer's action scheduler
	private static Movement m; // This is a movement object that will run the thing
	
	// Data needed for the method to work
	static int xtilt = 0;
	static int ytilt = 0;
	static boolean ud = false;
	static boolean first = false;
	static boolean died = false;
	static int sxtilt;
	static int ended;
	
	private static Runnable r;
	private static Thread thread;

	
	public void run(){
		timer = new Timer();
		timer.schedule(tt = new TimerTask(){
			public void run(){

				// The ball stands still while the player is shooting.
				if (!game.shooting){
				
					if (!died){
						game.by += detection.ytilt;
						game.bx += detection.xtilt;
					}
				}
				// A ball below y 800 counts as a lost life.
				if (game.by > 800){ // Ball fell off the bottom of the screen
					game.lives--; 
					game.live.setText("Lives: "+game.lives);
					if (game.lives==0){
						// The score is bounces times total seconds, so 12 bounces over 75 s gives
						// 900. gameOver reads Clock.t before it is set to null below.
						game.score = game.bounce*Clock.allseconds;
						Menu.gameOver(game.bounce,Clock.t,harder.speed,game.score);
						Clock.t = null;
						// The clock and difficulty are reset so the next game starts from 0:00 at
						// speed 0.
						Clock.seconds = 0;
						Clock.minutes = 0;
						Clock.allseconds = 0;
						harder.speed = 0;
						harder.added = 0;

						
						
						game.f2.dispatchEvent(new WindowEvent(game.f2, WindowEvent.WINDOW_CLOSING));

						game.pause();
					}else{
						// Respawn player and ball
						game.x = 650;
						game.y = 600;
						game.bx = 650;
						game.by = 300;
						died = true;
						sxtilt = detection.xtilt; // Store the horizontal tilt, then stop horizontal motion
						detection.xtilt = 0;
						// Three clock seconds after the respawn, so a respawn at second 40 gives
						// 43.
						ended = Clock.allseconds+3; 
					}
				}
				if (died || game.shooting){ // No player movement while respawning or shooting
					game.D = false;
					game.A = false;
				}
				// The limit is checked before the step, so x can end up to one xChanger step past
				// 0 or 1300.
				if (game.D){
					if (game.x<1300){
						game.x+=game.xChanger;
					}
				}
				if (game.A){
					if (game.x>0){
						game.x-=game.xChanger;
					}
				}

				// The player is always drawn 300 by 50 at its current position.
				game.player.setBounds(game.x,game.y,300,50);
			}
		},0L,10L);
	}

	public static void drawBall(){ // Keeps redrawing the ball at its current position on a separate thread
				
		r = new Runnable(){
			@Override
			public void run()
			{
				while (true)
				{
					game.ball.setBounds(game.bx,game.by,50,50);
				}
			}
		};
		
		thread = new Thread(r);
		thread.start();
	}
	
	public static void runner(){ // Resets movement data, then starts the timer and the ball thread.
		ytilt = 2; 
		ud = false;
		first = false;
		xtilt = 0;
		
		m = new Movement();
		m.run();
		drawBall();
	}
	
	public static void pause(){
		m = null;
		timer.cancel();
		tt.cancel();
		timer.purge();
		timer = null;
		tt = null;
		thread.stop();
		thread = null;
		r = null;
	}

}
