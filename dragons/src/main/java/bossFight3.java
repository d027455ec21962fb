/*
 * Runs a turn-based fight of three dragons against one boss and reports the outcome as text.
 * startFight reads each dragon's stats string from Dragon.dragonStats and cuts numbers out between
 * fixed labels and marker characters. It checks forms and moves through forms and attacks, then
 * loads a boss chosen from the dragons' progress through bossStats3 and bossAttackInfo3, which
 * read text files under Config/DragonBosses3. The rounds run in a loop that prints through
 * Run.out, and a win passes each dragon's results to leveling.expAfterFight. The static fields
 * carry state between these steps and keep the values from the last fight.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

public class bossFight3 {
    /**
     * Boss number for the current fight, taken from the dragons' on3Boss values and raised by one
     * on a win.
     */
    static int onBoss = 0;
    /**
     * Slots 1 to 3 hold the first, second and third dragon's parsed stats, HP and hit counts
     * during startFight.
     */
    static int level1=0,exp1=0,prestige1=1;
    static String name1 = "",element1 = "";
    static int playerHP1 = 1;
    static boolean hasLaserEyes1 = false;
    static int attacksHit1 = 0,onBoss1 = 0,on3Boss1 = 0,onStory1 = 1;

    static int level2=0,exp2=0,prestige2=1;
    static String name2 = "",element2 = "";
    static int playerHP2 = 1;
    static boolean hasLaserEyes2 = false;
    static int attacksHit2 = 0,onBoss2 = 0,on3Boss2 = 0,onStory2 = 1;

    static int level3=0,exp3=0,prestige3=1;
    static String name3 = "",element3 = "";
    static int playerHP3 = 1;
    static boolean hasLaserEyes3 = false;
    static int attacksHit3 = 0,onBoss3 = 0,on3Boss3 = 0,onStory3 = 1;
    
    /**
     * bossHP starts at bossLevel times 200, so a level 5 boss has 1000 HP.
     */
    static int bossHP = 1,bossLevel = 0;
    static String bossMove = "";
    
    static int timers = 15;
    /**
     * Set true only on a win and passed to leveling.expAfterFight.
     */
    static boolean winLose = false;
    
    

    /**
     * Returns the whole boss file for bossNum with a newline after each line, or a message string
     * when the file is absent or reading fails; startFight then reads its "Level: ", "Name: " and
     * "Move: " values.
     */
    public static String bossStats3(int bossNum){
        String stats = "";
        
        File dragonFile = new File("Config/DragonBosses3/"+bossNum+".txt");
        String line = null;
        if (dragonFile.exists()){
            try {
                FileReader fileReader = new FileReader(dragonFile);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                
                while((line = bufferedReader.readLine())!=null) stats+=line+"\n";
                
            bufferedReader.close();
            } 
            catch (IOException e) {
                stats = "A fatal error has occured. Please try again later.";
            }
        }
        else stats = "There is no boss with this number that exists.";
        
        return stats;
    }
    
    /**
     * Reads like bossStats3 but from the Moves subfolder, keyed by move name; startFight reads its
     * "Damage: " and "Accuracy: " values.
     */
    public static String bossAttackInfo3(String bAttack){
        String stats = "";
        
        File dragonFile = new File("Config/DragonBosses3/Moves/"+bAttack+".txt");
        String line = null;
        if (dragonFile.exists()){
            try {
                FileReader fileReader = new FileReader(dragonFile);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                
                while((line = bufferedReader.readLine())!=null) stats+=line+"\n";
                
            bufferedReader.close();
            } 
            catch (IOException e) {
                stats = "A fatal error has occured. Please try again later.";
            }
        }
        else stats = "There is no boss move with this name that exists.";
        
        return stats;
    }
    
    /**
     * Counts only plain files, so the Moves subfolder is left out of the number of bosses.
     */
    public static int bossNum(){
        int bosses = 0;
        File folder = new File("Config/DragonBosses3/");
        File[] listOfFiles = folder.listFiles(); 

        for (int i = 0; i<listOfFiles.length;i++) if (listOfFiles[i].isDirectory()==false) bosses++;
        return bosses;
    }

    /**
     * Returns one of the refusal messages from the checks or the fight's win or loss text with exp
     * gains; each dragon is paired with its attack and form, where form 0 means no form.
     */
    public static String startFight(String dragonName1,String theAttack1, int form1,String dragonName2,String theAttack2, int form2,String dragonName3,String theAttack3, int form3){
        String fightResult = "\nYou won! Your dragon gained: ? exp!";
      
        String ds1 = Dragon.dragonStats(dragonName1);
        String ds2 = Dragon.dragonStats(dragonName2);
        String ds3 = Dragon.dragonStats(dragonName3);
        // The element ends at the first "!", and it is read before the check below because
        // forms.isReal needs it.
        element1 = ds1.substring(ds1.indexOf("Element: ")+9,ds1.indexOf("!"));
        element2 = ds2.substring(ds2.indexOf("Element: ")+9,ds2.indexOf("!"));
        element3 = ds3.substring(ds3.indexOf("Element: ")+9,ds3.indexOf("!"));
        
        // Requires the marker characters that the later parsing relies on, and each form to be 0
        // or a real form for that dragon's element; otherwise the dragon is reported as not
        // existing.
        if(ds1.toLowerCase().contains("%")&&ds1.toLowerCase().contains("$")&&ds1.toLowerCase().contains("!")&&ds1.toLowerCase().contains("&")&&ds2.contains("&")&&ds3.contains("&")&&((forms.isReal(element1, form1))||form1 == 0)&&((forms.isReal(element2, form2))||form2 == 0)&&((forms.isReal(element3, form3))||form3 == 0)){
            
            // Each number sits between its label and a marker: level ends at "%", exp at "$" and
            // onStory at "(".
            level1 = Integer.parseInt(ds1.substring(ds1.indexOf("Level: ")+7,ds1.indexOf("%")));
            level2 = Integer.parseInt(ds2.substring(ds2.indexOf("Level: ")+7,ds2.indexOf("%")));
            level3 = Integer.parseInt(ds3.substring(ds3.indexOf("Level: ")+7,ds3.indexOf("%")));
            exp1 = Integer.parseInt(ds1.substring(ds1.indexOf("Exp: ")+5,ds1.indexOf("$")));
            exp2 = Integer.parseInt(ds2.substring(ds2.indexOf("Exp: ")+5,ds2.indexOf("$")));
            exp3 = Integer.parseInt(ds3.substring(ds3.indexOf("Exp: ")+5,ds3.indexOf("$")));
            onStory1 = Integer.parseInt(ds1.substring(ds1.indexOf("onStory: ")+9,ds1.indexOf("(")));
            onStory2 = Integer.parseInt(ds2.substring(ds2.indexOf("onStory: ")+9,ds2.indexOf("(")));
            onStory3 = Integer.parseInt(ds3.substring(ds3.indexOf("onStory: ")+9,ds3.indexOf("(")));
            
            

            name1 = dragonName1;
            name2 = dragonName2;
            name3 = dragonName3;
            // formLevel stays 0 when no form is used, so the level check below always passes for that
            // dragon.
            int formLevel1 = 0;
            int formLevel2 = 0;
            int formLevel3 = 0;
            String fs1 = "";
            String fs2 = "";
            String fs3 = "";
            if (form1!=0){
                fs1 = forms.getFormStats(element1, form1);
                // The form's required level sits after "l: " up to "#" in the form stats.
                formLevel1 = Integer.parseInt(fs1.substring(fs1.indexOf("l: ")+3,fs1.indexOf("#")));
            }
            if (form2!=0){
                fs2 = forms.getFormStats(element2, form2);
                formLevel2 = Integer.parseInt(fs2.substring(fs2.indexOf("l: ")+3,fs2.indexOf("#")));
            }
            if (form3!=0){
                fs3 = forms.getFormStats(element3, form3);
                formLevel3 = Integer.parseInt(fs3.substring(fs3.indexOf("l: ")+3,fs3.indexOf("#")));
            }
            if ((level1>=formLevel1)&&(level2>=formLevel2)&&(level3>=formLevel3)){
                // formMulti stays 1 without a form, which leaves accuracy and damage unchanged.
                int formMulti1 = 1;
                int formMulti2 = 1;
                int formMulti3 = 1;
                if (form1!=0) formMulti1 = Integer.parseInt(fs1.substring(fs1.indexOf("m: ")+3,fs1.indexOf("x")));
                if (form2!=0) formMulti2 = Integer.parseInt(fs2.substring(fs2.indexOf("m: ")+3,fs2.indexOf("x")));
                if (form3!=0) formMulti3 = Integer.parseInt(fs3.substring(fs3.indexOf("m: ")+3,fs3.indexOf("x")));
                // onBoss ends at "&" and onBoss3 at "*"; "onBoss: " cannot match inside "onBoss3:
                // " because the 3 comes before the colon.
                onBoss1 = Integer.parseInt(ds1.substring(ds1.indexOf("onBoss: ")+8,ds1.indexOf("&")));
                onBoss2 = Integer.parseInt(ds2.substring(ds2.indexOf("onBoss: ")+8,ds2.indexOf("&")));
                onBoss3 = Integer.parseInt(ds3.substring(ds3.indexOf("onBoss: ")+8,ds3.indexOf("&")));
                on3Boss1 = Integer.parseInt(ds1.substring(ds1.indexOf("onBoss3: ")+9,ds1.indexOf("*")));
                on3Boss2 = Integer.parseInt(ds2.substring(ds2.indexOf("onBoss3: ")+9,ds2.indexOf("*")));
                on3Boss3 = Integer.parseInt(ds3.substring(ds3.indexOf("onBoss3: ")+9,ds3.indexOf("*")));
                prestige1 = Integer.parseInt(ds1.substring(ds1.indexOf("Prestige: ")+10,ds1.indexOf("@")));
                prestige2 = Integer.parseInt(ds2.substring(ds2.indexOf("Prestige: ")+10,ds2.indexOf("@")));
                prestige3 = Integer.parseInt(ds3.substring(ds3.indexOf("Prestige: ")+10,ds3.indexOf("@")));
                // Picks the boss from the three on3Boss values by strict comparisons. For example,
                // 3, 2, 4 gives 2 and 1, 4, 5 gives 1. When none of the three tests holds, as with
                // 2, 2, 5, the else branch takes on3Boss1.
                if (on3Boss1>on3Boss2&&on3Boss2<on3Boss3) onBoss = on3Boss2;else if(on3Boss1<on3Boss2&&on3Boss1<on3Boss3) onBoss = on3Boss1; else if (on3Boss3<on3Boss2&&on3Boss3<on3Boss1) onBoss = on3Boss3; else onBoss = on3Boss1;
                String bs = bossStats3(onBoss);
                bossLevel = Integer.parseInt(bs.substring(bs.indexOf("Level: ")+7,bs.indexOf("$")));
                int numOfBosses = bossNum();
                String bossName = bs.substring(bs.indexOf("Name: ")+6,bs.indexOf("#"));
                bossMove = bs.substring(bs.indexOf("Move: ")+6,bs.indexOf("*"));
                String bsm = bossAttackInfo3(bossMove);
                // Boss damage scales with its level; damage 12 at boss level 10 gives 120/4 = 30.
                int bossDMG = (Integer.parseInt(bsm.substring(bsm.indexOf("Damage: ")+8,bsm.indexOf("$")))*bossLevel)/4;
                int bossAccuracy = Integer.parseInt(bsm.substring(bsm.indexOf("Accuracy: ")+10,bsm.indexOf("%")));


                // HP is level times Run.healthmult times prestige; level 5 with a healthmult of 10
                // and prestige 2 gives 100.
                playerHP1 = (level1*Run.healthmult*prestige1);
                playerHP2 = (level2*Run.healthmult*prestige2);
                playerHP3 = (level3*Run.healthmult*prestige3);
                // Hit counts start at zero for each fight and feed the exp calculation on a win.
                attacksHit1 = 0;
                attacksHit2 = 0;
                attacksHit3 = 0;
                bossHP = (bossLevel*200);
                // 1 means the dragons attack next, 2 the boss, and 0 that the fight is over.
                int switcher = 1;
                String playerMove1 = theAttack1;
                String playerMove2 = theAttack2;
                String playerMove3 = theAttack3;
                
                String ms1 = attacks.getMoveStats(playerMove1);
                String ms2 = attacks.getMoveStats(playerMove2);
                String ms3 = attacks.getMoveStats(playerMove3);
                // Accuracy and damage are parsed only after every move passes attacks.isReal for
                // its own dragon's element.
                if (attacks.isReal(playerMove1, element1)&&(attacks.isReal(playerMove2, element2))&&(attacks.isReal(playerMove3, element3))){
                // Integer division by formMulti: for example, 90% accuracy with formMulti 2 becomes 45.
                int accuracy1 = ((Integer.parseInt(ms1.substring(ms1.indexOf("Accuracy: ")+10,ms1.indexOf("%"))))/formMulti1);
                int accuracy2 = ((Integer.parseInt(ms2.substring(ms2.indexOf("Accuracy: ")+10,ms2.indexOf("%"))))/formMulti2);
                int accuracy3 = ((Integer.parseInt(ms3.substring(ms3.indexOf("Accuracy: ")+10,ms3.indexOf("%"))))/formMulti3);
                // The division by 4 comes before the multiplication by formMulti. For example, damage
                // 20, level 5 and prestige 1 give 100/4 = 25, and formMulti 2 makes that 50.
                int playerDMG1 = ((Integer.parseInt(ms1.substring(ms1.indexOf("Damage: ")+8,ms1.indexOf("$")))*level1*prestige1)/4)*formMulti1;
                int playerDMG2 = ((Integer.parseInt(ms2.substring(ms2.indexOf("Damage: ")+8,ms2.indexOf("$")))*level2*prestige2)/4)*formMulti2;
                int playerDMG3 = ((Integer.parseInt(ms3.substring(ms3.indexOf("Damage: ")+8,ms3.indexOf("$")))*level3*prestige3)/4)*formMulti3;
                if (attacks.isReal(playerMove1, element1)&&(attacks.isReal(playerMove2, element2))&&(attacks.isReal(playerMove3, element3))){
                    int unlock1 = attacks.getUnlock(playerMove1);
                    int unlock2 = attacks.getUnlock(playerMove2);
                     int unlock3 = attacks.getUnlock(playerMove3);
                // The level requirement is checked for all three moves first, then the boss
                // unlocks in dragon order. Only the first failing check is reported, and the fight
                // starts only if all of them pass.
                if (level1<attacks.getLevel(playerMove1)||level2<attacks.getLevel(playerMove2)||level3<attacks.getLevel(playerMove3)) fightResult = "You are not yet able to use this move as you are not high enough level to use this move yet. Please use a different move that you already have.";
                else if (unlock1>onBoss1) fightResult = "You are not yet able to use this move as you need to have beaten the "+unlock1+" boss.";
                else if (unlock2>onBoss2) fightResult = "You are not yet able to use this move as you need to have beaten the "+unlock2+" boss.";
                else if (unlock3>onBoss3) fightResult = "You are not yet able to use this move as you need to have beaten the "+unlock3+" boss.";
                else {
                // Lists each dragon's available moves from its level, element and onBoss before
                // the first round.
                Run.out("\nYour moves: \n"+attacks.moveSet(level1,element1,onBoss1)+"\n"+attacks.moveSet(level2,element2,onBoss2)+"\n"+attacks.moveSet(level3,element3,onBoss3));
                // Runs while any dragon and the boss still have HP above 0; each pass prints the
                // HP and then lets the dragons attack and the boss answer in the same pass.
                while ((playerHP1>0||playerHP2>0||playerHP3>0)&&(bossHP>0)){
                    Run.out("\nPlayerHP1: "+playerHP1+"\nPlayerHP2: "+playerHP2+"\nPlayerHP3: "+playerHP3+"\n"+bossName+" (Boss): "+bossHP+"\n");
                    if (switcher==1){
                        Random rand = new Random();
                        Random rand2 = new Random();
                        Random rand3 = new Random();
                        // Each roll is 1 to 100 and hits when it is at most the accuracy, so
                        // accuracy 100 always hits and 0 never does.
                        int playerChance1 = rand.nextInt(100) + 1;
                        int playerChance2 = rand2.nextInt(100) + 1;
                        int playerChance3 = rand3.nextInt(100) + 1;
                        // A dragon at 0 HP or below skips its attack and prints nothing.
                        if (playerHP1>0&&playerChance1<=accuracy1){
                            Run.out("You have used "+playerMove1+" and did "+playerDMG1+" damage to their dragon.\n");
                            attacksHit1++;
                            bossHP = bossHP - playerDMG1;
                        }
                        else if (playerHP1>0) {
                            Run.out("You have used "+playerMove1+" and it missed!\n");
                        }
                        // Dragons 2 and 3 still attack after an earlier hit in the same round has
                        // brought the boss to 0.
                        if (playerHP2>0&&playerChance2<=accuracy2){
                            Run.out("You have used "+playerMove2+" and did "+playerDMG2+" damage to their dragon.\n");
                            attacksHit2++;
                            bossHP = bossHP - playerDMG2;
                        }
                        else if (playerHP2>0) {
                            Run.out("You have used "+playerMove2+" and it missed!\n");
                        }
                        if (playerHP3>0&&playerChance3<=accuracy3){
                            Run.out("You have used "+playerMove3+" and did "+playerDMG3+" damage to their dragon.\n");
                            attacksHit3++;
                            bossHP = bossHP - playerDMG3;
                            // The turn passes only after dragon 3 has acted; it goes to 0 when the
                            // boss is down, so the boss turn below is skipped.
                            if (bossHP<=0) switcher = 0; else switcher = 2;
                        }
                        else {
                            if (playerHP3>0) Run.out("You have used "+playerMove3+" and it missed!\n");
                            if (bossHP<=0) switcher = 0; else switcher = 2;
                        }
                    }
                    // Runs right after the dragons' turn in the same pass; the boss makes one roll
                    // per dragon whether or not that dragon still has HP.
                    if (switcher==2){
                        Random ran1 = new Random();
                        Random ran2  = new Random();
                        Random ran3  = new Random();
                        int bossChance1 = ran1.nextInt(100) + 1;
                        int bossChance2 = ran2.nextInt(100) + 1;
                        int bossChance3 = ran3.nextInt(100) + 1;
                        
                        if (bossChance1<=bossAccuracy){
                            Run.out(bossName+" has used "+bossMove+" and did "+bossDMG+" damage to your dragon.\n");
                            playerHP1 = playerHP1 - bossDMG;
                        }
                        else {
                           Run.out(bossName+" has used "+bossMove+" and it missed!\n");
                        }
                        if (bossChance2<=bossAccuracy){
                            Run.out(bossName+" has used "+bossMove+" and did "+bossDMG+" damage to your dragon.\n");
                            playerHP2 = playerHP2 - bossDMG;
                        }
                        else {
                           Run.out(bossName+" has used "+bossMove+" and it missed!\n");
                        }
                        if (bossChance3<=bossAccuracy){
                            Run.out(bossName+" has used "+bossMove+" and did "+bossDMG+" damage to your dragon.\n");
                            playerHP3 = playerHP3 - bossDMG;
                            if (playerHP1<=0&&playerHP2<=0&&playerHP3<=0) switcher = 0; else switcher = 1;
                        }
                        else {
                           Run.out(bossName+" has used "+bossMove+" and it missed!\n");
                            // A miss on dragon 3 sets 1 even when all HP is gone; in that case the
                            // loop condition still ends the fight.
                            switcher = 1;
                        }
                    }

                }
                // A loss is reported when every dragon is at 0 HP or below; otherwise the loop
                // ended with the boss down, which the inner test confirms.
                if (playerHP1<=0&&playerHP2<=0&&playerHP3<=0){
                    fightResult = "\nYou lost. Better luck next time. No exp gained on bosses if you lose.\n";
                    winLose = false;
                }
                else{
                    if (bossHP<=0){
                        fightResult = ("\nYou won! Good job!\n");
                        // Capped at the number of boss files, so progress never passes the last
                        // boss.
                        if (onBoss<numOfBosses) onBoss++;
                        winLose = true;
                        // Each dragon gets the higher of its own on3Boss and the new boss number.
                        // With on3Boss values 2, 5, 2 and boss 2 beaten, onBoss becomes 3, so
                        // dragons 1 and 3 get 3 and dragon 2 keeps 5.
                        if (onBoss<=on3Boss1) fightResult += leveling.expAfterFight(winLose,name1,exp1,level1,attacksHit1,playerMove1,element1,onBoss1,prestige1,on3Boss1,onStory1)+" exp gained\n"; else fightResult += leveling.expAfterFight(winLose,name1,exp1,level1,attacksHit1,playerMove1,element1,onBoss1,prestige1,onBoss,onStory1)+" exp gained\n";
                        if (onBoss<=on3Boss2) fightResult += leveling.expAfterFight(winLose,name2,exp2,level2,attacksHit2,playerMove2,element2,onBoss2,prestige2,on3Boss2,onStory2)+" exp gained\n"; else fightResult += leveling.expAfterFight(winLose,name2,exp2,level2,attacksHit2,playerMove2,element2,onBoss2,prestige2,onBoss,onStory2)+" exp gained\n";
                        if (onBoss<=on3Boss3) fightResult += leveling.expAfterFight(winLose,name3,exp3,level3,attacksHit3,playerMove3,element3,onBoss3,prestige3,on3Boss3,onStory3)+" exp gained\n"; else fightResult += leveling.expAfterFight(winLose,name3,exp3,level3,attacksHit3,playerMove3,element3,onBoss3,prestige3,onBoss,onStory3)+" exp gained\n"; 
                        

                    }

                }
                }
                }
                else fightResult = "You cannot use this move because your dragon is not the correct element to do so or it is not an actual move. Please try using a move that you can use.";

                }
                else fightResult = ("This is not a valid move in the move list. Please choose a valid move.");
            }
            else fightResult = "\nYour dragon is not high enough level to use this form.\n";
        }
        else fightResult = "\nYou have tried to use a dragon that just doesn't exist. Please try again using a dragon that does exist. To see your dragons you have, look in the folder named Dragons.\n";
        return fightResult;
    }
}
