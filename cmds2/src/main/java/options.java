/*
 * Stores three user settings as single-value text files in Options/: the font size, the font type
 * and the Friends-Message Only flag. Each getter rereads its file on every call and joins the
 * lines with no separator. Each setter replaces the whole file, so the value a setter writes is
 * what the matching getter returns next. printOptions shows the current values, and all.msg reads
 * getFMO before it sends anything.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class options
{
    /**
     * The file must hold one integer. readLine drops the line break, so a file holding 16 and a
     * newline parses as 16. A missing, unreadable or empty file gives 16, the size Options/ ships
     * with; other text makes parseInt throw NumberFormatException to the caller.
     */
    public static int getFontSize()
    {
        int fSize = 16;

        String before = "";

        File fs = new File("Options/font-size.txt");

        try
        {
            FileReader frs = new FileReader(fs);
            BufferedReader fbrs = new BufferedReader(frs);
            String line = null;

            while ((line = fbrs.readLine()) != null)
            {
                before = before + line + "";
            }
            fbrs.close();
        }
        catch (IOException e)
        {
            GUI.outln("[Options] IOException e error has occured.");
        }

        if (!before.equals(""))
        {
            fSize = Integer.parseInt(before);
        }
        return fSize;
    }
    /**
     * Returns the file's text with line breaks removed, or the empty string if the file cannot be
     * read; nothing checks that a font with that name exists.
     */
    public static String getFontType()
    {
        String fType = "";

        File ft = new File("Options/font-type.txt");

        try
        {
            FileReader frt = new FileReader(ft);
            BufferedReader fbrt = new BufferedReader(frt);
            String line = null;

            while ((line = fbrt.readLine()) != null)
            {
                fType = fType + line + "";
            }
            fbrt.close();
        }
        catch (IOException e)
        {
            GUI.outln("[Options] IOException e error has occured.");
        }
        return fType;
    }
    public static boolean getFMO()
    {
        String data = "";

        File fmo = new File("Options/friends-only.txt");

        try
        {
            FileReader rfmo = new FileReader(fmo);
            BufferedReader f = new BufferedReader(rfmo);

            String line = null;
            while ((line = f.readLine()) != null)
            {
                data = data + line + "";
            }
            f.close();
        }
        catch (IOException e)
        {
            GUI.outln("[Options]] IOException e error has occured.");
        }

        // parseBoolean returns true only for the text true in any letter case, so a missing file,
        // an empty file or any other text reads as false.
        boolean res = Boolean.parseBoolean(data);

        return res;
    }
    public static void setFontSize(int size)
    {
        // Only sizes from 1 to 32 are stored; 33 or 0 prints a message and leaves the file
        // unchanged.
        if (size > 32)
        {
            GUI.outln("[Options] This size is too big. We do not allow you to go over 32.");
        }
        else if (size <= 0)
        {
            GUI.outln("[Options] This size is not a valid size. It needs to be in the range: 1-32");
        }
        else
        {
            File fs = new File("Options/font-size.txt");
            try
            {
                // Opening a PrintWriter on the file truncates it, so this first writer empties the
                // file and the second one writes the new value on its own.
                PrintWriter p = new PrintWriter(fs);
                p.close();

                File fs2 = new File("Options/font-size.txt");
                PrintWriter p2 = new PrintWriter(fs2);
                // The value is written with a line break, which readLine in getFontSize drops
                // before parseInt runs.
                p2.println("" + size);
                p2.close();

                GUI.outln("[Options] Set font size to: " + size + "! To apply this, you must restart CMDS.");
            }
            catch (IOException e)
            {
                GUI.outln("[Options] IOException e error has occured.");
            }
        }
    }
    public static void setFontType(String type)
    {
        GUI.outln("[Options] Please note that changing this could break the game if it is an invalid font. You take that risk when trying to change the font. If it does break, go into the options folder and remove all the files (not folders) and then go to the default folder and copy and paste what is in there to the options folder.");

        File ft = new File("Options/font-type.txt");
        try
        {
            // Any text is stored exactly as given, including an empty string, after the same
            // truncate-then-write steps as setFontSize.
            PrintWriter p = new PrintWriter(ft);
            p.close();

            File ft2 = new File("Options/font-type.txt");
            PrintWriter p2 = new PrintWriter(ft2);
            p2.println(type);
            p2.close();

            GUI.outln("[Options] Set font type to: " + type + "! To apply this, you must restart CMDS.");
        }
        catch (IOException e)
        {
            GUI.outln("[Options] IOException e error has occured.");
        }
    }
    public static void setFMO(boolean enabled)
    {
        File fo = new File("Options/friends-only.txt");
        try
        {
            PrintWriter p1 = new PrintWriter(fo);
            p1.close();

            File f = new File("Options/friends-only.txt");
            PrintWriter p = new PrintWriter(f);
            // println of a boolean writes true or false, the exact text that getFMO parses back.
            p.println(enabled);
            p.close();

            GUI.outln("[Options] Set Friends Message Only to: " + enabled + "!");
        }
        catch (IOException e)
        {
            GUI.outln("[Options] IOException e error has occured.");
        }
    }
    public static void printOptions()
    {
        GUI.outln("--- Options ---");
        GUI.outln("Font-Type: " + getFontType());
        // Each value comes from a fresh file read; if the font-size file holds non-numeric text,
        // getFontSize throws here before the flag line prints.
        GUI.outln("Font-Size: " + getFontSize());
        GUI.outln("Friends Message Only: " + getFMO());
    }
}
