/*
 * Speeds the game up at set times on the game clock. runner starts a Timer whose task runs at once
 * and then every 1000 ms. At 0:30, 1:10, 1:40, 2:40 and 4:10 the task widens detection's x and y
 * tilt by 1, 2, 2, 2 and 4, and on every run it shows the size of the y tilt as the speed label.
 * pause cancels the timer and task, and a later runner call starts a new one.
 */
import java.util.Timer;
import java.util.TimerTask;

public class harder {
	private static Timer time;
	private static TimerTask tt;
	private static harder h;
	static int added = 0;
	static int speed;
	public void run(){
		time = new Timer();
		time.schedule(tt = new TimerTask(){
			@Override
			public void run() {
				//speed up over time
				if(Clock.seconds==30&&Clock.minutes==0){
					added = 1;
					if(detection.ytilt*-1>=1){
						detection.ytilt-=added;
					}
					else
						detection.ytilt+=added;
					if(detection.xtilt*-1>=1){
						detection.xtilt-=added;
					}
					else
						detection.xtilt+=added;
				}
				if(Clock.seconds==10&&Clock.minutes==1){
					added = 2;
					if(detection.ytilt*-1>=1){
						detection.ytilt-=added;
					}
					else
						detection.ytilt+=added;
					if(detection.xtilt*-1>=1){
						detection.xtilt-=added;
					}
					else
						detection.xtilt+=added;
				}
				if(Clock.seconds==40&&Clock.minutes==1){
					added = 2;
					if(detection.ytilt*-1>=1){
						detection.ytilt-=added;
					}
					else
						detection.ytilt+=added;
					if(detection.xtilt*-1>=1){
						detection.xtilt-=added;
					}
					else
						detection.xtilt+=added;
				}
				if(Clock.seconds==40&&Clock.minutes==2){
					added = 2;
					if(detection.ytilt*-1>=1){
						detection.ytilt-=added;
					}
					else
						detection.ytilt+=added;
					if(detection.xtilt*-1>=1){
						detection.xtilt-=added;
					}
					else
						detection.xtilt+=added;
				}
				if(Clock.seconds==10&&Clock.minutes==4){
					added = 4;
					if(detection.ytilt*-1>=1){
						detection.ytilt-=added;
					}
					else
						detection.ytilt+=added;
					if(detection.xtilt*-1>=1){
						detection.xtilt-=added;
					}
					else
						detection.xtilt+=added;
				}
				speed = detection.ytilt;
				if(speed*-1>=1){
					speed*=-1;
				}
				game.speed.setText("Speed: "+speed);
			}
		}, 0L, 1000L);
	}

	public static void runner(){
		added = 0;
		h = new harder();
		h.run();
	}
	/**
	 * Calls cancel on the timer and task that run created, so runner must have been called first.
	 */
	public static void pause(){
		h = null;
		time.cancel();
		tt.cancel();
		time.purge();
		time = null;
		tt = null;
	}
}
