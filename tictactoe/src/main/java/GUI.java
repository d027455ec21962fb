/*
 * Builds a Swing window with a one-line input field above a read-only, scrolling output area, and
 * uses it as a command console for the game. Main schedules window creation on the event dispatch
 * thread. The constructor stores the field and area in static fields, and out, outln and the other
 * classes printing through them rely on those fields. Each Enter in the field runs
 * actionPerformed, which lowercases the command, echoes it, hands it to the game, mode, options or
 * stats classes, and then scrolls to the end.
 */
import Debug.array;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class GUI extends JPanel implements ActionListener
{
     public static  JTextField textField;
     protected static JTextArea textArea;
     private static final String newline = "\n";
     static String text;
     
     /**
      * Each construction replaces the shared static field and area, so the last GUI built is the
      * one that all static output goes to.
      */
     public GUI() 
     { 
          super(new GridBagLayout());
           
          textField = new JTextField(15);
          textField.addActionListener(this);
          
          textArea = new JTextArea(5, 20);
          textArea.setEditable(false);
          JScrollPane scrollPane = new JScrollPane(textArea);
          
          //Add Components to this panel.
          GridBagConstraints c = new GridBagConstraints();
          c.gridwidth = GridBagConstraints.REMAINDER;
          
          c.fill = GridBagConstraints.HORIZONTAL;
          add(textField, c);
          
          c.fill = GridBagConstraints.BOTH;
          c.weightx = 1.0;
          c.weighty = 1.0;
          add(scrollPane, c);
     }
     
     /**
      * Both printers need a GUI to have been constructed first; before that textArea is null and
      * the call throws NullPointerException.
      */
     public static void out(String text)
     {
          textArea.append(text);
     }
     
     public static void outln(String text)
     {
          textArea.append(text + "\n");
     }
     
     /**
      * Returns true only when Double.parseDouble accepts the text, so "3.5" and "-2" pass and
      * "abc" fails.
      */
     public static boolean isNumeric(String str)
     {
          try {Double.parseDouble(str);}
          catch(NumberFormatException nfe) {return false;}
          return true;
     }
     
     public void actionPerformed(ActionEvent evt) 
     {
          text = textField.getText();
          // Lowercasing makes commands case-insensitive but also lowercases their arguments, so
          // setfonttype t:Arial! passes arial.
          text = text.toLowerCase();
          textArea.append(text + newline);
          if(text.equals("start"))
	     {
	          main.startGame();
	     }
	     else if(text.equals("debug"))
          {
               int testArr[] =
               {
                    1,2,3,4,5,
               };
               outln(array.printArray(testArr));
          }
          else if(text.equals("togglemode"))
          {
               mode.toggleMode();
          }
          else if(text.contains("setfontsize"))
          {
               // Takes the text between the first s: and the first !, so setfontsize s:12! passes
               // 12. A non-integer there makes parseInt throw NumberFormatException. Because these
               // commands are matched with contains, extra text around them still matches.
               if(text.contains("s:") && text.contains("!"))
               {
                    int size = Integer.parseInt(text.substring(text.indexOf("s:") + 2, text.indexOf("!")));
                    options.setFontSize(size);
               }
               else
               {
                    outln("Invalid format. Correct Format: setfontsize s:<font-size>!");
               }
          }
          else if(text.contains("setfonttype"))
          {
               if(text.contains("t:") && text.contains("!"))
               {
                    String type = text.substring(text.indexOf("t:") + 2, text.indexOf("!"));
                    options.setFontType(type);
               }
               else
               {
                    outln("Invalid format. Correct Format: setfonttype t:<font-type>!");
               }
          }
          else if(text.equals("options"))
          {
               options.printOptions();
          }
          else if(text.equals("stats"))
          {
               stats.printStats();
          }
          else if(text.equals("help"))
          {
               outln("---- Commands ---\nstart - starts a game of TicTacToe"
               + "\ntogglemode - toggles on and off hardmode. (off as default)"
               + "\nsetfontsize s:<font-size>! - Sets the font size of the GUI. Requires a restart for the change to have effect."
               + "\nsetfonttype t:<font-type>! - Sets the font type of the GUI. Requires a restart for the change to have effect."
               + "\noptions - Displays all of the options.\nstats - prints out all of your statistics.\n");
          }
          else
          {
               textArea.append("Invalid action. Type help to list all valid actions.\n");
          }
          // Moving the caret to the end of the document keeps the newest output scrolled into
          // view.
          textArea.setCaretPosition(textArea.getDocument().getLength());
     }
     
     private static void createAndShowGUI() 
     {
          JFrame frame = new JFrame("TicTacToe");
          frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
          frame.setExtendedState(frame.MAXIMIZED_BOTH); 
          
          JLabel command = new JLabel("Input: ");
          frame.add(command);
          
          frame.add(new GUI());
          
          frame.getFont();
          // This must come after new GUI(), since textArea is created in the constructor. The font
          // name and size are read from the options files.
          textArea.setFont( new Font(options.getFontType(), Font.PLAIN, options.getFontSize()) );
          
          frame.pack();
          frame.setVisible(true);
     }
     
     public static void main(String[] args) 
     {
          // invokeLater runs window creation on the Swing event dispatch thread rather than on the
          // main thread.
          SwingUtilities.invokeLater(new Runnable() 
          {
               public void run() 
               {
                    createAndShowGUI();
               }
          });
     }
}
