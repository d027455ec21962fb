import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

//Method description: a methods class that is reserved for options.

public class options
{
     /**
      * Reads Options/font-size.txt and joins all its lines with no separator, so "14" followed by
      * a newline gives 14.
      */
     public static int getFontSize()
     {
          int fSize = 0;
          String before = "";
          
          File fs = new File("Options/font-size.txt");
          try { FileReader frs = new FileReader(fs); BufferedReader fbrs = new BufferedReader(frs);
               String line = null;
               while((line = fbrs.readLine()) != null)
               {
                    before += line + "";
               }
          }
          catch (IOException e){GUI.outln("[Options] IOException e error has occured.");}
          // If the file could not be read, before is still empty and parseInt throws
          // NumberFormatException after the message is printed.
          fSize = Integer.parseInt(before);
          return fSize;
     }
     
     /**
      * Returns the joined lines of Options/font-type.txt, or an empty string after printing a
      * message if it cannot be read.
      */
     public static String getFontType()
     {
          String fType = "";
          
          File ft = new File("Options/font-type.txt");
          try { FileReader frt = new FileReader(ft); BufferedReader fbrt = new BufferedReader(frt);
               String line = null;
               while((line = fbrt.readLine()) != null)
               {
                    fType += line + "";
               }
          }
          catch (IOException e){GUI.outln("[Options] IOException e error has occured.");}
          return fType;
     }
     
     //size is the size that you want to set the font to.
     //The max is 32.
     public static void setFontSize(int size)
     {
          // Only sizes 1 to 32 inclusive are saved. Anything else just prints a message and leaves
          // the file unchanged.
          if(size > 32)
          {
               GUI.outln("[Options] This size is too big. We do not allow you to go over 32.");
          }
          else if(size<=0)
          {
               GUI.outln("[Options] This size is not a valid size. It needs to be in the range: 1-32");
          }
          else
          {
               File fs = new File("Options/font-size.txt");
               // Opening a PrintWriter truncates the file. The value is then written with a line
               // separator, which getFontSize drops on reading.
               try { PrintWriter p = new PrintWriter(fs);
                    p.close();
                    File fs2 = new File("Options/font-size.txt");
                    PrintWriter p2 = new PrintWriter(fs2);
                    p2.println(size + "");
                    p2.close();
                    GUI.outln("[Options] Set font size to: " + size + "! To apply this, you must restart the game.");
               }
               catch (IOException e){GUI.outln("[Options] IOException e error has occured.");}
          }
     }
     
     //type is the font type that you want to set the font to.
     //This is a dangerous method, because if you mess this up by setting the wrong font, then the game will soft-lock.
     //If the game soft-locks, please close the system or Force Quit the game, go into the Options folder, remove all files, then go into the Default folder, and copy all files to the Options folder.  
     public static void setFontType(String type)
     {
          GUI.outln("[Options] Please note that changing this could break the game if it is an invalid font. You take that risk when trying to change the font. If it does break, go into the options folder and remove all the files (not folders) and then go to the default folder and copy and paste what is in there to the options folder.");
          // The type is saved as given. Nothing checks that it names an available font.
          File ft = new File("Options/font-type.txt");
          try { PrintWriter p = new PrintWriter(ft);
               p.close();
               File ft2 = new File("Options/font-type.txt");
               PrintWriter p2 = new PrintWriter(ft2);
               p2.println(type);
               p2.close();
               GUI.outln("[Options] Set font type to: " + type + "! To apply this, you must restart the game.");
          }
          catch (IOException e){GUI.outln("[Options] IOException e error has occured.");}
     }
     
     /**
      * Each getter reads its file again, so this shows what is on disk, not what the running
      * window uses.
      */
     public static void printOptions()
     {
          GUI.outln("--- Options ---");
          GUI.outln("Font-Type: " + getFontType());
          GUI.outln("Font-Size: " + getFontSize());
          GUI.outln("Hard Mode: " + mode.hardMode);
     }
}
