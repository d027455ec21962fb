/*
 * Runs a turn-based fight between the player's dragon and one boss, keeping all fight state in
 * static fields that every call shares. startFight loads the dragon's stats and the boss's stats,
 * either from the numbered boss and move files or from story data, resets statuses and buffs,
 * picks who moves first, and then calls player. Each player call resolves the player's turn while
 * switcher is 0 and then the boss's turn while switcher is 1, applying buffs, status effects and
 * accuracy rolls. When either side's HP reaches zero, the same call awards exp or reports the loss
 * and refreshes the GUI.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class bossFight
{

	static int timers = 15;
	static boolean winLose = false; 
	/**
	 * Player stats copied from Dragon in startFight; level, prestige and multi scale both direct
	 * damage and status tick damage.
	 */
	static int level = 0; 
	static int exp = 0; 
	static String name = "";
	static String element = "";
	static int playerHP = 1;
	/**
	 * Counts direct hits plus every burn or poison tick, and is passed to expAfterFight when the
	 * player wins.
	 */
	static int attacksHit = 0;
	/**
	 * Boss index the player has reached; at the fight's end it is compared with boss to decide
	 * whether to advance.
	 */
	static int onBoss = 0;
	static int prestige = 1;
	static int onStory = 1;
	/**
	 * Form multiplier: 1 for form 0, otherwise from forms.getMult; it multiplies damage and
	 * divides accuracy.
	 */
	static int multi = 1;
	static String playerMoveType = "";
	static String move = "";
	
	/**
	 * Boss HP is CPULevel*500 and CPUDMG is the move's damage times CPULevel, both set in
	 * startFight.
	 */
	static int CPUHP = 1;
	static int CPULevel = 0;
	static String CPUElement = "";
	static String CPUMove = "";
	static int CPUDMG = 0;
	static int CPUACC = 0;
	static int CPUPrestige = 1;
	static String cpuMoves[];
	static int CPUMulti = 1;
	static String CPUMoveType = "";
	static String CPUName = "";
	static boolean playerIsParalyzed = false;
	static boolean playerIsPoisoned = false; 
	static boolean playerIsBurning = false; 
	static boolean playerIsFrozen = false;
	static boolean CPUIsParalyzed = false;
	static boolean CPUIsPoisoned = false; 
	static boolean CPUIsBurning = false; 
	static boolean CPUIsFrozen = false;
	
	/**
	 * These flags gate paralysis and freezing: once applied, neither can be reapplied until the
	 * boss turn that clears it sets its flag back to true.
	 */
	static boolean playerPFirst = true;
	static boolean playerFFirst = true;
	static boolean CPUPFirst = true;
	static boolean CPUFFirst = true;
	/**
	 * Status counters hold the turns left; burn and poison count down on the player's hits, freeze
	 * and paralysis on the boss's turns.
	 */
	static int PlayerparalyzedCounter = 0;
	static int PlayerpoisonedCounter = 0;
	static int PlayerburningCounter = 0;
	static int PlayerfrozenCounter = 0;
	static int CPUparalyzedCounter = 0;
	static int CPUpoisonedCounter = 0;
	static int CPUburningCounter = 0;
	static int CPUfrozenCounter = 0;
	
	static boolean playerHasStrength = false;
	static boolean playerHasSpeed = false;
	static boolean CPUHasStrength = false;
	static boolean CPUHasSpeed = false;
	
	/**
	 * Buff counters start at 3 and drop by one for each attack that uses the buff.
	 */
	static int PlayerstrengthCounter = 0;
	static int PlayerspeedCounter = 0;
	static int CPUstrengthCounter = 0;
	static int CPUspeedCounter = 0;
	
	/**
	 * 0 means the player acts next and 1 means the boss does; startFight picks the first value at
	 * random.
	 */
	static int switcher = -1;
	static boolean fighting = true;
	private static Thread t;
	private static Runnable r;
	
	static boolean first = true;
	static boolean alive = true;
	
	static int bossCount = 0;
	
	/**
	 * Reads the whole numbered boss file into one string with a newline after each line; a missing
	 * file or a read error yields a message instead, which contains none of the markers the
	 * getters search for.
	 */
	public static String bossStats(int bossNum)
	{
		String stats = "";
		File dragonFile = new File("Config/DragonBosses/"+bossNum+".txt");
		String line = null;
		if(dragonFile.exists())
		{
			try {
				
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				
				while((line = bufferedReader.readLine()) != null) {
				stats += (line + "\n");
				}
				
				bufferedReader.close();
			}
			catch(IOException e) {
			    stats = "A fatal error has occured. Please try again later.";
			}
		}
		else
		{
			stats = "There is no boss with this number that exists.";
		}

		return stats;
	}
	
	public static String getName(int n)
	{
		String bs = bossStats(n);
		
		// The name runs from just after "Name: " up to the first "#" in the file; if either marker
		// is absent, substring throws.
		String name = bs.substring(bs.indexOf("Name: ")+6, bs.indexOf("#"));

		return name;
	}
	
	public static int getLevel(int n)
	{
		String bs = bossStats(n);
		
		// For "Level: 12$" the start lands on "1" and the end on the first "$" in the file, giving
		// 12; parseInt throws on anything but digits there.
		int level = Integer.parseInt(bs.substring(bs.indexOf("Level: ")+7, bs.indexOf("$")));

		return level;
	}
	
	
	public static String getMove(int n)
	{
		String bs = bossStats(n);
		
		// The text between "Move: " and the first "*" names a file under the Moves folder.
		String move = bs.substring(bs.indexOf("Move: ")+6, bs.indexOf("*"));

		return move;
	}

	public static String bossAttackInfo(String bAttack)
	{
		String stats = "";
		File dragonFile = new File("Config/DragonBosses/Moves/"+bAttack+".txt");
		String line = null;
		
		if(dragonFile.exists())
		{
			try {
				
				FileReader fileReader = new FileReader(dragonFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				
				while((line = bufferedReader.readLine()) != null) {
				stats += (line + "\n");
				}
				
				bufferedReader.close();
			}
			catch(IOException e) {
			    stats = "A fatal error has occured. Please try again later.";
			}
		}
		else
		{
			stats = "There is no boss move with this name that exists.";
		}
		
		return stats;
	}
	
	public static int getDMG(String a)
	{
		String bsm = bossAttackInfo(a);
		
		// The first "$" in the move file ends the damage number, so it has to follow "Damage: ".
		int dmg = Integer.parseInt(bsm.substring(bsm.indexOf("Damage: ")+8, bsm.indexOf("$")));

		return dmg;
	}
	
	public static int getACC(String a)
	{
		String bsm = bossAttackInfo(a);
		
		// For "Accuracy: 85%" this gives 85.
		int acc = Integer.parseInt(bsm.substring(bsm.indexOf("Accuracy: ")+10, bsm.indexOf("%")));

		return acc;
	}
	
	/**
	 * Counts only plain files directly in the boss folder, so the Moves subfolder is skipped;
	 * listFiles returns null for a missing folder, and the loop then throws.
	 */
	public static int bossNum()
	{
		int bosses = 0;
		File folder = new File("Config/DragonBosses/");
		File[] listOfFiles = folder.listFiles(); 
		    
		for (int i = 0; i < listOfFiles.length; i++) 
		{
			if (listOfFiles[i].isDirectory() == false)
			{
				bosses++;    			
			}
		}
		
		return bosses;
	}
	
	
	/**
	 * inFight gates player; storys, boss and formz keep startFight's arguments for the
	 * end-of-fight step.
	 */
	static boolean inFight = false;
	static boolean storys = false;
	
	static int boss = 0;
	
	static int formz = 0;
	static String fmove = "";
	
	/**
	 * Every status flag and counter is cleared first so nothing carries over from an earlier
	 * fight. The boss comes from its numbered file, or from story data keyed by otherDragon when storyz is
	 * true.
	 */
	public static void startFight(String dragonName, String theAttack, int form, boolean storyz, String otherDragon, int bossz)
	{
		
		GUI.name = dragonName;
		GUI.move = theAttack;
		
		// Printed before move is reassigned, so this shows the move left from the previous fight,
		// or an empty string on the first.
		Run.outln("Move1: " + move);
		
		fmove = theAttack;
		
		storys = storyz;
		boss = bossz;
		formz = form;
		// A CPU fight left unfinished is over, so move picks play this one.
		fight.inFight = false;
		storys = storyz;
		
		 playerMoveType = "";
		 CPUMoveType = "";
		 attacksHit = 0;
		 first = true;
		 alive = true;
		 fighting = true;
		 
		 playerIsParalyzed = false;
		 playerIsPoisoned = false; 
		 playerIsBurning = false; 
		 playerIsFrozen = false;
		 CPUIsParalyzed = false;
		 CPUIsPoisoned = false; 
		 CPUIsBurning = false; 
		 CPUIsFrozen = false;
		 
		 playerPFirst = true;
		 playerFFirst = true;
		 CPUPFirst = true;
		 CPUFFirst = true;
		 PlayerparalyzedCounter = 0;
		 PlayerpoisonedCounter = 0;
		 PlayerburningCounter = 0;
		 PlayerfrozenCounter = 0;
		 CPUparalyzedCounter = 0;
		 CPUpoisonedCounter = 0;
		 CPUburningCounter = 0;
		 CPUfrozenCounter = 0;
		 
		 playerHasStrength = false;
		 playerHasSpeed = false;
		 CPUHasStrength = false;
		 CPUHasSpeed = false;
		 
		 PlayerstrengthCounter = 0;
		 PlayerspeedCounter = 0;
		 CPUstrengthCounter = 0;
		 CPUspeedCounter = 0;
		
		name = dragonName;
		element = Dragon.getElement(name);
		exp = Dragon.getExp(name);
		level = Dragon.getLevel(name);
		onBoss = Dragon.getOnBoss(name);
		onStory = Dragon.getOnStory(name);
		prestige = Dragon.getPrestige(name);
		move = theAttack;
		
		Run.outln("Move2: " + move);
		
		// HP scales linearly: level 5, health multiplier 10 and prestige 2 give 100.
		playerHP = level * getters.getHealthMulti() * prestige;
		multi = form == 0 ? 1 : forms.getMult(element, form);
		
		if(storys == false)
		{
			// Each getter rereads the boss file; a level 4 boss gets 2000 HP and four times its
			// move's listed damage.
			CPULevel = getLevel(boss);
			CPUName = getName(boss);
			bossCount = bossNum();
			 
			 CPUMove = getMove(boss);
			 CPUDMG = getDMG(CPUMove)*CPULevel;
			 CPUACC = getACC(CPUMove);
			 CPUHP = CPULevel*500;
		}
		else
		{
			CPULevel = story.getBLevel(otherDragon);
			CPUName = "?";
			 
			 CPUMove = story.getBMove(otherDragon);
			 CPUDMG = story.getBMDMG(CPUMove)*CPULevel;
			 CPUACC = story.getBMACC(CPUMove);
			 CPUHP = CPULevel*500;
			
		}
		
		
		// Math.random()*2 lies in [0, 2), so the cast gives 0 or 1 with equal chance; 1 lets the
		// boss strike first in the call below.
		switcher = (int)(Math.random()*2);
		
		Run.outln("Move3: " + move);
		
		attacks.getMoveFrom();
		
		GUI.setPHI();
		
		// Must be set before player(), which does nothing while inFight is false.
		inFight = true;
		player();
	}
	
	
	/**
	 * Does nothing once inFight is false. When the player's turn passes switcher to 1, the boss acts in
	 * this same call because its check comes after the player block.
	 */
	public static void player()
	{
		if(inFight)
		{
			// Reset on every call, so the end-of-fight block below runs only in the call where one
			// side drops to zero.
			fighting = true;
			String message = "";
			if(switcher == 0)
			{
				if(first)
				{
					// first was set by startFight, so the move source is reloaded only on the
					// player's first turn of the fight.
					attacks.getMoveFrom();	
					first = false;
				}
								
				playerMoveType = attacks.getType(move);
			    
			    
			    
			    // Buff moves use the whole turn and deal no damage; picking a buff that is already
			    // active wastes the turn.
			    if(playerMoveType.toLowerCase().equals("strength") && playerHasStrength == true)
			    {
			    	 message += ("\nDumb idea... You already have strength. You wasted a move.\n");
			    	 Run.outln(message);
			    	 message = "";
			    	 switcher = 1;
			    }
			    else if(playerMoveType.toLowerCase().equals("speed") && playerHasSpeed == true)
			    {
			    	 message += ("\nDumb idea... You already have speed. You wasted a move.\n");
			    	 Run.outln(message);
			    	 message = "";
			    	 switcher = 1;
			    }
			    else if(playerMoveType.toLowerCase().equals("strength") && playerHasStrength == false)
			    {
					playerHasStrength = true;
					PlayerstrengthCounter = 3;
					message += ("\nPlayer now has strength for 3 rounds!\n");
					Run.outln(message);
					message = "";
					switcher = 1;
			    }
			    else if(playerMoveType.toLowerCase().equals("speed") && playerHasSpeed == false)
			    {
			    	playerHasSpeed = true;
					PlayerspeedCounter = 3;
					message += ("\nPlayer now has speed for 3 rounds!\n");
					Run.outln(message);
					message = "";
					switcher = 1;
			    }
			    else
			    {
			    	// Form raises damage and lowers accuracy by the same factor, using integer
			    	// division: damage 20, level 5, prestige 1 and multi 2 give 200, while
			    	// accuracy 90 becomes 45.
			    	int DMG = (attacks.getDamage(move)*level)*prestige*multi;
					int ACC = (attacks.getAccuracy(move)/multi);
					// The roll is 1 to 100, so an ACC of 100 or more always hits and an ACC of 0
					// never does.
					int hit = (int)(Math.random()*100)+1;
						// Expiry is checked before use, so a counter of 3 covers three attacks and
						// the fourth attack clears the buff.
						if(playerHasSpeed == true && PlayerspeedCounter == 0)
						{
							playerHasSpeed = false;
							message += ("\nThe player no longer has speed for more accuracy!\n");
						}
						// With ACC 45, (100-45)/2 is 27 in integer division before any rounding,
						// so speed raises ACC to 72.
						if(playerHasSpeed == true)
						{
							// speed closes half of the gap to 100% accuracy
							ACC += Math.round((100-ACC)/2);
							PlayerspeedCounter--;
							message += ("\nThe player has speed for more accuracy!\n");
						}
						if(playerHasStrength == true && PlayerstrengthCounter == 0)
						{
							playerHasStrength = false;
							message += ("\nThe player no longer has strength for double damage!\n");
						}
						if(playerHasStrength == true)
						{
							// Doubling comes after the form multiplier, so 200 becomes 400.
							DMG *= 2;
							PlayerstrengthCounter--;
							message += ("\nThe player has strength for double damage!\n");
						}
							
					
						if(hit <= ACC)
						{
							// Burn and poison apply only when not already active, so landing them
							// again does not reset their counters.
							if((playerMoveType.equals("freezing") && CPUFFirst == true))
							{
								CPUIsFrozen = true;
								CPUFFirst = false;
								CPUfrozenCounter = 3;
								message += ("\nThe boss " + CPUName + " is now frozen!\n");
							}
							
							if((playerMoveType.equals("paralyze") && CPUPFirst == true))
							{
								CPUIsParalyzed = true;
								CPUPFirst = false;
								CPUparalyzedCounter = 3;
								message += ("\nThe boss " + CPUName + " is now paralyzed!\n");
							}
							
							if((playerMoveType.equals("burning") && CPUIsBurning == false))
							{
								CPUIsBurning = true;
								CPUburningCounter = 3;
								message += ("\nThe boss " + CPUName + " is now burning!\n");
							}
							
							if((playerMoveType.equals("poison") && CPUIsPoisoned == false))
							{
								CPUIsPoisoned = true;
								CPUpoisonedCounter = 3;
								message += ("\nThe boss " + CPUName + " is now poisoned!\n");
							}
					
							// Ticks happen only on the player's hitting turns, including the turn
							// that applies the status; each costs 10*level*prestige*multi, e.g. 50
							// at level 5, prestige 1, multi 1.
							if(CPUIsBurning == true)
							{
								CPUHP -= ((10*level)*prestige)*multi;
								CPUburningCounter--;
								attacksHit++;
								message += ("\nThe boss " + CPUName + " has taken " + (((10*level)*prestige)*multi) + " fire damage!\n");
							}	
							
							if(CPUIsPoisoned == true)
							{
								CPUHP -= ((10*level)*prestige)*multi;
								CPUpoisonedCounter--;
								message += ("\nThe boss " + CPUName + " has taken " + (((10*level)*prestige)*multi) + " poison damage!\n");
								attacksHit++;
							}
							
							// Expiry is checked after the tick, so a status set to 3 ticks on
							// three hits and ends on the third.
							if(CPUIsBurning == true && CPUburningCounter == 0)
							{
								CPUIsBurning = false;
								message += ("\nThe boss " + CPUName + " is no longer burning!\n");
							}
							
							if(CPUIsPoisoned == true && CPUpoisonedCounter == 0)
							{
								CPUIsPoisoned = false;
								message += ("\nThe boss " + CPUName + " is no longer poisoned!\n");
							}
							
							attacksHit ++;
							// Tick damage and direct damage both land before the HP check, so a
							// tick alone can finish the boss.
							CPUHP -= DMG;
							message += ("\nYou used " + move + " and did " + DMG + " to the boss " + CPUName + "!\n");
							
							// Clearing inFight makes any further player() calls no-ops until the next
							// startFight.
							if(CPUHP <= 0)
							{
								message += ("\n\nYou won! Nice!!!\n");
								
								winLose = true;
								fighting = false;
								
								inFight = false;
							}
							else
							{
								switcher = 1;
								message += "The boss " + CPUName + "'s turn!\n";
							}
							Run.outln(message);
							message = "";
						}
						else
						{
							// This text is not printed here; it carries into the boss turn below
							// and is printed together with that turn's text.
							message += ("You used " + move + " and missed!\nBosses turn!");
							switcher = 1;
						}
			    }
						
					
			}
			
			if(switcher == 1)
			{
					int hit2 = (int)(Math.random()*100)+1;
					// Statuses lower this turn's accuracy only; CPUACC keeps the move's own.
					int ACC = CPUACC;
					
					// Expiry is checked before the counter is used, so freeze and paralysis each
					// halve accuracy for three boss turns and clear on the fourth.
					if(CPUIsFrozen == true && CPUfrozenCounter == 0)
					{
						CPUIsFrozen = false;
						CPUFFirst = true;
						message += ("\nThe boss " + CPUName + " is no longer frozen!\n");
					}
					
					if(CPUIsParalyzed == true && CPUparalyzedCounter == 0)
					{
						CPUIsParalyzed = false;
						CPUPFirst = true;
						message += ("\nThe boss " + CPUName + " is no longer paralyzed!\n");
					}
					
					// The two statuses stack: a CPUACC of 80 with both active gives 40 and then
					// 20.
					if(CPUIsFrozen == true)
					{
						ACC /= 2;
						CPUfrozenCounter--;
						message += ("\nThe boss " + CPUName + " is still frozen! It's accuracy is still low.\n");
					}
					if(CPUIsParalyzed == true)
					{
						ACC /= 2;
						CPUparalyzedCounter--;
						message += ("\nThe boss " + CPUName + " is still paralyzed! It's accuracy is still low.\n");
					}
					
					// Same roll rule as the player: a hit when the roll is at most ACC.
					if(hit2 <= ACC)
					{
						// Boss damage stays fixed at CPUDMG for the whole fight.
						playerHP -= CPUDMG;
						message += ("\nThe boss " + CPUName + " used " + CPUMove + " and did " + CPUDMG + " to your dragon.\n");
						if(playerHP <= 0)
						{
							message += ("\n\nYou lost! Better luck next time!\n");
							
							winLose = false;
							fighting = false;
							alive = false;
							
							inFight = false;
						}
						else
						{
							message += ("\nYour turn! Choose a move.\nPlayerHP: " + playerHP + "\nBOSSHP: " + CPUHP);
							switcher = 0;
						}
						Run.outln(message);
						message = "";
					}
					else
					{
						switcher = 0;
						// This miss text is printed by the final check at the end of the call.
						message += ("\nThe boss " + CPUName + " used " + CPUMove + " and missed!\nPlayers turn! Choose a move.\nPlayerHP: " + playerHP + "\nBOSSHP: " + CPUHP);
					}
			}

						if(fighting == false)
						{

								if(winLose == true)
								{
									Run.outln(attacksHit + "");
									// Advances only when this boss is the player's current
									// progress boss, more bosses remain, and it is not a story
									// fight. onBoss 3, boss 3 and bossCount 5 give 4.
									if(onBoss < bossCount && onBoss == boss && !storys)
									{
										onBoss++;
									}
									// expAfterFight receives onBoss after any advance made just
									// above.
									message += ("\n\nYou won! You gained: " + leveling.expAfterFight(winLose, name, exp, level, attacksHit, "", element, onBoss, prestige, onStory) + " exp!");
									Run.outln(onStory + " ONSTORY");
									if(storys)
									{
										message += story.win(name, move, formz);
									}
									GUI.setVARS();
									GUI.setPHV();
								}
								else 
								{
									Run.outln(attacksHit + "");
									message += ("\n\nYou lost. When you play against bosses and lose, you don't get any exp.\n\n");
									if(storys)
									{
										message += story.loss();
									}
									GUI.setVARS();
									GUI.setPHV();
									
								}
								
								inFight = false;
					}
									
						// The parts printed above were cleared, so this prints only what is left.
						if(!message.equals("")) Run.outln(message);
		}
	}
}
