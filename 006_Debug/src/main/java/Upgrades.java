/**
 * Runs the shop for four upgrades, each kept as a static level plus an array of prices, paid from
 * Menu.totalscore. upgrade picks the item by name, uses its current level to choose the price, and
 * on success deducts it and moves to the next level. say shows the outcome in Menu.res, and
 * Menu.setU runs at the end of every call. setPrices writes each item's next price, or MAXED, to
 * its label in Menu.
 */
public class Upgrades
{
	static int lives = 1;
	/**
	 * Speed steps through 3, 5, 7 and 10 rather than by one, so its checks test those exact
	 * values; the other three levels go 1, 2, 3.
	 */
	static int speed = 3;
	static int size = 1;
	static int lasers = 1;
	
	/**
	 * Index 0 is the price from the starting level and index 1 the next; cspeed has three entries
	 * for its three steps.
	 */
	static int[] clives = {10000, 100000};
	static int[] cspeed = {2500, 25000, 80000};
	static int[] csize = {12000, 120000};
	static int[] clasers = {7000, 70000};
	
	public static void upgrade(String item)
	{
		int cost = 0;
		if(item.equals("lives"))
		{
			// A level outside the values tested here matches no branch, so nothing is charged or
			// said.
			if(lives==1)
			{
				cost = clives[0];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					lives++;
					say("Done!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(lives==2)
			{
				cost = clives[1];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					lives++;
					say("Done!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(lives==3)
			{
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}
		else if(item.equals("speed"))
		{
			if(speed==3)
			{
				cost = cspeed[0];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					// Speed is assigned the next step directly, here 3 to 5, because its steps are
					// not one apart.
					speed=5;
					say("Done!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(speed==5)
			{
				cost = cspeed[1];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					speed=7;
					say("Done!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(speed==7)
			{
				cost = cspeed[2];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					speed=10;
					say("Done! Now maxed!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(speed==10)
			{
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}
		else if(item.equals("size"))
		{
			if(size==1)
			{
				cost = csize[0];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					size++;
					say("Done!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(size==2)
			{
				cost = csize[1];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					size++;
					say("Done! Now maxed!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(size==3)
			{
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}
		else if(item.equals("lasers"))
		{
			if(lasers==1)
			{
				cost = clasers[0];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					lasers++;
					say("Done!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(lasers==2)
			{
				cost = clasers[1];
				if(Menu.totalscore>=cost)
				{
					Menu.totalscore-=cost;
					lasers++;
					say("Done! Now maxed!");
				}
				else
				{
					say("You do not have enough for this! You need: " + cost);
				}
				cost=0;
			}
			else if(lasers==3)
			{
				say("This is already maxed you cannot upgrade this anymore!");
			}
		}
		else
		{
		    say("An error has occured and for some reason the item you want to upgrade is not a real item.");
		}
		// Runs after every path, including unaffordable, maxed and unknown items.
		Menu.setU();
	}
	public static void say(String text)
    {
        Menu.res.setText(text);
    }
	public static void setPrices()
	{
		// Each group sets its label from the current level; a level with no matching line leaves
		// that label as it was.
		if(lives==1){Menu.uLives.setText("Lives: "+clives[0]);}
		if(lives==2){Menu.uLives.setText("Lives: "+clives[1]);}
		if(lives==3){Menu.uLives.setText("Lives: MAXED");}
		
		if(speed==3){Menu.uSpeed.setText("Speed: "+cspeed[0]);}
		if(speed==5){Menu.uSpeed.setText("Speed: "+cspeed[1]);}
		if(speed==7){Menu.uSpeed.setText("Speed: "+cspeed[2]);}
		if(speed==10){Menu.uSpeed.setText("Speed: MAXED");}
		
		if(size==1){Menu.uSize.setText("Size: "+csize[0]);}
		if(size==2){Menu.uSize.setText("Size: "+csize[1]);}
		if(size==3){Menu.uSize.setText("Size: MAXED");}
		
		if(lasers==1){Menu.uLasers.setText("Lasers: "+clasers[0]);}
		if(lasers==2){Menu.uLasers.setText("Lasers: "+clasers[1]);}
		if(lasers==3){Menu.uLasers.setText("Lasers: MAXED");}
	}
}
