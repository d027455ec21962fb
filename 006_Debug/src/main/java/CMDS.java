/*
 * Swing panel that reads one command each time Enter is pressed in a text field, echoes it into a
 * read-only text area and appends the reply there. actionPerformed is the only handler. It matches
 * the text against a fixed chain of commands: help, greeting, info, dice, coin, slots, rock paper
 * scissors, ignore and friends. Once the admin phrase has switched adminactive on, the chain also
 * matches ban, IP-ban and mute. Punishments and ignores are stored as one text file per user name
 * under fixed relative folders, and isInFolder checks each path before it is used. main schedules
 * createAndShowGUI on the event dispatch thread, which places the panel under a label in a
 * maximized frame.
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
    /**
     * These are the input line and the transcript; only actionPerformed writes to the area, and
     * setEditable(false) keeps the user from typing into it.
     */
    protected JTextField textField;
    protected JTextArea textArea;

    /**
     * This line break follows each echoed command; the replies add their own literal "\n" instead.
     */
    private final static String newline = "\n";

    /**
     * It starts false by default and changes only in the admin phrase branch. While true, help
     * also lists the mod commands and the ban, ipban and mute branches can match.
     */
    boolean adminactive;

    public CMDS() {
        // GridBagLayout lets the constraints below stack the field above the transcript.
        super(new GridBagLayout());

        textField = new JTextField(15);
        // The panel registers itself as the field's listener, so each Enter press in the field
        // runs actionPerformed.
        textField.addActionListener(this);
        textArea = new JTextArea(5, 20);
        textArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textArea);

        //Add Components to this panel.
        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER ends the row after each component, so the field and the scroll pane sit on
        // separate rows.
        c.gridwidth = GridBagConstraints.REMAINDER;

        // The field stretches only sideways and keeps the default weight of zero, so extra height
        // goes to the scroll pane.
        c.fill = GridBagConstraints.HORIZONTAL;
        add(textField, c);

        c.fill = GridBagConstraints.BOTH;
        // With both weights at 1.0 the scroll pane takes all spare width and height when the
        // window grows.
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(scrollPane, c);
    }

    /**
     * Branches are tested in order and many use contains, so a longer command must be checked
     * before any shorter one it contains. That is why "roll 6" and "rps r" come before their
     * catch-alls, "ipban" is excluded from "ban", and "unignore" comes before "ignore". name, ban,
     * ipban and mute are known by their first word, so a user name that holds one of those words
     * does not pick that branch.
     */
    public void actionPerformed(ActionEvent evt) {
        // The raw text is echoed before any matching, so the transcript shows every command, valid
        // or not, above its reply.
        String text = textField.getText();
        textArea.append(text + newline);
        // help is matched case-sensitively with equals, unlike most later commands, which
        // lower-case the text first.
        if (text.equals("help")){
            textArea.append("|Commands|" + "\n" + "name <name> - sets your name to whatever you put." + "\n" + "roll <6|12> - Rolls a dice with 6 or 12 sides." + "\n" + "flip - flips a coin and tells you the output." + "\n" + "slots - plays a slot game. Get 3 7s to win!" + "\n" + "rps <r|p|s> - plays rock paper scissors with you!" + "\n" + "info - tells you info about this." + "\n" + "ignore u:<user>; - ignores the given user." + "\n" + "unignore u:<user>; - unignores the given user." + "\n" + "friends - opens the friend plugin." + "\n");
            if (adminactive){
                textArea.append("|Mod Commands|" + "\n" + "ban u:<user>* r:<reason>; - bans the given user for the given reason." + "\n" + "ipban u:<user>* r:<reason>; - bans the IP of the given user for the given reason." + "\n" + "mute u:<user>* r:<reason>; - mutes the given user for the given reason." + "\n");
            }
        }
        else if (text.equals("name")){
            // A bare "name" only prompts; "name" followed by a space goes to the next branch.
            textArea.append("What's your name?" + "\n");
        }
        else if (text.startsWith("name ")){
            //Anything after name
            String name = text.substring(5, text.length());
            // substring(5) skips the five characters of "name ", so "name Alice" greets Alice and
            // "name " alone greets an empty name.
            textArea.append("Hi " + name + "\n");
        }
        else if (text.toLowerCase().equals("roll 6")){
            // Math.random() is in [0, 1), so multiplying by 6 and truncating gives 0 to 5, and the
            // +1 shifts this to 1 to 6; for example, 0.73 gives 4.38, then 4, then 5.
            int diceRolled = (int)(Math.random()*6) + 1;
            textArea.append("(6 Sided) We rolled the number " + diceRolled + "\n");
        }
        else if (text.toLowerCase().equals("roll 12")){
            // The same scheme with 12 faces gives 1 to 12.
            int diceRolled = (int)(Math.random()*12) + 1;
            textArea.append("(12 Sided) We rolled the number " + diceRolled + "\n");
        }
        else if (text.toLowerCase().contains("roll")){
            // Any other text containing roll, in any case and anywhere, lands here, for example
            // "roll 20".
            textArea.append("Please give us the number 6 or 12 for how many the sides of the dice there are." + "\n");
        }
        else if (text.toLowerCase().equals("flip")){
            // This yields 1 or 2 with equal chance; 1 maps to Heads and 2 to Tails.
            int hort = (int)(Math.random()*2) + 1;
            String flippedCoin;
            if (hort == 1){
                flippedCoin = "Heads";
            }
            else if (hort == 2){
                flippedCoin = "Tails";
            }
            else{
                flippedCoin = "An error has occured";
            }
            textArea.append("Flipped the coin! We got: " + flippedCoin + "\n");
        }
        else if (text.toLowerCase().equals("slots")){
            // Each reel is independently 1 to 9, so three sevens come up with a chance of 1 in
            // 729.
            int slot1 = (int)(Math.random()*9) + 1;
            int slot2 = (int)(Math.random()*9) + 1;
            int slot3 = (int)(Math.random()*9) + 1;

            textArea.append(slot1 + "-" + slot2 + "-" + slot3 + "\n");

            // The checks run from no seven, to at least two sevens in any pair, to the remaining
            // case of exactly one. For example, 7-3-7 passes the pair test and, lacking a third
            // seven, reports two sevens.
            if (slot1 != 7 && slot2 != 7 && slot3 != 7){
                textArea.append("You lose. No sevens :'(" + "\n");
            }
            else if ((slot1 == 7 && slot2 == 7) || (slot2 == 7 && slot3 == 7) || (slot1 == 7 && slot3 == 7)){
                if (slot1 == 7 && slot2 == 7 && slot3 == 7){
                    textArea.append("Wow! You won! You got all 3 slots to be 7. Lucky!" + "\n");
                }
                else{
                    textArea.append("Didn't win yet, but you got two sevens!" + "\n");
                }
            }
            else{
                textArea.append("You lose. But you got one seven! Nice!" + "\n");
            }
        }
        else if (text.toLowerCase().equals("rps r") || text.toLowerCase().equals("rps rock")){
            // The program's pick is coded 1 rock, 2 paper, 3 scissors. Against rock, 1 ties, 2
            // (paper) beats the user and 3 (scissors) lets the user win.
            int choice = (int)(Math.random()*3) + 1;
            if (choice == 1){
                textArea.append("Tie! That's funny we chose the same thing!" + "\n");
            }
            else if (choice == 2){
                textArea.append("Ha! I win. You lose ;)" + "\n");
            }
            else if (choice == 3){
                textArea.append("Oh you win. Goob job I guess." + "\n");
            }
            else{
                textArea.append("An unknown error has occured." + "\n");
            }
        }
        else if (text.toLowerCase().equals("rps p") || text.toLowerCase().equals("rps paper")){
            int choice = (int)(Math.random()*3) + 1;
            // The same coding against paper: 2 ties, 3 (scissors) wins for the program and 1
            // (rock) loses.
            if (choice == 2){
                textArea.append("Tie! That's funny we chose the same thing!" + "\n");
            }
            else if (choice == 3){
                textArea.append("Ha! I win. You lose ;)" + "\n");
            }
            else if (choice == 1){
                textArea.append("Oh you win. Goob job I guess." + "\n");
            }
            else{
                textArea.append("An unknown error has occured." + "\n");
            }
        }
        else if (text.toLowerCase().equals("rps s") || text.toLowerCase().equals("rps scissors")){
            int choice = (int)(Math.random()*3) + 1;
            // Against scissors: 3 ties, 1 (rock) wins for the program and 2 (paper) loses.
            if (choice == 3){
                textArea.append("Tie! That's funny we chose the same thing!" + "\n");
            }
            else if (choice == 1){
                textArea.append("Ha! I win. You lose ;)" + "\n");
            }
            else if (choice == 2){
                textArea.append("Oh you win. Goob job I guess." + "\n");
            }
            else{
                textArea.append("An unknown error has occured." + "\n");
            }
        }
        else if (text.toLowerCase().contains("rps")){
            // Any other text containing rps, such as "rps x" or a bare "rps", gets the usage hint.
            textArea.append("Invalid arguments. Valid arguments: rps <r|p|s> (or rock paper or scissors.)" + "\n");
        }
        else if (text.toLowerCase().equals("info")){
            textArea.append("This is CMDS. This was created by ExampleDev." + "\n");
        }
        else if (text.equals("admin ADMIN_PASSWORD_PLACEHOLDER")){
            // Each exact, case-sensitive match of the admin phrase toggles adminactive, so
            // entering it twice turns the mod commands off again.
            if (adminactive){
                adminactive = false;
                textArea.append("Admin commands are now inactive." + "\n");
            }
            else if (adminactive == false){
                adminactive = true;
                textArea.append("Admin commands are now active." + "\n");
            }
            else{
                adminactive = false;
            }
        }
        else if (text.startsWith("ban") && !text.contains("ipban") && adminactive){
            // The u: and * markers, and then the r: and ; markers, must all be present; otherwise
            // the usage line is shown and nothing is written.
            if (text.contains("u:") && text.contains("*")){
                if (text.contains("r:") && text.contains(";")){
                    //ban
                    int userfirst = text.indexOf("u:");
                    int userlast = text.indexOf("*");
                    // For "ban u:bob* r:spam;", u: is at 4 and * is at 9, so the name is
                    // characters 6 to 8, "bob"; r: is at 11 and ; is at 17, which gives "spam".
                    // The first * must come after u:, and the first ; after r:, because substring
                    // throws when its end precedes its start.
                    String user = text.substring(userfirst+2, userlast);

                    int reasonfirst = text.indexOf("r:");
                    int reasonlast = text.indexOf(";");
                    String reason = text.substring(reasonfirst+2, reasonlast);

                    // The ban record is a file named after the user inside this relative folder;
                    // the branch checks whether that file exists to decide if the user is already
                    // banned.
                    File banFolder = new File("Punishments [Staff]/PermBans");
                    File banFile = new File("Punishments [Staff]/PermBans/" + user + ".txt");
                    // A name whose resolved path leaves the folder, such as one that holds ../, is
                    // refused with the usage message.
                    if (!isInFolder(banFolder, banFile)){
                        textArea.append("Invalid format. Correct ussage: ban u:<user>* r:<reason>;" + "\n");
                    }
                    else if (!banFile.exists()){
                        try{
                            // createNewFile throws IOException when the folder does not exist, so
                            // the folder must already be present; otherwise the catch message is
                            // shown.
                            banFile.createNewFile();
                            // The PrintWriter writes the single reason line, and close flushes it
                            // to the file.
                            PrintWriter pbanPw = new PrintWriter(banFile);
                            pbanPw.println("Reason for perm ban: " + reason);
                            pbanPw.close();

                            textArea.append("Banned " + user + " for the reason " + reason + "\n");
                        }
                        catch (IOException o){
                            textArea.append("An error has occured: IOException o ERR Couldn't create new file." + "\n");
                        }
                    }
                    else{
                        textArea.append("This person is already perm banned." + "\n");
                    }
                }
                else{
                    textArea.append("Invalid format. Correct ussage: ban u:<user>* r:<reason>;" + "\n");
                }
            }
            else{
                textArea.append("Invalid format. Correct ussage: ban u:<user>* r:<reason>;" + "\n");
            }
        }
        else if (text.startsWith("ipban") && adminactive){
            // Parsing, the path check and file writing follow the ban branch exactly, using the
            // IP-Bans folder and their own messages.
            if (text.contains("u:") && text.contains("*")){
                if (text.contains("r:") && text.contains(";")){
                    //IpBan
                    int userfirst = text.indexOf("u:");
                    int userlast = text.indexOf("*");
                    String user = text.substring(userfirst+2, userlast);

                    int reasonfirst = text.indexOf("r:");
                    int reasonlast = text.indexOf(";");
                    String reason = text.substring(reasonfirst+2, reasonlast);

                    File ipbanFolder = new File("Punishments [Staff]/IP-Bans");
                    File ipbanFile = new File("Punishments [Staff]/IP-Bans/" + user + ".txt");
                    if (!isInFolder(ipbanFolder, ipbanFile)){
                        textArea.append("Invalid format. Correct ussage: ipban u:<user>* r:<reason>;" + "\n");
                    }
                    else if (!ipbanFile.exists()){
                        try{
                            ipbanFile.createNewFile();
                            PrintWriter ipbanPw = new PrintWriter(ipbanFile);
                            ipbanPw.println("Reason for IP-Ban: " + reason);
                            ipbanPw.close();

                            textArea.append("IP-Banned " + user + " for the reason " + reason + "\n");
                        }
                        catch(IOException a){
                            textArea.append("An error has occured: Unable to create and write to file." + "\n");
                        }
                    }
                    else{
                        textArea.append("This user is already IP-banned." + "\n");
                    }
                }
                else{
                    textArea.append("Invalid format. Correct ussage: ipban u:<user>* r:<reason>;" + "\n");
                }
            }
            else{
                textArea.append("Invalid format. Correct ussage: ipban u:<user>* r:<reason>;" + "\n");
            }
        }
        else if (text.startsWith("mute") && adminactive){
            // The same parsing and record-file steps as ban are used, with the files kept under
            // PermMutes.
            if (text.contains("u:") && text.contains("*")){
                if (text.contains("r:") && text.contains(";")){
                    //mute
                    int userfirst = text.indexOf("u:");
                    int userlast = text.indexOf("*");
                    String user = text.substring(userfirst+2, userlast);

                    int reasonfirst = text.indexOf("r:");
                    int reasonlast = text.indexOf(";");
                    String reason = text.substring(reasonfirst+2, reasonlast);

                    File muteFolder = new File("Punishments [Staff]/PermMutes");
                    File muteFile = new File("Punishments [Staff]/PermMutes/" + user + ".txt");
                    if (!isInFolder(muteFolder, muteFile)){
                        textArea.append("Invalid format. Correct ussage: mute u:<user>* r:<reason>;" + "\n");
                    }
                    else if (!muteFile.exists()){
                        try{
                            muteFile.createNewFile();
                            PrintWriter mutePw = new PrintWriter(muteFile);
                            mutePw.println("Reason for Perm-Mute: " + reason);
                            mutePw.close();

                            textArea.append("Muted " + user + " for the reason " + reason + "\n");
                        }
                        catch(IOException s){
                            textArea.append("An error has occured: Unable to create and or write to file." + "\n");
                        }
                    }
                    else{
                        textArea.append("This person is already perm-muted!" + "\n");
                    }
                }
                else{
                    textArea.append("Invalid format. Correct ussage: mute u:<user>* r:<reason>;" + "\n");

                }
            }
            else{
                textArea.append("Invalid format. Correct ussage: mute u:<user>* r:<reason>;" + "\n");

            }
        }
        else if (text.contains("unignore")){
            // unignore takes only u: and ;, so the name runs from after u: up to the first ;, and
            // "unignore u:bob;" gives bob.
            if (text.contains("u:") && text.contains(";")){
                int userfirst = text.indexOf("u:");
                int userlast = text.indexOf(";");
                String unIgnoreUser = text.substring(userfirst+2, userlast);

                File unIgnoreFolder = new File("Ignore");
                File unIgnoreFile = new File("Ignore/" + unIgnoreUser + ".txt");
                if (!isInFolder(unIgnoreFolder, unIgnoreFile)){
                    textArea.append("Invalid format. Correct ussage: unignore u:<user>;" + "\n");
                }
                else if (unIgnoreFile.exists()){
                    // Deleting the file ends the ignore; delete returns false instead of throwing
                    // when it fails, so its result is tested.
                    if (unIgnoreFile.delete()){
                        textArea.append("You are no longer ignoring " + unIgnoreUser + "." + "\n");
                    }
                    else{
                        textArea.append("An error has occured." + "\n");
                    }
                }
                else{
                    textArea.append("You are not ignoring this person!" + "\n");
                }
            }
            else{
                textArea.append("Invalid format. Correct ussage: unignore u:<user>;" + "\n");

            }
        }
        else if (text.contains("ignore")){
            // This branch is reached only when the text contains ignore but not unignore. It
            // matches the word anywhere in the text, not only at the start.
            if (text.contains("u:") && text.contains(";")){
                //Create new file with the name inside Ignore folder.

                //Where user is the wanted user to ignore.
                int userfirst = text.indexOf("u:");
                int userlast = text.indexOf(";");
                String ignoreUser = text.substring(userfirst+2, userlast);


                //adds it to the ignore commands.
                File ignoreFolder = new File("Ignore");
                File ignoreFile = new File("Ignore/" + ignoreUser + ".txt");
                if (!isInFolder(ignoreFolder, ignoreFile)){
                    textArea.append("Invalid format. Correct ussage: ignore u:<user>;" + "\n");
                }
                else if (!ignoreFile.exists()){
                    try{
                        // The ignore record is an empty file; this branch and unignore both check
                        // only whether it exists.
                        ignoreFile.createNewFile();
                        textArea.append("You are now ignoring " + ignoreUser + " for now on." + "\n");
                    }
                    catch(IOException i){
                        textArea.append("An error has occured." + "\n");
                    }
                }
                else{
                    textArea.append("You already have this person ignored!" + "\n");
                }
            }
            else{
                textArea.append("Invalid format. Correct ussage: ignore u:<user>;" + "\n");
            }
        }
        else if (text.contains("friends")){
            // This hands control to friends.frs with a null argument; no reply is written to the
            // transcript here.
            friends.frs(null);
        }
        else{
            // ban, ipban and mute also reach this branch while adminactive is false, unless the
            // text contains unignore, ignore or friends.
            textArea.append("Unknown command. Please input a valid command for this to work. To see all commands, type help." + "\n");
        }
        // Selecting the field's text lets the next command replace the last one just by typing.
        textField.selectAll();
        // Moving the caret to the end of the document makes the scroll pane follow the newest
        // output.
        textArea.setCaretPosition(textArea.getDocument().getLength());
    }

    /**
     * Both paths are resolved with getCanonicalPath, which removes . and .. segments, and the
     * file's path must start with the folder's path plus a separator. The separator stops a
     * sibling such as Ignore2 from passing as inside Ignore. For example, Ignore/../x.txt resolves
     * to x.txt in the working directory and fails the test. Any IOException while resolving counts
     * as outside.
     */
    private static boolean isInFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        }
        catch (IOException e) {
            return false;
        }
    }

    /**
     * The label goes in the frame's north slot and the panel in the default center, and closing
     * the window exits the program.
     */
    private static void createAndShowGUI() {
        JFrame frame = new JFrame("CMDS");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        JLabel command = new JLabel("Command: ");
        frame.add(command, BorderLayout.NORTH);

        JPanel newContentPane = new CMDS();
        frame.add(newContentPane);

        frame.pack();
        frame.setVisible(true);
    }

    public static void main(String[] args) {
        // invokeLater defers building the GUI to the Swing event dispatch thread, where Swing
        // expects components to be created.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
