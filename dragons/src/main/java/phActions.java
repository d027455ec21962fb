/*
 * Attaches a listener to each of the ten buttons GUI.ph1 to GUI.ph10, so one button does different
 * work depending on the mode in GUI.toggled: basic, dragon, fighting, user or achievement. A
 * branch either prints text through Run.outln at once, or starts a two-step command. For a
 * two-step command it records the command in GUI.ctoggled and the kind of item to pick in
 * GUI.atoggled, calls GUI.setPHI and then GUI.setARB, and prints a prompt for the pick.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class phActions {
	/**
	 * Each call adds another listener to every button, so this belongs once, after GUI.ph1 to
	 * GUI.ph10 exist.
	 */
	public static void setActions() {
		GUI.ph1.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					Run.outln("This is a Button Based GUI\n----------------\nTo toggle between different button types (the buttons on the top part of "
							+ "the window) click on the buttons for the specific type of commands that you want to see.\nTo list all of the commands click "
							+ "'Toggle Basic' and then click the button 'help'\nTo create a dragon click on 'Toggle Dragon', then in the textbox put the name you want your dragon to be, "
							+ "then click on the button 'Create Dragon' and you will be able to choose an element. You cannot change this element later..\n"
							+ "To list all dragon information click on 'Toggle Dragon', then click on the button 'Dragon info' and select the dragon you want the info from.\n"
							+ "To start a fight with a CPU, click on 'Toggle Fight', then click on the button 'fight', choose a dragon, then a move (for the first move), "
							+ "and then a form. Then you fight and choose a move for each round.\nTo start a boss fight, click on 'Toggle Fight', then click on the button 'Boss', "
							+ "choose a dragon, then a move (for the first move), then a form, and then choose a boss to fight. Then you fight a boss and choose a move each round.\n"
							+ "To start the story, click on 'Toggle Fight', then click on the button 'Story', choose a dragon, then a move (for the first move if there is a fight), "
							+ "then a form, and then choose the story you want to go to. Then you can play the story.\n");
				}
				if (GUI.toggled.equals("dragon")) {
					// An empty field stops here with a hint and leaves the toggles unchanged; the
					// text is not trimmed, so a lone space counts as a name.
					if (!GUI.tf.getText().equals("")) {
						// The name is kept in GUI.name because the element is chosen on a later
						// click, not this one.
						GUI.name = GUI.tf.getText();
						GUI.atoggled = "element";
						GUI.ctoggled = "createdragon";
						GUI.setPHI();
						GUI.setARB();
						Run.outln("Pick an element for your dragon. You cannot change this later.");
					} else {
						Run.outln("Some things require you to put in text to the textfield, which in this case will be the dragon name. "
								+ "Put the dragon name in the textfield (without hitting enter) and click this button again.");
					}
				}
				if (GUI.toggled.equals("fighting")) {
					// In fighting mode, ph1 starts a CPU fight, ph2 a boss fight and ph3 a story;
					// all three begin with a dragon pick and differ only in GUI.ctoggled.
					GUI.atoggled = "dragon";
					GUI.ctoggled = "fight";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon.");
				}
				// User and achievement modes call straight into user and achievements with no pick
				// step.
				if (GUI.toggled.equals("user")) {
					user.listUsers();
				}
				if (GUI.toggled.equals("achievement")) {
					achievements.listAchievements();
				}
			}
			
		});
		
		GUI.ph2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					// Boss numbers run from 1 to this fixed count, so a boss numbered above 20 is
					// never listed.
					int numOfBosses = 20;
					Run.outln("\nBosses");
					Run.outln("------------");
					for (int i = 1; i <= numOfBosses; i++) {
						String bs = bossFight.bossStats(i), bai;
						// Each field is cut from the stat string between a label and a marker; 6,
						// 7 and 6 are the lengths of "Move: ", "Level: " and "Name: ". For "Name:
						// Ash#Level: 5$Move: Claw*" this gives Ash, 5 and Claw. A missing label or
						// marker makes indexOf return -1 and substring throw.
						String bossMove = bs.substring(bs.indexOf("Move: ") + 6, bs.indexOf("*"));
						// The attack info is cut the same way: damage runs from "Damage: " (8
						// characters) to the first "$", and accuracy from "Accuracy: " (10) to the
						// first "%". Both must be plain integers for parseInt.
						bai = bossFight.bossAttackInfo(bossMove);
						int bossLevel = Integer.parseInt(bs.substring(bs.indexOf("Level: ") + 7, bs.indexOf("$")));
						Run.outln("Boss Name: " + bs.substring(bs.indexOf("Name: ") + 6, bs.indexOf("#")) + "\n Boss Level: " + bossLevel + "\n Boss Move: " + bossMove
								+ "\n Move Damage: " + Integer.parseInt(bai.substring(bai.indexOf("Damage: ") + 8, bai.indexOf("$"))) + 
								"\n Move Accuracy: " + Integer.parseInt(bai.substring(bai.indexOf("Accuracy: ") + 10, bai.indexOf("%"))));
					}
				}
				if (GUI.toggled.equals("dragon")) {
					GUI.atoggled = "dragon";
					// Delete, prestige, info and move for dragons share this shape, differing in
					// GUI.ctoggled and the prompt; the dragon itself comes from the later pick.
					GUI.ctoggled = "deletedragon";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon to delete.");
				}
				if (GUI.toggled.equals("fighting")) {
					GUI.atoggled = "dragon";
					GUI.ctoggled = "boss";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon.");
				}
				if (GUI.toggled.equals("user")) {
					Run.outln(user.getUser());
				}
				if (GUI.toggled.equals("achievement")) {
					achievements.checkAchievement();
				}
			}
			
		});
		
		GUI.ph3.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					Run.outln("Moves");
					Run.outln("---------------");
					Run.outln(attacks.moveSet(3000, "all", 1000000));
				}
				if (GUI.toggled.equals("dragon")) {
					GUI.atoggled = "dragon";
					GUI.ctoggled = "prestigedragon";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon to prestige.");
				}
				if (GUI.toggled.equals("fighting")) {
					GUI.atoggled = "dragon";
					GUI.ctoggled = "story";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon.");
				}
				if (GUI.toggled.equals("user")) {
					// Set, rename and delete user all use the "user" pick list, told apart by
					// GUI.ctoggled.
					GUI.atoggled = "user";
					GUI.ctoggled = "setuser";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a user.");
				}
				// No achievement action is bound to ph3, so a click in that mode does nothing; the
				// same holds for every empty branch below.
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		GUI.ph4.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					Run.outln("Elements");
					Run.outln("---------------");
					Run.outln(elements.getElements());
				}
				if (GUI.toggled.equals("dragon")) {
					// Listing dragons prints Dragon.getDragons() directly, with no pick step.
					Run.outln(Dragon.getDragons());
				}
				if (GUI.toggled.equals("fighting")) {

				}
				if (GUI.toggled.equals("user")) {
					// The new name must be typed before the click: it is saved in GUI.other, and
					// the user it applies to is picked afterwards.
					if (GUI.tf.getText().equals("")) {
						Run.outln("Please put the name you want the user to be in the textfield.");
					} else {
						GUI.other = GUI.tf.getText();
						GUI.atoggled = "user";
						GUI.ctoggled = "renameuser";
						GUI.setPHI();
						GUI.setARB();
						Run.outln("Pick the user that you are renaming.");
					}
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		GUI.ph5.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
				    // In basic mode, ph5 and ph7 each print one value, read through getters at
				    // click time.
				    Run.outln("Max Prestige: " + getters.getMaxPrestige());
				}
				if (GUI.toggled.equals("dragon")) {
					GUI.atoggled = "dragon";
					GUI.ctoggled = "dragoninfo";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon.");
				}
				if (GUI.toggled.equals("fighting")) {
					
				}
				if (GUI.toggled.equals("user")) {
					GUI.atoggled = "user";
					GUI.ctoggled = "deleteuser";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a user.");
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		GUI.ph6.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					Run.outln("Toggle Basic - Shows you all of the basic command buttons.\n"
							+ "\nToggle Dragon - Shows you all of the dragon command buttons.\n"
							+ "\nToggle Fighting - Shows you all of the fighting command buttons.\n"
							+ "\nToggle User - Shows you all of the user command buttons.\n"
							+ "\nToggle Achievement - Shows you all of the achievement command buttons.\n"
							+ "\nTutorial - Basic tutorial of how to use the GUI and play the game.\n"
							+ "\nBInfo - Shows you boss info.\n"
							+ "\nMInfo - Shows you move info.\n"
							+ "\nEInfo - Shows you element info.\n"
							+ "\nPInfo - Shows you prestige info.\n"
							+ "\nHelp - Displays this text which shows what all of the buttons do.\n"
							+ "\nHInfo - Shows you health info.\n"
							+ "\nSyntax - Allows you to check all the config, or certain parts of the config for syntax errors.\n"
							+ "\nCreate Dragon - Allows you to create a dragon with an element, for the name put it in the text box before hitting the button.\n"
							+ "\nDelete Dragon - Allows you to delete a dragon. There is no undoing this.\n"
							+ "\nPrestige Dragon - Allows you to prestige a dragon. This resets its stats but also gives you perks. There is no undoing this.\n"
							+ "\nList Dragons - Lists out all of the dragons that is in the user that you are current set as folder. If you "
							+ "aren't set as a user it will show the default directorys dragons.\n"
							+ "\nDragon Info - Shows you the dragon info of a dragon of your choosing.\n"
							+ "\nMove Dragon - Allows you to move your dragon to another users folder.\n"
							+ "\nFight - Allows you to choose a dragon, a move, and a form to fight a CPU with.\n"
							+ "\nBoss - Allows you to choose a dragon, a move, a form, and a boss to fight the boss of your choosing with.\n"
							+ "\nStory - Allows you to choose a dragon, a move, a form, and a story to play the story with. If there is a fight the "
							+ "move and form do matter.\n"
							+ "\nList Users - Lists out all of the users.\n"
							+ "\nGet User - Gets the current user that you are set as.\n"
							+ "\nSet User - Allows you to choose a user that you can set your current user to.\n"
							+ "\nRename User - Allows you to rename a user. Put the new name you want in the text box before hitting the button. "
							+ "Then you can choose the user that you want to rename.\n"
							+ "\nDelete User - Allows you to delete a user of your choosing. All of the dragons inside "
							+ "of the user will be moved to the default folder. All data (achievements at the moment) will be lost. There is no "
							+ "undoing this.\n"
							+ "\nCreate User - Allows you to create a user. Put the name you want the user to be in the text box before hitting the button.\n"
							+ "\nList Achievements - Lists out all of the achievements and how to get them.\n"
							+ "\nCheck Achievements - Checks to see if you have achieved any of the achievements.\n\n");
				}
				if (GUI.toggled.equals("dragon")) {
					GUI.atoggled = "dragon";
					GUI.ctoggled = "movedragon";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick a dragon.");
				}
				if (GUI.toggled.equals("fighting")) {
					
				}
				if (GUI.toggled.equals("user")) {
					if (GUI.tf.getText().equals("")) {
						Run.outln("Please put the name you want the user to be in the textfield.");
					} else {
						// Creating a user needs no pick step: the name goes into GUI.users, the
						// user is created at once, and GUI.setVARS then GUI.setPHV are called with
						// no prompt printed here.
						GUI.users = GUI.tf.getText();
						user.createUser(GUI.users);
						GUI.setVARS();
						GUI.setPHV();
					}
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		GUI.ph7.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					Run.outln("Health Multiplier: " + getters.getHealthMulti());
				}
				if (GUI.toggled.equals("dragon")) {
					
				}
				if (GUI.toggled.equals("fighting")) {
					
				}
				if (GUI.toggled.equals("user")) {
					
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		GUI.ph8.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					// The syntax check uses the "other" pick list, so the next pick chooses what
					// part of the config to check rather than a dragon or user.
					GUI.atoggled = "other";
					GUI.ctoggled = "syntax";
					GUI.setPHI();
					GUI.setARB();
					Run.outln("Pick for what we should check for.");
				}
				if (GUI.toggled.equals("dragon")) {
					
				}
				if (GUI.toggled.equals("fighting")) {
					
				}
				if (GUI.toggled.equals("user")) {
					
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		// ph9 has an empty branch for every mode, so it does nothing whatever GUI.toggled holds.
		GUI.ph9.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					
				}
				if (GUI.toggled.equals("dragon")) {
					
				}
				if (GUI.toggled.equals("fighting")) {
					
				}
				if (GUI.toggled.equals("user")) {
					
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
		
		// As with ph9, no mode has any action for ph10.
		GUI.ph10.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (GUI.toggled.equals("basic")) {
					
				}
				if (GUI.toggled.equals("dragon")) {
					
				}
				if (GUI.toggled.equals("fighting")) {
					
				}
				if (GUI.toggled.equals("user")) {
					
				}
				if (GUI.toggled.equals("achievement")) {
					
				}
			}
			
		});
	}
}
