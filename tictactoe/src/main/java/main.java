import java.util.Random;

import javax.swing.JOptionPane;

//Plays one game of TicTacToe. The player is X and goes first, the computer is O.
public class main
{
     static Random rand = new Random();
     
     public static void startGame()
     {
          Grid grid = new Grid();
          GUI.outln("--- TicTacToe --- You are X, the computer is O.");
          grid.printGrid();
          while(true)
          {
               int[] move = askMove(grid);
               if(move == null)
               {
                    GUI.outln("Game stopped.");
                    return;
               }
               grid.setX(move[0], move[1]);
               grid.printGrid();
               if(checkEnd(grid))
               {
                    return;
               }
               move = computerMove(grid);
               grid.setO(move[0], move[1]);
               GUI.outln("The computer took row " + (move[0] + 1) + ", column " + (move[1] + 1) + ".");
               grid.printGrid();
               if(checkEnd(grid))
               {
                    return;
               }
          }
     }
     
     /**
      * A modal dialog asks for "row column", each 1 to 3, until it names a free cell. It runs on
      * the event thread without blocking the window. Cancel returns null.
      */
     static int[] askMove(Grid grid)
     {
          while(true)
          {
               String in = JOptionPane.showInputDialog(GUI.textField, "Your move: row and column (1-3), e.g. 2 3");
               if(in == null)
               {
                    return null;
               }
               String[] rc = in.trim().split("[\\s,]+");
               if(rc.length == 2 && GUI.isNumeric(rc[0]) && GUI.isNumeric(rc[1]))
               {
                    double r = Double.parseDouble(rc[0]);
                    double c = Double.parseDouble(rc[1]);
                    if(r % 1 == 0 && c % 1 == 0 && r >= 1 && r <= 3 && c >= 1 && c <= 3 && grid.getStatus((int) r - 1, (int) c - 1) == 0)
                    {
                         return new int[] {(int) r - 1, (int) c - 1};
                    }
               }
               GUI.outln("\"" + in + "\" is not a free cell. Type a row and a column from 1 to 3, e.g. 2 3");
          }
     }
     
     //Returns true when the game is over, after printing the result and recording a win or a loss.
     static boolean checkEnd(Grid grid)
     {
          if(grid.PisWin())
          {
               GUI.outln("You win!");
               stats.setStats(true);
          }
          else if(grid.CisWin())
          {
               GUI.outln("You lose!");
               stats.setStats(false);
          }
          else if(grid.checkFull())
          {
               GUI.outln("It's a tie!");
          }
          else
          {
               return false;
          }
          return true;
     }
     
     //Hard mode first takes a cell that wins a line for O, then one that blocks a line of X. Otherwise a random free cell.
     static int[] computerMove(Grid grid)
     {
          if(mode.hardMode)
          {
               int[] move = lineMove(grid, -1);
               if(move == null)
               {
                    move = lineMove(grid, 1);
               }
               if(move != null)
               {
                    return move;
               }
          }
          int r, c;
          do
          {
               r = rand.nextInt(3);
               c = rand.nextInt(3);
          }
          while(grid.getStatus(r, c) != 0);
          return new int[] {r, c};
     }
     
     //A free cell that would finish a line for mark (1 is X, -1 is O), or null. Each try is put on a copy of the grid.
     static int[] lineMove(Grid grid, int mark)
     {
          for(int i = 0; i < 9; i++)
          {
               if(grid.getStatus(i / 3, i % 3) != 0)
               {
                    continue;
               }
               Grid g = new Grid();
               for(int j = 0; j < 9; j++)
               {
                    int s = (j == i) ? mark : grid.getStatus(j / 3, j % 3);
                    if(s == 1)
                    {
                         g.setX(j / 3, j % 3);
                    }
                    if(s == -1)
                    {
                         g.setO(j / 3, j % 3);
                    }
               }
               if(mark == 1 ? g.PisWin() : g.CisWin())
               {
                    return new int[] {i / 3, i % 3};
               }
          }
          return null;
     }
}
