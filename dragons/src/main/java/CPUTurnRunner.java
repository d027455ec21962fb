/**
 * Runs CPU turns against the static state in fight until it is the player's move or the player's
 * dragon is knocked out. On its first pass it randomly picks who starts. While switcher is 1, the
 * CPU attacks with moves from fight.cpuMoves scaled by fight.CPUMulti. After the loop it reports
 * the exp gained, but only when alive has been cleared.
 */
final class CPUTurnRunner implements Runnable {

    @Override
    public void run() {
        while (fight.fighting) {

            // pick a random first turn
            if (fight.first) {
                // Math.random() is in [0,1), so doubling and truncating gives 0 or 1 with equal
                // odds.
                fight.switcher = (int) (Math.random() * 2);
                fight.first = false;
            }

            if (fight.switcher == 0) {
                // player's turn: ask for a move and leave the loop
                attacks.getMoveFrom();
                // Clearing fighting ends the while loop once the player has been asked for a move;
                // alive stays true, so neither exp branch below runs.
                fight.fighting = false;
            } else if (fight.switcher == 1) {
                // cpu turn
                fight.CPUMove = forms.random(fight.cpuMoves);

                // Empty strings in the move set are skipped by drawing again until a named move
                // comes up.
                while (fight.CPUMove.equals("")) {
                    fight.CPUMove = forms.random(fight.cpuMoves);
                }

                Run.outln(fight.CPUMove);
                int CPUDMG = attacks.getDamage(fight.CPUMove) * fight.CPUMulti;
                // The multiplier trades accuracy for damage: with CPUMulti 2, a move of 20 damage
                // and 90 accuracy does 40 and hits at 45, using integer division.
                int CPUACC = attacks.getAccuracy(fight.CPUMove) / fight.CPUMulti;

                // hit is uniform over 1..100, so hit <= CPUACC succeeds CPUACC percent of the
                // time, and accuracy of 100 or more always hits.
                int hit = (int) (Math.random() * 100) + 1;
                
                if (hit <= CPUACC) {
                    fight.playerHP = fight.playerHP - CPUDMG;
                    String message = "The CPU hit and did " + CPUDMG + " to your dragon." + "\n";

                    if (fight.playerHP <= 0) {
                        message += "\n\nPlayer lost! Better luck next time!";
                        fight.winLose = false;
                        fight.fighting = false;
                        fight.alive = false;
                    } else {
                        message += "Players turn! Choose a move." + "\nPlayerHP: " + fight.playerHP + "\nCPUHP: " + fight.CPUHP;
                        fight.switcher = 0;
                    }
                    Run.outln(message);
                } else {
                    fight.switcher = 0;
                    Run.outln("The CPU missed!" + "\n" + "Players turn! Choose a move." + "\nPlayerHP: " + fight.playerHP
                            + "\nCPUHP: " + fight.CPUHP);
                }

            }
        }

        // update vars
        if (fight.winLose && !fight.alive) {
            // Both branches need alive to be false, and in this runner only the player's defeat
            // sets that.
            GUI.setVARS();
            GUI.setPHV();
            Run.outln("You won! You gained: "
                    + leveling.expAfterFight(fight.winLose, fight.name, fight.exp, fight.level, fight.attacksHit, "",
                            fight.element, fight.onBoss, fight.prestige, fight.onStory)
                    + " exp!");
        } else if (!fight.winLose && !fight.alive) {
            GUI.setVARS();
            GUI.setPHV();
            Run.outln("You lost. You gained: "
                    + leveling.expAfterFight(fight.winLose, fight.name, fight.exp, fight.level, fight.attacksHit, "",
                            fight.element, fight.onBoss, fight.prestige, fight.onStory)
                    + " exp.");
        }
    }
}
