/*
 * Stores each dragon as a small text file of labelled lines, either directly in Dragons/ when
 * user.user is empty or in a subfolder named by it, and reads fields back by cutting the text
 * between a label and its terminator character. createDragon writes a file, dragonStats reads a
 * whole file into one string, and dragonInfo and the getters parse that string. exists, isReal and
 * inDragonFolder decide whether a name maps to a file inside the current folder. checkForNew and
 * checkNewMoves read every dragon or move file and rewrite it with newer fields when the joined
 * text lacks them. Dragon paths depend on the shared user.user value, so it must be set before any
 * dragon call.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class Dragon{
  /**
   * Checks run in a fixed order: the level-100 rule for prestiging, then the prestige cap, then
   * the folder check, then whether the name is free. theLevel is used only for the first check.
   * Example: createDragon("Ash","Fire",2,true,100) deletes Ash's file and writes a fresh one with
   * Prestige 2, then returns the prestige message.
   */
  public static String createDragon(String name, String element, int prestigeLevel, boolean prestiging, int theLevel){
    String returned = "Your dragon has been created!";
    int exp = 0;
    int level = theLevel;
    int onBoss = 1;
    int prestige = prestigeLevel;
    int onStory = 1;
    if(level<100&&prestiging){//must be level 100 to prestige
      returned = "You cannot prestige yet. Get to level 100 first!";
    }else{
      // Reset here so that both a new dragon and a prestiged one are written at level 1 with exp
      // 0.
      level = 1;
      if(prestige>getters.getMaxPrestige()){//prestige is above highest prestige level
        returned = "You cannot prestige past "+getters.getMaxPrestige()+". Sorry!";
      }else{
        File dragonFile;
        // An empty user.user puts the file directly in Dragons/. Any other value puts it in that
        // user's subfolder.
        if(user.user.equals("")){
           dragonFile = new File("Dragons/"+name+".txt");
        }else{
          dragonFile = new File("Dragons/"+user.user+"/"+name+".txt");
        }

        // Deleting the old file first lets the existence check below see the name as free, so the
        // dragon is written again. Its element comes from the argument, not from the old file.
        if(prestiging && inDragonFolder(dragonFile)){//user wants to prestige
          dragonFile.delete();
          if(user.user.equals("")){
             dragonFile = new File("Dragons/"+name+".txt");
          }else{
            dragonFile = new File("Dragons/"+user.user+"/"+name+".txt");
          }
          // This message is returned only if the write below succeeds. A failed write replaces it
          // with the error text.
          returned = "Your dragon has been prestiged to "+prestigeLevel+"!";
        }
        // A name holding path parts such as ../ resolves outside the current folder, so it is
        // refused here before any file is made.
        if(!inDragonFolder(dragonFile)){//the name does not lead to a file in the dragon folder
          returned = "This dragon could not be created.";
        }else if(!dragonFile.exists()){//if file doesn't exist, create it and the related dragon
          try{//try to create dragon
            dragonFile.createNewFile();
            PrintWriter pw = new PrintWriter(dragonFile);//writes the dragon property info to a .txt file
            // Each line ends in its own terminator (# ! $ % & @ * and the open parenthesis), which
            // every reader in this class uses to find where the value stops. Changing one means
            // changing every parser.
            pw.println("Name: " + name + "#");
            pw.println("Element: " + element + "!");
            pw.println("Exp: " + exp + "$");
            pw.println("Level: " + level + "%");
            pw.println("onBoss: " + onBoss + "&");
            pw.println("Prestige: " + prestige+"@");
            // onBoss3 always starts at 1 and has no parameter.
            pw.println("onBoss3: 1*");
            pw.println("onStory: " + onStory+"(");
            pw.close();
          }catch(IOException e){//the dragon file could not be written
            returned = "A fatal error has occured. Please try again later.";
          }
        }else{//if the file that already exists prevents the creation of the dragon
          returned = "This dragon could not be created. This is because there is already a dragon with this name.";
        }
      }
    }
    return returned;
  }
  /**
   * Reads the file once through dragonStats and slices each field by the label's length and its
   * terminator. For "Level: 12%" the start is the index of "Level: " plus 7 and the end is the
   * first "%", which gives 12. The dragon must exist: on the not-found message, indexOf returns -1
   * and substring throws.
   */
  public static String dragonInfo(String name){
    String res = "";
    String ds = dragonStats(name);
    String element = ds.substring(ds.indexOf("Element: ")+9,ds.indexOf("!"));
    int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7,ds.indexOf("%")));
    int exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ")+5,ds.indexOf("$")));
    int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ")+10,ds.indexOf("@")));
    int onBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ")+8,ds.indexOf("&")));
    int expNeeded = leveling.expNeeded(level,exp);
    int onStory = Integer.parseInt(ds.substring(ds.indexOf("onStory: ")+9,ds.indexOf("(")));
    res+="--- "+name+"'s Info ---\n";
    res+="Element: "+element+"\n";
    res+="Level: "+level+"\n";
    res+="Prestige: "+prestige+"\n";
    res+="Exp: "+exp+"\n";
    res+="Exp To Next Level: "+expNeeded+"\n";
    res+="onBoss: "+onBoss+"\n";
    res+="onStory: "+onStory+"\n";
    res+="Moves: \n";
    // The move list is built by attacks.moveSet from the level, element and onBoss just parsed.
    res+=attacks.moveSet(level,element,onBoss);
    return res;
  }
  public static void prestigeDragon(String dragon){
    File d;
    if(user.user.equals("")){
       d = new File("Dragons/");
    }else{
      d = new File("Dragons/"+user.user+"/");
    }
     // The current folder and the dragon file must both exist. Otherwise a message is printed and
     // nothing is read.
     if(d.exists() && exists(dragon)){
       String ds = dragonStats(dragon);//get stats
       String element = ds.substring(ds.indexOf("Element: ")+9,ds.indexOf("!"));
       int exp = 0;
       int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7,ds.indexOf("%")));
     }else{
       Run.outln("This dragon doesn't exist.");
     }
  }
  /**
   * Always builds the path as Dragons/user/name.txt. With an empty user that is Dragons//name.txt,
   * which java.io.File collapses to the same file as Dragons/name.txt. Returns the file's lines,
   * each followed by a newline, or one of two plain messages that hold none of the field labels.
   */
  public static String dragonStats(String dragonName){//returns dragon's stats
    String stats = "";
    File dragonFile = new File("Dragons/"+user.user+"/"+dragonName+".txt");
    String line = null;
    if(inDragonFolder(dragonFile) && dragonFile.exists()){
      try{
        FileReader fileReader = new FileReader(dragonFile);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        while((line = bufferedReader.readLine()) != null) {
          stats+=line+"\n";
        }
        bufferedReader.close();
      }catch(IOException e) {
        stats = "A fatal error has occured. Please try again later.";
      }
    }else{
      stats = "There is no dragon that exists with this name.";
    }
    return stats;
  }
  /**
   * True only when the name stays inside the current folder after canonical resolution and its
   * file is present. The getters below call it first, so they parse real stats rather than a
   * not-found message.
   */
  public static boolean exists(String name){
    File d;
    if(user.user.equals("")){
       d = new File("Dragons/"+name+".txt");
    }else{
      d = new File("Dragons/"+user.user+"/"+name+".txt");
    }
    return inDragonFolder(d) && d.exists();
  }
  /**
   * Canonical paths resolve . and .. segments before the comparison. The added separator means the
   * file must lie under the folder, not merely share its prefix: for user a, Dragons/ab/x.txt
   * fails because it does not start with the canonical Dragons/a path plus a separator. If
   * canonical resolution throws, the file is treated as outside.
   */
  private static boolean inDragonFolder(File file){
    File folder = user.user.equals("") ? new File("Dragons/") : new File("Dragons/"+user.user+"/");
    try{
      return file.getCanonicalPath().startsWith(folder.getCanonicalPath()+File.separator);
    }catch(IOException e){
      return false;
    }
  }
  /**
   * Returns an empty string for a name that exists() rejects.
   */
  public static String getElement(String name){
    String res = "";
    if(exists(name)){
      String ds = dragonStats(name);
      res=ds.substring(ds.indexOf("Element: ")+9,ds.indexOf("!"));
    }
    return res;
  }
  /**
   * Returns 0 for an unknown name. Otherwise it returns the number between "Exp: " (5 characters)
   * and the first "$".
   */
  public static int getExp(String name){
    int res = 0;
    if(exists(name)){
      String ds = dragonStats(name);
      res=Integer.parseInt(ds.substring(ds.indexOf("Exp: ")+5,ds.indexOf("$")));
    }
    return res;
  }
  /**
   * Returns 0 for an unknown name. Otherwise it returns the number between "Level: " (7
   * characters) and the first "%".
   */
  public static int getLevel(String name){
    int res = 0;
    if(exists(name)){
      String ds = dragonStats(name);
      res=Integer.parseInt(ds.substring(ds.indexOf("Level: ")+7,ds.indexOf("%")));
    }
    return res;
  }
  public static int getOnBoss(String name){//gets the boss that your dragon is on
    int res = 0;
    if(exists(name)){
      String ds = dragonStats(name);
      res=Integer.parseInt(ds.substring(ds.indexOf("onBoss: ")+8,ds.indexOf("&")));
    }
    return res;
  }
  /**
   * Lists boss numbers from onBoss down to 1 as strings. onBoss 3 gives {"3","2","1"}, and an
   * unknown dragon gives an empty array because ob stays 0.
   */
  public static String[] getValidOnBoss(String name){
    int ob = 0;
    if(exists(name)){
      String ds = dragonStats(name);
      ob=Integer.parseInt(ds.substring(ds.indexOf("onBoss: ")+8,ds.indexOf("&")));
    }
    String[] res = new String[ob];
    for(int i = 0;i<res.length;i++){
      res[i]=(ob-i)+"";
    }
    return res;
  }
  /**
   * "Prestige: " is 10 characters, and the value ends at the first "@". Returns 0 for an unknown
   * name.
   */
  public static int getPrestige(String name){
    int res = 0;
    if(exists(name)){
      String ds = dragonStats(name);
      res=Integer.parseInt(ds.substring(ds.indexOf("Prestige: ")+10,ds.indexOf("@")));
    }
    return res;
  }
  /**
   * "onStory: " is 9 characters, and the value ends at the first "(". Returns 0 for an unknown
   * name.
   */
  public static int getOnStory(String name){
    int res = 0;
    if(exists(name)){
      String ds = dragonStats(name);
      res=Integer.parseInt(ds.substring(ds.indexOf("onStory: ")+9,ds.indexOf("(")));
    }
    return res;
  }
  public static boolean hasLaserEyes(String dragonName){
    String dragonInfo = dragonStats(dragonName);
    // "hasLaserEyes: " is 14 characters, and the value runs up to "^". A file without the field
    // (no writer puts it in) has no laser eyes.
    boolean hasLaserEyes = dragonInfo.contains("hasLaserEyes: ") && Boolean.parseBoolean(dragonInfo.substring(dragonInfo.indexOf("hasLaserEyes: ")+14, dragonInfo.indexOf("^")));
    return hasLaserEyes;
  }
  /**
   * Only the folder check can produce the not-found message. For a name inside the folder, the
   * deleted message is returned whether or not a file was there to remove.
   */
  public static String deleteDragon(String dragonName){
    String result = "";
    File dragonF;
    if(user.user.equals("")){
       dragonF = new File("Dragons/"+dragonName+".txt");
    }else{
      dragonF = new File("Dragons/"+user.user+"/"+dragonName+".txt");
    }
    if(!inDragonFolder(dragonF)){
      return "There is no dragon that exists with this name.";
    }
        dragonF.delete();
        result = "Dragon deleted. There is no undoing this.";
    return result;
  }
  /**
   * Prints a header through Run.out and returns each plain file's name up to its first dot, one
   * per line. Directories such as other users' folders are skipped. listFiles returns null when
   * the folder is missing, so the folder must exist.
   */
  public static String getDragons(){
    Run.out("Dragons:\n");
    String res = "";
    File folder;
    if(user.user.equals("")){
       folder = new File("Dragons/");
    }else{
      folder = new File("Dragons/"+user.user+"/");
    }
    File[] listOfFiles = folder.listFiles();
    for (int i = 0; i < listOfFiles.length; i++) {
      if (!listOfFiles[i].isDirectory()){
        String resWithtxt = listOfFiles[i].getName();
        String resNotxt = resWithtxt.substring(0,resWithtxt.indexOf("."));
        res=res+resNotxt+"\n";
      }
    }

    return res;
  }
  /**
   * Counts plain files first so the array is exactly the right size, then fills it in the same
   * listing order. g tracks the next free slot, because c also steps over directories.
   */
  public static String[] getValidDragons(){
    File folder;
    if(user.user.equals("")){
       folder = new File("Dragons/");
    }else{
      folder = new File("Dragons/"+user.user+"/");
    }
    File[] listOfFiles = folder.listFiles();
    int nums = 0;
    for (int i = 0; i < listOfFiles.length; i++) {
      if (!listOfFiles[i].isDirectory()){
        nums+=1;
      }
    }
    String[] res = new String[nums];
    int g = 0;
    for (int c = 0; c < listOfFiles.length; c++) {
      if (!listOfFiles[c].isDirectory()){
        String reswithtxt = listOfFiles[c].getName();
        String resNotxt = reswithtxt.substring(0,reswithtxt.indexOf("."));
        res[g]=resNotxt;
        g++;
      }
    }
    return res;
  }
  /**
   * Same test as exists: true only for a name inside the current folder whose file is present.
   */
  public static boolean isReal(String dragon){
    boolean res = true;
    File dragonFile;
    if(user.user.equals("")){
       dragonFile = new File("Dragons/"+dragon+".txt");
    }else{
    dragonFile = new File("Dragons/"+user.user+"/"+dragon+".txt");
    }
    if(inDragonFolder(dragonFile) && dragonFile.exists()){
      res=true;
    }else{
      res=false;
    }
    return res;
  }
  /**
   * Joins the stats text of every dragon in the current folder into one string. Because
   * checkForNew searches this joined text, a label found in any one file counts for all of them.
   */
  public static String getAllDS(){
    String res = "";
    File folder;
    if(user.user.equals("")){
       folder = new File("Dragons/");
    }else{
      folder = new File("Dragons/"+user.user+"/");
    }
    File[] listOfFiles = folder.listFiles();
    for (int i = 0; i < listOfFiles.length; i++) {
      if (!listOfFiles[i].isDirectory()){
        String dnWithTxt = listOfFiles[i].getName();
        String dnNoTxt = dnWithTxt.substring(0,dnWithTxt.indexOf("."));
        res+=dragonStats(dnNoTxt);
      }
    }
    return res;
  }
  /**
   * Upgrades dragon files that lack the onBoss3 and onStory lines. It tests only the current
   * user's joined text, then rewrites every dragon file in Dragons/ and in each user subfolder.
   * Parsed values are kept, and a missing onBoss3 or onStory is set to 1.
   */
  public static void checkForNew(){
     // The rewrite runs when no file holds onBoss3:, when no file holds onStory, or when the
     // current folder has no dragons.
     String it = getAllDS();
    if((!it.contains("onBoss3:")|it.equals("")||!it.contains("onStory"))){//rewrites dragon files that lack the newer fields
      String res = "";
      int level = 0;
      int exp = 0;
      String name = "";
      String element = "";
      int onBoss = 0;
      int onBoss3 = 0;
      int prestige = 0;
      int onStory = 0;
      boolean laserEyes = false;
      // Walks the whole Dragons folder. quietsetUser switches user.user for each entry, and after
      // the loop the user from before is current again.
      String before = user.user;
      File folder = new File("Dragons/");
      File[] listOfFiles = folder.listFiles();
      for (int i = 0; i < listOfFiles.length; i++) {
        if (!listOfFiles[i].isDirectory()){
          user.quietsetUser("");//dragons directly in the Dragons folder belong to no user
          it = getAllDS();
          String dnWithTxt = listOfFiles[i].getName();
          String dnNoTxt = dnWithTxt.substring(0,dnWithTxt.indexOf("."));
          // dragonStats builds its path from user.user, so quietsetUser above must run first or
          // this file would not be found.
          res=dragonStats(dnNoTxt);
          level = Integer.parseInt(res.substring(res.indexOf("Level: ")+7,res.indexOf("%")));
          exp = Integer.parseInt(res.substring(res.indexOf("Exp: ")+5,res.indexOf("$")));
          name = dnNoTxt;
          element = res.substring(res.indexOf("Element: ")+9,res.indexOf("!"));
          onBoss = Integer.parseInt(res.substring(res.indexOf("onBoss: ")+8,res.indexOf("&")));
          prestige = Integer.parseInt(res.substring(res.indexOf("Prestige: ")+10,res.indexOf("@")));
          // Older files lack these lines, so their terminators are searched for only when the
          // label is present. Otherwise 1 is used, which matches what createDragon writes.
          if(res.contains("onBoss3")){

            onBoss3 = Integer.parseInt(res.substring(res.indexOf("onBoss3: ")+9,res.indexOf("*")));
          }else{
            onBoss3 = 1;
          }
          if(res.contains("onStory")){

            onStory = Integer.parseInt(res.substring(res.indexOf("onStory: ")+9,res.indexOf("(")));
          }else{
            onStory = 1;
          }
          if(level>=50){//50 is the laser eyes level
            laserEyes=true;
          }
          File dragonFile = new File("Dragons/"+name+".txt");
          File dragonFile2 = new File("Dragons/"+name+".txt");
          // Only a file that is still present is rewritten. PrintWriter truncates it and all eight
          // lines are written again in the createDragon format.
          if(dragonFile2.exists()){
            try{
              PrintWriter pw = new PrintWriter(dragonFile2);
              pw.println("Name: " + name + "#");
              pw.println("Element: " + element + "!");
              pw.println("Exp: " + exp + "$");
              pw.println("Level: " + level + "%");
              pw.println("onBoss: " + onBoss + "&");
              pw.println("Prestige: " + prestige+"@");
              pw.println("onBoss3: " + onBoss3+"*");
              pw.println("onStory: " + onStory+"(");
              pw.close();
            }catch(IOException e){//if a fatal error happens create the dragon file
              Run.out("An error has occured. We will try to fix your dragon now...");
              try{
                dragonFile.createNewFile();
                PrintWriter pw = new PrintWriter(dragonFile);
                pw.println("Name: " + name + "#");
                pw.println("Element: " + element + "!");
                pw.println("Exp: " + exp + "$");
                pw.println("Level: " + level + "%");
                pw.println("onBoss: " + onBoss + "&");
                pw.println("Prestige: " + prestige+"@");
                pw.println("onBoss3: " + onBoss3+"*");
                pw.println("onStory: " + onStory+"(");
                pw.close();
                Run.out("We have fixed the error!");
              }catch(IOException o){
                Run.out("An error has occured. This is very rare to happen please report this error with the code: 13.");
              }
            }
          }
          else{
            Run.out("An error has occured. Your dragon did not gain any exp because of this error. Sorry! This dragon doesn't exist error.");
          }
        }else{
          user.quietsetUser(listOfFiles[i].getName());//each subfolder holds one user's dragons
          it = getAllDS();
          // Lists that user's folder directly. Any folder nested inside it is skipped by the
          // isDirectory test below.
          File folder2 = new File("Dragons/"+listOfFiles[i].getName()+"/");
          File[] listOfFiles2 = folder2.listFiles();
          for (int c = 0; c < listOfFiles2.length; c++) {
            if (!listOfFiles2[c].isDirectory()){
              String dnWithTxt = listOfFiles2[c].getName();
              String dnNoTxt = dnWithTxt.substring(0,dnWithTxt.indexOf("."));
              res=dragonStats(dnNoTxt);
              level = Integer.parseInt(res.substring(res.indexOf("Level: ")+7,res.indexOf("%")));
              exp = Integer.parseInt(res.substring(res.indexOf("Exp: ")+5,res.indexOf("$")));
              name = dnNoTxt;
              element = res.substring(res.indexOf("Element: ")+9,res.indexOf("!"));
              onBoss = Integer.parseInt(res.substring(res.indexOf("onBoss: ")+8,res.indexOf("&")));
              prestige = Integer.parseInt(res.substring(res.indexOf("Prestige: ")+10,res.indexOf("@")));
              if(res.contains("onBoss3")){

                onBoss3 = Integer.parseInt(res.substring(res.indexOf("onBoss3: ")+9,res.indexOf("*")));
              }else{
                onBoss3 = 1;
              }
              if(res.contains("onStory")){

                onStory = Integer.parseInt(res.substring(res.indexOf("onStory: ")+9,res.indexOf("(")));
              }else{
                onStory = 1;
              }
              if(level>=50){//50 is the laser eyes level
                laserEyes=true;
              }
              // The path uses the folder name now held in user.user, the same folder the stats
              // were read from.
              File dragonFile = new File("Dragons/"+user.user+"/"+name+".txt");
              File dragonFile2 = new File("Dragons/"+user.user+"/"+name+".txt");
              if(dragonFile2.exists()){
                try{
                  PrintWriter pw = new PrintWriter(dragonFile2);
                  pw.println("Name: " + name + "#");
                  pw.println("Element: " + element + "!");
                  pw.println("Exp: " + exp + "$");
                  pw.println("Level: " + level + "%");
                  pw.println("onBoss: " + onBoss + "&");
                  pw.println("Prestige: " + prestige+"@");
                  pw.println("onBoss3: " + onBoss3+"*");
                  pw.println("onStory: " + onStory+"(");
                  pw.close();
                }catch(IOException e){//if a fatal error happens create the dragon file
                  Run.out("An error has occured. We will try to fix your dragon now...");
                  try{
                    dragonFile.createNewFile();
                    PrintWriter pw = new PrintWriter(dragonFile);
                    pw.println("Name: " + name + "#");
                    pw.println("Element: " + element + "!");
                    pw.println("Exp: " + exp + "$");
                    pw.println("Level: " + level + "%");
                    pw.println("onBoss: " + onBoss + "&");
                    pw.println("Prestige: " + prestige+"@");
                    pw.println("onBoss3: " + onBoss3+"*");
                    pw.println("onStory: " + onStory+"(");
                    pw.close();
                    Run.out("We have fixed the error!");
                  }catch(IOException o){
                    Run.out("An error has occured. This is very rare to happen please report this error with the code: 13.");
                  }
                }
              }
              else{
                Run.out("An error has occured. Your dragon did not gain any exp because of this error. Sorry! This dragon doesn't exist error.");
              }
            }
          }
        }
      }
      // Puts back the user that was current before the walk, so later calls use the same folder as
      // before.
      user.quietsetUser(before);
      Run.out("We have fixed your dragons so they contain 'onBoss3:' and or 'onStory:' data!");
    }

  }
  /**
   * Joins the stats text of every move file in Config/Moves through attacks.getMoveStats, for
   * checkNewMoves to search. The folder must exist, since listFiles returns null otherwise.
   */
  public static String getAllMS(){
    String res = "";
    File folder = new File("Config/Moves/");
    File[] listOfFiles = folder.listFiles();
    for (int i = 0; i < listOfFiles.length; i++) {
      if (!listOfFiles[i].isDirectory()){
        String dnWithTxt = listOfFiles[i].getName();
        String dnNoTxt = dnWithTxt.substring(0,dnWithTxt.indexOf("."));
        res+=attacks.getMoveStats(dnNoTxt);
      }
    }
    return res;
  }
  /**
   * Adds an Unlock line to move files when no move has one yet. Each file is parsed by label
   * length and terminator, as the dragon readers are: "Damage: " is 8 characters ending at "$",
   * "Accuracy: " is 10 ending at "%", and "LevelNeeded: " is 13 ending at "&". Each file is then
   * rewritten with ")" after the Unlock value.
   */
  public static void checkNewMoves(){
    String it = getAllMS();
    if(!it.contains("Unlock:")){
      String res = "";
      String name = "";
      String element = "";
      int damage = 0;
      int accuracy = 0;
      int level = 0;
      // unlock is never changed below, so every rewritten move gets Unlock 0.
      int unlock = 0;
      File folder = new File("Config/Moves/");
      File[] listOfFiles = folder.listFiles();
      for (int i = 0; i < listOfFiles.length; i++) {
        if (!listOfFiles[i].isDirectory()){
          String dnWithTxt = listOfFiles[i].getName();
          String dnNoTxt = dnWithTxt.substring(0,dnWithTxt.indexOf("."));
          res = attacks.getMoveStats(dnNoTxt);
          name = dnNoTxt;
          element = res.substring(res.indexOf("Element: ")+9,res.indexOf("!"));
          damage = Integer.parseInt(res.substring(res.indexOf("Damage: ")+8,res.indexOf("$")));
          accuracy = Integer.parseInt(res.substring(res.indexOf("Accuracy: ")+10,res.indexOf("%")));
          level = Integer.parseInt(res.substring(res.indexOf("LevelNeeded: ")+13,res.indexOf("&")));

          File dragonFile = new File("Config/Moves/"+name+".txt");
          File dragonFile2 = new File("Config/Moves/"+name+".txt");
          // Only move files that are still present are rewritten. PrintWriter truncates each one
          // before the six lines are written.
          if(dragonFile2.exists()){
            try{
              PrintWriter pw = new PrintWriter(dragonFile2);
              pw.println("Name: " + name + "#");
              pw.println("Element: " + element + "!");
              pw.println("Damage: " + damage + "$");
              pw.println("Accuracy: " + accuracy + "%");
              pw.println("LevelNeeded: " + level + "&");
              pw.println("Unlock: " + unlock+")");
              pw.close();
            }catch(IOException e){//if a fatal error happens create the move file
              Run.out("An error has occured. We will try to fix your dragon now...");
              try{
                dragonFile.createNewFile();
                PrintWriter pw = new PrintWriter(dragonFile);
                pw.println("Name: " + name + "#");
                pw.println("Element: " + element + "!");
                pw.println("Damage: " + damage + "$");
                pw.println("Accuracy: " + accuracy + "%");
                pw.println("LevelNeeded: " + level + "&");
                pw.println("Unlock: " + unlock+")");
                pw.close();
                Run.out("We have fixed the error!");
              }catch(IOException o){
                Run.out("An error has occured. This is very rare to happen please report this error with the code: 13.");
              }
            }
          }
          else{
            Run.out("An error has occured. Your dragon did not gain any exp because of this error. Sorry! This dragon doesn't exist error.");
          }
        }
      }
      Run.out("We have changed the moves to fit the new update and added 'Unlock:' to them!");
    }
  }
}
