/*
 * Runs the friends window, a second Swing console with the same layout as CMDS, where typed
 * commands keep a friends list and messages as files relative to the working directory. add and
 * remove create or delete an empty file per user under "Friends"; bmsg or broadcast appends a line
 * to the one shared file Broadcast.txt; msg or message appends to a per-user file under "Message".
 * Appending is done by reading the whole file, then rewriting it with the old content plus the new
 * line. CMDS opens this window through frs, which queues window creation on the event dispatch
 * thread; the two windows share nothing but the files on disk.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class friends extends JPanel implements ActionListener {
    protected JTextField textField;
    protected JTextArea textArea;
    private static final String newline = "\n"; 

    public friends() {
        super(new GridBagLayout());

        textField = new JTextField(15);
        // Enter in the field calls actionPerformed on this panel.
        textField.addActionListener(this);
        
        textArea = new JTextArea(5, 20);
        // Read-only, so the log changes only through the append calls below.
        textArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textArea);

        //Add Components to this panel.
        GridBagConstraints c = new GridBagConstraints();
        // Each component ends its row, so the field sits above the log, which takes all spare
        // space through the weights below.
        c.gridwidth = GridBagConstraints.REMAINDER;

        c.fill = GridBagConstraints.HORIZONTAL;
        add(textField, c);

        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(scrollPane, c);
    }

    /**
     * Branches are tested in order and the first match wins. add, remove, bmsg/broadcast and
     * msg/message are known by their first word, so a user name or message that holds one of
     * those words does not pick that branch.
     */
    public void actionPerformed(ActionEvent evt) {
        String text = textField.getText();
        // The command is echoed before its reply.
        textArea.append(text + newline);
        // A prefix test, so any line starting with "add", "address" included, takes this branch.
        if(text.startsWith("add")) {
        	if (text.contains("u:") && text.contains(";")) {
        		// The user is the text between the first "u:" and the first ";": "add u:amy;"
        		// gives "amy". A ";" before "u:" makes substring throw.
        		String addUser = text.substring(text.indexOf("u:") + 2, text.indexOf(";"));
                // The Friends folder must already exist, or createNewFile throws IOException and
                // the error line is shown.
                File addFile = new File("Friends/" + addUser + ".txt");
                // An existing file means the user is already a friend, so a duplicate add only
                // reports that.
                if(!addFile.exists()) {
                    try {
                    	addFile.createNewFile();
                    	textArea.append(addUser + " has been added to your friends list." + newline);
                    } catch(IOException e) {
                    	textArea.append("An error has occured." + newline);
                    }
                } else {
                	textArea.append("This user is already on your friends list." + newline);
                }
        	} else {
            textArea.append("Invalid arguments. Correct ussage: add u:<user>;" + newline);
        }
        } else if(text.equals("help")) {
            textArea.append("|Friends Commands|\n" +
            		"add u:<user>; - adds the given user to your friends list.\n" +
            		"remove u:<user>; - removes the given user from your friends list.\n" +
            		"message u:<user>; m:<message>* - sends the given message to the given user on your friends list.\n" +
            		"bmsg m:<message>; - broadcasts the message given to all of the people on your friends list. \n"
            );
        } 
       else if(text.startsWith("remove")) {
    	   if (text.contains("u:") && text.contains(";")) {
       		// Parsed like add: "remove u:amy;" gives "amy".
       		String removeUser = text.substring(text.indexOf("u:") + 2, text.indexOf(";"));
               File removeFile = new File("Friends/" + removeUser + ".txt");
               if(removeFile.exists()) {
                   // delete returns false instead of throwing, which gives the generic error line.
                   if(removeFile.delete()) {
                       textArea.append(removeUser + " has been removed from your friends list." + newline);
                   } else {
                       textArea.append("An error has occured." + newline);
                   }
               } else {
                   textArea.append("This user is not on your friends list." + newline);
               }
       	} else {
           textArea.append("Invalid arguments. Correct ussage: remove u:<user>;" + newline);
       }
       }
       
       else if(text.startsWith("broadcast") || text.startsWith("bmsg")) {
    	   if (text.contains("m:") && text.contains(";")) {
    	// The message is the text between the first "m:" and the first ";", so it cannot contain
    	// ";": "bmsg m:hi all;" gives "hi all".
    	String message = text.substring(text.indexOf("m:") + 2, text.indexOf(";"));
        // One shared file in the working directory holds every broadcast.
        File bmsgFile = new File("Broadcast.txt");
        if(!bmsgFile.exists()) {
            try {
            	bmsgFile.createNewFile();
                // The first broadcast creates the file with a single line.
                PrintWriter bmsgPw = new PrintWriter(bmsgFile);
                bmsgPw.println("|Friend Broadcast| You: " + message);
                bmsgPw.close();
                textArea.append("New Broadcast file created. Broadcast sent." + newline);
            } catch(IOException u) {
            	textArea.append("An error has occured." + newline);
            }
        } else {
            try 
            {
            	// Reads the whole file as text in the platform default charset before the writer
            	// below truncates it.
            	String content = new String(Files.readAllBytes(Paths.get("Broadcast.txt")));
            	PrintWriter bmsgPwOld = new PrintWriter(bmsgFile);
                // Rewrites the old content plus the new entry; the old content already ends with
                // println's line separator, so the added "\r\n" leaves an empty line before each
                // new entry.
                bmsgPwOld.println(content + "\r\n|Friend Broadcast| You: " + message);
                bmsgPwOld.close();
                textArea.append("Broadcast sent." + newline);
            } catch(IOException y)
            {
                textArea.append("An error has occured." + newline);
            	  }
    	   } } else {
    	   textArea.append("Invalid arguments. Correct ussage: bmsg m:<broadcast message>;" + newline);
    	   }
    	   }
    	   
       else if(text.startsWith("msg") || text.startsWith("message")) {
    	  // Needs "u:", ";", "m:" and "*"; without them the usage message is shown.
    	  if (text.contains("u:") && text.contains(";") && text.contains("m:") && text.contains("*")) {
    	// The user runs from the first "u:" to the first ";", and the message from the first "m:"
    	// to the first "*": "msg u:amy; m:hello*" gives "amy" and "hello".
    	String user = text.substring(text.indexOf("u:") + 2, text.indexOf(";"));
    	String message = text.substring(text.indexOf("m:") + 2, text.indexOf("*"));
        // One conversation file per recipient in the Message folder, which must already exist for
        // createNewFile to succeed.
        File msgFile = new File("Message/" + user + ".txt");
        if(!msgFile.exists()) {
            try {
            	msgFile.createNewFile();
                PrintWriter msgPw = new PrintWriter(msgFile);
                msgPw.println("|Friend Message| You -->" + user + ": " + message);
                msgPw.close();
                textArea.append("New DM Created and message sent." + newline);
            } catch(IOException r) {
            	textArea.append("An error has occured." + newline);
            }
        } else {
            try 
            {
            	// Same read-then-rewrite append as broadcast: the whole file is read, then
            	// truncated by the writer and written back with the new line added.
            	String content = new String(Files.readAllBytes(Paths.get("Message/" + user + ".txt")));
                PrintWriter msgPwOld = new PrintWriter(msgFile);
                msgPwOld.println(content + "\r\n|Friend Message| You -->" + user + ": " + message);
                msgPwOld.close();
                textArea.append("Message sent." + newline);
            } catch(IOException t)
            {
                textArea.append("An error has occured." + newline);
            	  }
    	  }} else { 
             textArea.append("Invalid arguments. Correct ussage: message u:<user>; m:<message>*" + newline);
          } }
    	   else
           {
            // Reached by any line no branch above matched.
            textArea.append("Invalid command. Please type help to list all of the commands." + newline);
            }
       
        
        //Make sure the new text is visible, even if there was a selection in the text area.
        textField.selectAll();
        // Moving the caret to the end scrolls the log to the newest reply.
        textArea.setCaretPosition(textArea.getDocument().getLength());
    }

    /**
     * Create the GUI and show it.  For thread safety,
     * this method should be invoked from the
     * event dispatch thread.
     */
    private static void createAndShowGUI() {
        //Create and set up the window.
        JFrame frame = new JFrame("CMDS Friends");
        // EXIT_ON_CLOSE ends the whole JVM, so closing this window also closes the CMDS window.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        JLabel command = new JLabel("Command: ");
        // The label takes the north region; the panel added next goes in the centre by default.
        frame.add(command, BorderLayout.NORTH);
        //Add content to the window.
        frame.add(new friends());

        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }

	/**
	 * The argument is never read. CMDS calls this from its own event handler, so invokeLater
	 * builds the window after the current event has finished.
	 */
	public static void frs(String[] args)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});
	}
}
