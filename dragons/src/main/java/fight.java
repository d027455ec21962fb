/**
 * Holds the whole state of a dragon battle in static fields and runs its rounds. startFight resets
 * every effect and boost, loads the player's dragon from Dragon, and builds the CPU either from
 * story data or as a copy of the player's level with a random element, move set and form. It then
 * calls player(). player() resolves the player's move when switcher is 0, then the CPU's reply
 * when switcher is 1, and pays out experience once fighting is cleared. Because every field is
 * static, each fight reuses and overwrites the values the previous one left.
 */
public class fight {

    static int timers = 15;
    /**
     * True once the player wins; the end-of-fight block reads it to choose the win or loss reward.
     */
    static boolean winLose = false;
    static int level = 0;
    static int exp = 0;
    static String name = "", element = "";
    /**
     * Player dragon values loaded by startFight. attacksHit counts landed hits and burn or poison
     * ticks, and is passed to the exp reward.
     */
    static int playerHP = 1, attacksHit = 0, onBoss = 0, prestige = 1, onStory = 1;
    /**
     * Player form multiplier: 1 for form 0, otherwise taken from forms.getMult. It multiplies
     * damage and divides accuracy.
     */
    static int multi = 1;
    static String playerMoveType = "", move = "";
    static int CPUHP = 1, CPULevel = 0;
    static String CPUElement = "", CPUMove = "";
    static int CPUPrestige = 1;
    /**
     * Move names for a non-story CPU. Entries may be empty strings, which the random picks skip.
     */
    static String[] cpuMoves;
    /**
     * CPU form multiplier, used the same way as multi. Story opponents always get 1.
     */
    static int CPUMulti = 1;
    static String CPUMoveType = "";

    // status / effect flags
    static boolean playerIsParalyzed = false;
    static boolean playerIsPoisoned = false;
    static boolean playerIsBurning = false;
    static boolean playerIsFrozen = false;
    static boolean CPUIsParalyzed = false;
    static boolean CPUIsPoisoned = false;
    static boolean CPUIsBurning = false;
    static boolean CPUIsFrozen = false;
    /**
     * While false, these block freeze or paralysis from being applied again to that side. Each
     * flag is set back to true only when the effect wears off.
     */
    static boolean playerPFirst = true;
    static boolean playerFFirst = true;
    static boolean CPUPFirst = true;
    static boolean CPUFFirst = true;

    // effect counters
    static int PlayerparalyzedCounter = 0;
    static int PlayerpoisonedCounter = 0;
    static int PlayerburningCounter = 0;
    static int PlayerfrozenCounter = 0;
    static int CPUparalyzedCounter = 0;
    static int CPUpoisonedCounter = 0;
    static int CPUburningCounter = 0;
    static int CPUfrozenCounter = 0;

    // stats boosts
    static boolean playerHasStrength = false;
    static boolean playerHasSpeed = false;
    static boolean CPUHasStrength = false;
    static boolean CPUHasSpeed = false;
    static int PlayerstrengthCounter = 0;
    static int PlayerspeedCounter = 0;
    static int CPUstrengthCounter = 0;
    static int CPUspeedCounter = 0;

    /**
     * Whose turn it is: 0 for the player and 1 for the CPU. It is -1 until a fight picks a
     * starter.
     */
    static int switcher = -1;
    /**
     * Cleared when either side reaches 0 HP. That triggers the reward block at the end of
     * player().
     */
    static boolean fighting = true;
    private static Thread t;
    private static Runnable r;
    
    /**
     * While true, the next player turn asks attacks.getMoveFrom once more before resolving the
     * move.
     */
    static boolean first = true;
    /**
     * Set false only when the player's dragon is knocked out.
     */
    static boolean alive = true;
    
    /**
     * Gate for player(): set by startFight and cleared when the fight ends, so calls outside a
     * fight do nothing.
     */
    static boolean inFight = false;
    
    /**
     * True when the opponent comes from story data. It switches the CPU's move choice and damage
     * to the story lookups.
     */
    static boolean storyz = false;
    
    static int formz = 0;
    
    /**
     * The dragon, opening move and form are kept so story.win can receive them after a story
     * victory.
     */
    static String fmove = "";
    static String fname = "";
    
    /**
     * Sets up a fresh fight and plays the first round. Every status and boost is reset and the
     * player's stats come from Dragon. The opponent comes from story when storys is true and is
     * otherwise built from the player's own level and prestige. theAttack becomes the move used on
     * the player's turn.
     */
    public static void startFight(String dragonName, String theAttack, int form, boolean storys, String otherDragon) {
        fmove = theAttack;
        fname = dragonName;
        // The move list shown by attacks.getMoveFrom is the one of GUI.name, as in bossFight.
        GUI.name = dragonName;
        // reset fight state
        storyz = false;
        playerMoveType = "";
        CPUMoveType = "";
        attacksHit = 0;
        first = true;
        alive = true;

        fighting = true;

        // reset status flags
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
        fighting = true;
        PlayerparalyzedCounter = 0;
        PlayerpoisonedCounter = 0;
        PlayerburningCounter = 0;
        PlayerfrozenCounter = 0;
        CPUparalyzedCounter = 0;
        CPUpoisonedCounter = 0;
        CPUburningCounter = 0;
        CPUfrozenCounter = 0;
        formz = form;
        // reset stat boosts
        playerHasStrength = false;
        playerHasSpeed = false;
        CPUHasStrength = false;
        CPUHasSpeed = false;
        PlayerstrengthCounter = 0;
        PlayerspeedCounter = 0;
        CPUstrengthCounter = 0;
        CPUspeedCounter = 0;
        
        storyz = storys;

        // get player dragon data
        name = dragonName;
        element = Dragon.getElement(name);
        exp = Dragon.getExp(name);
        level = Dragon.getLevel(name);
        onBoss = Dragon.getOnBoss(name);
        onStory = Dragon.getOnStory(name);
        prestige = Dragon.getPrestige(name);

        move = theAttack;

        // compute player HP
        playerHP = level * getters.getHealthMulti() * prestige;

        // Form 0 is the base form with no multiplier. Any other form looks up a multiplier for
        // this element.
        if (form == 0) {
            multi = 1;
        } else {
            multi = forms.getMult(element, form);
        }

        // A story opponent takes its level, prestige, element and a single move from story, with
        // CPUMulti fixed at 1. cpuMoves is left as it was, and the story path of player() never
        // reads it.
        if (storys) {
            CPULevel = story.getLevel(otherDragon);
            CPUPrestige = story.getPrestige(otherDragon);
            CPUHP = CPULevel * getters.getHealthMulti() * CPUPrestige;
            CPUElement = story.getElement(otherDragon);
            CPUMove = story.getMove(otherDragon);
            CPUMulti = 1;
        }
        else {
            // A non-story CPU copies the player's HP, level and prestige. It gets a random
            // element, the move set for that element and level, and a random form.
            CPUHP = playerHP;
            CPULevel = level;
            CPUPrestige = prestige;
            CPUElement = elements.randomElement();
            cpuMoves = attacks.getCPUMoveSet(CPUElement, CPULevel);

            String[] cpuForms = forms.getCPUForms(CPUElement, CPULevel);
            // Forms come back as strings, so the picked form is parsed; a non-numeric entry would
            // throw NumberFormatException.
            int cpuForm = Integer.parseInt(forms.random(cpuForms));

            if (cpuForm == 0) {
                CPUMulti = 1;
            } else {
                CPUMulti = forms.getMult(CPUElement, cpuForm);
            }
        }

        
        // A random 0 or 1 decides whether the player or the CPU acts first in the call to player()
        // below.
        switcher = (int) (Math.random() * 2);

        attacks.getMoveFrom();
        // inFight must be true before player() runs, because player() does nothing while it is
        // false.
        inFight = true;
        
        player();
    }

    /**
     * Stops the thread held in t, if there is one, and drops both handles.
     */
    public static void stop() {
        if (t != null) t.stop();
        t = null;
        r = null;
    }


    /**
     * Resolves one round from the current switcher. The CPU block is checked after the player's,
     * so once the player's turn sets switcher to 1 the CPU replies in the same call. Text is
     * printed as each branch finishes, and rewards are added once fighting has been cleared.
     */
    public static void player() {

        if (inFight) {
            String message = "";

            if (switcher == 0) {

                if (first) {
                    attacks.getMoveFrom();
                    first = false;
                }

                // The move's type picks the branch: strength and speed are boosts that use up the
                // turn, and any other type is an attack.
                playerMoveType = attacks.getType(move);

                // Using a boost that is already active changes nothing and only passes the turn to
                // the CPU.
                if (playerMoveType.toLowerCase().equals("strength") && playerHasStrength) {
                    message = message + "\nDumb idea... You already have strength. You wasted a move.\n";
                    Run.outln(message);
                    message = "";
                    switcher = 1;
                } else if (playerMoveType.toLowerCase().equals("speed") && playerHasSpeed) {
                    message = message + "\nDumb idea... You already have speed. You wasted a move.\n";
                    Run.outln(message);
                    message = "";
                    switcher = 1;
                } else if (playerMoveType.toLowerCase().equals("strength") && !playerHasStrength) {
                    playerHasStrength = true;
                    // The counter is checked before it is used, so 3 doubles three attacks.
                    // Counters 3, 2 and 1 apply the boost, and the fourth attack finds 0 and
                    // removes it.
                    PlayerstrengthCounter = 3;
                    message = message + "\nPlayer now has strength for 3 rounds!\n";
                    Run.outln(message);
                    message = "";
                    switcher = 1;
                } else if (playerMoveType.toLowerCase().equals("speed") && !playerHasSpeed) {
                    playerHasSpeed = true;
                    PlayerspeedCounter = 3;
                    message = message + "\nPlayer now has speed for 3 rounds!\n";
                    Run.outln(message);
                    message = "";
                    switcher = 1;
                } else {
                    // Damage scales with level, prestige and form while accuracy is divided by the
                    // form multiplier. With move damage 10, level 5, prestige 1 and multi 2, the
                    // attack does 100 damage and accuracy 80 becomes 40.
                    int DMG = attacks.getDamage(move) * level * prestige * multi;
                    int ACC = attacks.getAccuracy(move) / multi;

                    // The roll is taken before boosts and penalties change ACC. The attack lands
                    // when hit <= ACC.
                    int hit = (int) (Math.random() * 100) + 1;

                    // speed boost
                    if (playerHasSpeed && PlayerspeedCounter == 0) {
                        playerHasSpeed = false;
                        message = message + "\nThe player no longer has speed for more accuracy!\n";
                    }

                    if (playerHasSpeed) {
                        // Speed closes half the gap to 100, so ACC 40 becomes 40 + 30 = 70. The
                        // division is on ints, so an odd gap loses its half: 41 becomes 41 + 29 =
                        // 70.
                        ACC = ACC + Math.round((100 - ACC) / 2);
                        PlayerspeedCounter--;
                        message = message + "\nThe player has speed for more accuracy!\n";
                    }

                    // strength boost
                    if (playerHasStrength && PlayerstrengthCounter == 0) {
                        playerHasStrength = false;
                        message = message + "\nThe player no longer has strength for double damage!\n";
                    }

                    if (playerHasStrength) {
                        DMG = DMG * 2;
                        PlayerstrengthCounter--;
                        message = message + "\nThe player has strength for double damage!\n";
                    }

                    // frozen / paralyzed reductions and counters
                    if (playerIsFrozen && PlayerfrozenCounter == 0) {
                        playerIsFrozen = false;
                        playerFFirst = true;
                        message = message + "\nThe player is no longer frozen!\n";
                    }
                    if (playerIsParalyzed && PlayerparalyzedCounter == 0) {
                        playerIsParalyzed = false;
                        playerPFirst = true;
                        message = message + "\nThe player is no longer paralyzed!\n";
                    }

                    // Each penalty halves accuracy and the two stack after speed. ACC 40 with
                    // speed becomes 70, frozen makes it 35, and paralyzed as well makes it 17.
                    if (playerIsFrozen) {
                        ACC = ACC / 2;
                        PlayerfrozenCounter--;
                        message = message + "\nThe player is still frozen! It's accuracy is still low.\n";
                    }

                    if (playerIsParalyzed) {
                        ACC = ACC / 2;
                        PlayerparalyzedCounter--;
                        message = message + "\nThe player is still paralyzed! It's accuracy is still low.\n";
                    }

                    // Status effects and damage happen only on a landed hit; a miss leaves the CPU
                    // untouched.
                    if (hit <= ACC) {
                        // apply status effects to the CPU based on move type
                        if (playerMoveType.equals("freezing") && CPUFFirst) {
                            CPUIsFrozen = true;
                            CPUFFirst = false;
                            CPUfrozenCounter = 3;
                            message = message + "\nThe CPU is now frozen!\n";
                        }
                        if (playerMoveType.equals("paralyze") && CPUPFirst) {
                            CPUIsParalyzed = true;
                            CPUPFirst = false;
                            CPUparalyzedCounter = 3;
                            message = message + "\nThe CPU is now paralyzed!\n";
                        }
                        if (playerMoveType.equals("burning") && !CPUIsBurning) {
                            CPUIsBurning = true;
                            CPUburningCounter = 3;
                            message = message + "\nThe CPU is now burning!\n";
                        }
                        if (playerMoveType.equals("poison") && !CPUIsPoisoned) {
                            CPUIsPoisoned = true;
                            CPUpoisonedCounter = 3;
                            message = message + "\nThe CPU is now poisoned!\n";
                        }

                        // status damage ticks
                        if (CPUIsBurning) {
                            CPUHP = CPUHP - (10 * level * prestige * multi);
                            CPUburningCounter--;
                            attacksHit++;
                            message = message + "\nThe CPU has taken " + (10 * level * prestige * multi) + " fire damage!\n";
                        }
                        if (CPUIsPoisoned) {
                            CPUHP = CPUHP - (10 * level * prestige * multi);
                            CPUpoisonedCounter--;
                            message = message + "\nThe CPU has taken " + (10 * level * prestige * multi) + " poison damage!\n";
                            attacksHit++;
                        }
                        // This is checked after the tick, so a counter of 3 gives three ticks over
                        // three landed hits.
                        if (CPUIsBurning && CPUburningCounter == 0) {
                            CPUIsBurning = false;
                            message = message + "\nThe CPU is no longer burning!\n";
                        }
                        if (CPUIsPoisoned && CPUpoisonedCounter == 0) {
                            CPUIsPoisoned = false;
                            message = message + "\nThe CPU is no longer poisoned!\n";
                        }

                        attacksHit++;
                        CPUHP = CPUHP - DMG;
                        message = message + "\nYou used " + move + " and did " + DMG + " to the CPU!\n";

                        // A win leaves switcher at 0, so the CPU block below is skipped. alive
                        // stays true, and the reward is paid by the end-of-fight block.
                        if (CPUHP <= 0) {
                            message = message + "\n\nYou won! Nice!!!\n";
                            winLose = true;
                            fighting = false;
                            inFight = false;
                            
                        } else {
                            switcher = 1;
                            message = message + "CPUs turn!\n";
                        }
                        Run.outln(message);
                        message = "";
                    } else {
                        // The miss message is not printed here. It stays in message and goes out with
                        // the CPU's turn.
                        message = message + "You used " + move + " and missed!\nCPUs turn!";
                        switcher = 1;
                    }
                }
            }
            
            // This is a plain if rather than an else, so after the player's turn sets switcher to
            // 1 the CPU answers in the same call.
            if (switcher == 1) {
                // cpu turn
                if (!storyz) {
                    // A non-story CPU draws a random non-empty move and uses its type. A story CPU
                    // keeps its single move from startFight and uses type NONE, which matches no
                    // boost or status, so it always attacks.
                    CPUMove = forms.random(cpuMoves);
                    while (CPUMove.equals("")) {
                        CPUMove = forms.random(cpuMoves);
                    }

                    CPUMoveType = attacks.getType(CPUMove);
                }
                else {
                    CPUMoveType = "NONE";
                }

                if (CPUMoveType.toLowerCase().equals("strength") && CPUHasStrength) {
                    message = message + "\nDumb idea... CPU already has strength. They wasted a move.\n";
                    Run.outln(message);
                    message = "";
                    switcher = 0;
                } else if (CPUMoveType.toLowerCase().equals("speed") && CPUHasSpeed) {
                    message = message + "\nDumb idea... CPU already has speed. They wasted a move.\n";
                    Run.outln(message);
                    message = "";
                    switcher = 0;
                } else if (CPUMoveType.toLowerCase().equals("strength") && !CPUHasStrength) {
                    CPUHasStrength = true;
                    CPUstrengthCounter = 3;
                    message = message + "\nCPU now has strength for 3 rounds!\n";
                    Run.outln(message);
                    message = "";
                    switcher = 0;
                } else if (CPUMoveType.toLowerCase().equals("speed") && !CPUHasSpeed) {
                    CPUHasSpeed = true;
                    CPUspeedCounter = 3;
                    message = message + "\nCPU now has speed for 3 rounds!\n";
                    Run.outln(message);
                    message = "";
                    switcher = 0;
                } else {
                    int CPUDMG = 0;
                    int CPUACC = 0;
                    
                    if (!storyz) {
                        // For a non-story CPU, prestige equals CPUPrestige because startFight
                        // copied it. A story move takes its damage and accuracy from story, with
                        // no form multiplier.
                        CPUDMG = attacks.getDamage(CPUMove) * CPULevel * prestige * CPUMulti;
                        CPUACC = attacks.getAccuracy(CPUMove) / CPUMulti;
                    }
                    else {
                        CPUDMG = story.getMDMG(CPUMove) * CPULevel * CPUPrestige;
                        CPUACC = story.getMACC(CPUMove);
                    }

                    // This is the same 1..100 roll as the player's, with the CPU's boosts and
                    // penalties applied in the same order.
                    int hit2 = (int) (Math.random() * 100) + 1;

                    // cpu buffs
                    if (CPUHasSpeed && CPUspeedCounter == 0) {
                        CPUHasSpeed = false;
                        message = message + "\nThe CPU no longer has speed for more accuracy!\n";
                    }
                    if (CPUHasSpeed) {
                        CPUACC = CPUACC + Math.round((100 - CPUACC) / 2);
                        CPUspeedCounter--;
                        message = message + "\nThe CPU has speed for more accuracy!\n";
                    }
                    if (CPUHasStrength && CPUstrengthCounter == 0) {
                        CPUHasStrength = false;
                        message = message + "\nThe CPU no longer has strength for double damage!\n";
                    }
                    if (CPUHasStrength) {
                        CPUDMG = CPUDMG * 2;
                        CPUstrengthCounter--;
                        message = message + "\nThe CPU has strength for double damage!\n";
                    }

                    if (CPUIsFrozen && CPUfrozenCounter == 0) {
                        CPUIsFrozen = false;
                        CPUFFirst = true;
                        message = message + "\nThe CPU is no longer frozen!\n";
                    }
                    if (CPUIsParalyzed && CPUparalyzedCounter == 0) {
                        CPUIsParalyzed = false;
                        CPUPFirst = true;
                        message = message + "\nThe CPU is no longer paralyzed!\n";
                    }

                    if (CPUIsFrozen) {
                        CPUACC = CPUACC / 2;
                        CPUfrozenCounter--;
                        message = message + "\nThe CPU is still frozen! It's accuracy is still low.\n";
                    }
                    if (CPUIsParalyzed) {
                        CPUACC = CPUACC / 2;
                        CPUparalyzedCounter--;
                        message = message + "\nThe CPU is still paralyzed! It's accuracy is still low.\n";
                    }

                    if (hit2 <= CPUACC) {
                        // apply status effects to the player based on CPU move type
                        if (CPUMoveType.equals("freezing") && playerFFirst) {
                            playerIsFrozen = true;
                            playerFFirst = false;
                            PlayerfrozenCounter = 3;
                            message = message + "\nThe player is now frozen!\n";
                        }
                        if (CPUMoveType.equals("paralyze") && playerPFirst) {
                            playerIsParalyzed = true;
                            playerPFirst = false;
                            PlayerparalyzedCounter = 3;
                            message = message + "\nThe player is now paralyzed!\n";
                        }
                        if (CPUMoveType.equals("burning") && !playerIsBurning) {
                            playerIsBurning = true;
                            PlayerburningCounter = 3;
                            message = message + "\nThe player is now burning!\n";
                        }
                        if (CPUMoveType.equals("poison") && !playerIsPoisoned) {
                            playerIsPoisoned = true;
                            PlayerpoisonedCounter = 3;
                            message = message + "\nThe player is now poisoned!\n";
                        }

                        // The player's burn and poison tick only when the CPU hits, each doing 10
                        // × CPULevel × prestige × CPUMulti.
                        if (playerIsBurning) {
                            playerHP = playerHP - (10 * CPULevel * prestige * CPUMulti);
                            PlayerburningCounter--;
                            message = message + "\nThe player has taken " + (10 * CPULevel * prestige * CPUMulti) + " fire damage!\n";
                        }
                        if (playerIsPoisoned) {
                            playerHP = playerHP - (10 * CPULevel * prestige * CPUMulti);
                            PlayerpoisonedCounter--;
                            message = message + "\nThe player has taken " + (10 * CPULevel * prestige * CPUMulti) + " poison damage!\n";
                        }
                        if (playerIsBurning && PlayerburningCounter == 0) {
                            playerIsBurning = false;
                            message = message + "\nThe player is no longer burning!\n";
                        }
                        if (playerIsPoisoned && PlayerpoisonedCounter == 0) {
                            playerIsPoisoned = false;
                            message = message + "\nThe player is no longer poisoned!\n";
                        }

                        playerHP = playerHP - CPUDMG;
                        message = message + "\nThe CPU used " + CPUMove + " and did " + CPUDMG + " to your dragon.\n";

                        // A loss also clears alive, which the win branch does not.
                        if (playerHP <= 0) {
                            message = message + "\n\nYou lost! Better luck next time!\n";
                            winLose = false;
                            fighting = false;
                            alive = false;
                            inFight = false;
                        } else {
                            message = message + "\nYour turn! Choose a move." + "\nPlayerHP: " + playerHP + "\nCPUHP: " + CPUHP;
                            switcher = 0;
                        }
                        Run.outln(message);
                        message = "";
                    } else {
                        // The miss text stays in message and is printed at the end of the call,
                        // after any player miss text already in it.
                        switcher = 0;
                        message = message + "\nThe CPU used " + CPUMove + " and missed!\nPlayers turn! Choose a move.\nPlayerHP: "
                        + playerHP + "\nCPUHP: " + CPUHP;
                    }
                }
            }

            // Runs once per fight. inFight is cleared below, and player() returns early after that.
            if (!fighting) {
                // attacksHit is printed on its own first. The exp comes from
                // leveling.expAfterFight using the player's stats as loaded at the start of the
                // fight.
                if (winLose) {
                    
                    Run.outln(attacksHit + "");
                    message = message + "\n\nYou won! You gained: "
                        + leveling.expAfterFight(winLose, name, exp, level, attacksHit, "",
                                element, onBoss, prestige, onStory) + " exp!";

                    // A story win adds story.win's text for the dragon, opening move and form
                    // saved by startFight. Other wins refresh the GUI values instead.
                    if (storyz) {
                        message += story.win(fname, fmove, formz);
                    }
                    else {
                        GUI.setVARS();
                        GUI.setPHV();
                    }
                } else {
                    Run.outln(attacksHit + "");
                    message = message + "\n\nYou lost. You gained: "
                        + leveling.expAfterFight(winLose, name, exp, level, attacksHit, "",
                                element, onBoss, prestige, onStory) + " exp.";
                    // After a loss the GUI values are refreshed in both modes, and story mode also
                    // adds story.loss's text.
                    if (storyz) {
                        message = message + story.loss();
                    }

                    GUI.setVARS();
                    GUI.setPHV();
                }
                // Clearing inFight makes every later call return at once until startFight runs
                // again.
                inFight = false;
            }

            // The parts printed above were cleared, so this prints only what is left.
            if (!message.equals("")) Run.outln(message);
        }
    }
}
