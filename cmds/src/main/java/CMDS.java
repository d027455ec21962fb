/*
 * Runs a one-window Swing command console: each line typed into the text field and confirmed with
 * Enter is echoed into a read-only log and answered there. Replies come from a chain of string
 * tests in actionPerformed, covering dice, coin, slot and rock-paper-scissors games drawn from
 * Math.random, plus a moderator mode held in the adminactive flag. Moderator and ignore commands
 * keep their state only as files: ban, ipban and mute each write one reason file per user under
 * folders inside "Punishments [Staff]", and ignore and unignore create or delete empty marker
 * files under "Ignore", all on paths relative to the working directory. The friends command opens
 * the separate friends window, and main builds the CMDS window on the event dispatch thread.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class CMDS extends JPanel implements ActionListener {
    protected JTextField textField;
    protected JTextArea textArea;
    private static final String newline = "\n"; 
    /**
     * Starts false by Java's default for fields and changes only through the admin command; while
     * true it adds the mod lines to help and lets the ban, ipban and mute branches match.
     */
    boolean adminactive;

    public CMDS() {
        // GridBagLayout is what lets the constraints below stack the field above the log and give
        // the log all spare space.
        super(new GridBagLayout());

        textField = new JTextField(15);
        // The panel is its own listener, so pressing Enter in the field calls actionPerformed with
        // the field's current text.
        textField.addActionListener(this);
        
        textArea = new JTextArea(5, 20);
        // Read-only, so the log changes only through the append calls in actionPerformed.
        textArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textArea);

        //Add Components to this panel.
        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER makes every component end its row, so the field and the scroll pane sit one
        // above the other.
        c.gridwidth = GridBagConstraints.REMAINDER;

        // The field stretches only sideways and keeps its one-line height.
        c.fill = GridBagConstraints.HORIZONTAL;
        add(textField, c);

        c.fill = GridBagConstraints.BOTH;
        // Nonzero weights hand all extra width and height to the scroll pane, so the log grows
        // with the window while the field does not.
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(scrollPane, c);
    }

    /**
     * Branches are tested in order and the first match wins. A specific test must come before a
     * broader one that would also match: "roll 6" and "roll 12" before any text containing "roll".
     * name, ban, ipban and mute are known by their first word, so a user name that holds
     * one of those words does not pick that branch. help and name compare case-sensitively; roll,
     * flip, slots, rps and info compare after lowercasing.
     */
    public void actionPerformed(ActionEvent evt) {
        // Read once; every branch below tests this same string, and the field is not cleared, only
        // selected at the end.
        String text = textField.getText();
        // The command is echoed before any reply, so the log reads as command and answer pairs.
        textArea.append(text + newline);
        if(text.equals("help")) {
            textArea.append("|Commands|\n" +
            		"name <name> - sets your name to whatever you put.\n" +
            		"roll <6|12> - Rolls a dice with 6 or 12 sides.\n" +
            		"flip - flips a coin and tells you the output.\n" + 
            		"slots - plays a slot game. Get 3 7s to win!\n" +
            		"rps <r|p|s> - plays rock paper scissors with you!\n" +
            		"info - tells you info about this.\n" +
                    "ignore u:<user>; - ignores the given user.\n" +
                    "unignore u:<user>; - unignores the given user.\n" +
                    "friends - opens the friend plugin.\n"
            );
            // Mod commands are listed only while moderator mode is on.
            if(adminactive == true) {
            	textArea.append("|Mod Commands|\n" + 
                        "ban u:<user>* r:<reason>; - bans the given user for the given reason.\n" +
                        "ipban u:<user>* r:<reason>; - bans the IP of the given user for the given reason.\n" +
                        "mute u:<user>* r:<reason>; - mutes the given user for the given reason.\n" 
                );	
            }
        } else if(text.equals("name")) {
            // A bare "name" with no argument only prompts; the name is given as "name <name>" in
            // the next branch.
            textArea.append("What's your name?" + newline);
        } else if(text.startsWith("name ")) {
            // Drops the five-character "name " prefix: "name Ann" gives "Ann"; "name " alone gives
            // an empty name and the reply "Hi ".
            String name = text.substring(5, text.length());
            textArea.append("Hi " + name + newline);
        } else if(text.toLowerCase().equals("roll 6")) {
            // Math.random is in [0,1), so times 6 is in [0,6), the int cast truncates to 0..5 and
            // +1 gives 1..6; for example 0.99 gives 5.94, then 5, then 6.
            int diceRolled = (int) (Math.random() * 6) + 1;
            textArea.append("(6 Sided) We rolled the number " + diceRolled + newline);
        } else if(text.toLowerCase().equals("roll 12")) {
            // Same scaling with 12, giving 1..12.
            int diceRolled = (int) (Math.random() * 12) + 1;
            textArea.append("(12 Sided) We rolled the number " + diceRolled + newline);
        } else if(text.toLowerCase().contains("roll")) {
            textArea.append("Please give us the number 6 or 12 for how many the sides of the dice there are." + newline);
        } else if(text.toLowerCase().equals("flip")) {
            // Gives 1 or 2 with equal chance; 1 is Heads and 2 is Tails.
            int hort = (int)(Math.random() * 2) + 1;
            String flippedCoin;
            if(hort == 1) {
                flippedCoin = "Heads";
            } else if(hort == 2) {
                flippedCoin = "Tails";
            } else {
                flippedCoin = "An error has occured";
            }
            textArea.append("Flipped the coin! We got: " + flippedCoin + newline);
        } else if(text.toLowerCase().equals("slots")) {
            // Each reel is drawn on its own from 1..9, so three sevens come up with chance 1 in
            // 729.
            int slot1 = (int)(Math.random() * 9) + 1;
            int slot2 = (int)(Math.random() * 9) + 1;
            int slot3 = (int)(Math.random() * 9) + 1;
            textArea.append("" + slot1 + "-" + slot2 + "-" + slot3 + newline);
            // Tests narrow step by step: any seven, then at least two, then all three. For 7-3-7
            // the first test holds, the pair test holds through slot1 and slot3, and the all-three
            // test fails, so the reply is the two-sevens line.
            if(slot1 == 7 || slot2 == 7 || slot3 == 7) {
                if((slot1 == 7 && slot2 == 7) || (slot2 == 7 && slot3 == 7) || (slot1 == 7 && slot3 == 7)) {
                    if(slot1 == 7 && slot2 == 7 && slot3 == 7) {
                        textArea.append("Wow! You won! You got all 3 slots to be 7. Lucky!" + newline);
                    } else {
                        textArea.append("Didn't win yet, but you got two sevens!" + newline);
                    }
                } else {
                    textArea.append("You lose. But you got one seven! Nice!" + newline);
                }
            } else {
                textArea.append("You lose. No sevens :\'(" + newline);
            }
        } else if(text.toLowerCase().equals("rps r") || text.toLowerCase().equals("rps rock")) {
            // The computer's pick is 1 rock, 2 paper or 3 scissors; against the player's rock, 1
            // ties, 2 paper wins for the computer and 3 scissors loses.
            int choice = (int)(Math.random() * 3) + 1;
            if(choice == 1) {
                textArea.append("Tie! That's funny we chose the same thing!" + newline);
            } else if(choice == 2) {
                textArea.append("Ha! I win. You lose ;)" + newline);
            } else if(choice == 3) {
                textArea.append("Oh you win. Goob job I guess." + newline);
            } else {
                textArea.append("An unknown error has occured." + newline);
            }
        } else if(text.toLowerCase().equals("rps p") || text.toLowerCase().equals("rps paper")) {
            // Against the player's paper, 2 ties, 3 scissors wins for the computer and 1 rock
            // loses.
            int choice = (int)(Math.random() * 3) + 1;
            if(choice == 2) {
                textArea.append("Tie! That's funny we chose the same thing!" + newline);
            } else if(choice == 3) {
                textArea.append("Ha! I win. You lose ;)" + newline);
            } else if(choice == 1) {
                textArea.append("Oh you win. Goob job I guess." + newline);
            } else {
                textArea.append("An unknown error has occured." + newline);
            }
        } else if(text.toLowerCase().equals("rps s") || text.toLowerCase().equals("rps scissors")) {
            int choice = (int)(Math.random() * 3) + 1;
            // Same meaning of 1 rock, 2 paper, 3 scissors, judged against the player's scissors.
            if(choice == 3) {
                textArea.append("Tie! That's funny we chose the same thing!" + newline);
            } else if(choice == 1) {
                textArea.append("Ha! I win. You lose ;)" + newline);
            } else if(choice == 2) {
                textArea.append("Oh you win. Goob job I guess." + newline);
            } else {
                textArea.append("An unknown error has occured." + newline);
            }
        } else if(text.toLowerCase().contains("rps")) {
            textArea.append("Invalid arguments. Valid arguments: " +
                    "rps <r|p|s> (or rock paper or scissors.)" + newline
            );
        }else if(text.toLowerCase().equals("info")) {
            textArea.append("This is CMDS. This was created by SampleAuthor." + newline);
        } else if (text.equals("admin ADMIN_PASSWORD")) {
        	if(adminactive == true) {
        		adminactive = false;
        		textArea.append("Admin commands are now inactive." + newline);
        	}else {
        		if(adminactive == false) {
        		adminactive = true;
        		textArea.append("Admin commands are now active." + newline);
        	    }else{
        	    	adminactive = false;
        	    	}
        	}
        } else if(text.startsWith("ban") && !text.contains("ipban") && adminactive == true) {
        	if (text.contains("u:") && text.contains("*"))
        	{
        		if (text.contains("r:") && text.contains(";"))
        		{
                    // The user is the text between the first "u:" and the first "*", and the
                    // reason the text between the first "r:" and the first ";": "ban u:bob*
                    // r:spam;" gives "bob" and "spam". The markers must come in that order, or
                    // substring throws StringIndexOutOfBoundsException, which is not caught here.
                    String user = text.substring(text.indexOf("u:") + 2, text.indexOf("*"));
                    String reason = text.substring(text.indexOf("r:") + 2, text.indexOf(";"));
                    // One file per user name, in a folder relative to the working directory; if
                    // the folder is missing, createNewFile throws IOException and the error line
                    // is shown.
                    File banFile = new File("Punishments [Staff]/PermBans/" + user + ".txt");
                    // An existing file means the user is already banned, so a second ban keeps the
                    // first reason and only reports that.
                    if(!banFile.exists()) {
                        try {
                            banFile.createNewFile();
                            // PrintWriter on a File creates or truncates it, so the file holds
                            // exactly the one reason line; close flushes it to disk.
                            PrintWriter pbanPw = new PrintWriter(banFile);
                            pbanPw.println("Reason for perm ban: " + reason);
                            pbanPw.close();
                            textArea.append("Banned " + user + " for the reason " + reason + newline);
                        } catch(IOException o) {
                            textArea.append("An error has occured: IOException o ERR Couldn't create new file." + newline);
                        }
                    } else {
                        textArea.append("This person is already perm banned." + newline);
                    }

        		} else {
        			// The same usage message covers both missing-marker cases, so the reply does
        			// not say which marker is absent.
        			textArea.append("Invalid format. Correct ussage: ban u:<user>* r:<reason>;" + newline);
        		    }
        	} else {
        		textArea.append("Invalid format. Correct ussage: ban u:<user>* r:<reason>;" + newline);
        	  }
        } else if(text.startsWith("ipban") && adminactive == true) {
        	if (text.contains("u:") && text.contains("*"))
        	{
        		if (text.contains("r:") && text.contains(";"))
        		{
                    // Parsed the same way as ban: "ipban u:bob* r:spam;" gives user "bob" and
                    // reason "spam".
                    String user = text.substring(text.indexOf("u:") + 2, text.indexOf("*"));
                    String reason = text.substring(text.indexOf("r:") + 2, text.indexOf(";"));
                    // Keyed by the typed user name, like the other punishment files, in the
                    // IP-Bans folder.
                    File ipbanFile = new File("Punishments [Staff]/IP-Bans/" + user + ".txt");
                    if(!ipbanFile.exists()) {
                        try {
                            ipbanFile.createNewFile();
                            PrintWriter ipbanPw = new PrintWriter(ipbanFile);
                            ipbanPw.println("Reason for IP-Ban: " + reason);
                            ipbanPw.close();
                            textArea.append("IP-Banned " + user + " for the reason " + reason + newline);
                        } catch(IOException a) {
                            textArea.append("An error has occured: Unable to create and write to file." + newline);
                        }
                    } else {
                        textArea.append("This user is already IP-banned." + newline);
                    }

        		} else {
        			textArea.append("Invalid format. Correct ussage: ipban u:<user>* r:<reason>;" + newline);
        		    }
        	} else {
        		textArea.append("Invalid format. Correct ussage: ipban u:<user>* r:<reason>;" + newline);
        	  }
        } else if(text.startsWith("mute") && adminactive == true) {
        	if (text.contains("u:") && text.contains("*"))
        	{
        		if (text.contains("r:") && text.contains(";"))
        		{
                    // Same u:...* and r:...; parsing as ban.
                    String user = text.substring(text.indexOf("u:") + 2, text.indexOf("*"));
                    String reason = text.substring(text.indexOf("r:") + 2, text.indexOf(";"));
                    // Mute records live in their own PermMutes folder, so a user can be banned and
                    // muted at once.
                    File muteFile = new File("Punishments [Staff]/PermMutes/" + user + ".txt");
                    if(!muteFile.exists()) {
                        try {
                            muteFile.createNewFile();
                            PrintWriter mutePw = new PrintWriter(muteFile);
                            mutePw.println("Reason for Perm-Mute: " + reason);
                            mutePw.close();
                            textArea.append("Muted " + user + " for the reason " + reason + newline);
                        } catch(IOException s) {
                            textArea.append("An error has occured: Unable to create and or write to file." + newline);
                        }
                    } else {
                        textArea.append("This person is already perm-muted!" + newline);
                    }
        		} else {
        			textArea.append("Invalid format. Correct ussage: mute u:<user>* r:<reason>;" + newline);
        		    }
        	} else {
        		textArea.append("Invalid format. Correct ussage: mute u:<user>* r:<reason>;" + newline);
        	  }
         } else if(text.contains("unignore")) {
        	if (text.contains("u:") && text.contains(";"))
        	{
                // The user is the text between the first "u:" and the first ";": "unignore u:amy;"
                // gives "amy".
                String unIgnoreUser = text.substring(text.indexOf("u:") + 2, text.indexOf(";"));
                File unIgnoreFile = new File("Ignore/" + unIgnoreUser + ".txt");
                if(unIgnoreFile.exists()) {
                    // delete returns false instead of throwing when removal fails, which gives the
                    // generic error line.
                    if(unIgnoreFile.delete()) {
                        textArea.append("You are no longer ignoring " + unIgnoreUser + "." + newline);
                    } else {
                        textArea.append("An error has occured." + newline);
                    }
                } else {
                    textArea.append("You are not ignoring this person!" + newline);
                }
        	} else {
        		textArea.append("Invalid format. Correct ussage: unignore u:<user>;" + newline);
        	  }
        }else if(text.contains("ignore")) {
        	if (text.contains("u:") && text.contains(";"))
        	{
                    String ignoreUser = text.substring(text.indexOf("u:") + 2, text.indexOf(";"));
                    // The file stays empty; its existence alone records that the user is ignored.
                    File ignoreFile = new File("Ignore/" + ignoreUser + ".txt");
                    if(!ignoreFile.exists()) {
                        try {
                            ignoreFile.createNewFile();
                            textArea.append("You are now ignoring " + ignoreUser + " for now on." + newline);
                        } catch(IOException i) {
                            textArea.append("An error has occured." + newline);
                        }
                    } else {
                        textArea.append("You already have this person ignored!" + newline);
                    }
        	} else {
        		textArea.append("Invalid format. Correct ussage: ignore u:<user>;" + newline);
        	  }
        } else if(text.contains("friends")) {
        	// Opens a new friends window on each call; frs ignores its argument, so null is
        	// enough. That window also exits on close, so closing it ends the whole program, CMDS
        	// window included.
        	friends.frs(null);
        } else {
            // Reached by anything no branch above matched, including mod commands while moderator
            // mode is off.
            textArea.append("Unknown command. Please input a valid command for this to work. To see all commands, type help." + newline);
        }
        
        //Make sure the new text is visible, even if there was a selection in the text area.
        textField.selectAll();
        // Moving the caret to the end of the document scrolls the log to the newest reply.
        textArea.setCaretPosition(textArea.getDocument().getLength());
    }

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event dispatch thread.
     */
    private static void createAndShowGUI() {
        //Create and set up the window.
        JFrame frame = new JFrame("CMDS");
        // Closing this window ends the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        JLabel command = new JLabel("Command: ");
        // The label goes in the north region; the panel added next with no constraint goes in the
        // centre, as a JFrame content pane places it by default.
        frame.add(command, BorderLayout.NORTH);
        //Add content to the window.
        frame.add(new CMDS());

        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        //Schedule a job for the event dispatch thread:
        //creating and showing this application's GUI.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
