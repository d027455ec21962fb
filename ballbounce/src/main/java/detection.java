/*
 * Tracks the ball against the player paddle and the screen edges, and flips the ball's direction
 * values xtilt and ytilt that the harder class also changes. runner resets these values and starts
 * a background thread that loops without end. Each pass ends the laser and death states when their
 * second arrives and calls check for a paddle hit. It then reverses direction at the top and side
 * edges, using latch flags so each edge acts once per contact. Last, it refreshes the position
 * arrays of player and ball that touching compares.
 */
import java.util.Timer;
import java.util.TimerTask;

public class detection {
	 private static Timer time;
	 private static TimerTask tt;
	 private static detection instance;
	 private static detection other;
	 /**
	  * pxs holds 300 x positions starting at the player's x; each of the other three arrays holds
	  * 50 positions around a centre value.
	  */
	 static int[] pxs = new int[300];
	 static int[] pys = new int [50];
	 static int[] bxs = new int[50];
	 static int[] bys = new int[50];
	 /**
	  * Direction values for the ball, read elsewhere; xtilt stays 0 until the first paddle hit in
	  * check gives it a size.
	  */
	 static int xtilt = 0;
	 static int ytilt = 2;
	 static int xt;
	 static int yt;
	 static boolean xis = false;
	 static boolean yis = false;
	 /**
	  * back, down and back2 are latches, so an edge reverses direction once and acts again only
	  * after the ball has left that edge.
	  */
	 static boolean back = false;
	 static boolean down = false;
	 static boolean back2 = false;
	 static boolean first = true;
	private static Thread thread;
	private static Runnable r;
	 public static void run(){
		 r = new Runnable() {
			public void run() {
				while(true) {
					//End the laser and death states once their time is up
					if(game.shooting&&game.timeEnd==Clock.allseconds) {
						game.shooting=false;
					}
						
					if(Movement.died&&Movement.ended==Clock.allseconds) {
						Movement.died=false;
					}
					
					check();
					
					// The ball is at or above the top while outside the 0 to 1300 range, a corner,
					// so both directions flip.
					if(game.by<=0&&(!(game.bx>0&&game.bx<1300))) {
						xtilt*=-1;
						ytilt*=-1;
					}
					
					if(game.by>0) {
						down=false;
					}
					if(!down) {
						// A top hit sets yis, so the pending flip below reverses only ytilt, and
						// clears Movement.ud so the paddle can count a hit again.
						if(game.by<=0) {
							down=true;
							yis=true;
							Movement.ud=false;
							Movement.first=true;
						}
					}
					if(game.bx>0&&game.bx<1300) {
						back=false;
					}
					if(!back) {
						// A side wall in the lower part (by at least 350) flips xtilt at once.
						if((game.bx<=0||game.bx>=1300)&&game.by>=350) {
							xtilt*=-1;
							back=true;
						}
					}
					if(game.bx>=0&&game.bx<=1300&&game.by>350) {
						back2=false;
					}
					if(!back2) {
						// A side wall in the upper part defers the flip: xis and Movement.first
						// make the block below reverse only xtilt.
						if((game.bx<=0||game.bx>=1300)&&game.by<350) {
							Movement.ud=false;
							Movement.first=true;
							xis=true;
							back2=true;
						}
					}
					
					// xis flips x only, yis flips y only, and with neither set, both flip; the
					// flags are then cleared so the flip runs once.
					if(Movement.first) {
						if(xis) {
							xtilt*=-1;
						}else if(yis){
							ytilt*=-1;
						}else {
							ytilt*=-1;
							xtilt*=-1;
						}
						xis=false;
						yis=false;
						Movement.first=false;
					}
					
					pgetXS();
					pgetYS();
					bgetXS();
					bgetYS();
				}
			}
		};

		thread = new Thread(r);
		thread.start();
	 }
	 /**
	  * A hit counts only when the areas overlap, Movement.ud is false and by is between 500 and
	  * 600; setting ud stops the same contact counting again until a top or side edge clears it.
	  */
	 public static void check() {
		//check if the ball hit the player
			if(touching()&&!Movement.ud&&game.by>=500&&game.by<=600) {
				// A zero xtilt, as after a laser, takes harder.speed so the ball moves sideways
				// again.
				if(xtilt==0) {
					xtilt=harder.speed;
				}
				game.bounce++;
				game.bounces.setText("Bounces: "+game.bounce);
				Movement.ud=true;
				Movement.first=true;
				// Only the first hit after runner picks a random direction; later hits just
				// reverse xtilt.
				if(first) {
					genTilt();
					first=false;
				}else {
					xtilt*=-1;
					
				}
			}
	 }
	 public static void runner() {
		xtilt=0;
		ytilt=2;
		first=true;
		detection.instance = new detection();
		detection.instance.run();
	 }
	 public static void xtr() {
		 
		 // Math.random is below 1, so xt is 1 or 2; yt below is 1 to 6.
		 xt = (int) (Math.random()*2)+1;
	 }
	 public static void ytr() {
		 
		 yt=(int) (Math.random()*6)+1;
	 }
	 /**
	  * Stops the loop thread and drops the references, so runner can later start a fresh one.
	  */
	 public static void pause() {
		 detection.instance = null;
			detection.thread.stop();
			detection.thread = null;
			detection.r = null;
	 }
	 /**
	  * The span is 300 wide, matching the player label: game.x 650 gives 650 to 949.
	  */
	 public static void pgetXS() {
		 	//x positions covered by the player, starting at its x
			int tX=game.x;
			int counter = 0;
			for(int r = 0; r < pxs.length;r++) {
				pxs[r] = tX+counter;
				counter++;
			}
	 }
	 /**
	  * Entries 0 to 24 hold tY to tY+24 and later ones hold tY-1 to tY-24; at the last entry
	  * counter reaches 25 again and resets, so it repeats tY-1, e.g. y 600 gives 576 to 624.
	  */
	 public static void pgetYS() {
		 	//y positions above and below the player's y
			int tY=game.y;
			int counter = 0;
			boolean us = false;
			for(int r = 0; r < pys.length;r++) {
				if(counter==25) {
					us = true;
					counter = 1;
				}
				if(us) {
					pys[r] = tY-counter;
					counter++;
				}else {
					pys[r] = tY+counter;
					counter++;
				}
			}
	 }
	 /**
	  * Same pattern as pgetYS, centred on the ball's x.
	  */
	 public static void bgetXS() {
			int bX=game.bx;
			int counter = 0;
			boolean us = false;
		for(int r = 0; r < bxs.length;r++) {
			if(counter==25) {
				us = true;
				counter = 1;
			}
			if(us) {
				bxs[r] = bX-counter;
				counter++;
			}else {
				bxs[r] = bX+counter;
				counter++;
			}
		}
	 }
	 public static void bgetYS() {
				int bY=game.by;
				int counter = 0;
				boolean us = false;
			for(int r = 0; r < bys.length;r++) {
				if(counter==25) {
					us = true;
					counter = 1;
				}
				if(us) {
					bys[r] = bY-counter;
					counter++;
				}else {
					bys[r] = bY+counter;
					counter++;
				}
			}
	 }
	 /**
	  * The x test and the y test are separate, so this is true when both the x ranges and the y
	  * ranges overlap; with no overlap it makes 300 times 50 times 50 times 50 comparisons.
	  */
	 public static boolean touching() {
		 boolean is = false;
			int[] xs = pxs;
			int[] ys = pys;
			int[] balx = bxs;
			int[] baly = bys;
		 //true when an x position and a y position of the ball match ones of the player
		 for(int z = 0; z < xs.length;z++) {
			 for(int g = 0; g < ys.length;g++) {
				 for(int r = 0; r < balx.length;r++) {
					 for(int c = 0; c < baly.length;c++) {
						 if(balx[r]==xs[z]&&baly[c]==ys[g]&&!is) {
							 is = true;
							 return is;
						 }
					 }
				 }
			 }
		 }
		return is;
	}
	/**
	 * With harder.added at 1, xt 1 gives xtilt 3 and xt 2 gives xtilt -3; ytilt is 3 in both
	 * cases.
	 */
	public static void genTilt() {
		xtr();
		if(xt==1) {
			xtilt = 2;
			ytilt = 2;
			xtilt+=harder.added;
		}
		if(xt==2) {
			xtilt = -2;
			ytilt = 2;
			xtilt-=harder.added;
		}
		ytilt+=harder.added;
	}
   }
