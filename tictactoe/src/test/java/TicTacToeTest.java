/*
 * Drives the TicTacToe program end to end through its Swing window and its static methods.
 * Commands are typed into GUI's field on the event thread and the printed text is read back. Every
 * JDialog that opens during a game is answered from the answers queue, so a whole game runs inside
 * one call. The computer's picks are made repeatable by seeding main.rand, and each test starts
 * from zeroed Stats/stats.txt with hard mode off.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Guards against a dialog that is never answered, which would otherwise leave a test blocked.
 */
@Timeout(60)
class TicTacToeTest
{
     /**
      * Read and overwritten by the tests; the counts are kept as a "wins: N!" line and a "loss:
      * N@" line.
      */
     static final Path STATS = Path.of("Stats/stats.txt");
     // Answers for the move dialogs, taken one per dialog as it opens.
     static final Deque<String> answers = new ArrayDeque<>();

     @BeforeAll
     static void open() throws Exception
     {
          // The window must exist before the listener is added and before any command is typed;
          // the empty invokeAndWait returns only after the event thread has handled what main
          // queued ahead of it.
          GUI.main(new String[0]);
          SwingUtilities.invokeAndWait(() -> {});
          Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
               // Only window-opened events from dialogs are answered, and the first child of the
               // dialog's content pane is taken as its JOptionPane.
               if(e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog d)
               {
                    JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
                    // Polled here, so answers are used in the order dialogs open; an empty queue
                    // gives null.
                    String a = answers.poll();
                    // Answered in a later event rather than inside the open event, so the dialog
                    // is fully shown first; setting the value closes it, and CANCEL_OPTION for a
                    // null answer acts like pressing Cancel.
                    SwingUtilities.invokeLater(() -> {
                         pane.setInputValue(a);
                         pane.setValue(a == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
                    });
               }
          }, AWTEvent.WINDOW_EVENT_MASK);
     }

     @BeforeEach
     void reset() throws Exception
     {
          Files.writeString(STATS, "wins: 0!\nloss: 0@\n");
          // hardMode is static and other tests turn it on, so it is reset before each test.
          mode.hardMode = false;
     }

     // Types the command into GUI's field, fires it and returns what it printed.
     static String type(String command) throws Exception
     {
          // One-slot array carries the text out of the lambda.
          String[] out = new String[1];
          SwingUtilities.invokeAndWait(() -> {
               GUI.textArea.setText("");
               GUI.textField.setText(command);
               // postActionEvent calls the field's listeners at once on this thread, so the
               // command's output is complete when the area is read on the next line.
               GUI.textField.postActionEvent();
               out[0] = GUI.textArea.getText();
          });
          return out[0];
     }

     // Plays one game: the computer's random picks come from seed, the player answers cells row by row.
     static String play(long seed, String... first) throws Exception
     {
          main.rand = new Random(seed);
          // Without this, answers left over from an earlier game would be taken first.
          answers.clear();
          answers.addAll(Arrays.asList(first));
          // Every cell in row-major order. A taken cell is rejected with a "not a free cell"
          // message and the next answer is used, so the player always reaches a legal move.
          answers.addAll(Arrays.asList("1 1", "1 2", "1 3", "2 1", "2 2", "2 3", "3 1", "3 2", "3 3"));
          return type("start");
     }

     @Test
     void startPlaysGamesToWinLossAndTieAndStatsCountsThem() throws Exception
     {
          // Seed 2: both bad answers are rejected before the player fills the top row.
          String win = play(2, "x", "4 1");
          assertTrue(win.contains("\"x\" is not a free cell") && win.contains("\"4 1\" is not a free cell"), win);
          assertTrue(win.contains("X | X | X") && win.endsWith("You win!\n"), win);
          // Seed 8: the computer already holds row 1 column 3 when the player asks for it, and it
          // wins before the player's answers run out.
          String loss = play(8);
          assertTrue(loss.contains("\"1 3\" is not a free cell") && loss.endsWith("O | E | E\n\nYou lose!\n"), loss);
          assertTrue(play(0).endsWith("It's a tie!\n"));
          // Only the win and the loss are counted; the tie leaves the file alone. Carriage returns
          // are dropped so the check holds for either line ending.
          assertEquals("wins: 1!\nloss: 1@\n", Files.readString(STATS).replace("\r", ""));
          String s = type("stats");
          // A ratio of 1 comes from one win over one loss.
          assertTrue(s.contains("Wins: 1\nLosses: 1\nWin Lose Ratio (WLR): 1"), s);
     }

     @Test
     void cancelStopsTheGameWithNoResult() throws Exception
     {
          // With no answers queued, the first move dialog is cancelled.
          answers.clear();
          assertTrue(type("start").endsWith("Game stopped.\n"));
          assertEquals("wins: 0!\nloss: 0@\n", Files.readString(STATS).replace("\r", ""));
     }

     @Test
     void endRules() throws Exception
     {
          Grid g = new Grid();
          // X on two cells of the anti-diagonal is not yet an end.
          g.setX(0, 2); g.setX(1, 1);
          assertFalse(main.checkEnd(g));
          g.setX(2, 0);
          assertTrue(main.checkEnd(g));
          Grid l = new Grid();
          // Three O in the middle column is a loss, and checkEnd itself writes both results to the
          // stats file.
          l.setO(0, 1); l.setO(1, 1); l.setO(2, 1);
          assertTrue(main.checkEnd(l));
          assertEquals("wins: 1!\nloss: 1@\n", Files.readString(STATS).replace("\r", ""));
          // X O X / X O O / O X X: full with no line is a tie and is not recorded
          Grid t = new Grid();
          int[] marks = {1, -1, 1, 1, -1, -1, -1, 1, 1};
          for(int i = 0; i < 9; i++)
          {
               if(marks[i] == 1) t.setX(i / 3, i % 3); else t.setO(i / 3, i % 3);
          }
          String[] out = new String[1];
          // checkEnd prints to the text area, so it runs on the event thread and its boolean
          // result is joined with what it printed.
          SwingUtilities.invokeAndWait(() -> { GUI.textArea.setText(""); out[0] = main.checkEnd(t) + GUI.textArea.getText(); });
          assertEquals("trueIt's a tie!\n", out[0]);
          assertEquals("wins: 1!\nloss: 1@\n", Files.readString(STATS).replace("\r", ""));
     }

     @Test
     void hardModeWinsThenBlocks()
     {
          mode.hardMode = true;
          Grid g = new Grid();
          g.setX(0, 0); g.setX(0, 1);
          // With X threatening the top row, the computer blocks at the row's open end.
          assertArrayEquals(new int[] {0, 2}, main.computerMove(g));
          g.setO(1, 0); g.setO(1, 1);
          // O can now complete the middle row, and winning is chosen over blocking the top row.
          assertArrayEquals(new int[] {1, 2}, main.computerMove(g));
          Grid one = new Grid();
          int[] marks = {1, -1, 1, 1, -1, -1, -1, 1, 0};
          // Index 8 stays empty, which leaves bottom right as the only free cell.
          for(int i = 0; i < 8; i++)
          {
               if(marks[i] == 1) one.setX(i / 3, i % 3); else one.setO(i / 3, i % 3);
          }
          assertArrayEquals(new int[] {2, 2}, main.computerMove(one));
     }

     @Test
     void togglemodeAndOptions() throws Exception
     {
          assertEquals("togglemode\nHard mode is now on.\n", type("togglemode"));
          assertTrue(type("options").contains("Font-Type: Monospaced\nFont-Size: 14\nHard Mode: true"));
          // Toggled back off so later tests see the default.
          assertEquals("togglemode\nHard mode is now off.\n", type("togglemode"));
     }

     @Test
     void setfontsizeAndSetfonttype() throws Exception
     {
          // Sizes are given as s:<size>! and saved to Options/font-size.txt.
          assertTrue(type("setfontsize s:20!").contains("Set font size to: 20!"));
          assertEquals("20", Files.readString(Path.of("Options/font-size.txt")).trim());
          assertTrue(type("setfontsize 20").contains("Invalid format. Correct Format: setfontsize s:<font-size>!"));
          // The type is saved in lower case.
          assertTrue(type("setfonttype t:Serif!").contains("Set font type to: serif!"));
          assertEquals("serif", Files.readString(Path.of("Options/font-type.txt")).trim());
          assertTrue(type("setfonttype serif").contains("Invalid format. Correct Format: setfonttype t:<font-type>!"));
          // Restores the font files that the options check in another test expects.
          Files.writeString(Path.of("Options/font-size.txt"), "14\n");
          Files.writeString(Path.of("Options/font-type.txt"), "Monospaced\n");
     }

     @Test
     void debugHelpAndUnknown() throws Exception
     {
          assertEquals("debug\n{1,2,3,4,5}\n", type("debug"));
          assertTrue(type("help").contains("---- Commands ---\nstart - starts a game of TicTacToe"));
          // Every command is echoed before its output, and any unknown word gets the same hint.
          assertEquals("jump\nInvalid action. Type help to list all valid actions.\n", type("jump"));
     }
}
