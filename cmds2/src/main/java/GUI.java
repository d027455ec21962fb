/*
 * Builds a Swing window with a one-line input field above a read-only, scrolling output area, and
 * runs each entered line as a text command. Pressing Enter calls actionPerformed. It lowercases
 * the line, echoes it, and hands it to admin.input when the current user is an admin. It then
 * picks one branch of an if-else chain by how the line starts, and passes the values it cuts out
 * between markers such as "u:" and "!" to the options, all and friends classes. The field and
 * output area are static, so out and outln, which other classes call, work only after the
 * constructor has run. main schedules createAndShowGUI on the Swing event thread, which makes the
 * data folders, builds the frame, applies the saved font and reports the login state.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class GUI extends JPanel implements ActionListener {
	/**
	 * Set by each constructor call; static so actionPerformed reaches the field of the last panel
	 * built.
	 */
	public static JTextField textField;
	/**
	 * Shared output area behind out and outln; it stays null until a GUI is constructed, so output
	 * sent before then throws NullPointerException.
	 */
	protected static JTextArea textArea;
	private static final String newline = "\n";
	/**
	 * Holds the lowercased line last entered, overwritten on each Enter.
	 */
	static String text;
	
	public GUI() {
		// Each component is added with gridwidth REMAINDER, so it ends its own row and the field
		// sits above the scroll pane.
		super(new GridBagLayout());
		textField = new JTextField(15);
		textField.addActionListener(this);
		
		textArea = new JTextArea(5, 20);
		textArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(textArea);
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
		// The field stretches only sideways, while BOTH with weights of 1.0 lets the scroll pane
		// take all spare room in both directions.
		c.fill = GridBagConstraints.HORIZONTAL;
		add(textField, c);
		
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		add(scrollPane, c);
	}
	
	/**
	 * Appends with no line break, so the next output continues on the same line.
	 */
	public static void out(String text) {
		textArea.append(text);
	}
	
	public static void outln(String text) {
		textArea.append(text + newline);
	}

	/**
	 * Returns true when Double.parseDouble accepts the string, so "3", "-2.5" and "1e3" all count;
	 * only a NumberFormatException yields false.
	 */
	public static boolean isNumeric(String str)  
	{  
		try  
		{  
			Double.parseDouble(str);
		}  
		catch(NumberFormatException nfe)  
		{  
			return false;  
		}  
		return true;  
	}	
	
	/**
	 * Filled once at startup from all.getUser() when a user exists; otherwise it stays empty.
	 */
	static String user = "";
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		text = textField.getText();
		// Lowercasing makes command words case-blind, and every argument cut from text below is
		// lowercase as well.
		text = text.toLowerCase();
		textArea.append(text + newline);
		// isAdmin also stores its answer in admin.isAdmin, which adminHelp reads in the help
		// branch, so this call must come before the chain. The same text still runs through the
		// chain below afterwards.
		if (admin.isAdmin(all.getUser())) {
		admin.input(text);
		}
		// Each command is known by its first words, so a user name or message that holds another
		// command's words, as in "message u:bob! m:don't ignore me@", does not pick that command.
		if (text.equals("help")) {
		outln("--- Commands ---\n" + 
				"help - displays this command.\n" + 
				"setfontsize s:<font-size>! - sets the font size of the interface. You need to restart CMDS for this to take effect.\n" + 
				"setfonttype t:<font-type>! - sets the font type of the interface. You need to restart CMDS for this to take effect.\n" + 
				"setfriendsmsgonly f:<true;false>! - sets the option if you want friends to be the only ones able to message you or not.\n" +
				"options - prints all of the options.\n" +
				"friend list - Lists all of your friends.\n" +
				"friend add u:<user>! - adds the given user to your friends list.\n" +
				"friend remove u:<user>! - removes the given user from your friends list.\n" +
				"friend bmsg m:<message>@ - sends the given message to all of your friends.\n" +
				"friend message u:<friend>! m:<message>@ - sends the given private message to the given friend.\n" +
				"ignorelist - lists all of the users you have ignored if you have any.\n" + 
				"unignore u:<user>! - unignores the given user.\n" +
				"ignore u:<user>! - Ignores the given user.\n" + 
				"message u:<user>! m:<message>@ - Messages the given user.\n" +
				"dice roll s:<6;12>! t:<times>@ - Rolls a 6 or 12 sided dice the given amount of times.\n" +
				"coin flip t:<times>@ - Flips a coin the given amount of times.\n" + 
				"rps c:<rock;paper;scissors># - Plays rock paper scissors with the choice you gave.\n" + 
				"delete dm u:<user>! - Deletes the dm with the given user.\n" + 
				"message history u:<user>! - Prints the message history with the given user.\n" + 
				"friend history u:<friend>! - Prints the friend message history with the given friend.\n" + 
				"bmsg history - Prints the friend bmsg history.\n");
		// Prints the admin list only when the isAdmin call above returned true.
		admin.adminHelp();
		} else if (text.startsWith("setfontsize")) {
		if (text.contains("s:") && text.contains("!")) {
		// The argument is the text between the first "s:" and the first "!". For "setfontsize
		// s:14!" that is substring(14, 16), giving "14". A non-integer there gets the usage line.
		try {
		int size = Integer.parseInt(text.substring(text.indexOf("s:") + 2, text.indexOf("!")));
		options.setFontSize(size);
		} catch (NumberFormatException e) {
			outln("Invalid format. Correct format: setfontsize s:<font-size>!");
		}
		} else {
			outln("Invalid format. Correct format: setfontsize s:<font-size>!");
		}
		} else if (text.startsWith("setfonttype")) {
		if (text.contains("t:") && text.contains("!")) {
		String type = text.substring(text.indexOf("t:") + 2, text.indexOf("!"));
		options.setFontType(type);
		} else {
			outln("Invalid format. Correct format: setfonttype t:<font-type>!");
		}
		} else if (text.startsWith("setfriendsmsgonly")) {
		if (text.contains("f:") && text.contains("!")) {
		// Boolean.parseBoolean gives true only for "true", ignoring case; any other value, such as
		// "yes", sets false instead of printing the usage line.
		boolean res = Boolean.parseBoolean(text.substring(text.indexOf("f:") + 2, text.indexOf("!")));
		options.setFMO(res);
		} else {
			outln("Invalid format. Correct format: setfriendsmsgonly f:<true;false>!");
		}
		} else if (text.equals("options")) {
		options.printOptions();
		} else if (text.startsWith("message history")) {
		if (text.contains("u:") && text.contains("!")) {
			String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
			all.getmsghistory(user);
		} else {
			outln("Invalid format of command. Correct format: message history u:<user>!");
		}
		} else if (text.startsWith("friend history")) {
		if (text.contains("u:") && text.contains("!")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		friends.getfmsghistory(user);
		} else {
			outln("Invalid format of command. Correct format: friend history u:<friend>!");
		}
		} else if (text.startsWith("bmsg history")) {
			friends.getbmsghistory();
		} else if (text.startsWith("friend") && !all.hasUser()) {
		outln("[Friends] You are not able to use friend commands if you are not logged in.");
		} else if (text.equals("friend list")) {
		if (all.hasUser()) {
		friends.list();
		} else {
			outln("[Friends] You are not able to use friend commands if you are not logged in.");
		}
		} else if (text.startsWith("friend add")) {
		if (all.hasUser()) {
		if (text.contains("u:") && text.contains("!")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		friends.add(user);
		} else {
			outln("Invalid format of command. Correct format: friend add u:<user>!");
		}
		} else {
			outln("[Friends] You are not able to use friend commands if you are not logged in.");	
		}
		} else if (text.startsWith("friend remove")) {
		if (all.hasUser()) {
		if (text.contains("u:") && text.contains("!")) {
			String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
			friends.remove(user);	
		} else {
			outln("Invalid format of command. Correct format: friend remove u:<user>!");
		}
		} else {
		outln("[Friends] You are not able to use friend commands if you are not logged in.");
		}
		} else if (text.startsWith("friend bmsg")) {
		if (all.hasUser()) {
		if (text.contains("m:") && text.contains("@")) {
		String msg = text.substring(text.indexOf("m:") + 2, text.indexOf("@"));
		friends.bmsg(msg);
		} else {
			outln("Invalid format of command. Correct format: friend bmsg m:<message>@");
		}
		} else {
			outln("[Friends] You are not able to use friend commands if you are not logged in.");
		}
		} else if (text.startsWith("friend msg") || text.startsWith("friend message")) {
		if (all.hasUser()) {
		if (text.contains("u:") && text.contains("!") && text.contains("m:") && text.contains("@")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		String msg = text.substring(text.indexOf("m:") + 2, text.indexOf("@"));
		friends.message(user, msg);
		} else {
			outln("Invalid format of command. Correct format: friend msg u:<friend>! m:<message>@");
		}
		} else {
			outln("[Friends] You are not able to use friend commands if you are not logged in.");
		}
		} else if (text.equals("ignorelist")) {
		all.ignoreList();
		} else if (text.startsWith("unignore")) {
		if (text.contains("u:") && text.contains("!")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		all.unignore(user);
		} else {
			outln("Invalid format of command. Correct format: unignore u:<user>!");
		}
		} else if (text.startsWith("ignore")) {
		if (text.contains("u:") && text.contains("!")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		all.ignore(user);
		} else {
			outln("Invalid format of command. Correct format: ignore u:<user>!");
		}
		} else if (text.startsWith("message")) {
		// For "message u:bob! m:hi@", "u:" is at index 8 and "!" at 13, giving substring(10, 13) =
		// "bob"; "m:" at 15 and "@" at 19 give "hi".
		if (text.contains("u:") && text.contains("!") && text.contains("m:") && text.contains("@")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		String message = text.substring(text.indexOf("m:") + 2, text.indexOf("@"));
		all.msg(user, message);
		} else {
			outln("Invalid format of command. Correct format: message u:<user>! m:<message>@");
		} 
		} else if (text.startsWith("dice roll")) {
		if (text.contains("s:") && text.contains("!") && text.contains("t:") && text.contains("@")) {
		try {
		// Only the shape of the text is checked; s and t pass to all.diceRoll as parsed, with no
		// range check here.
		int s = Integer.parseInt(text.substring(text.indexOf("s:") + 2, text.indexOf("!")));
		int t = Integer.parseInt(text.substring(text.indexOf("t:") + 2, text.indexOf("@")));
		all.diceRoll(s,t);
		} catch (NumberFormatException e) {
			outln("Invalid format of command. Correct format: dice roll s:<6;12>! t:<times>@");
		}
		} else {
			outln("Invalid format of command. Correct format: dice roll s:<6;12>! t:<times>@");
		} 
		} else if (text.startsWith("coin flip")) {
		if (text.contains("t:") && text.contains("@")) {
		try {
		int t = Integer.parseInt(text.substring(text.indexOf("t:") + 2, text.indexOf("@")));
		all.coinFlip(t);
		} catch (NumberFormatException e) {
			outln("Invalid format of command. Correct format: coin flip t:<times>@");
		}
		} else {
			outln("Invalid format of command. Correct format: coin flip t:<times>@");
		}
		} else if (text.startsWith("rps")) {
		if (text.contains("c:") && text.contains("#")) {
		// rps alone ends its argument with "#" rather than "!".
		String choice = text.substring(text.indexOf("c:") + 2, text.indexOf("#")); 
		all.rps(choice);
		} else {
			outln("Invalid format of command. Correct format: rps c:<rock;paper;scissors>#");
		}
	} else if (text.startsWith("delete dm")) {
		if (text.contains("u:") && text.contains("!")) {
		String user = text.substring(text.indexOf("u:") + 2, text.indexOf("!"));
		all.deleteDM(user);
		} else {
			outln("Invalid format of command. Correct format: delete dm u:<user>!");
		}
	} else {
		textArea.append("Invalid action. Type help to list all valid actions." + newline);
		}
		// Moves the caret to the end so that the scroll pane shows the newest output.
		textArea.setCaretPosition(textArea.getDocument().getLength());
	}
	
	private static void createAndShowGUI() {
		// Git keeps no empty folder, so the folders the commands write into are made here.
		for (String folder : new String[] {"Messages", "Ignored", "Friends/list", "Friends/message", "Friends/broadcast", "Punishments [Staff]/Users"}) {
			new File(folder).mkdirs();
		}
		JFrame frame = new JFrame("CMDS");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Opens the frame maximized; pack below still sizes it first from the components'
		// preferred sizes.
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		
		JLabel command = new JLabel("Input: ");
		// The label takes BorderLayout's NORTH; the GUI panel, added without a constraint, fills
		// CENTER.
		frame.add(command, BorderLayout.NORTH);
		
		frame.add(new GUI());
		frame.getFont();
		// The font is read from options only here at startup, which is why the font commands tell
		// the user to restart.
		textArea.setFont(new Font(options.getFontType(), Font.PLAIN, options.getFontSize()));
		frame.pack();
		frame.setVisible(true);
		// Reports the login state once, after the frame is visible and the output area exists.
		if (all.hasUser()) {
			user = all.getUser();
			outln("Logged in as " + user);
			if (admin.isAdmin(user)) {
				outln("Welcome administrator. You have been given perms to use admin commands.");
			}
		} else {
			outln("Please note that you are not logged in and do not have a user set.");
		}
	}
	
	public static void main(String[] args) {
		// Builds the interface on the Swing event dispatch thread, where Swing components are
		// meant to be created.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
