/*
 * Handles presses of the choice buttons it is registered on, reading the pick from the pressed
 * button's label and advancing a multi-step command. Dragon picks lead to a move pick for fight,
 * boss and story, and the move leads to a form pick; boss and story then ask for a boss or story
 * number before the run starts. During a fight, the infight command plays each move pick as one
 * exchange, routed by fight.inFight. Steps that finish a command outside fights refresh with
 * GUI.setVARS, then GUI.setPHV.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Each press runs the step named by GUI.atoggled for the command held in GUI.ctoggled. GUI
 * registers this one listener on ar1..ar10; the pressed button's label is the choice.
 */
class ArListener implements ActionListener {
	final GUI gui;

	ArListener(GUI gui) {
		this.gui = gui;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The source is cast to JButton, so the listener works only on buttons, and the button's
		// label is the pick.
		String ar = ((JButton) e.getSource()).getText();
		// A blank label means the button offers no pick; only a message is printed.
		if (ar.equals("")) {
			Run.outln("This button does not work try a different one.");
		} else if (GUI.atoggled.equals("element")) {
			GUI.element = ar;
			if (GUI.ctoggled.equals("createdragon")) {
				Run.outln(Dragon.createDragon(GUI.name, GUI.element, 1, false, 1));
			}
			GUI.setVARS();
			GUI.setPHV();
		} else if (GUI.atoggled.equals("dragon")) {
			GUI.name = ar;
			if (GUI.ctoggled.equals("deletedragon")) {
				Run.outln(Dragon.deleteDragon(GUI.name));
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("prestigedragon")) {
				// Element, prestige and level are cut from the stats text between "Element: " and
				// "!", "Prestige: " and "@", "Level: " and "%"; prestige 2 at level 7 is rebuilt
				// as prestige 3 at level 7. A missing marker makes substring or parseInt throw.
				String ds = Dragon.dragonStats(GUI.name);
				String element =  ds.substring(ds.indexOf("Element: ") + 9,
						ds.indexOf("!"));
				int prestige = Integer.parseInt(ds.substring(
						ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
				int level = Integer.parseInt(ds.substring(
						ds.indexOf("Level: ") + 7, ds.indexOf("%")));
				Run.outln(Dragon.createDragon(GUI.name, element, prestige + 1, true,
						level));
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
			GUI.move = ar;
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
			} else if (GUI.ctoggled.equals("infight")) {
				// attacks.getMoveFrom shows the moves while a fight is on; each pick plays one
				// exchange of the fight that is on.
				if (fight.inFight) {
					// The move is copied into the running fight's static field before player() is
					// called, because player() takes no arguments.
					fight.move = GUI.move;
					fight.player();
				} else {
					bossFight.move = GUI.move;
					bossFight.player();
				}
			}
		} else if (GUI.atoggled.equals("form")) {
			GUI.form = ar;
			if (GUI.ctoggled.equals("fight")) {
				// The form text must be a whole number or parseInt throws. The fight shows the
				// moves for the next round and goes back to the main page when it ends.
				fight.startFight(GUI.name, GUI.move,
						Integer.parseInt(GUI.form), false, "none");
			} else if (GUI.ctoggled.equals("boss")) {
				// The boss run does not start here: the form stays in GUI.form and one more pick
				// chooses the boss number.
				GUI.atoggled = "boss";
				GUI.setARB();
				Run.outln("Pick a boss.");
			} else if (GUI.ctoggled.equals("story")) {
				GUI.atoggled = "story";
				GUI.setARB();
				Run.outln("Pick a story.");
			}

		} else if (GUI.atoggled.equals("boss")) {
			// Both the stored form and this label must be whole numbers, or parseInt throws and no
			// fight starts.
			bossFight.startFight(GUI.name, GUI.move,
					Integer.parseInt(GUI.form), false, "none", Integer.parseInt(ar));
		} else if (GUI.atoggled.equals("story")) {
			// The story run takes the picked story number as its last argument and the stored form
			// as its third.
			story.runner(GUI.name, GUI.move, Integer.parseInt(GUI.form), Integer.parseInt(ar));
		} else if (GUI.atoggled.equals("user")) {
			GUI.users = ar;
			if (GUI.ctoggled.equals("setuser")) {
				// The default user is labelled "none": set and move pass an empty string for it,
				// and delete and rename refuse it.
				if (GUI.users.equals("none")) {
					GUI.users = "";
				}
				user.setUser(GUI.users);
				GUI.setVARS();
				GUI.setPHV();
			} else if (GUI.ctoggled.equals("deleteuser")) {
				if (!GUI.users.equals("none")) {
					user.deleteUser(GUI.users);
					GUI.setVARS();
					GUI.setPHV();
				} else {
					Run.outln("Choose a different one, you can not delete default.");
				}
			} else if (GUI.ctoggled.equals("renameuser")) {
				if (!GUI.users.equals("none")) {
					user.renameUser(GUI.users, GUI.other);
					GUI.setVARS();
					GUI.setPHV();
				} else {
					Run.outln("Choose a different one, you can not rename default.");
				}
			} else if (GUI.ctoggled.equals("movedragon")) {
				if (GUI.users.equals("none")) {
					GUI.users = "";
				}
				user.moveDragonTo(GUI.users, GUI.name);
				GUI.setVARS();
				GUI.setPHV();
			}
		} else if (GUI.atoggled.equals("other")) {
			// The stored text is also read by the renameuser step as the new name.
			GUI.other = ar;
			syntax.check(GUI.other);
			GUI.setVARS();
			GUI.setPHV();
		}

	}

}
