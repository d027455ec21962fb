/**
 * <p><code>public class Upgrades</code> manages the upgrades that can be bought with score.
 * <ul>
 * <li>lives is the amount of lives you have. The basic is 1, but can be upgraded.
 * <li>speed is the speed upgrade level. The basic is 3.
 * <li>size is the size of the player. The basic is 1.
 * <li>lasers is the laser upgrade level. The maximum is 3 and the minimum is 1.
 * </ul>
 * 
 * @see Menu
 * @see game
 * @see Clock
 */
public class Upgrades {
	/**
	 * The levels are lives 1 to 3, speed 3, 5, 7, 10, size 1 to 3, and lasers 1 to 3. Menu.setU
	 * and setPrices test these exact values.
	 */
	static int lives = 1; // basic 1
	static int speed = 3; // basic 3
	static int size = 1; // the size of the paddle. 1 - modest. 2 - avergeish. 3 - large.
	static int lasers = 1;

	/**
	 * Each array holds the price of the next step. For lives, size and lasers the index is the
	 * current level minus one. For speed, index 0 to 2 buys 3→5, 5→7 and 7→10.
	 */
	static int [] clives = {10000,100000};
	static int [] cspeed = {2500,25000,80000};
	static int [] csize = {12000,120000};
	static int [] clasers = {7000,70000};
	
	/**
	 * <p>upgrade buys the next level of an item if the total score is high enough, and shows the result message.
	 * @param item An item (stated in the strings below) describing the item to be modified
	 * <ul>
	 * <li> If item is "lives", it will upgrade the lives of the player (up to 3).
	 * <li> If item is "speed", it will upgrade the speed
	 * <li> If item is "size", it will upgrade the size of the player
	 * <li> If item is "lasers", it will upgrade the lasers
	 * </ul>
	 */
	
	public static void upgrade(String item) {
		int cost=0;
		if (item.equals("lives")){
			if (lives==1){
				cost = clives[0];
				// A purchase needs totalscore to be at least the cost. With exactly 10000, lives
				// goes to 2 and totalscore drops to 0.
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					lives++;
					say("Done!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;
			}else if (lives==2){
				cost = clives[1];
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					lives++;
					say("Done!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;
			}else if (lives==3){
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}else if (item.equals("speed")){
			// Speed moves only along 3, 5, 7, 10. A value outside these matches no branch, so
			// nothing is bought and no message is shown.
			if (speed==3){
				cost = cspeed[0];	
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					speed = 5;
					say("Done!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;			
			}else if (speed==5){
				cost = cspeed[1];	
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					speed = 7;
					say("Done!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;			
			
			}else if (speed==7){
				cost = cspeed[2];	
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					speed = 10;
					say("Done! Now maxed!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;			
			}else if (speed==10){
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}else if (item.equals("size")){
			if (size==1){
				cost = csize[0];
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					size = 2;
					say("Done!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;
			}else if (size==2){
				cost = csize[1];
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					size = 3;
					say("Done! Now maxed!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;
			}
			else if (size==3){
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}else if (item.equals("lasers")){
			if (lasers==1){
				cost = clasers[0];
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					lasers = 2;
					say("Done!");
				}

				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;
			}else if (lasers==2){
				cost = clasers[1];
				if (Menu.totalscore>=cost){
					Menu.totalscore-=cost;
					lasers = 3;
					say("Done! Now maxed!");
				}
				else{
					say("You do not have enough for this! You need: "+cost);
				}
				cost = 0;
			}else if (lasers == 3){
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}else{
			// Only "lives", "speed", "size" and "lasers" are recognised, and the match is
			// case-sensitive.
			say("An error has occured and for some reason the item you want to upgrade is not a real item.");
		}
		// Runs after every attempt, whether it succeeded or not, so labels and prices show the
		// current levels.
		Menu.setU(); // Refresh the upgrade labels and prices
	}
	
	/**
	 * <p>Shows a result message in the upgrades menu.
	 */
	
	public static void say(String text){
		Menu.res.setText(text);
	}

	/**
	 * <p>Shows the price of the next level on each upgrade button, or MAXED.
	 */
	public static void setPrices(){
		// Each button shows the price of its next level. A level that is not listed leaves the
		// previous text, which at first is "(PRICE)".
		if (lives==1){
			Menu.uLives.setText("Lives: "+clives[0]);
		}
		if (lives==2){
			Menu.uLives.setText("Lives: "+clives[1]);
		}
		if (lives==3){
			Menu.uLives.setText("Lives: MAXED");
		}
		if (speed==3){
			Menu.uSpeed.setText("Speed: "+cspeed[0]);
		}
		if (speed==5){
			Menu.uSpeed.setText("Speed: "+cspeed[1]);
		}
		if (speed==7){
			Menu.uSpeed.setText("Speed: "+cspeed[2]);
		}
		if (speed==10){
			Menu.uSpeed.setText("Speed: MAXED");
		}

		if (size==1){
			Menu.uSize.setText("Size: "+csize[0]);
		}
		if (size==2){
			Menu.uSize.setText("Size: "+csize[1]);
		}
		if (size==3){
			Menu.uSize.setText("Size: MAXED");
		}
		
		if (lasers==1){
			Menu.uLasers.setText("Lasers: "+clasers[0]);
		}
		if (lasers==2){
			Menu.uLasers.setText("Lasers: "+clasers[1]);
		}
		if (lasers==3){
			Menu.uLasers.setText("Lasers: MAXED");
		}
	}
}
