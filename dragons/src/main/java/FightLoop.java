/**
 * Plays the turns of one fight, with all state held in the shared fight object, until
 * fight.fighting turns false. A random first pass picks who starts. Switcher 0 hands the move to
 * attacks.getMoveFrom() and stops the loop; switcher 1 plays a CPU turn and hands back with
 * switcher 0. Once alive is false, the GUI is refreshed and the exp result printed.
 */
final class FightLoop implements Runnable
{
	public void run()
	{
		while(fight.fighting)
		{
			if(fight.first){
				fight.switcher=(int)(Math.random() * 2);
				fight.first = false;
			}
			if(fight.switcher==0)
			{
				attacks.getMoveFrom();
				fight.fighting = false;
				
			}
			else if(fight.switcher==1)
			{
				fight.CPUMove=forms.random(fight.cpuMoves);
				while(fight.CPUMove.equals(""))
				{
					fight.CPUMove=forms.random(fight.cpuMoves);
				}
				Run.outln(fight.CPUMove);
				// The multiplier scales both values with integer division: damage 10, accuracy 90
				// and CPUMulti 2 give 20 damage and 45 accuracy.
				int CPUDMG = attacks.getDamage(fight.CPUMove)*fight.CPUMulti;
				int CPUACC = attacks.getAccuracy(fight.CPUMove)/fight.CPUMulti;
				// hit runs from 1 to 100, so an accuracy of 45 hits on 45 of the 100 values.
				int hit = (int)(Math.random() * 100) + 1;
				if(hit<=CPUACC)
				{
					fight.playerHP=fight.playerHP-CPUDMG;
					String message = "The CPU hit and did "+CPUDMG+" to your dragon.\n";
					if(fight.playerHP<=0)
					{
						message +="\n\nPlayer lost! Better luck next time!";
						fight.winLose=false;
						fight.fighting=false;
						fight.alive=false;
					}
					else
					{
						message +="Players turn! Choose a move.\nPlayerHP: "+fight.playerHP+"\nCPUHP: "+fight.CPUHP;
						fight.switcher=0;
					}
					Run.outln(message);
				}else{
					fight.switcher=0;
					Run.outln("The CPU missed!\nPlayers turn! Choose a move.\nPlayerHP: "+fight.playerHP+"\nCPUHP: "+fight.CPUHP);
				}
			}
		}
		if(fight.winLose && !fight.alive)
		{
			
			GUI.setVARS();
			GUI.setPHV();
			Run.outln("You won! You gained: "+leveling.expAfterFight(fight.winLose, fight.name, fight.exp, fight.level, fight.attacksHit, "", fight.element, fight.onBoss, fight.prestige, fight.onStory)+" exp!");
		}
		else if(!fight.winLose && !fight.alive)
		{
			GUI.setVARS();
			GUI.setPHV();
			Run.outln("You lost. You gained: "+leveling.expAfterFight(fight.winLose, fight.name, fight.exp, fight.level, fight.attacksHit, "", fight.element, fight.onBoss, fight.prestige, fight.onStory)+" exp.");
		}
	}
}
