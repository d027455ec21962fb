/*
 * Handles clicks on the ar10 button by treating its label as the next choice in a multi-step
 * command. GUI.atoggled says what kind of value the buttons offer (element, dragon, move, form,
 * user or other), and GUI.ctoggled names the running command; both are static GUI fields shared
 * across button listeners. An intermediate pick stores the label, switches atoggled and calls
 * GUI.setARB, while a finished command calls Dragon, user, fight, bossFight, story or syntax and
 * then GUI.setVARS and GUI.setPHV.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//the ar10 button action listener
class Ar10Listener implements ActionListener {
    /**
     * GUI given at construction; the handler itself works through static members of GUI.
     */
    final GUI gui;
    
    Ar10Listener(GUI gui) {
        this.gui = gui;
    }
    
    public void actionPerformed(ActionEvent e){ 
        //tell the user when the button has no text and so does nothing
        if (GUI.ar10.getText().equals("")){
            Run.outln("This button does not work try a different one.");
        }
        //see if its equal to element and if so then run this code
        else if (GUI.atoggled.equals("element")){
            // Only createdragon acts on the element, making a dragon at prestige 1 and level 1
            // under GUI.name; the refresh calls run whatever the command.
            GUI.element = GUI.ar10.getText();
            if (GUI.ctoggled.equals("createdragon")){
                Run.outln(Dragon.createDragon(GUI.name, GUI.element, 1, false, 1));
            }
            GUI.setVARS();
            GUI.setPHV();
        }
        //check if its equal to dragon and if so then run this code
        else if (GUI.atoggled.equals("dragon")){
            GUI.name = GUI.ar10.getText();
            if (GUI.ctoggled.equals("deletedragon")){
                Run.outln(Dragon.deleteDragon(GUI.name));
                GUI.setVARS();
                GUI.setPHV();
            } 
            else if (GUI.ctoggled.equals("prestigedragon")){
                // Prestige recreates the dragon with its old element and level and one more
                // prestige, reading them back from the dragonStats text. The offsets 9, 10 and 7
                // are the label lengths, and each value ends at the first terminator character in
                // the whole string, so that character must not appear before its label; for
                // example "Prestige: 2@" gives 2, and the dragon is rebuilt at prestige 3.
                String ds = (Dragon.dragonStats(GUI.name));
                final String element = ds.substring((ds.indexOf("Element: ") + 9), ds.indexOf("!"));
                final int prestige = Integer.parseInt(ds.substring((ds.indexOf("Prestige: ") + 10) ,ds.indexOf("@")));
                final int level = Integer.parseInt(ds.substring((ds.indexOf("Level: ") + 7) ,ds.indexOf("%")));
                Run.outln(Dragon.createDragon(GUI.name, element, prestige + 1, true, level));
                GUI.setVARS();
                GUI.setPHV();
            }
            else if (GUI.ctoggled.equals("dragoninfo")){
                Run.outln(Dragon.dragonInfo(GUI.name));
                GUI.setVARS();
                GUI.setPHV();
            }
            else if (GUI.ctoggled.equals("movedragon")){
                // Moving needs a second pick, so the name stays in GUI.name and the move itself
                // happens in the user branch.
                GUI.atoggled= "user";
                GUI.setARB();
                Run.outln("Pick a user");
            }
            else if (GUI.ctoggled.equals("fight")){
                // Fight, boss and story each need a move and then a form, so picking the dragon
                // only advances to move mode.
                GUI.atoggled = "move";
                GUI.setARB();
                Run.outln("Pick a move.");
            }
            else if (GUI.ctoggled.equals("boss")){
                GUI.atoggled = "move";
                GUI.setARB();
                Run.outln("Pick a move.");
            }
            else if (GUI.ctoggled.equals("story")){
                GUI.atoggled = "move";
                GUI.setARB();
                Run.outln("Pick a move.");
            }
            
            
        }
        else if (GUI.atoggled.equals("move")){
            // The move waits in GUI.move until the form is picked, which is when the battle
            // starts.
            GUI.move = GUI.ar10.getText();
            if (GUI.ctoggled.equals("fight")){
                GUI.atoggled= "form";
                GUI.setARB();
                Run.outln("Pick a form.");
            }
            else if (GUI.ctoggled.equals("boss")){
                GUI.atoggled= "form";
                GUI.setARB();
                Run.outln("Pick a form.");
            }
            else if (GUI.ctoggled.equals("story")){
                GUI.atoggled= "form";
                GUI.setARB();
                Run.outln("Pick a form.");
            }
        }
        else if (GUI.atoggled.equals("form")){
            // The form label is parsed with Integer.parseInt, so the button text must be a number
            // or NumberFormatException is thrown.
            GUI.form = GUI.ar10.getText();
            if (GUI.ctoggled.equals("fight")){
                fight.startFight(GUI.name, GUI.move, Integer.parseInt(GUI.form), false, "none");
                GUI.setVARS();
                GUI.setPHV();
            }
            else if (GUI.ctoggled.equals("boss")){
                
                // Boss and story also pass the dragon's current progress, read from Dragon.
                bossFight.startFight(GUI.name, GUI.move, Integer.parseInt(GUI.form), false, "none", Dragon.getOnBoss(GUI.name));
                GUI.setVARS();
                GUI.setPHV();
            }
            else if (GUI.ctoggled.equals("story")){
                story.runner(GUI.name, GUI.move, Integer.parseInt(GUI.form), Dragon.getOnStory(GUI.name));
                GUI.setVARS();
                GUI.setPHV();
            }
        }
        else if (GUI.atoggled.equals("user")){
            GUI.users = GUI.ar10.getText();
            if (GUI.ctoggled.equals("setuser")){
                // The label none stands for the default user, passed on as an empty string.
                if (GUI.users.equals("none")){
                    GUI.users = "";
                }
                user.setUser(GUI.users);
                GUI.setVARS();
                GUI.setPHV();
            }
            else if (GUI.ctoggled.equals("deleteuser")){
                if (!GUI.users.equals("none")){
                    user.deleteUser(GUI.users);
                    GUI.setVARS();
                    GUI.setPHV();
                }
                else {
                    Run.outln("Choose a different one, you can not delete default.");
                }
            }
            else if (GUI.ctoggled.equals("renameuser")){
                if (!GUI.users.equals("none")){
                    // The new name comes from GUI.other, so it must have been picked in other mode
                    // first.
                    user.renameUser(GUI.users, GUI.other);
                    GUI.setVARS();
                    GUI.setPHV();
                }
                else {
                    Run.outln("Choose a different one, you can not rename default.");
                }
            }
            else if (GUI.ctoggled.equals("movedragon")){
                if (GUI.users.equals("none")){
                    GUI.users = "";
                }
                user.moveDragonTo(GUI.users, GUI.name);
                GUI.setVARS();
                GUI.setPHV();
            }
        }
        else if (GUI.atoggled.equals("other")){
            GUI.other = GUI.ar10.getText();
            // In other mode the label is free text, kept in GUI.other and checked whatever the
            // command.
            syntax.check(GUI.other);
            GUI.setVARS();
            GUI.setPHV();
        }
    }
}
