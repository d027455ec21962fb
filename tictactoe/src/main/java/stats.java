/*
 * Keeps win and loss counts in Stats/stats.txt, written as two lines such as wins: 3! and loss:
 * 2@. The getters reread and parse the whole file on every call. printStats shows the counts and
 * their ratio in the GUI, and setStats reads both counts, adds one to either, and rewrites the
 * file.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

//Stats class to hold all stats methods
public class stats
{
     
     public static int getWins()
     {
          int wins = 0;
          String ss = "";
          File stats1 = new File("Stats/stats.txt");
          try { FileReader sr = new FileReader(stats1); BufferedReader s = new BufferedReader(sr);
               String line = null;
               while((line = s.readLine()) != null)
               {
                    ss += line + "\n";
               }
               s.close();
          }
          catch (IOException e){GUI.outln("[Stats] IOException e error has occured.");}
          // Takes the digits between wins: and the first !. If the file could not be read, ss
          // stays empty and substring throws.
          wins = Integer.parseInt(ss.substring(ss.indexOf("wins: ") + 6, ss.indexOf("!"))); 
          
          return wins;
     }
     
     public static int getLosses()
     {
          int losses = 0;
          String ss = "";
          File stats1 = new File("Stats/stats.txt");
          try { FileReader sr = new FileReader(stats1); BufferedReader s = new BufferedReader(sr);
               String line = null;
               while((line = s.readLine()) != null)
               {
                    ss += line + "\n";
               }
               s.close();
          }
          catch (IOException e){GUI.outln("[Stats] IOException e error has occured.");}
          losses = Integer.parseInt(ss.substring(ss.indexOf("loss: ") + 6, ss.indexOf("@"))); 
          
          return losses;
     }
     
     public static int getWLR()
     {
          int wlr = 0;
          if(getWins() != 0 && getLosses() != 0)
          {
               // Integer division truncates, so 7 wins and 2 losses give 3, and any zero count
               // gives 0. Each getter call rereads the file.
               wlr = getWins() / getLosses();
          }
          else
          {
               wlr = 0;
          }
          return wlr;
     }
     
     public static void printStats()
     {
          GUI.outln("--- Statistics ---");
          GUI.outln("Wins: " + getWins());
          GUI.outln("Losses: " + getLosses());
          GUI.outln("Win Lose Ratio (WLR): " + getWLR());
     }
     
     public static void setStats(boolean wl)
     {
          // Both counts are read before the file is emptied below, since emptying it first would
          // lose them.
          int wins = getWins();
          int losses = getLosses();
          if(wl == true)
          {
               wins++;
          }
          if(wl == false)
          {
               losses++;
          }
          File stats1 = new File("Stats/stats.txt");
          try { PrintWriter statsprint = new PrintWriter(stats1);
               // Opening and closing a PrintWriter empties the file; the second writer then writes
               // the fresh two-line record.
               statsprint.close();
               File s = new File("Stats/stats.txt");
               PrintWriter sp = new PrintWriter(s);
               sp.println("wins: " + wins + "!");
               sp.println("loss: " + losses + "@");
               sp.close();
          }
          catch (IOException e){GUI.outln("[Stats] IOException e error has occured.");}
     }
}
