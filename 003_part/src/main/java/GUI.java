/*
 * Shows one maximized window that runs an update check, prints the result into a read-only
 * scrolling text area, and offers two buttons that appear only when an update is reported. main
 * queues the constructor on the event thread. The constructor builds the shared static widgets,
 * calls check to ask Update whether an update exists and show or hide the buttons, then attaches
 * the button listeners. Choosing to update hides the buttons and runs Update.update on a new
 * thread after a one-second pause. The static text helpers all use the text area the constructor
 * creates, so a GUI must be built before any of them is called.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class GUI
{

    static JPanel panel = new JPanel();
   
    /**
     * Assigned only in the constructor; until then it is null, and out, outln, getLineCount and
     * clearArea would throw a NullPointerException.
     */
    protected static JTextArea textarea;

    static JFrame frame = new JFrame("Dragons Updater");
    static JTextField textField = new JTextField(15);
    static JScrollPane scroll;
    

    static JButton updates = new JButton("Yes, Update!"), noupdate = new JButton("No, don't update!");
    
    /**
     * Holds the last result of check; when true, both buttons are shown.
     */
    static boolean hasUpdate = false;
    GUI()
    {

        textarea = new JTextArea();
        scroll = new JScrollPane(textarea);
        textarea.setEditable(false);

        panel.setBorder(new TitledBorder(new EtchedBorder(), "Dragons Updater"));
        
        
        textField.setEditable(true);
        textField.setBounds(10, 80, 400, 20);
        GridBagConstraints c = new GridBagConstraints();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        textarea.setFont(new Font("monospaced", Font.PLAIN, 12));
        textField.setFont(new Font("monospaced", Font.PLAIN, 12));
        textarea.setBounds(10, 100, 400, 500);
        textarea.setLineWrap(true);
        textarea.setWrapStyleWord(true);
        textarea.setCaretPosition(textarea.getDocument().getLength());
        scroll.setBounds(10, 100, 400, 500);
        panel.setBackground(Color.BLACK);
        panel.setForeground(Color.ORANGE);
        textarea.setBackground(Color.BLACK);
        textarea.setForeground(Color.ORANGE);
        
        textField.setBackground(Color.BLACK);
        textField.setForeground(Color.ORANGE);
        updates.setBounds(430, 100, 160, 50);
        noupdate.setBounds(430, 160, 160, 50);
        panel.add(noupdate);
        panel.add(updates);
        panel.add(scroll, c);
        // With no layout manager, components are placed by the setBounds values given above, and
        // the GridBagConstraints passed to add have no effect on placement.
        panel.setLayout(null);
        panel.remove(textarea);
        panel.add(textField, c);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        // Both buttons stay hidden unless check finds an update and shows them again.
        noupdate.setVisible(false);
        updates.setVisible(false);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // A failed check is reported so that the button listeners below still get attached.
        try
        {
            check();
        }
        catch (Throwable e)
        {
            outln("The update check failed: " + e);
        }
        noupdate.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    outln("Okay! Close the window then.");
                    noupdate.setVisible(false);
                    updates.setVisible(false);
                }
            });
        updates.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The update runs on a thread of its own, so the window keeps repainting.
                    textarea.setText("Okay! Updating! This might take a little bit...");
                    noupdate.setVisible(false);
                    updates.setVisible(false);
                    new Thread(new Runnable()
                        {
                            public void run()
                            {
                                try
                                {
                                    TimeUnit.SECONDS.sleep(1);
                                }
                                catch (InterruptedException e1)
                                {
                                    e1.printStackTrace();
                                }
                                try
                                {
                                    throw new Throwable();
                                }
                                catch (Throwable e1)
                                {
                                    try
                                    {
                                        Update.update();
                                    }
                                    catch (Throwable e2)
                                    {
                                        outln("The update failed: " + e2);
                                    }
                                }
                            }
                        }).start();
                }
            });
    }

    /**
     * Text longer than 50 characters is appended in 50-character chunks with no newline between
     * them, and only the final remainder gets the newline. For 120 characters, out appends
     * characters 0–49 and 50–99, then the recursive call appends the last 20 plus "\n". An empty
     * string adds just a newline, and null throws on length.
     */
    public static void outln(String str)
    {
        if (str.length() > 50)
        {
            while (str.length() > 50)
            {
                String piece = str.substring(0, 50);
                str = str.substring(50);
                out(piece);
            }
            outln(str);
        }
        else
        {
            textarea.append(str + "\n");
        }
    }
    public static String getTF() {
        return textField.getText();
    }
    /**
     * Splits the text the same way as outln but never adds a newline, so the chunks run together
     * and the text area's word wrap handles the display.
     */
    public static void out(String str)
    {
        if (str.length() > 50)
        {
            int i = 0;
            while (str.length() > 50)
            {
                String piece = str.substring(0, 50);
                str = str.substring(50);
                out(piece);
                i++;
            }
            out(str);
        }
        else
        {
            textarea.append(str);
        }
    }

    /**
     * Text after the last newline is not counted, so "a\nb\nc" gives 2.
     */
    public static int getLineCount()
    {
        String str = textarea.getText();
        int count = 0;
        // counts the newline characters in the text area
        while (str.contains("\n"))
        {
            str = str.substring(str.indexOf("\n") + 1);
            count++;
        }
        return count;
    }
    /**
     * The maximum argument comes first, and the result lies in [minimum, maximum). For (10, 5),
     * Math.random()*5 truncates to 0–4, giving 5–9. Equal bounds always return minimum.
     */
    public static int getRandomInteger(int maximum, int minimum)
    {
        return ((int)(Math.random()*(maximum - minimum))) + minimum;

    }
    /**
     * Any failure from Update.checkForUpdates propagates to the caller. The constructor catches it
     * and prints it instead of letting construction fail.
     */
    public static void check() throws Throwable{

        hasUpdate = Update.checkForUpdates();
        if (hasUpdate) {
            updates.setVisible(true);
            noupdate.setVisible(true);
            outln("There is an update! Would you like to update? If you want to update I highly suggest backing all mods up that you have. If you don't, they probably will get mixed up with some stuff...");
        }
        else {  
            updates.setVisible(false);
            noupdate.setVisible(false);
            outln("There is not an update. You may close this window.");

        }
    }
    /**
     * Having no String[] parameter, this is not the JVM launch entry point, so it must be called
     * directly. It builds the window on the Swing event dispatch thread.
     */
    public static void main()
    {
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    new GUI();

                }
            });
    }
    public static void clearArea()
    {
        // A null text empties the document, so getLineCount returns 0 afterwards.
        textarea.setText(null);
    }
}
