/*
 * Raises the ball's speed at fixed game times. run schedules a Timer task that starts at once and
 * repeats every 1000 ms. Each tick compares Clock minutes and seconds with five moments and, at a
 * match, grows the size of both direction values in detection by added, keeping their signs. Every
 * tick then shows the size of ytilt on the speed label. runner resets added and starts the timer,
 * and pause cancels it.
 */
import java.util.Timer;
import java.util.TimerTask;

public class harder{
	private static Timer time;
	private static TimerTask tt;
	private static harder instance;
	/**
	 * Last step applied; detection.genTilt also adds it when the first hit sets a direction.
	 */
	static int added = 0;
	static int speed;
	public void run() {
		//Raises the ball speed at fixed game times, checked once a second
		time = new Timer();
		time.schedule(tt = new TimerTask() {
			
			@Override
			public void run() {
				if(Clock.seconds==30&&Clock.minutes==0) {
					added = 1;
					// A negative ytilt gets added subtracted, so its size grows and its sign
					// stays: -2 with added 1 becomes -3, and 2 becomes 3; 0 becomes positive.
					if(detection.ytilt*-1>=1) {
						detection.ytilt-=added;
					}else {
						detection.ytilt+=added;
					}
					if(detection.xtilt*-1>=1) {
						detection.xtilt-=added;
					}else {
						detection.xtilt+=added;
					}
					
				}
				if(Clock.seconds==10&&Clock.minutes==1) {
					added = 2;
					if(detection.ytilt*-1>=1) {
						detection.ytilt-=added;
					}else {
						detection.ytilt+=added;
					}
					if(detection.xtilt*-1>=1) {
						detection.xtilt-=added;
					}else {
						detection.xtilt+=added;
					}
					
				}
				if(Clock.seconds==40&&Clock.minutes==1) {
					added = 2;
					if(detection.ytilt*-1>=1) {
						detection.ytilt-=added;
					}else {
						detection.ytilt+=added;
					}
					if(detection.xtilt*-1>=1) {
						detection.xtilt-=added;
					}else {
						detection.xtilt+=added;
					}
					
				}
				if(Clock.seconds==40&&Clock.minutes==2) {
					added = 2;
					if(detection.ytilt*-1>=1) {
						detection.ytilt-=added;
					}else {
						detection.ytilt+=added;
					}if(detection.xtilt*-1>=1) {
						detection.xtilt-=added;
					}else {
						detection.xtilt+=added;
					}
					
				}
				if(Clock.seconds==10&&Clock.minutes==4) {
					added = 4;
					if(detection.ytilt*-1>=1) {
						detection.ytilt-=added;
					}else {
						detection.ytilt+=added;
					}
					if(detection.xtilt*-1>=1) {
						detection.xtilt-=added;
					}else {
						detection.xtilt+=added;
					}
					
				}
				// speed is the size of ytilt, so -5 shows as 5.
				speed = detection.ytilt;
				if(speed*-1>=1) {
					speed*=-1;
				}
				game.speed.setText("Speed: "+speed);
			}
			},0,1000);	
		}
	/**
	 * added is reset before the timer starts, so a new game begins at the base speed.
	 */
	public static void runner(){
		added = 0;
		harder.instance = new harder();
		harder.instance.run();
	}
	/**
	 * Cancels the timer and its task and drops the references; it uses the time and tt set by
	 * runner.
	 */
	public static void pause() {
		harder.instance = null;
		time.cancel();
		tt.cancel();
		time.purge();
		time=null;
		tt=null;
	}
}
