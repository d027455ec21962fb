/*
 * Lists element names from the files in Config/Elements, taking each file name up to its first
 * dot. getValidElements scans the folder once and caches the array in validElements, with done
 * marking the cache as filled; getElements and randomElement rescan the folder on every call.
 */
import java.io.File;
import java.util.Random;

public class elements
{
	
	static String[] validElements;
	static boolean done = false;
	
	/**
	 * Later calls return the cached array even if the folder changes; a subdirectory leaves its
	 * slot null because the array is sized to all entries.
	 */
	public static String[] getValidElements()
	{
		if(done == false)
		{
		
			File folder = new File("Config/Elements");
			File[] listOfFiles = folder.listFiles(); 
			    
				String[] Elements = new String[listOfFiles.length];
				for (int i = 0; i < listOfFiles.length; i++) 
				{
					if (listOfFiles[i].isDirectory() == false)
					{
						Elements[i] = listOfFiles[i].getName();
						String elementWithtxt = Elements[i];
						String elementName = elementWithtxt.substring(0, elementWithtxt.indexOf("."));
						Elements[i] = elementName;
					}
				}
			validElements = Elements;
			done = true;
		}
		return validElements;
	}
	
	/**
	 * A file name without a dot makes substring throw, since indexOf returns -1.
	 */
	public static String getElements()
	{
		String resEl = "";
		File folder = new File("Config/Elements/");
		File[] listOfFiles = folder.listFiles(); 
		    
			String[] elements1 = new String[listOfFiles.length];
			for (int i = 0; i < listOfFiles.length; i++) 
			{
				if (listOfFiles[i].isDirectory() == false)
				{
					elements1[i] = listOfFiles[i].getName();
					String elementWithtxt = elements1[i];
					String elementName = elementWithtxt.substring(0, elementWithtxt.indexOf("."));
					elements1[i] = elementName;
					resEl += elementName + "\n";
				}
			}
		return resEl;
	}

	public static String randomElement()
	{
		File folder = new File("Config/Elements");
		File[] listOfFiles = folder.listFiles(); 
		
			String[] Elements = new String[listOfFiles.length];
			
			for (int i = 0; i < listOfFiles.length; i++) 
			{
				if (listOfFiles[i].isDirectory() == false)
				{
					Elements[i] = listOfFiles[i].getName();
					String elementWithtxt = Elements[i];
					String elementName = elementWithtxt.substring(0, elementWithtxt.indexOf("."));
					Elements[i] = elementName;
				}
			}
			
			Random rand = new Random();
			
			// The index ranges from 0 to length-1, so every listed element can be picked.
			int randomElement = rand.nextInt(Elements.length);
			
			String element = Elements[randomElement];
			
		return element;
	}	
}
