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
	static JPanel panel = new JPanel();
	protected static JTextArea textarea;
	static JFrame frame = new JFrame("Dragons 1.7 GUI");
	static JTextField tf = new JTextField(15);
	static JScrollPane scroll;
	static JLabel toggle = new JLabel("Basic is Toggled");
	static String st = "";
	static String ct = "";

	static JButton basicT = new JButton("Toggle Basic");
	static JButton dragonT = new JButton("Toggle Dragon");
	static JButton fightingT = new JButton("Toggle Fighting");
	static JButton userT = new JButton("Toggle User");
	static JButton achievementT = new JButton("Toggle Achievement");

	// The paged button GUI that phActions, guiSetters, the ar listener and the fights drive: ph
	// command slots whose labels follow the toggled group, ar list slots in the same column (one
	// set shows at a time), Back and the page controls, and the picks made so far.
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
	static JButton[] ph = { ph1, ph2, ph3, ph4, ph5, ph6, ph7, ph8, ph9, ph10 };
	static JButton[] ar = { ar1, ar2, ar3, ar4, ar5, ar6, ar7, ar8, ar9, ar10 };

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
	 * Shows the command group t: toggled becomes t (phActions reads it) and ph1..ph10 take the
	 * labels in order, the slots past them blank.
	 */
	static void setToggled(String t, String... labels) {
		toggled = t;
		for (int i = 0; i < ph.length; i++)
			ph[i].setText(i < labels.length ? labels[i] : "");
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
		panel.setBorder(new TitledBorder(new EtchedBorder(), "Dragons 1.7 GUI"));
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

		panel.setBackground(Color.BLACK);
		panel.setForeground(Color.ORANGE);
		textarea.setBackground(Color.BLACK);
		textarea.setForeground(Color.ORANGE);
		tf.setBackground(Color.BLACK);
		tf.setForeground(Color.ORANGE);

		basicT.setBackground(Color.ORANGE);
		dragonT.setBackground(Color.ORANGE);
		fightingT.setBackground(Color.ORANGE);
		userT.setBackground(Color.ORANGE);
		achievementT.setBackground(Color.ORANGE);

		basicT.setForeground(Color.BLACK);
		dragonT.setForeground(Color.BLACK);
		fightingT.setForeground(Color.BLACK);
		userT.setForeground(Color.BLACK);
		achievementT.setForeground(Color.BLACK);

		basicT.setBounds(100, 1, 150, 50);
		dragonT.setBounds(250, 1, 150, 50);
		fightingT.setBounds(400, 1, 150, 50);
		userT.setBounds(550, 1, 150, 50);
		achievementT.setBounds(700, 1, 150, 50);
		toggle.setBounds(100, 40, 10000, 50);

		// ph and ar share one column: ph1 and ar1 both sit at (430, 100), so only one set may be
		// visible at a time (setPHI and setPHV switch them). Back and the page controls sit beside.
		for (int i = 0; i < 10; i++) {
			ph[i].setBounds(430, 100 + 50 * i, 160, 45);
			ar[i].setBounds(430, 100 + 50 * i, 160, 45);
			panel.add(ph[i]);
			panel.add(ar[i]);
		}
		back.setBounds(600, 100, 160, 45);
		pgb.setBounds(600, 150, 160, 45);
		pg.setBounds(600, 200, 160, 45);
		pgf.setBounds(600, 250, 160, 45);
		pg.setOpaque(true);
		pg.setHorizontalAlignment(JLabel.CENTER);
		panel.add(back);
		panel.add(pgb);
		panel.add(pg);
		panel.add(pgf);
		// Positions come from the setBounds calls above, because the layout is set to null before
		// the panel is shown. The constraints in c do not place anything under a null layout.
		panel.add(scroll, c);
		panel.add(basicT);
		panel.add(dragonT);
		panel.add(fightingT);
		panel.add(userT);
		panel.add(toggle);
		panel.add(achievementT);
		panel.setLayout(null);
		panel.remove(textarea);
		// Pressing Enter in the field hands its text to Run.setTF. The ph and ar buttons run their
		// steps themselves (phActions and the ar listener).
		tf.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				String text = tf.getText();
				Run.setTF(text);
			}
		});
		// Each toggle shows its group's commands in ph1..ph10, in the order of phActions' Help text.
		basicT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Basic is Toggled.");
				setToggled("basic", "Tutorial", "BInfo", "MInfo", "EInfo", "PInfo", "Help", "HInfo", "Syntax");
			}

		});
		dragonT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Dragon is Toggled.");
				setToggled("dragon", "Create Dragon", "Delete Dragon", "Prestige Dragon", "List Dragons", "Dragon Info", "Move Dragon");
			}

		});
		fightingT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Fighting is Toggled.");
				setToggled("fighting", "Fight", "Boss", "Story");
			}

		});
		userT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("User is Toggled.");
				setToggled("user", "List Users", "Get User", "Set User", "Rename User", "Delete User", "Create User");
			}

		});
		achievementT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				toggle.setText("Achievement is Toggled.");
				setToggled("achievement", "List Achievements", "Check Achievements");
			}

		});
		phActions.setActions();
		// One listener serves all ten list buttons; it reads the pressed button's label.
		ArListener arl = new ArListener(this);
		for (JButton b : ar)
			b.addActionListener(arl);
		back.addActionListener(new BackListener(this));
		pgf.addActionListener(new NextPageListener(this));
		pgb.addActionListener(new PreviousPageListener(this));
		guiSetters.setButtonColors();
		// The window opens on the basic group with the list buttons, Back and page controls hidden.
		basicT.doClick(0);
		setPHV();
		// Added after setLayout(null), so its setBounds(10, 80, 400, 20) places it just above the
		// scroll pane, which starts at y=100.
		panel.add(tf, c);
		frame.add(panel);
		frame.pack();
		frame.setVisible(true);
		// Closing the window ends the whole program, not just the frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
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
				String piece = text.substring(0, 50);
				text = text.substring(50);
				out(piece);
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
				String piece = text.substring(0, 50);
				text = text.substring(50);
				out(piece);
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
