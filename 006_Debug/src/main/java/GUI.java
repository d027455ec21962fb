import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/*
 * This class displays GUI which has a JTextArea, JTextField, and "advanced" buttons which change based on if it toggles Basic,Dragon,Fighting,User,or Achievement
 */

public class GUI {
	/**
	 * Components are static so the static helpers out, outln, getTF and clearArea can reach them
	 * without an instance.
	 */
	static JPanel f = new JPanel();
	protected static JTextArea textarea;
	static JFrame f2 = new JFrame("Dragons 1.7 GUI");
	static JTextField tf = new JTextField(15);
	static JScrollPane scroll;
	static JLabel toggle = new JLabel("Basic is Toggled");
	static String st = "";
	static String ct = "";

	static JButton basicT = new JButton("Toggle Basic");
	static JButton tutorial = new JButton("Tutorial");
	static JButton help = new JButton("Help");
	static JButton binfo = new JButton("BInfo");
	static JButton minfo = new JButton("MInfo");
	static JButton einfo = new JButton("EInfo");
	static JButton pinfo = new JButton("PInfo");
	static JButton hinfo = new JButton("HInfo");
	static JButton syntax = new JButton("Syntax");

	static JButton dragonT = new JButton("Toggle Dragon");
	static JButton createDragon = new JButton("Create Dragon");
	static JButton deleteDragon = new JButton("Delete Dragon");
	static JButton prestigeDragon = new JButton("Prestige Dragon");
	static JButton listDragons = new JButton("List Dragons");
	static JButton infoDragon = new JButton("Dragon Info");
	static JButton moveDragon = new JButton("Move Dragon");

	static JButton fightingT = new JButton("Toggle Fighting");
	static JButton fight = new JButton("Fight");
	static JButton boss = new JButton("Boss");
	static JButton boss3 = new JButton("3-Boss");
	static JButton story = new JButton("Story");

	static JButton userT = new JButton("Toggle User");
	static JButton listUsers = new JButton("List Users");
	static JButton getUser = new JButton("Get User");
	static JButton setUser = new JButton("Set User");
	static JButton renameUser = new JButton("Rename User");
	static JButton deleteUser = new JButton("Delete User");
	static JButton createUser = new JButton("Create User");

	static JButton achievementT = new JButton("Toggle Achievement");
	static JButton listAchievements = new JButton("List Achievements");
	static JButton checkAchievements = new JButton("Check Achievements");

	// The paged button GUI that phActions, guiSetters, the ar listeners and the fights drive: ph
	// command slots, ar list slots, Back and the page controls (not placed in the window yet), and
	// the picks made so far.
	static JButton ph1 = new JButton(), ph2 = new JButton(), ph3 = new JButton(), ph4 = new JButton(), ph5 = new JButton(),
			ph6 = new JButton(), ph7 = new JButton(), ph8 = new JButton(), ph9 = new JButton(), ph10 = new JButton();
	static JButton ar1 = new JButton(), ar2 = new JButton(), ar3 = new JButton(), ar4 = new JButton(), ar5 = new JButton(),
			ar6 = new JButton(), ar7 = new JButton(), ar8 = new JButton(), ar9 = new JButton(), ar10 = new JButton();
	static JButton back = new JButton("Back");
	static JButton pgf = new JButton("Next Page");
	static JButton pgb = new JButton("Previous Page");
	static JLabel pg = new JLabel("1");
	static int page = 1;
	static boolean onph = true;
	static String toggled = "basic", atoggled = "", ctoggled = "";
	static String name = "", element = "", users = "", form = "", move = "", other = "", delement = "", dlevel = "";
	static int onboss = 0, onstory = 0;

	public static void setVARS() {
		guiSetters.setVARS();
	}

	public static void setPHI() {
		guiSetters.setPHI();
	}

	public static void setPHV() {
		guiSetters.setPHV();
	}

	public static void setARB() {
		guiSetters.setARB();
	}

	/**
	 * Must run only once. Every component is static, so a second call would register a second
	 * listener on each button, and each click would fire twice. textarea stays null until this
	 * runs, so out, outln, clearArea and getLineCount throw before then.
	 */
	GUI() {
		textarea = new JTextArea();
		scroll = new JScrollPane(textarea);
		textarea.setEditable(false);
		f.setBorder(new TitledBorder(new EtchedBorder(), "Dragons 1.7 GUI"));
		tf.setEditable(true);
		tf.setBounds(10, 80, 400, 20);
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		textarea.setFont(new Font("monospaced", Font.PLAIN, 12));
		tf.setFont(new Font("monospaced", Font.PLAIN, 12));
		textarea.setBounds(10, 100, 400, 500);
		textarea.setLineWrap(true);
		textarea.setWrapStyleWord(true);
		textarea.setCaretPosition(textarea.getDocument().getLength());
		scroll.setBounds(10, 100, 400, 500);
		toggle.setForeground(Color.ORANGE);

		f.setBackground(Color.BLACK);
		f.setForeground(Color.ORANGE);
		textarea.setBackground(Color.BLACK);
		textarea.setForeground(Color.ORANGE);
		tf.setBackground(Color.BLACK);
		tf.setForeground(Color.ORANGE);

		basicT.setBackground(Color.ORANGE);
		dragonT.setBackground(Color.ORANGE);
		fightingT.setBackground(Color.ORANGE);
		userT.setBackground(Color.ORANGE);
		achievementT.setBackground(Color.ORANGE);

		help.setBackground(Color.ORANGE);
		tutorial.setBackground(Color.ORANGE);
		binfo.setBackground(Color.ORANGE);
		minfo.setBackground(Color.ORANGE);
		einfo.setBackground(Color.ORANGE);
		pinfo.setBackground(Color.ORANGE);
		hinfo.setBackground(Color.ORANGE);
		syntax.setBackground(Color.ORANGE);

		createDragon.setBackground(Color.ORANGE);
		deleteDragon.setBackground(Color.ORANGE);
		prestigeDragon.setBackground(Color.ORANGE);
		listDragons.setBackground(Color.ORANGE);
		infoDragon.setBackground(Color.ORANGE);
		moveDragon.setBackground(Color.ORANGE);

		fight.setBackground(Color.ORANGE);
		boss.setBackground(Color.ORANGE);
		boss3.setBackground(Color.ORANGE);
		story.setBackground(Color.ORANGE);

		listUsers.setBackground(Color.ORANGE);
		getUser.setBackground(Color.ORANGE);
		setUser.setBackground(Color.ORANGE);
		renameUser.setBackground(Color.ORANGE);
		deleteUser.setBackground(Color.ORANGE);
		createUser.setBackground(Color.ORANGE);

		listAchievements.setBackground(Color.ORANGE);
		checkAchievements.setBackground(Color.ORANGE);

		basicT.setForeground(Color.BLACK);
		dragonT.setForeground(Color.BLACK);
		fightingT.setForeground(Color.BLACK);
		userT.setForeground(Color.BLACK);
		achievementT.setForeground(Color.BLACK);

		help.setForeground(Color.BLACK);
		tutorial.setForeground(Color.BLACK);
		binfo.setForeground(Color.BLACK);
		minfo.setForeground(Color.BLACK);
		einfo.setForeground(Color.BLACK);
		pinfo.setForeground(Color.BLACK);
		hinfo.setForeground(Color.BLACK);
		syntax.setForeground(Color.BLACK);

		createDragon.setForeground(Color.BLACK);
		deleteDragon.setForeground(Color.BLACK);
		prestigeDragon.setForeground(Color.BLACK);
		listDragons.setForeground(Color.BLACK);
		infoDragon.setForeground(Color.BLACK);
		moveDragon.setForeground(Color.BLACK);

		fight.setForeground(Color.BLACK);
		boss.setForeground(Color.BLACK);
		boss3.setForeground(Color.BLACK);
		story.setForeground(Color.BLACK);

		listUsers.setForeground(Color.BLACK);
		getUser.setForeground(Color.BLACK);
		setUser.setForeground(Color.BLACK);
		renameUser.setForeground(Color.BLACK);
		deleteUser.setForeground(Color.BLACK);
		createUser.setForeground(Color.BLACK);

		listAchievements.setForeground(Color.BLACK);
		checkAchievements.setForeground(Color.BLACK);

		basicT.setBounds(100, 1, 150, 50);
		dragonT.setBounds(250, 1, 150, 50);
		fightingT.setBounds(400, 1, 150, 50);
		userT.setBounds(550, 1, 150, 50);
		achievementT.setBounds(700, 1, 150, 50);
		help.setBounds(430, 100, 160, 50);
		toggle.setBounds(100, 40, 10000, 50);

		// Every group reuses the same column slots as the basic group. For example, help,
		// createDragon, fight, listUsers and listAchievements all sit at (430, 100). Only one
		// group may be visible at a time, or the buttons overlap.
		createDragon.setBounds(430, 100, 160, 50);
		fight.setBounds(430, 100, 160, 50);
		listUsers.setBounds(430, 100, 160, 50);
		listAchievements.setBounds(430, 100, 160, 50);

		tutorial.setBounds(430, 160, 160, 50);
		deleteDragon.setBounds(430, 160, 160, 50);
		boss.setBounds(430, 160, 160, 50);
		getUser.setBounds(430, 160, 160, 50);
		checkAchievements.setBounds(430, 160, 160, 50);

		binfo.setBounds(430, 220, 160, 50);
		prestigeDragon.setBounds(430, 220, 160, 50);
		boss3.setBounds(430, 220, 160, 50);
		setUser.setBounds(430, 220, 160, 50);

		minfo.setBounds(430, 280, 160, 50);
		listDragons.setBounds(430, 280, 160, 50);
		story.setBounds(430, 280, 160, 50);
		renameUser.setBounds(430, 280, 160, 50);

		einfo.setBounds(430, 340, 160, 50);
		infoDragon.setBounds(430, 340, 160, 50);
		deleteUser.setBounds(430, 340, 160, 50);

		pinfo.setBounds(430, 400, 160, 50);
		moveDragon.setBounds(430, 400, 160, 50);
		createUser.setBounds(430, 400, 160, 50);

		hinfo.setBounds(430, 460, 160, 50);

		syntax.setBounds(430, 520, 160, 50);

		// Below are what to only show when advanced is toggled.

		createDragon.setVisible(false);
		deleteDragon.setVisible(false);
		prestigeDragon.setVisible(false);
		listDragons.setVisible(false);
		infoDragon.setVisible(false);
		moveDragon.setVisible(false);

		fight.setVisible(false);
		boss.setVisible(false);
		boss3.setVisible(false);
		story.setVisible(false);

		listUsers.setVisible(false);
		getUser.setVisible(false);
		setUser.setVisible(false);
		renameUser.setVisible(false);
		deleteUser.setVisible(false);
		createUser.setVisible(false);

		listAchievements.setVisible(false);
		checkAchievements.setVisible(false);
		// Positions come from the setBounds calls above, because the layout is set to null before
		// the panel is shown. The constraints in c do not place anything under a null layout.
		f.add(scroll, c);
		f.add(basicT);
		f.add(dragonT);
		f.add(fightingT);
		f.add(userT);
		f.add(help);
		f.add(toggle);
		f.add(tutorial);
		f.add(binfo);
		f.add(minfo);
		f.add(einfo);
		f.add(pinfo);
		f.add(hinfo);
		f.add(syntax);
		f.add(createDragon);
		f.add(deleteDragon);
		f.add(prestigeDragon);
		f.add(listDragons);
		f.add(infoDragon);
		f.add(moveDragon);
		f.add(fight);
		f.add(boss);
		f.add(boss3);
		f.add(story);
		f.add(listUsers);
		f.add(getUser);
		f.add(setUser);
		f.add(renameUser);
		f.add(deleteUser);
		f.add(createUser);
		f.add(listAchievements);
		f.add(checkAchievements);
		f.add(achievementT);
		f.setLayout(null);
		f.remove(textarea);
		// Pressing Enter in the field hands its text to Run.setTF. The command buttons below do
		// not run anything themselves; they write a command string into Run.textField.
		tf.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				String text = tf.getText();
				Run.setTF(text);
			}
		});
		// The five toggle listeners together keep one rule: exactly the chosen group is visible
		// and every other group is hidden. A new button must be hidden at startup (unless it is
		// basic) and be listed in all five listeners.
		basicT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Basic is Toggled.");
				binfo.setVisible(true);
				minfo.setVisible(true);
				einfo.setVisible(true);
				pinfo.setVisible(true);
				hinfo.setVisible(true);
				syntax.setVisible(true);
				help.setVisible(true);
				tutorial.setVisible(true);
				createDragon.setVisible(false);
				deleteDragon.setVisible(false);
				prestigeDragon.setVisible(false);
				listDragons.setVisible(false);
				infoDragon.setVisible(false);
				moveDragon.setVisible(false);
				fight.setVisible(false);
				boss.setVisible(false);
				boss3.setVisible(false);
				story.setVisible(false);
				listUsers.setVisible(false);
				getUser.setVisible(false);
				setUser.setVisible(false);
				renameUser.setVisible(false);
				deleteUser.setVisible(false);
				createUser.setVisible(false);
				listAchievements.setVisible(false);
				checkAchievements.setVisible(false);
			}

		});
		dragonT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Dragon is Toggled.");
				binfo.setVisible(false);
				minfo.setVisible(false);
				einfo.setVisible(false);
				pinfo.setVisible(false);
				hinfo.setVisible(false);
				syntax.setVisible(false);
				help.setVisible(false);
				tutorial.setVisible(false);
				createDragon.setVisible(true);
				deleteDragon.setVisible(true);
				prestigeDragon.setVisible(true);
				listDragons.setVisible(true);
				infoDragon.setVisible(true);
				moveDragon.setVisible(true);
				fight.setVisible(false);
				boss.setVisible(false);
				boss3.setVisible(false);
				story.setVisible(false);
				listUsers.setVisible(false);
				getUser.setVisible(false);
				setUser.setVisible(false);
				renameUser.setVisible(false);
				deleteUser.setVisible(false);
				createUser.setVisible(false);
				listAchievements.setVisible(false);
				checkAchievements.setVisible(false);
			}

		});
		fightingT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Fighting is Toggled.");
				binfo.setVisible(false);
				minfo.setVisible(false);
				einfo.setVisible(false);
				pinfo.setVisible(false);
				hinfo.setVisible(false);
				syntax.setVisible(false);
				help.setVisible(false);
				tutorial.setVisible(false);
				createDragon.setVisible(false);
				deleteDragon.setVisible(false);
				prestigeDragon.setVisible(false);
				listDragons.setVisible(false);
				infoDragon.setVisible(false);
				moveDragon.setVisible(false);
				fight.setVisible(true);
				boss.setVisible(true);
				boss3.setVisible(true);
				story.setVisible(true);
				listUsers.setVisible(false);
				getUser.setVisible(false);
				setUser.setVisible(false);
				renameUser.setVisible(false);
				deleteUser.setVisible(false);
				createUser.setVisible(false);
				listAchievements.setVisible(false);
				checkAchievements.setVisible(false);
			}

		});
		userT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("User is Toggled.");
				binfo.setVisible(false);
				minfo.setVisible(false);
				einfo.setVisible(false);
				pinfo.setVisible(false);
				hinfo.setVisible(false);
				syntax.setVisible(false);
				help.setVisible(false);
				tutorial.setVisible(false);
				createDragon.setVisible(false);
				deleteDragon.setVisible(false);
				prestigeDragon.setVisible(false);
				listDragons.setVisible(false);
				infoDragon.setVisible(false);
				moveDragon.setVisible(false);
				fight.setVisible(false);
				boss.setVisible(false);
				boss3.setVisible(false);
				story.setVisible(false);
				listUsers.setVisible(true);
				getUser.setVisible(true);
				setUser.setVisible(true);
				renameUser.setVisible(true);
				deleteUser.setVisible(true);
				createUser.setVisible(true);
				listAchievements.setVisible(false);
				checkAchievements.setVisible(false);
			}

		});
		achievementT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Achievement is Toggled.");
				binfo.setVisible(false);
				minfo.setVisible(false);
				einfo.setVisible(false);
				pinfo.setVisible(false);
				hinfo.setVisible(false);
				syntax.setVisible(false);
				help.setVisible(false);
				tutorial.setVisible(false);
				createDragon.setVisible(false);
				deleteDragon.setVisible(false);
				prestigeDragon.setVisible(false);
				listDragons.setVisible(false);
				infoDragon.setVisible(false);
				moveDragon.setVisible(false);
				fight.setVisible(false);
				boss.setVisible(false);
				boss3.setVisible(false);
				story.setVisible(false);
				listUsers.setVisible(false);
				getUser.setVisible(false);
				setUser.setVisible(false);
				renameUser.setVisible(false);
				deleteUser.setVisible(false);
				createUser.setVisible(false);
				listAchievements.setVisible(true);
				checkAchievements.setVisible(true);
			}

		});
		help.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("help");
			}
		});
		tutorial.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("tutorial");
			}
		});
		binfo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("binfo");
			}
		});
		minfo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("minfo");
			}
		});
		einfo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("einfo");
			}
		});
		pinfo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("pinfo");
			}
		});
		hinfo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("hinfo");
			}
		});
		// Unlike the other buttons, this always adds a space, so an empty field gives "syntax ".
		syntax.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("syntax " + tf.getText());
			}
		});
		// The field text is appended after one space only when it is non-empty, so an empty field
		// yields the bare command with no trailing space. Text of only spaces still counts as
		// non-empty and is passed on.
		createDragon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("create dragon " + tf.getText());
				else
					Run.textField.setText("create dragon");
			}
		});
		deleteDragon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("delete dragon " + tf.getText());
				else
					Run.textField.setText("delete dragon");
			}
		});
		prestigeDragon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("dragon prestige " + tf.getText());
				else
					Run.textField.setText("dragon prestige");
			}
		});
		listDragons.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Ignores the field text.
				Run.textField.setText("dragons");
			}
		});
		infoDragon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("dragon info " + tf.getText());
				else
					Run.textField.setText("dragon info");

			}
		});
		moveDragon.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("movedragon " + tf.getText());
				else
					Run.textField.setText("movedragon");
			}
		});
		fight.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("fight " + tf.getText());
				else
					Run.textField.setText("fight");
			}
		});
		boss.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("boss " + tf.getText());
				else
					Run.textField.setText("boss");
			}
		});
		boss3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("3-boss " + tf.getText());
				else
					Run.textField.setText("3-boss");
			}
		});
		story.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("story " + tf.getText());
				else
					Run.textField.setText("story");
			}
		});
		listUsers.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("listusers");
			}
		});
		// Ignores the field text, unlike setUser.
		getUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("getuser");
			}
		});
		setUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("setuser " + tf.getText());
				else
					Run.textField.setText("setuser");
			}
		});
		renameUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {				
				if (!tf.getText().equals(""))
					Run.textField.setText("renameuser " + tf.getText());
				else
					Run.textField.setText("renameuser");
			}
		});

		deleteUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("deleteuser " + tf.getText());
				else
					Run.textField.setText("deleteuser");
			}
		});
		createUser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if (!tf.getText().equals(""))
					Run.textField.setText("createuser " + tf.getText());
				else
					Run.textField.setText("createuser");
			}
		});
		listAchievements.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("listachievements");
			}
		});
		checkAchievements.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Run.textField.setText("checkachievements");
			}
		});
		// Added after setLayout(null), so its setBounds(10, 80, 400, 20) places it just above the
		// scroll pane, which starts at y=100.
		f.add(tf, c);
		f2.add(f);
		f2.pack();
		f2.setVisible(true);
		// Closing the window ends the whole program, not just the frame.
		f2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f2.setExtendedState(JFrame.MAXIMIZED_BOTH);
		// Runs last, after the frame is shown, so anything startup writes through out or outln
		// lands in the built and visible text area.
		Run.startUp();
	}

	/**
	 * Slices only to feed out() in 50-character pieces. No line break goes between pieces, so the
	 * text stays joined and only the final piece ends with "\n". For 120 characters, out gets
	 * characters 0-50 and 50-100, then the last 20 come back through outln and end the line. Text
	 * of exactly 50 characters takes the else branch. A null text throws on length().
	 */
	public static void outln(String text) {
		if (text.length() > 50) {
			while (text.length() > 50) {
				String ne = text.substring(0, 50);
				text = text.substring(50);
				out(ne);
			}
			outln(text);
		} else {
			textarea.append(text + "\n");
		}
	}

	public static String getTF() {
		return tf.getText();
	}

	/**
	 * Same 50-character slicing as outln, but no line break is ever appended, so consecutive calls
	 * continue the current line.
	 */
	public static void out(String text) {
		if (text.length() > 50) {
			int i = 0;
			while (text.length() > 50) {
				String ne = text.substring(0, 50);
				text = text.substring(50);
				out(ne);
				i = i + 1;
			}
			out(text);
		} else {
			textarea.append(text);
		}
	}

	/**
	 * Counts newline characters, not visible lines. "a\nb" gives 1, "a\nb\n" gives 2, and an empty
	 * area gives 0. Lines produced by word wrap are not counted, since wrapping adds no "\n".
	 */
	public static int getLineCount() {
		String f = textarea.getText();
		int e = 0;
		while (f.contains("\n")) {
			f = f.substring(f.indexOf("\n") + 1);
			e = e + 1;
		}
		return e;
	}

	/**
	 * The maximum comes first. The result lies in [minimum, maximum) because the cast truncates,
	 * so maximum itself is never returned. For example, (10, 5) gives 5 to 9. Equal bounds always
	 * return minimum.
	 */
	public static int getRandomInteger(int maximum, int minimum) {
		return ((int) (Math.random() * (maximum - minimum))) + minimum;
	}

	/**
	 * Takes no arguments, so it is not the JVM entry point. It builds the window on the Swing
	 * event thread, which is where these components must be created.
	 */
	public static void main() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new GUI();
			}
		});
	}

	public static void clearArea() {
		// Passing null empties the area; getLineCount returns 0 afterwards.
		textarea.setText(null);
	}
}
