/*
 * Handles the ar9 choice button. Its text is stored in the GUI field named by GUI.atoggled, and
 * GUI.ctoggled decides whether the command runs now, followed by GUI.setVARS and GUI.setPHV, or
 * whether atoggled moves to the next step and GUI.setARB is called. The steps run dragon, move,
 * form for fight, boss and story, and dragon then user for movedragon. All state lives in static
 * GUI fields, so the order of clicks carries the data between steps.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputButton9Listener implements ActionListener {
	final GUI gui;

	InputButton9Listener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) {
		// A button with empty text has nothing to offer, so only a message is printed.
		if (GUI.ar9.getText().equals("")) 
			Run.outln("This button does not work try a different one.");
		else
			if ((GUI.atoggled.equals("element"))) {
				GUI.element = GUI.ar9.getText();
				if (GUI.ctoggled.equals("createdragon")) 
					Run.outln(Dragon.createDragon(GUI.name, GUI.element,1,false,1));
				GUI.setVARS(); GUI.setPHV();
			} else if (GUI.atoggled.equals("dragon")) {
				GUI.name = GUI.ar9.getText();
				if (GUI.ctoggled.equals("deletedragon")) {
					Run.outln(Dragon.deleteDragon(GUI.name));
					GUI.setVARS(); GUI.setPHV();
				} else if (GUI.ctoggled.equals("prestigedragon")) {
					String ds = Dragon.dragonStats(GUI.name);
					// Each value lies between its label and an end mark: the 9, 10 and 7 skip
					// "Element: ", "Prestige: " and "Level: ". For "Level: 5%" the level is 5. A
					// missing end mark makes indexOf give -1, and substring then throws.
					String element=ds.substring(ds.indexOf("Element: ")+9,ds.indexOf("!"));
					int prestige=Integer.parseInt(ds.substring(ds.indexOf("Prestige: ")+10,ds.indexOf("@")));
					int level=Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7,ds.indexOf("%")));  
					Run.outln(Dragon.createDragon(GUI.name, element, prestige + 1, true, level));
					GUI.setVARS(); GUI.setPHV();
				} else if (GUI.ctoggled.equals("dragoninfo")) {
					Run.outln(Dragon.dragonInfo(GUI.name));
					GUI.setVARS(); GUI.setPHV();
				} else if (GUI.ctoggled.equals("movedragon")) {
					GUI.atoggled = "user"; GUI.setARB(); Run.outln("Pick a user");
				} else if (GUI.ctoggled.equals("fight")) {
					GUI.atoggled = "move"; GUI.setARB(); Run.outln("Pick a move.");
				} else if (GUI.ctoggled.equals("boss")) {
					GUI.atoggled = "move"; GUI.setARB(); Run.outln("Pick a move.");
				} else if (GUI.ctoggled.equals("story")) {
					GUI.atoggled = "move"; GUI.setARB(); Run.outln("Pick a move.");
				}
			} else if (GUI.atoggled.equals("move")) {
				GUI.move = GUI.ar9.getText();
				if (GUI.ctoggled.equals("fight")) {
					GUI.atoggled = "form"; GUI.setARB(); Run.outln("Pick a form.");
				} else if (GUI.ctoggled.equals("boss")) {
					GUI.atoggled = "form"; GUI.setARB(); Run.outln("Pick a form.");
				} else if (GUI.ctoggled.equals("story")) {
					GUI.atoggled = "form"; GUI.setARB(); Run.outln("Pick a form.");
				}
			} else if (GUI.atoggled.equals("form")) {
				GUI.form = GUI.ar9.getText();
				if (GUI.ctoggled.equals("fight")) {
					// parseInt rejects non-numeric form text with NumberFormatException.
					fight.startFight(GUI.name, GUI.move,Integer
							.parseInt(GUI.form), false, "none");
					GUI.setVARS(); GUI.setPHV();
				} else if (GUI.ctoggled.equals("boss")) {
					bossFight.startFight(GUI.name, GUI.move,Integer
							.parseInt(GUI.form), false, "none", Dragon.getOnBoss(GUI.name));
					GUI.setVARS(); GUI.setPHV();
				} else if (GUI.ctoggled.equals("story")) {
					story.runner(GUI.name, GUI.move, Integer.parseInt(GUI.form), Dragon.getOnStory(GUI.name));
					GUI.setVARS(); GUI.setPHV();
				}
			} else if (GUI.atoggled.equals("user")) {
				GUI.users = GUI.ar9.getText();
				if (GUI.ctoggled.equals("setuser")) {
					// The choice none maps to the empty string, the default user, for setUser and
					// moveDragonTo.
					if (GUI.users.equals("none")) 
						GUI.users = "";
					user.setUser(GUI.users);
					GUI.setVARS(); GUI.setPHV();
				} else if (GUI.ctoggled.equals("deleteuser")) {
					// Deleting or renaming none is refused with a message.
					if (!GUI.users.equals("none")) {
						user.deleteUser(GUI.users);
						GUI.setVARS(); GUI.setPHV(); 
					} else 
						Run.outln("Choose a different one, you can not delete default.");
				} else if (GUI.ctoggled.equals("renameuser")) {
					if (!GUI.users.equals("none")) {
						user.renameUser(GUI.users, GUI.other);
						GUI.setVARS(); GUI.setPHV();
					} else 
						Run.outln("Choose a different one, you can not rename default.");
				} else if (GUI.ctoggled.equals("movedragon")) {
					if (GUI.users.equals("none"))
						GUI.users = "";
					user.moveDragonTo(GUI.users, GUI.name);
					GUI.setVARS(); GUI.setPHV();
				}
			} else if (GUI.atoggled.equals("other")) {
				GUI.other = GUI.ar9.getText();
				// The typed text goes through syntax.check before the state calls.
				syntax.check(GUI.other);
				GUI.setVARS(); GUI.setPHV(); 
			}
	}

}
