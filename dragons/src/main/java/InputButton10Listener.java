/*
 * Handles the ar10 choice button as one step of a multi-step command flow kept in static GUI
 * fields: GUI.atoggled says what kind of value the button's text supplies, and GUI.ctoggled says
 * which command is being built. Each click stores the text in the matching GUI field. It then
 * either runs the command and calls GUI.setVARS and GUI.setPHV, or moves atoggled to the next kind
 * and calls GUI.setARB. Fight, boss and story go dragon, move, form; movedragon goes dragon, user.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputButton10Listener implements ActionListener {
	final GUI gui;

	InputButton10Listener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) {
		// Empty text means the button has no value, so nothing is stored or run.
		if (GUI.ar10.getText().equals("")) {
			Run.outln("This button does not work try a different one.");
		} else if ((GUI.atoggled.equals("element"))) {
			GUI.element = GUI.ar10.getText();
			if (GUI.ctoggled.equals("createdragon")) {
				Run.outln(Dragon.createDragon(GUI.name, GUI.element,1,false,1));
			}
			GUI.setVARS();
			GUI.setPHV();
		} else if (GUI.atoggled.equals("dragon")) {
			GUI.name = GUI.ar10.getText();
			if (GUI.ctoggled.equals("deletedragon")) {
				Run.outln(Dragon.deleteDragon(GUI.name));
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("prestigedragon")) {
				String ds = Dragon.dragonStats(GUI.name);
				// Each field is read from the dragonStats text between its label and an end mark,
				// and the added numbers are the label lengths. If the text holds "Prestige: 2@",
				// prestige is 2 and the dragon is recreated at 3, keeping its element and level.
				String element=ds.substring(ds.indexOf("Element: ")+9,ds.indexOf("!"));
				int prestige=Integer.parseInt(ds.substring(ds.indexOf("Prestige: ")+10,ds.indexOf("@")));
				int level=Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7,ds.indexOf("%")));
				Run.outln(Dragon.createDragon(GUI.name, element, prestige + 1, true, level));
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("dragoninfo")) {
				Run.outln(Dragon.dragonInfo(GUI.name));
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("movedragon")) {
				GUI.atoggled = "user";
				GUI.setARB();
				Run.outln("Pick a user");
			} else if (GUI.ctoggled.equals("fight")) {
				GUI.atoggled = "move";
				GUI.setARB();
				Run.outln("Pick a move.");
			} else if (GUI.ctoggled.equals("boss")) {
				GUI.atoggled = "move";
				GUI.setARB();
				Run.outln("Pick a move.");
			} else if (GUI.ctoggled.equals("story")) {
				GUI.atoggled = "move";
				GUI.setARB();
				Run.outln("Pick a move.");
			}
		} else if (GUI.atoggled.equals("move")) {
			GUI.move = GUI.ar10.getText();
			if (GUI.ctoggled.equals("fight")) {
				GUI.atoggled = "form";
				GUI.setARB();
				Run.outln("Pick a form.");
			} else if (GUI.ctoggled.equals("boss")) {
				GUI.atoggled = "form";
				GUI.setARB();
				Run.outln("Pick a form.");
			} else if (GUI.ctoggled.equals("story")) {
				GUI.atoggled = "form";
				GUI.setARB();
				Run.outln("Pick a form.");
			}
		} else if (GUI.atoggled.equals("form")) {
			GUI.form = GUI.ar10.getText();
			if (GUI.ctoggled.equals("fight")) {
				// The form text must be an integer, or Integer.parseInt throws
				// NumberFormatException before the fight starts.
				fight.startFight(GUI.name, GUI.move,Integer.parseInt(GUI.form), false, "none");
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("boss")) {
				bossFight.startFight(GUI.name, GUI.move,Integer.parseInt(GUI.form), false, "none", Dragon.getOnBoss(GUI.name));
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("story")) {
				story.runner(GUI.name, GUI.move, Integer.parseInt(GUI.form), Dragon.getOnStory(GUI.name));
				GUI.setVARS();
				GUI.setPHV();
			}
		} else if (GUI.atoggled.equals("user")) {
			GUI.users = GUI.ar10.getText();
			if (GUI.ctoggled.equals("setuser")) {
				// The choice none stands for the default user and is passed on as an empty string.
				if (GUI.users.equals("none"))
					GUI.users = "";
				user.setUser(GUI.users);
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("deleteuser")) {
				// The default cannot be deleted or renamed, so none only prints a message and
				// leaves the state as it is.
				if (!GUI.users.equals("none")) {
					user.deleteUser(GUI.users);
					GUI.setVARS();
					GUI.setPHV();
				} else {
					Run.outln("Choose a different one, you can not delete default.");
				}
			} else if (GUI.ctoggled.equals("renameuser")) {
				if (!GUI.users.equals("none")) {
					// The new name is whatever GUI.other holds at this point.
					user.renameUser(GUI.users, GUI.other);
					GUI.setVARS();
					GUI.setPHV();
				} else {
					Run.outln("Choose a different one, you can not rename default.");
				}
			} else if (GUI.ctoggled.equals("movedragon")) {
				if (GUI.users.equals("none"))
					GUI.users = "";
				user.moveDragonTo(GUI.users, GUI.name);
				GUI.setVARS();
				GUI.setPHV();
			}
		} else if (GUI.atoggled.equals("other")) {
			GUI.other = GUI.ar10.getText();
			syntax.check(GUI.other);
			GUI.setVARS();
			GUI.setPHV();
		}
	}
}
