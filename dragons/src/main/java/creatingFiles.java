/*
 * Creates, writes or deletes a file given a directory path and a file name, joining them with a
 * slash unless the path already ends in one. Each method reports its outcome on standard output,
 * and I/O failures are printed rather than thrown.
 */
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class creatingFiles {
    public static void createFile(String fileName, String path) {
		File f;
    	// An empty path makes substring(-1) throw StringIndexOutOfBoundsException; for example
    	// "data" and "a.txt" give "data/a.txt".
    	if((path.substring(path.length() - 1)).equals("/")) {
    		f = new File(path + fileName);		
    	}
		else {
			f = new File(path + "/" + fileName);
		}
	    try {
			// An existing file is left untouched, and createNewFile's false result is ignored, so
			// the message still prints.
			f.createNewFile();
            System.out.println("Created file " + f.getName());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("An error has occured.");
		}
    }
	
	public static void createFileWC(String fileName, String path, String contents) {
        File f;
		if((path.substring(path.length() - 1)).equals("/")) {
			f = new File(path + fileName);		
		}
		else {
			f = new File(path + "/" + fileName);
		}
		try {
            f.createNewFile();
			// Opening a PrintWriter on the file truncates it, so the contents replace any earlier
			// text, followed by a line separator.
			PrintWriter pw = new PrintWriter(f);
			pw.println(contents);
			pw.close();
			System.out.println("Created file " + f.getName() + " with contents " + contents);
		} 
		catch (IOException e) {
			e.printStackTrace();
			System.out.println("An error has occured.");
		}
	}

	public static void deleteFile(String fileName, String path) {
        File f;

        if ((path.substring(path.length() - 1)).equals("/")) {
            f = new File(path + fileName);
        } 
		else {
            f = new File(path + "/" + fileName);
        }

        if (f.exists()) {
            // The boolean from delete is not used; the exists check below decides the report.
            f.delete();
            // only report success when the file is actually gone
            if (!f.exists()) {
                System.out.println("Deleted file " + f.getName());
            }
        }
        else {
            System.out.println("The file, " + f.getName() + " does not exist. It must be a file that exists for us to delete it.");
        }
    }
}
