/*
 * Builds a Swing panel with a one-line command field above a read-only log, and turns each typed
 * command into calls on the game's dragon, fight, boss, story, user, achievement and syntax code.
 * The constructor registers one listener, actionPerformed, on its own field and on GUI's field.
 * That listener reads the text from whichever field fGUI selects, lowercases it and stores it in
 * the shared static text. It then picks a command by substring tests in a fixed order and cuts
 * arguments out with repeated indexOf(" ") steps once numSpaces has checked the word count. Output
 * goes through out and outln, which write to this log and to GUI, and main builds the window on
 * the Swing event thread before starting GUI.
 */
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

/**
 * The field and the log are static and are reassigned by each constructor call, so the static
 * helpers act on the most recently built panel.
 */
public class Run extends JPanel
        implements ActionListener {
    /**
     * Assigned in the constructor; setTF and the end of actionPerformed both use it, so a Run must
     * have been built before either is called.
     */
    public static JTextField textField;
    /**
     * Log written by out, outln and clear; it stays null until the constructor runs.
     */
    protected static JTextArea textArea;
    private final static String newline = "\n";

    /**
     * This instance listens to its own field and to GUI's field, so both share a single command
     * parser.
     */
    public Run() {
        // GridBagLayout lets the constraints below stack the field over the log.
        super(new GridBagLayout());

        textField = new JTextField(15);
        // The same listener is then added to GUI.tf, which must already refer to a field when this
        // constructor runs.
        textField.addActionListener(this);
        //GUI
        GUI.tf.addActionListener(this);

        textArea = new JTextArea(5, 20);
        // Read-only, so the user types only into the field.
        textArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textArea);

        GridBagConstraints c = new GridBagConstraints();
        // REMAINDER makes each added component end its row, so the field and the scroll pane sit
        // on separate rows.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        add(textField, c);
        // BOTH with weights of 1.0 gives the log all the spare space, while the field only
        // stretches sideways.
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        add(scrollPane, c);
        
        expmult = getters.getExpMulti();
        healthmult = getters.getHealthMulti();
    }

    public static void clear() {
        // Clears only this panel's log; GUI's output is left as it is.
        textArea.setText("");
    }

    public static void startUp() {
        // A fresh copy has no Dragons folder yet; everything below reads it.
        new File("Dragons/").mkdirs();
        Dragon.checkForNew();
        Dragon.checkNewMoves();
    }

    public static void outln(String text) {
            // Each line goes to both outputs so the two views show the same text.
            textArea.append(text + newline);
            GUI.outln(text);
    }

    public static void out(String text) {
        // Unlike outln, no line break is added, so later output continues on the same line.
        textArea.append(text);
        GUI.out(text);
    }

    /**
     * Counts every space character in the shared text, including leading, trailing and repeated
     * ones, so "fight  smaug claw 2" with a double space counts 4 and fails the fight check. It
     * reads the static text, so its count only means something after actionPerformed has set it.
     */
    public static int numSpaces() {
        int spaces = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.substring(i, i + 1).contains(" ")) {
                spaces++;
            }
        }
        return spaces;
    }

    /**
     * When true, actionPerformed reads the command from GUI's field instead of this panel's.
     */
    static boolean fGUI = false;
    public static void setTF(String text) {

        // Sets only this panel's field; GUI's field is not changed.
        textField.setText(text);
    }
    /**
     * Lowercased command of the latest event, shared with numSpaces.
     */
    static String text;
    /**
     * Both multipliers start at 0 and are filled from getters when a Run is constructed.
     */
    static int healthmult = 0;
    static int expmult = 0;
    
    /**
     * The event source is never inspected. Enter in either field runs whatever command text is
     * currently in the selected input.
     */
    public void actionPerformed(ActionEvent evt) {
        // GUI's output is cleared for each command, while this panel's log keeps growing.
        GUI.clearArea();
        if (fGUI) {
            text = GUI.getTF();
        } else {
             text = textField.getText();
        }
        // Lowercasing makes every keyword test case-insensitive, and names, attacks and elements
        // are passed on in lowercase too.
        text = text.toLowerCase();
        textArea.append(text + newline);
        // Branches test with contains rather than a prefix, so the first keyword found anywhere in
        // the line wins, and the order of the branches below decides which handler runs.
        if (text.contains("create dragon")) {
            // Three spaces mean four words: "create dragon smaug fire" is cut to "dragon smaug
            // fire", then to "smaug fire", giving the name "smaug" and the element "fire".
            if (numSpaces() == 3) {
                String edit = text.substring(text.indexOf(" ") + 1);
                edit = edit.substring(edit.indexOf(" ") + 1);
                String name = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String element = edit.substring(0);
                out(element + newline);
                // Null slots in the list are skipped, and the element is accepted when it contains
                // any listed element as a substring, not only on an exact match.
                String[] theElements = elements.getValidElements();
                boolean real = false;
                for (int i = 0; i < theElements.length; i++) {
                    if (theElements[i] != null) {
                        if (element.contains(theElements[i])) {
                            real = true;
                        }
                    }
                }
                if (real == false) {
                    outln("Invalid element. To list all of the elements do einfo.");
                } else {
                    outln(Dragon.createDragon(name, element, 1,false,1));
                }
            } else {
                outln("Invalid ussage. Correct Ussage: create dragon <name> <element (einfo for all of the elements)>");
            }
        } else if (text.contains("fight")) {
            // "fight smaug claw 2" gives the name "smaug", the attack "claw" and form 2. A form
            // that is not a whole number makes parseInt throw NumberFormatException, and nothing
            // in this method catches it.
            if (numSpaces() == 3) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String name = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String attack = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                int form = Integer.parseInt(edit.substring(0));
                fight.startFight(name, attack, form, false, "none");
            } else {
                outln("Invalid ussage. Correct Ussage: fight <name> <attack> <form>");
            }
        } else if (text.contains("syntax")) {
            // One space means one argument: "syntax moves" passes "moves".
            if (numSpaces() == 1) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String it = edit.substring(0);
                syntax.check(it);
            } else {
                outln("Invalid ussage. Correct Ussage: syntax <all, moves, story, achievements, boss, boss3, forms>");
            }
        } else if (text.contains("story")) {
            if (numSpaces() == 3) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String name = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String attack = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                int form = Integer.parseInt(edit.substring(0));
                // The dragon's story progress comes from Dragon.getOnStory, so the command does
                // not supply it.
                story.runner(name, attack, form, Dragon.getOnStory(name));
            } else {
                outln("Invalid ussage. Correct Ussage: story <dragon name> <dragon attack> <dragon form>");
            }
        } else if (text.contains("3-boss")) {
             // Nine spaces mean ten words: the keyword, then three name, attack and form triples,
             // each cut off in turn. Only the last form runs to the end of the line.
             if (numSpaces() == 9) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String dragon1 = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String attack1 = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                int form1 = Integer.parseInt(edit.substring(0, edit.indexOf(" "))); 
                edit = edit.substring(edit.indexOf(" ") + 1);
                String dragon2 = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String attack2 = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                int form2 = Integer.parseInt(edit.substring(0, edit.indexOf(" ")));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String dragon3 = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String attack3 = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                int form3 = Integer.parseInt(edit.substring(0));
                // Names are compared pairwise. Because the text is already lowercased, names that
                // differ only in case count as the same dragon.
                if (dragon1.toLowerCase().equals(dragon2.toLowerCase()) || dragon1.toLowerCase().equals(dragon3.toLowerCase())
                        || dragon2.toLowerCase().equals(dragon3.toLowerCase())) {
                    outln("You cannot use the same dragon multiple times. They have to be different dragons.");
                } else {
                    outln(bossFight3.startFight(dragon1, attack1, form1, dragon2, attack2, form2, dragon3, attack3, form3));
                }
                    
            } else {
                outln("Invalid ussage. Correct Ussage: 3-boss <dragon1> <attack1> <form1> <dragon2> <attack2> <form2> <dragon3> <attack3> <form3>");
            }
        } else if (text.contains("boss")) {
            if (numSpaces() == 3) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String name = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String attack = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                int form = Integer.parseInt(edit.substring(0));
                // Boss progress is looked up with Dragon.getOnBoss for the named dragon, in the
                // same way as story progress.
                bossFight.startFight(name, attack, form, false, "none", Dragon.getOnBoss(name));
            } else {
                outln("Invalid ussage. Correct Ussage: boss <name> <attack> <form>");
            }
        } else if (text.contains("movedragon")) {
            // "movedragon  smaug" with two spaces gives an empty toUser and the dragon "smaug",
            // which is how the help text's "just a space" form reaches moveDragonTo.
            if (numSpaces() == 2) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String toUser = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String dragonname = edit.substring(0);
                user.moveDragonTo(toUser, dragonname);
                
            } else {
                outln("Invalid ussage. Correct Ussage: moveDragon <toUser> <dragonname>");
            }
        } else if (text.contains("setuser")) {
            // One space also allows "setuser " with nothing after it, which passes an empty name.
            if (numSpaces() == 1) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String users = edit.substring(0);
                user.setUser(users);
            } else {
                outln("Invalid ussage. Correct Ussage: setuser <username>");
            }
        } else if (text.contains("renameuser")) {
            // "renameuser alpha beta" passes "alpha" as the current user and "beta" as the new
            // one.
            if (numSpaces() == 2) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String cuser = edit.substring(0, edit.indexOf(" "));
                edit = edit.substring(edit.indexOf(" ") + 1);
                String nuser = edit.substring(0);
                user.renameUser(cuser, nuser);
            } else {
                outln("Invalid ussage. Correct Ussage: renameuser <currentuser> <newuser>");
            }
        } else if (text.contains("deleteuser")) {
            if (numSpaces() == 1) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String users = edit.substring(0);
                user.deleteUser(users);
            } else {
                outln("Invalid ussage. Correct Ussage: deleteuser <user>");
            }
        } else if (text.contains("createuser")) {
            if (numSpaces() == 1) {
                String edit = text.substring(text.indexOf(" ") + 1);
                String users = edit.substring(0);
                user.createUser(users);
            } else {
                outln("Invalid ussage. Correct Ussage: createuser <user>");
            }
       } else if (text.contains("delete dragon")) {
            // "delete dragon smaug" has two spaces; the first two words are skipped and the rest
            // is the name.
            if (numSpaces() == 2) {
                String edit = text.substring(text.indexOf(" ") + 1);
                edit = edit.substring(edit.indexOf(" ") + 1);
                String dragon = edit.substring(0);
                outln(Dragon.deleteDragon(dragon));
            } else {
                outln("Invalid ussage. Correct Ussage: delete dragon <name>");
            }
        } else if (text.contains("dragon info")) {
            if (numSpaces() == 2) {
                String edit = text.substring(text.indexOf(" ") + 1);
                edit = edit.substring(edit.indexOf(" ") + 1);
                String name = edit.substring(0);
                String ds = Dragon.dragonStats(name);
                // Each value is read from just after its label to the first occurrence of its end
                // marker anywhere in the stats string, so the markers must not appear earlier in
                // it. The offsets 9, 7, 5, 10 and 8 are the label lengths including the trailing
                // space; "Element: ", for example, is 9 characters.
                String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
                int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%"))); 
                int exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ") + 5, ds.indexOf("$")));
                int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
                int onBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ") + 8, ds.indexOf("&")));
                int expNeeded = leveling.expNeeded(level, exp);
                outln("--- " + name + "'s Info ---");
                outln("Element: " + element);
                outln("Level: " + level);
                outln("Prestige: " + prestige);
                outln("Exp: " + exp);
                outln("Exp To Next Level: " + expNeeded);
                outln("onBoss: " + onBoss);
                
                outln("Moves: ");
                
                // The move list depends on the level, the element and the boss progress parsed
                // above.
                outln(attacks.moveSet(level, element, onBoss));
                
            } else {
                outln("Invalid ussage. Correct Ussage: dragon info <name>");
            }
        } else if (text.contains("dragon prestige")) {
            if (numSpaces() == 2) {
                String edit = text.substring(text.indexOf(" ") + 1);
                edit = edit.substring(edit.indexOf(" ") + 1);
                String name = edit.substring(0);
                String ds = Dragon.dragonStats(name);
                String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
                int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
                int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%"))); 
                // Prestige recreates the dragon through createDragon with the prestige raised by
                // one, passing true and the current level where a new dragon gets false and 1.
                outln(Dragon.createDragon(name, element, prestige + 1,true, level));
                
            } else {
                outln("Invalid ussage. Correct Ussage: dragon prestige <name>");
            }
        } else if (text.equals("listachievements")) {
            achievements.listAchievements();
        } else if (text.equals("checkachievements")) {
            achievements.checkAchievement();
        } else if (text.equals("listusers")) {
            user.listUsers();
        } else if (text.equals("getuser")) {
            outln(user.getUser());
        } else if (text.equals("tutorial")) {
            outln("Text Based GUI\n----------------\n" +
                    "Type help to list all of the commands.\n" +
                    "Type create dragon <dragon name> <dragon element (einfo to list all elements)> to create a dragon.\n" +
                    "Type dragon info <dragon name> to list all of the dragon information.\n" +
                     "Type fight <dragon name> <dragon move> <form (put 0 if you don't know)> to start a fight with a CPU.\n" +
                     "Type boss <dragon name> <dragon move> <form (put 0 if you don't know)> to start a boss fight.\n" +
                     "Type story <dragon name> <dragon move> <form (put 0 if you don't know)> to start the story.\n" +

                     "\nButton Based GUI\n----------------\n" +
                     "To toggle between different button types click on the buttons for the specific type of commands that you want to see.\n" +
                     "To list all of the commands click 'Toggle Basic' and then click the button 'help'\n" +
                     "To create a dragon click on 'Toggle Dragon', then in the textbox put the arguments <dragon name> <dragon element (Click on 'Toggle Basic' then click on the button 'einfo' to display all elements)> then click on the button 'Create Dragon' and your dragon will be created.\n" +
                     "To list all dragon information click on 'Toggle Dragon', then in the textbox put the arguments <dragon name> then click on the button 'Dragon info'\n" +
                     "To start a fight with a CPU, click on 'Toggle Fight', then in the textbox put the arguments <dragon name> <dragon move> <form (put 0 if you don't know)> then click on the button 'fight'\n" +
                     "To start a boss fight, click on 'Toggle Fight', then in the textbox put the arguments <dragon name> <dragon move> <form (put 0 if you don't know)> then click on the button 'Boss'\n" +
                     "To start the story, click on 'Toggle Fight', then in the textbox put the arguments <dragon name> <dragon move> <form (put 0 if you don't know)> then click on the button 'Story'\n");
        } else if (text.equals("binfo")) {
            // Bosses are queried by number from 1 up to this fixed count.
            int numOfBosses = 20;
            outln("\nBosses");
            outln("------------");
            for (int i = 1; i <= numOfBosses; i++) { 
                String bs = bossFight.bossStats(i);
                // The move name lies between "Move: " and the first "*". It is then used to fetch
                // the move's damage and accuracy string, which is cut the same way.
                String bossMove = bs.substring(bs.indexOf("Move: ") + 6, bs.indexOf("*"));
                String bai = bossFight.bossAttackInfo(bossMove);
                int bossLevel = Integer.parseInt(bs.substring(bs.indexOf("Level: ") + 7, bs.indexOf("$"))); 
                outln("Boss Name: " + bs.substring(bs.indexOf("Name: ") + 6, bs.indexOf("#")));
                outln(" Boss Level: " + bossLevel);
                outln(" Boss Move: " + bossMove);
                outln(" Move Damage: " + Integer.parseInt(bai.substring(bai.indexOf("Damage: ") + 8, bai.indexOf("$"))));
                outln(" Move Accuracy: " + Integer.parseInt(bai.substring(bai.indexOf("Accuracy: ") + 10, bai.indexOf("%"))));
            }

        } else if (text.equals("minfo")) {
            outln("Moves");
            outln("---------------");
            // Fixed arguments and the element "all" are passed to moveSet for the full move
            // listing.
            outln(attacks.moveSet(3000, "all", 1000000));
        } else if (text.equals("einfo")) {
                outln("Elements");
                outln("---------------");
            outln(elements.getElements());
        } else if (text.equals("pinfo")) {
            outln("Max Prestige: " + getters.getMaxPrestige());
        } else if (text.equals("hinfo")) {
            outln("Health Multiplier: " + getters.getHealthMulti());
        } else if (text.equals("dragons")) {
            outln(Dragon.getDragons());
        } else if (text.equals("help")) {
            outln("create dragon <name> <element (einfo to list all elements)> - creates a new dragon.\n" +
                    "\n" +
                    "help - displays this text.\n" +
                    "\n" +
                    "fight <name> <attack> <form> - starts a fight with a randomly generated cpu.\n" +
                    "\n" +
                    "boss <name> <attack> <form> - Starts a new boss battle.\n" +
                    "\n" +
                    "delete dragon <name> - Deletes a dragon forever. There is no undoing this.\n" +
                    "\n" +
                    "tutorial - gives you a tutorial on how to play.\n" +
                    "\n" +
                    "binfo - displays boss information.\n" +
                    "\n" +
                    "dragon prestige <name> - Prestiges your dragon to the next level. Note that this will reset all of your dragons stats. There is no rolling this back.\n" +
                    "\n" +
                    "dragons - lists all of the dragons.\n" +
                    "\n" +
                    "minfo - lists all of the move names.\n" +
                    "\n" +
                    "einfo - lists all of the elements.\n" +
                    "\n" +
                    "dragon info <name> - Displays dragon information\n" +
                    "\n" +
                    "pinfo - displays the max prestige you can get.\n" +
                    "\n" +
                    "hinfo - displays the health multiplier in the game.\n" +
                    "\n" +
                    "3-boss <dragon1> <attack1> <form1> <dragon2> <attack2> <form2> <dragon3> <attack3> <form3> - Fights one of the bosses that you need 3 dragons to fight. You cannot use the same dragon multiple times.\n" +
                    "\n" +
                    "movedragon <toUser> <dragonname> - Moves a dragon to another user. Put just a space for the user to make it none (aka goes to just the Dragons folder).\n" +
                    "\n" +
                    "listusers - lists all of the users.\n" +
                    "\n" +
                    "getuser - gets the current user that it is set to.\n" +
                    "\n" +
                    "setuser <user> - sets the current user to the given user. Put just a space to set it to none.\n" +
                    "\n" +
                    "renameuser <currentuser> <newuser> - renames the currentuser to the newuser.\n" +
                    "\n" +
                    "deleteuser <user> - deletes user. There is no undoing this. All dragons are moved to Dragons folder in no user folder. All other data is erased.\n" +
                    "\n" +
                    "createuser <user> - creates a new user with the given username.\n" +
                    "\n" +
                    "listachievements - lists all of the achievements you can get and what is required to get them.\n" +
                    "\n" +
                    "checkachievements - checks to see if you have accomplished all achievements that aren't yet completed.\n" +
                    "\n" +
                    "story <dragonname> <dragonattack> <dragonform> starts the story.\n" +
                    "\n" +
                    "syntax <all, moves, story, achievements, elements, boss, boss3, forms> - checks file syntax and tells you the errors if there are any.\n" +
                    "\n");
        } else {
            // Also reached by exact-match commands typed with extra text or spaces.
            outln("Invalid command sent. For a list of commands, type help.");
        }
        // Selecting the field's text lets the next command overwrite it. Only this panel's field
        // is selected, even when fGUI is true.
        textField.selectAll();
        // Moving the caret to the end keeps the log scrolled to the newest output.
        textArea.setCaretPosition(textArea.getDocument().getLength());

    }

    /**
     * Order matters: Run must be constructed before textArea.setFont, because the constructor
     * creates the area, and GUI.main starts only after this window is shown.
     */
    private static void createAndShowGUI() {
        JFrame frame = new JFrame("Run");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH); 

        JLabel command = new JLabel("Input: ");
        frame.add(command);
        frame.add(new Run());
        // The log's font size is read from getters, and a monospaced face keeps the columns of
        // listed text aligned.
        int fSize = getters.getFontSize();
        textArea.setFont(new Font("monospaced",Font.PLAIN, fSize));
        frame.pack();
        
        frame.setVisible(true);
        GUI.main();
    }

    public static void main(String[] args) {
        // invokeLater runs the window setup on the Swing event dispatch thread, where Swing
        // components are meant to be created.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
