/*
 * Keeps friend data as text files and prints every outcome through GUI.outln, so the GUI must
 * exist before any method here runs. GUI.actionPerformed parses each friend command and passes the
 * name or message in. message, add, remove and getfmsghistory check the joined path with inFolder
 * before creating, deleting or reading a file. message and bmsg grow their logs by reading the
 * whole file into a string and rewriting it with the new line added. list and fList both derive
 * names from the files in Friends/list by cutting each at its first dot.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Friend commands backed by files: empty marker files in Friends/list/, one history file per
 * friend in Friends/message/, and one shared Friends/broadcast/bmsg.txt.
 */
public class friends
{
    /**
     * Sending needs the name to be in the friends list. Unlike all.msg, it does not check login,
     * the DM limit or Friends-Message Only.
     */
    public static void message(String user, String message)
    {
        // The friendship test uses Friends/list, while the log below lives in Friends/message,
        // which is why the name is checked again against that folder.
        File f = new File("Friends/list/"+user+".txt");
        if (!f.exists())
        {
            GUI.outln("[Friends] You do not have this person on your friends list, so you cannot message them.");
        }
        else
        {
            File b = new File("Friends/message/"+user+".txt");
            // Canonical paths resolve "..", so u:../x gives Friends/x.txt, which lies outside
            // Friends/message/ and is refused before anything is written.
            if (!inFolder(new File("Friends/message/"), b))
            {
                GUI.outln("[Friends] You did not give a valid user name.");
                return;
            }
            // For bob and hi this gives "[|Friends| You -> bob] hi", with a space before the text.
            String input = "[|Friends| You -> " + user + "] " + message;
            if (b.exists())
            {
                String other = "";
                String line = null;

                try
                {
                    // The file is read fully before the PrintWriter opens, since opening it
                    // truncates the file.
                    FileReader bn = new FileReader(b);
                    BufferedReader n = new BufferedReader(bn);

                    // readLine drops each line break and the loop puts back "\n", so a file with
                    // "\r\n" endings is rewritten with "\n".
                    while ((line = n.readLine()) != null)
                    {
                        other = other + line + "\n";
                    }
                    n.close();

                    PrintWriter g = new PrintWriter(b);
                    g.print(other);
                    // The new entry goes last, so the file keeps messages oldest first.
                    g.println(input);
                    g.close();

                    // The echo comes only after close, so a failed write prints the error line
                    // instead of the message.
                    GUI.outln(input);
                }
                catch(IOException e)
                {
                    GUI.outln("[Friends] IOException e error has occured.");
                }
            }
            else
            {
                try
                {
                    b.createNewFile();
                    PrintWriter nb = new PrintWriter(b);
                    nb.println(input);
                    nb.close();

                    GUI.outln(input);
                }
                catch (IOException e)
                {
                    GUI.outln("[Friends] IOException e error has occured.");
                }
            }
        }
    }
    /**
     * A friend is just an empty Friends/list/<user>.txt. Adding the same name twice leaves the
     * file as it is and prints a notice.
     */
    public static void add(String user)
    {
        File f = new File("Friends/list/"+user+".txt");
        // Checked first so a name such as ../x never reaches exists or createNewFile.
        if (!inFolder(new File("Friends/list/"), f))
        {
            GUI.outln("[Friends] You did not give a valid user name.");
            return;
        }
        if (!f.exists())
        {
            try
            {
                f.createNewFile();
                GUI.outln("[Friends] " + user + " has been added to your friends list!");
            }
            catch (IOException e)
            {
                GUI.outln("[Friends] IOException e error has occured.");
            }
        }
        else
        {
            GUI.outln("[Friends] You already have this person on your friends list!");
        }
    }
    public static void remove(String user)
    {
        File f = new File("Friends/list/"+user+".txt");
        // A name outside the folder gets the same reply as a missing friend, so nothing outside
        // Friends/list/ is deleted here.
        if (inFolder(new File("Friends/list/"), f) && f.exists())
        {
            f.delete();
            GUI.outln("[Friends] " + user + " has been removed from your friends list!");
        }
        else
        {
            GUI.outln("[Friends] You do not have this person on your friends list!");
        }
    }
    public static void list()
    {
        File f = new File("Friends/list");
        // listFiles returns null when Friends/list is missing, which would make the loop throw
        // NullPointerException; createAndShowGUI creates the folder at startup.
        File[] folder = f.listFiles();

        GUI.outln("--- Friends List ---");
        // The usage lines print before the names, even when the list is empty.
        GUI.outln("friend message u:<user>! m:<message>@");
        GUI.outln("friend bmsg m:<message>@");
        for (int i = 0; i < folder.length; i++)
        {
            // Subfolders are skipped, so only files count as friends.
            if (!folder[i].isDirectory())
            {
                String in = folder[i].getName();
                // The name is cut at its first dot: amy.txt prints amy, and a.b.txt would print a.
                GUI.outln(in.substring(0, in.indexOf(".")));
            }
        }
    }
    /**
     * Returns the names joined with no separator, in listing order. Files amy.txt and bob.txt give
     * amybob or bobamy.
     */
    public static String fList()
    {
        File f = new File("Friends/list");
        File[] folder = f.listFiles();

        String list = "";
        for (int i = 0; i < folder.length; i++)
        {
            if (!folder[i].isDirectory())
            {
                String in = folder[i].getName();
                list = list + (in.substring(0, in.indexOf(".")));
            }
        }
        return list;
    }
    /**
     * Does nothing and prints nothing when no user is logged in. All broadcasts share one file.
     */
    public static void bmsg(String message)
    {
        if (all.hasUser())
        {
            File b = new File("Friends/broadcast/bmsg.txt");
            String input = "[|Friends| You -> Broadcast] " + message;
            if (b.exists())
            {
                String other = "";
                String line = null;

                try
                {
                    // Same read-then-rewrite append as message, so each broadcast is added after
                    // the earlier ones.
                    FileReader n2 = new FileReader(b);
                    BufferedReader n = new BufferedReader(n2);

                    while ((line = n.readLine()) != null)
                    {
                        other = other + line + "\n";
                    }
                    n.close();

                    PrintWriter l = new PrintWriter(b);
                    l.print(other);
                    l.println(input);
                    l.close();

                    GUI.outln(input);
                }
                catch (IOException e)
                {
                    GUI.outln("[Friends] IOException e error has occured.");
                }
            }
            else
            {
                try
                {
                    b.createNewFile();
                    PrintWriter pn = new PrintWriter(b);
                    pn.println(input);
                    pn.close();

                    GUI.outln(input);
                }
                catch (IOException e)
                {
                    GUI.outln("[Friends] IOException e error has occured.");
                }
            }
        }
    }
    /**
     * A missing bmsg.txt raises FileNotFoundException, which is an IOException, so it ends in the
     * catch message.
     */
    public static void getbmsghistory()
    {
        File u = new File("Friends/broadcast/bmsg.txt");
        try
        {
            FileReader nu = new FileReader(u);
            BufferedReader n = new BufferedReader(nu);

            String line = null;
            String history = "";

            // The header prints only after the FileReader opens, so a missing file shows just the
            // catch line.
            GUI.outln("--- Bmsg History ---");
            while ((line = n.readLine()) != null)
            {
                history = history + line + "\n";
            }
            n.close();
            // history already ends with "\n" and outln adds another, so the output ends in a blank
            // line; one broadcast gives the header, the entry, then an empty line.
            GUI.outln(history);
        }
        catch (IOException e)
        {
            GUI.outln("[Bmsg History] IOException e error has occured.");
        }
    }
    public static void getfmsghistory(String friend)
    {
        File u = new File("Friends/message/" + friend + ".txt");
        // A name outside the folder and a missing log both give the same reply.
        if (inFolder(new File("Friends/message/"), u) && u.exists())
        {
            try
            {
                FileReader nu = new FileReader(u);
                BufferedReader n = new BufferedReader(nu);

                String line = null;
                String history = "";

                GUI.outln("--- Friend Message History ---");
                while ((line = n.readLine()) != null)
                {
                    history = history + line + "\n";
                }
                n.close();
                GUI.outln(history);
            }
            catch (IOException e)
            {
                GUI.outln("[Friend Message History] IOException e error has occured.");
            }
        }
        else
        {
            GUI.outln("[Friend Message History] There was no DM with this name.");
        }
    }
    /**
     * Returns true only when f's canonical path starts with base's canonical path plus a
     * separator. The separator keeps a sibling such as Friends/message2 from passing as a prefix
     * of Friends/message, and canonical form resolves ".." segments. If a path cannot be resolved,
     * the IOException gives false, which callers treat as an invalid name.
     */
    private static boolean inFolder(File base, File f)
    {
        try
        {
            String b = base.getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(b);
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
