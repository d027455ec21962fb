/*
 * Validates the game's text configuration under Config/ and returns problems as one report string,
 * one "Major error" or "Minor error" line per problem. Each check walks a folder and loads each
 * file's text, mostly through the game's own loaders (attacks, bossFight, story, forms). It cuts
 * each field out between its label and its end marker, then tests number format, sign, allowed
 * words and that any referenced file exists. check picks one check or all of them by name and
 * hands the combined report to Run.outln. getData separately reads a user's data file of
 * '|'-separated integers.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Every member shown is static, so check calls the checks on the class itself; each check builds
 * its own local report string and keeps nothing between calls.
 */
public class syntax
{
   static int[] anum;
   static String[] actions;
   static String[] nums;
   static String[] msgs;

   /**
    * Returns true for a whole number that Integer.parseInt accepts, as the game reads every
    * numeric field; decimals such as "2.5" or padded values such as " 5" are not numeric.
    */
   public static boolean isNumeric(String str)
   {
      try
      {
         // Integer.parseInt throws NumberFormatException for null, empty text, a lone sign or a
         // value beyond the int range, so "3000000000" and "" both give false here, while "-7" and
         // "+7" give true.
         Integer.parseInt(str);
         return true;
      }
      catch (NumberFormatException nfe)
      {
         return false;
      }
   }
 
   /**
    * Validates every plain file in Config/Moves/ and then every plain file in
    * Config/DragonBosses/Moves/, appending a line per problem; an empty result means nothing was
    * found. Player moves come through attacks.getMoveStats and carry seven fields, boss moves
    * through bossFight.bossAttackInfo and carry three. Subfolders are skipped, so only files at
    * the top of each folder are checked.
    */
   public static String checkMoves()
   {
      // Messages are appended in the order listFiles returns entries, and that order is not fixed
      // by the platform, so the report order can differ between machines.
      String res = "";
      File folder = new File("Config/Moves/");
      File[] list = folder.listFiles();
      for(int i = 0; i < list.length; i++)
      {
         if(!(list[i].isDirectory()))
         {
            String ntxt = list[i].getName();
            // The lookup key is the file name cut at its first dot, so 'fire.ball.txt' is loaded
            // as 'fire'; the full name is kept in ntxt so that messages show the real file.
            String n = ntxt.substring(0, ntxt.indexOf("."));
            String ms = attacks.getMoveStats(n);
            // Each field starts as empty text and stays empty when its label or end marker is
            // missing; the later checks treat empty as already reported, so one missing field
            // produces one message rather than several.
            String name = "";
            String element = "";
            String damage = ""; 
            String accuracy = ""; 
            String levelneeded = ""; 
            String unlock = ""; 
            String type = ""; 
            // A field is located by the first occurrence of its label and the first occurrence of
            // its end marker anywhere in the text, and the value runs from just past the label up
            // to that marker, so 'Name: Fire Claw#' yields 'Fire Claw'. The marker must therefore
            // follow the label, and no value may contain its own end marker.
            if(!(ms.contains("Name: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'Name: ' needs 'Name: '\n";
            else if(!(ms.contains("#")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain '#' needs '#'\n";
            else
               name = ms.substring(ms.indexOf("Name: ") + 6, ms.indexOf("#"));
            if(!(ms.contains("Element: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'Element: ' needs 'Element: '\n";
            else if(!(ms.contains("!")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain '!' needs '!'\n";
            else
               element = ms.substring(ms.indexOf("Element: ") + 9, ms.indexOf("!"));
            // Each start offset equals its label's length: 8 for 'Damage: ', 10 for 'Accuracy: ',
            // 13 for 'LevelNeeded: ', 8 for 'Unlock: ' and 6 for 'Type: '. Renaming a label means
            // changing its offset as well.
            if(!(ms.contains("Damage: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'Damage: ' needs 'Damage: '\n";
            else if(!(ms.contains("$")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain '$' needs '$'\n";
            else
               damage = ms.substring(ms.indexOf("Damage: ") + 8, ms.indexOf("$"));
            if(!(ms.contains("Accuracy: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'Accuracy: ' needs 'Accuracy: '\n";
            else if(!(ms.contains("%")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain '%' needs '%'\n";
            else
               accuracy = ms.substring(ms.indexOf("Accuracy: ") + 10, ms.indexOf("%"));
            if(!(ms.contains("LevelNeeded: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'LevelNeeded: ' needs 'LevelNeeded: '\n";
            else if(!(ms.contains("&")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain '&' needs '&'\n";
            else
               levelneeded = ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&"));
            if(!(ms.contains("Unlock: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'Unlock: ' needs 'Unlock: '\n";
            else if(!(ms.contains(")")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain ')' needs ')'\n";
            else
               unlock = ms.substring(ms.indexOf("Unlock: ") + 8, ms.indexOf(")"));
            if(!(ms.contains("Type: ")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain 'Type: ' needs 'Type: '\n";
            else if(!(ms.contains("@")))
               res += "Major error: (Config/Moves/" + ntxt + ") Does not contain '@' needs '@'\n";
            else
               type = ms.substring(ms.indexOf("Type: ") + 6, ms.indexOf("@"));
            // Numeric means whatever isNumeric accepts, so '12.5' or '12 ' with a trailing space
            // is reported. The empty guard stops a field already reported as missing from also
            // being called not numeric, because isNumeric("") is false.
            if(!(isNumeric(damage)) && !damage.equals(""))
               res += "Major error: (Config/Moves/" + ntxt + ") Damage variable is not numeric.\n";
            if(!(isNumeric(accuracy)) && !accuracy.equals(""))
               res += "Major error: (Config/Moves/" + ntxt + ") Accuracy variable is not numeric.\n";
            if(!(isNumeric(levelneeded)) && !levelneeded.equals(""))
               res += "Major error: (Config/Moves/" + ntxt + ") LevelNeeded variable is not numeric.\n";
            if(!(isNumeric(unlock)) && !unlock.equals(""))
               res += "Major error: (Config/Moves/" + ntxt + ") Unlock variable is not numeric.\n";
            // Zero is matched as text, so only the exact value '0' gives these notices; negative
            // values are caught by the parsed comparisons further down.
            if(damage.equals("0") && !damage.equals(""))
               res += "Minor error: (Config/Moves/" + ntxt + ") Damage variable is set to 0. It does no damage.\n";
            if(accuracy.equals("0") && !accuracy.equals(""))
               res += "Minor error: (Config/Moves/" + ntxt + ") Accuracy variable is set to 0. It will never hit.\n";
            if(levelneeded.equals("0") && !levelneeded.equals(""))
               res += "Minor error: (Config/Moves/" + ntxt + ") LevelNeeded variable is set to 0. The person will always have it. Suggest it is 1 though.\n";
            // Testing isNumeric before parseInt keeps parseInt from throwing on text already
            // reported as not numeric; for 'Damage: -5$' the text '-5' passes, parses to -5, and
            // -5 < 0 adds the notice.
            if(!(damage.equals("")) && isNumeric(damage) && Integer.parseInt(damage) < 0)
               res += "Minor error: (Config/Moves/" + ntxt + ") Damage variable is set lower than 0. It will ADD HEALTH.\n";
            if(!(accuracy.equals("")) && isNumeric(accuracy) && Integer.parseInt(accuracy) < 0)
               res += "Minor error: (Config/Moves/" + ntxt + ") Accuracy variable is set lower than 0. It will never hit.\n";
            if(!(levelneeded.equals("")) && isNumeric(levelneeded) && Integer.parseInt(levelneeded) < 0)
               res += "Minor error: (Config/Moves/" + ntxt + ") LevelNeeded variable is set lower than 0. Everyone will always have it. Suggest it is 1 though if that is what you wanted to achieve.\n";
            // Type must equal one of seven lowercase words exactly, case-sensitively, so 'Poison'
            // fails. A Type with a missing label or '@' leaves type empty, and empty is not in the
            // list, so that file gets this message as well as the missing-field one.
            if(!(type.equals("poison")) && !(type.equals("burning")) && !(type.equals("freezing")) && !(type.equals("paralyze")) && !(type.equals("strength")) && !(type.equals("speed")) && !(type.equals("attack")))
               res += "Major error: (Config/Moves/" + ntxt + ") Type variable is not set to a valid type. Valid types are: poison, burning, freezing, paralyze, strength, speed, and attack (for no effect put attack).\n";
            // The element passes if it equals any name from elements.getValidElements() or the
            // word 'all'. An empty element was already reported as missing and is not reported
            // again. An unknown element counts only as a Minor error here, while in story dragon
            // moves it is Major.
            boolean isElement = false;
            String[] elementz = elements.getValidElements();
            for(int c = 0; c < elementz.length; c++)
            {
               if(elementz[c].equals(element))
                  isElement = true;
            }
            if(element.equals("all"))
               isElement = true;
            if(!isElement && !element.equals(""))
               res += "Minor error: (Config/Moves/" + ntxt + ") Element variable is set to " + element + ". This element is not a valid element, so no one will be able to use it.\n";            
         }
      }
      // Boss moves are read through bossFight.bossAttackInfo and have only Name, Damage and
      // Accuracy, with the same labels, markers, offsets and number rules as player moves.
      // checkBoss resolves each boss's Move against files in this same folder.
      File folder2 = new File("Config/DragonBosses/Moves/");
      File[] list2 = folder2.listFiles();
      for(int r = 0; r < list2.length; r++)
      {
         if(!(list2[r].isDirectory()))
         {
            String ntxt = list2[r].getName();
            String n = ntxt.substring(0, ntxt.indexOf("."));
            String ms = bossFight.bossAttackInfo(n);
            String name = "";
            String damage = ""; 
            String accuracy = ""; 
            if(!(ms.contains("Name: ")))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Does not contain 'Name: ' needs 'Name: '\n";
            else if(!(ms.contains("#")))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Does not contain '#' needs '#'\n";
            else
               name = ms.substring(ms.indexOf("Name: ") + 6, ms.indexOf("#"));
            if(!(ms.contains("Damage: ")))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Does not contain 'Damage: ' needs 'Damage: '\n";
            else if(!(ms.contains("$")))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Does not contain '$' needs '$'\n";
            else
               damage = ms.substring(ms.indexOf("Damage: ") + 8, ms.indexOf("$"));
            if(!(ms.contains("Accuracy: ")))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Does not contain 'Accuracy: ' needs 'Accuracy: '\n";
            else if(!(ms.contains("%")))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Does not contain '%' needs '%'\n";
            else
               accuracy = ms.substring(ms.indexOf("Accuracy: ") + 10, ms.indexOf("%"));
            if(!(isNumeric(damage)) && !damage.equals(""))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Damage variable is not numeric.\n";
            if(!(isNumeric(accuracy)) && !accuracy.equals(""))
               res += "Major error: (Config/DragonBosses/Moves/" + ntxt + ") Accuracy variable is not numeric.\n";
            if(damage.equals("0") && !damage.equals(""))
               res += "Minor error: (Config/DragonBosses/Moves/" + ntxt + ") Damage variable is set to 0. It does no damage.\n";
            if(accuracy.equals("0") && !accuracy.equals(""))
               res += "Minor error: (Config/DragonBosses/Moves/" + ntxt + ") Accuracy variable is set to 0. It will never hit.\n";
            if(!(damage.equals("")) && isNumeric(damage) && Integer.parseInt(damage) < 0)
               res += "Minor error: (Config/DragonBosses/Moves/" + ntxt + ") Damage variable is set lower than 0. It will ADD HEALTH.\n";
            if(!(accuracy.equals("")) && isNumeric(accuracy) && Integer.parseInt(accuracy) < 0)
               res += "Minor error: (Config/DragonBosses/Moves/" + ntxt + ") Accuracy variable is set lower than 0. It will never hit.\n";
         }
      }
      return res;
   }

   /**
    * Validates the subfolders of Config/Story/ by their names: Bosses, Dragons and Order are
    * checked, Dialogue is accepted without checks, and any other subfolder gets a Minor notice.
    * Plain files directly in Config/Story/ are ignored, since only directories enter the branches.
    * Order files name files in Dialogue, Dragons and Bosses, and boss and dragon files name files
    * in their Moves subfolders, so these checks confirm that each named .txt file exists.
    */
   public static String checkStory()
   {
      String res = "";
      File folder = new File("Config/Story");
      File[] list = folder.listFiles();
      for(int i = 0; i < list.length; i++)
      {
         if(list[i].isDirectory())
         {
            String fName = list[i].getName();
            File folder2 = new File("Config/Story/" + fName);
            File[] list2 = folder2.listFiles();
            // Each boss, loaded through story.getBS, has a level under 'l: ' up to '!' and a move
            // name under 'm: ' up to '@'. Bosses/Moves is a directory and is skipped in this loop;
            // its files are checked in the loop after it.
            if(fName.equals("Bosses"))
            {
               for(int c = 0; c < list2.length; c++)
               {
                  if(!(list2[c].isDirectory()))
                  {
                     String ntxt = list2[c].getName();
                     String n = ntxt.substring(0, ntxt.indexOf("."));
                     String bs = story.getBS(n);
                     String l = "";
                     String m = "";
                     if(!(bs.contains("l: ")))
                        res += "Major error: (Config/Story/Bosses/" + ntxt + ") Does not contain 'l: ' needs 'l: '\n";
                     else if(!(bs.contains("!")))
                        res += "Major error: (Config/Story/Bosses/" + ntxt + ") Does not contain '!' needs '!'\n";
                     else
                        l = bs.substring(bs.indexOf("l: ") + 3, bs.indexOf("!"));
                     if(!(bs.contains("m: ")))
                        res += "Major error: (Config/Story/Bosses/" + ntxt + ") Does not contain 'm: ' needs 'm: '\n";
                     else if(!(bs.contains("@")))
                        res += "Major error: (Config/Story/Bosses/" + ntxt + ") Does not contain '@' needs '@'\n";
                     else
                        m = bs.substring(bs.indexOf("m: ") + 3, bs.indexOf("@"));
                     // Unlike player moves, a story boss level of 0 falls under one shared '<= 0'
                     // notice together with negative levels.
                     if(!(l.equals("")) && !(isNumeric(l)))
                        res += "Major error: (Config/Story/Bosses/" + ntxt + ") Level variable is not numeric.\n";
                     if(!(l.equals("")) && isNumeric(l) && Integer.parseInt(l) <= 0)
                        res += "Minor error: (Config/Story/Bosses/" + ntxt + ") Level variable is less than or equal to 0.\n";
                     // The move name becomes a path exactly as written, spaces included, so 'm:
                     // Roar@' requires Config/Story/Bosses/Moves/Roar.txt to exist.
                     if(!(m.equals("")))
                     {
                        File mf = new File("Config/Story/Bosses/" + "Moves/" + m + ".txt");
                        if(!(mf.exists()))
                           res += "Major error: (Config/Story/Bosses/" + ntxt + ") The move given for the move variable is not a valid move and does not exist.\n";
                     }
                  }
               }
               // Boss moves are read through story.getBSM, with damage from 'd: ' to '!' and
               // accuracy from 'a: ' to '@'. This loop sits inside the Bosses branch, so
               // Bosses/Moves is checked only when Config/Story/Bosses is present.
               File folder3 = new File("Config/Story/Bosses/Moves");
               File[] list3 = folder3.listFiles();
               for(int g = 0; g < list3.length; g++)
               {
                  if(!(list3[g].isDirectory()))
                  {
                     String ntxt = list3[g].getName();
                     String n = ntxt.substring(0, ntxt.indexOf("."));
                     String ms = story.getBSM(n);
                     String d = "";
                     String a = "";
                     if(!(ms.contains("d: ")))
                        res += "Major error: (Config/Story/Bosses/Moves/" + ntxt + ") Does not contain 'd: ' needs 'd: '\n";
                     else if(!(ms.contains("!")))
                        res += "Major error: (Config/Story/Bosses/Moves/" + ntxt + ") Does not contain '!' needs '!'\n";
                     else
                        d = ms.substring(ms.indexOf("d: ") + 3, ms.indexOf("!"));
                     if(!(ms.contains("a: ")))
                        res += "Major error: (Config/Story/Bosses/Moves/" + ntxt + ") Does not contain 'a: ' needs 'a: '\n";
                     else if(!(ms.contains("@")))
                        res += "Major error: (Config/Story/Bosses/Moves/" + ntxt + ") Does not contain '@' needs '@'\n";
                     else
                        a = ms.substring(ms.indexOf("a: ") + 3, ms.indexOf("@"));
                     if(!(d.equals("")) && !(isNumeric(d)))
                        res += "Major error: (Config/Story/Bosses/Moves/" + ntxt + ") Damage variable is not numeric.\n";
                     if(!(a.equals("")) && !(isNumeric(a)))
                        res += "Major error: (Config/Story/Bosses/Moves/" + ntxt + ") Accuracy variable is not numeric.\n";
                     // Zero and negative values share one Minor notice here; for 'd: 0!' the value
                     // parses to 0, and 0 <= 0 adds it.
                     if(!(d.equals("")) && isNumeric(d) && Integer.parseInt(d) <= 0)
                        res += "Minor error: (Config/Story/Bosses/Moves/" + ntxt + ") Variable damage is set to less than or equal to zero.\n";
                     if(!(a.equals("")) && isNumeric(a) && Integer.parseInt(a) <= 0)
                        res += "Minor error: (Config/Story/Bosses/Moves/" + ntxt + ") Variable accuracy is set to less than or equal to zero.\n";
                  }
               }
            }
            else if(fName.equals("Dialogue"))
            {
               // dialogue files are not checked
            }
            else if(fName.equals("Dragons"))
            {
               // Each dragon, loaded through story.getDS, has a move from 'm: ' to '!', an element
               // from 'e: ' to '@', a level from 'l: ' to '#' and a prestige from 'p: ' to '$'.
               // Level and prestige must be integers above zero.
               for(int c = 0; c < list2.length; c++)
               {
                  if(!(list2[c].isDirectory()))
                  {
                     String ntxt = list2[c].getName();
                     String n = ntxt.substring(0, ntxt.indexOf("."));
                     String ds = story.getDS(n);
                     String m = "";
                     String e = "";
                     String l = "";
                     String p = "";
                     if(!(ds.contains("m: ")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain 'm: ' needs 'm: '\n";
                     else if(!(ds.contains("!")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain '!' needs '!'\n";
                     else
                        m = ds.substring(ds.indexOf("m: ") + 3, ds.indexOf("!"));
                     if(!(ds.contains("e: ")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain 'e: ' needs 'e: '\n";
                     else if(!(ds.contains("@")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain '@' needs '@'\n";
                     else
                        e = ds.substring(ds.indexOf("e: ") + 3, ds.indexOf("@"));
                     if(!(ds.contains("l: ")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain 'l: ' needs 'l: '\n";
                     else if(!(ds.contains("#")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain '#' needs '#'\n";
                     else
                        l = ds.substring(ds.indexOf("l: ") + 3, ds.indexOf("#"));
                     if(!(ds.contains("p: ")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain 'p: ' needs 'p: '\n";
                     else if(!(ds.contains("$")))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Does not contain '$' needs '$'\n";
                     else
                        p = ds.substring(ds.indexOf("p: ") + 3, ds.indexOf("$"));
                     if(!(l.equals("")) && !(isNumeric(l)))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Level variable is not numeric.\n";
                     if(!(p.equals("")) && !(isNumeric(p)))
                        res += "Major error: (Config/Story/Dragons/" + ntxt + ") Prestige variable is not numeric.\n";
                     if(!(p.equals("")) && isNumeric(p) && Integer.parseInt(p) <= 0)
                        res += "Minor error: (Config/Story/Dragons/" + ntxt + ") Variable prestige is set to less than or equal to zero.\n";
                     if(!(l.equals("")) && isNumeric(l) && Integer.parseInt(l) <= 0)
                        res += "Minor error: (Config/Story/Dragons/" + ntxt + ") Variable level is set to less than or equal to zero.\n";
                     // When the named move file exists, its element ('e: ' up to '#', read through
                     // story.getDSM) must equal the dragon's element exactly, so a 'fire' dragon
                     // using a move marked 'Fire' gets a Minor notice. A move lacking those
                     // markers is only flagged here, by a line without a file path; the Moves loop
                     // below reports the missing field itself.
                     File mf = null;
                     if(!(m.equals("")))
                     {
                        mf = new File("Config/Story/Dragons/Moves/" + m + ".txt");
                        if(!(mf.exists()))
                           res += "Major error: (Config/Story/Dragons/" + ntxt +") The move name given does not exist.\n";
                        else
                        {
                           String me = "";
                           String ms = story.getDSM(m);
                           if(ms.contains("e: ") && ms.contains("#"))
                           {
                              me = ms.substring(ms.indexOf("e: ") + 3, ms.indexOf("#"));
                              if(!(me.equals(e)))
                                 res += "Minor error: (Config/Story/Dragons/" + ntxt + ") The element of the dragon does not correspond with the element of the move.\n";
                           }
                           else
                              res += "There was another error that will be detected later on with the move for this dragon. So we cannot check if its the right element.\n";
                        }
                     }
                  }
               }
               // Dragon moves have damage from 'd: ' to '!', accuracy from 'a: ' to '@' and
               // element from 'e: ' to '#'. The element must appear in elements.getValidElements()
               // or be 'all'. This test has no empty-text guard, so an element left empty by a
               // missing field is also judged against the list.
               File folder3 = new File("Config/Story/Dragons/Moves");
               File[] list3 = folder3.listFiles();
               for(int g = 0; g < list3.length; g++)
               {
                  if(!(list3[g].isDirectory()))
                  {
                     String ntxt = list3[g].getName();
                     String n = ntxt.substring(0, ntxt.indexOf("."));
                     String ms = story.getDSM(n);
                     String d = "";
                     String a = "";
                     String e = "";
                     if(!(ms.contains("d: ")))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Does not contain 'd: ' needs 'd: '\n";
                     else if(!(ms.contains("!")))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Does not contain '!' needs '!'\n";
                     else
                        d = ms.substring(ms.indexOf("d: ") + 3, ms.indexOf("!"));
                     if(!(ms.contains("a: ")))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Does not contain 'a: ' needs 'a: '\n";
                     else if(!(ms.contains("@")))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Does not contain '@' needs '@'\n";
                     else
                        a = ms.substring(ms.indexOf("a: ") + 3, ms.indexOf("@"));
                     if(!(ms.contains("e: ")))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Does not contain 'e: ' needs 'e: '\n";
                     else if(!(ms.contains("#")))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Does not contain '#' needs '#'\n";
                     else
                        e = ms.substring(ms.indexOf("e: ") + 3, ms.indexOf("#"));
                     if(!(d.equals("")) && !(isNumeric(d)))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Damage variable is not numeric.\n";
                     if(!(a.equals("")) && !(isNumeric(a)))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Accuracy variable is not numeric.\n";
                     if(!(d.equals("")) && isNumeric(d) && Integer.parseInt(d) <= 0)
                        res += "Minor error: (Config/Story/Dragons/Moves/" + ntxt + ") Variable damage is set to less than or equal to zero.\n";
                     if(!(a.equals("")) && isNumeric(a) && Integer.parseInt(a) <= 0)
                        res += "Minor error: (Config/Story/Dragons/Moves/" + ntxt + ") Variable accuracy is set to less than or equal to zero.\n";
                     String[] ve = elements.getValidElements();
                     boolean real = false;
                     for(int h = 0; h < ve.length; h++)
                     {
                        if(ve[h].equals(e))
                           real = true;
                     }
                     if(!real && !e.equals("all"))
                        res += "Major error: (Config/Story/Dragons/Moves/" + ntxt + ") Element variable is not a valid element.\n";
                  }
               }
            }
            else if(fName.equals("Order"))
            {
               // Order file names must be integers because story.getOS takes the parsed number:
               // '3.txt' is loaded as 3, while 'intro.txt' gets only the naming error and no
               // content checks.
               for(int c = 0; c < list2.length; c++)
               {
                  if(!(list2[c].isDirectory()))
                  {
                     String ntxt = list2[c].getName();
                     String n = ntxt.substring(0, ntxt.indexOf("."));
                     if(isNumeric(n))
                     {
                        String o = story.getOS(Integer.parseInt(n));
                        String d = "";
                        String f = "";
                        String fd = "";
                        String fb = "";
                        // 'd: ' is also the tail of 'fd: ', and both contains and indexOf take the
                        // first match. So 'd: ' must come before 'fd: ' in the file for d to read
                        // its own value; otherwise d starts right after 'fd: '.
                        if(!(o.contains("d: ")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain 'd: ' needs 'd: '\n";
                        else if(!(o.contains("!")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain '!' needs '!'\n";
                        else
                           d = o.substring(o.indexOf("d: ") + 3, o.indexOf("!"));
                        if(!(o.contains("f: ")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain 'f: ' needs 'f: '\n";
                        else if(!(o.contains("@")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain '@' needs '@'\n";
                        else
                           f = o.substring(o.indexOf("f: ") + 3, o.indexOf("@"));
                        // 'fd: ' and 'fb: ' are four characters long, hence the offset of 4
                        // instead of 3.
                        if(!(o.contains("fd: ")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain 'fd: ' needs 'fd: '\n";
                        else if(!(o.contains("#")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain '#' needs '#'\n";
                        else
                           fd = o.substring(o.indexOf("fd: ") + 4, o.indexOf("#"));
                        if(!(o.contains("fb: ")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain 'fb: ' needs 'fb: '\n";
                        else if(!(o.contains("$")))
                           res += "Major error: (Config/Story/Order/" + ntxt + ") Does not contain '$' needs '$'\n";
                        else
                           fb = o.substring(o.indexOf("fb: ") + 4, o.indexOf("$"));
                        // The word 'none', or an empty value left by a missing field, skips a
                        // reference. Otherwise d must name a file in Config/Story/Dialogue, fd one
                        // in Config/Story/Dragons and fb one in Config/Story/Bosses, so 'fb:
                        // Wyrm$' needs Config/Story/Bosses/Wyrm.txt. The f field is read, but only
                        // its label and marker are checked.
                        File df = null;
                        File fdf = null;
                        File fbf = null;
                        if(!(d.equals("")) && !(d.equals("none")))
                        {
                           df = new File("Config/Story/Dialogue/" + d + ".txt");
                           if(!(df.exists()))
                              res += "Major error: (Config/Story/Order/" + ntxt + ") Dialogue name given for d does not exist.\n";
                        }
                        if(!(fd.equals("")) && !(fd.equals("none")))
                        {
                           fdf = new File("Config/Story/Dragons/" + fd + ".txt");
                           if(!(fdf.exists()))
                              res += "Major error: (Config/Story/Order/" + ntxt + ") Dragon name given for fd does not exist.\n";
                        }
                        if(!(fb.equals("")) && !(fb.equals("none")))
                        {
                           fbf = new File("Config/Story/Bosses/" + fb + ".txt");
                           if(!(fbf.exists()))
                              res += "Major error: (Config/Story/Order/" + ntxt + ") Boss name given for fb does not exist.\n";
                        }
                     }
                     else
                        res += "Major error: (Config/Story/Order/" + ntxt + ") The name of the file MUST be numeric.\n";
                  }
               }
            }
            else
            {
               // Folder names are matched case-sensitively, so 'bosses' or 'Extras' both land here
               // with a Minor notice and are not examined further.
               res += "Minor error: (Config/Story) It seems there is a folder called " + fName + ". This doesn't do anything and has nothing to do with the story.\n";
            }
         }
      }
      return res;
   }

   /**
    * Reads the current user's data file, whose folder comes from user.user, and returns its
    * '|'-separated integers in file order; a missing or empty file gives an empty array.
    */
   public static int[] getData()
   {
      File dataInfo = new File("Dragons/" + user.user + "/data/data.txt");
      String stats = "";
      String line = null;
      if(dataInfo.exists())
      {
         try
         {
            FileReader fileReader = new FileReader(dataInfo);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            // Lines are joined with no separator, so a file with the lines '4|1' and '7|2' reads
            // as '4|17|2'; values must not rely on line breaks to keep them apart.
            while((line = bufferedReader.readLine()) != null)
            {
               stats += line;
            }
            bufferedReader.close();        
         }
         catch(IOException e)
         {
            stats = "A fatal error has occured. Please try again later.";
         }
      }
      // values are stored separated by '|'
      int[] data = new int[stats.equals("") ? 0 : stats.split("\\|").length];
      // The array above gets one slot per value, "4|17|2" gives 3 slots, and a missing file none.
      // Every slot but the last takes the text up to the next '|' and then drops it; the last slot
      // takes whatever remains.
      for(int i = 0; i < data.length; i++)
      {
         if(data.length - 1 != i)
         {
            // Each pass drops the text it consumed, so indexOf always finds the next separator:
            // for '4|17|2', pass 0 reads 4 and leaves '17|2', pass 1 reads 17 and leaves '2', and
            // pass 2 parses '2' whole.
            data[i] = Integer.parseInt(stats.substring(0, stats.indexOf("|")));
            stats = stats.substring(stats.indexOf("|") + 1);
         }
         else
            data[i] = Integer.parseInt(stats.substring(0));
      }
      return data;
   }

   /**
    * Checks every file in Config/Achievements/ against what achievements.setAch and
    * checkAchievement read: a numeric file name, "a: " actions up to '!', "n: " numbers up to '@'
    * and "m: " message up to '#', with a number for each comma-separated action.
    */
   public static String checkAchievements()
   {
      String res = "";
      File folder = new File("Config/Achievements/");
      File[] list = folder.listFiles();
      for(int i = 0; i < list.length; i++)
      {
         if(!(list[i].isDirectory()))
         {
            String ntxt = list[i].getName();
            // As in the other checks, the key is the file name cut at its first dot, and only the
            // key's number format is tested.
            String n = ntxt.substring(0, ntxt.indexOf("."));
            String as = "";
            // The file is read directly rather than through a loader, with a '\n' after each line.
            // If reading fails partway, the checks below still run on the text gathered so far, so
            // a read failure can come with missing-field messages.
            try
            {
               BufferedReader bufferedReader = new BufferedReader(new FileReader(list[i]));
               String line = null;
               while((line = bufferedReader.readLine()) != null)
                  as += line + "\n";
               bufferedReader.close();
            }
            catch(IOException e)
            {
               res += "Major error: (Config/Achievements/" + ntxt + ") The file could not be read.\n";
            }
            String a = "";
            String num = "";
            // A non-numeric name is reported, but unlike checkBoss and checkForms the content
            // checks still run.
            if(!(isNumeric(n)))
               res += "Major error: (Config/Achievements/" + ntxt + ") The name of the file MUST be numeric.\n";
            if(!(as.contains("a: ")))
               res += "Major error: (Config/Achievements/" + ntxt + ") Does not contain 'a: ' needs 'a: '\n";
            else if(!(as.contains("!")))
               res += "Major error: (Config/Achievements/" + ntxt + ") Does not contain '!' needs '!'\n";
            else
               a = as.substring(as.indexOf("a: ") + 3, as.indexOf("!"));
            if(!(as.contains("n: ")))
               res += "Major error: (Config/Achievements/" + ntxt + ") Does not contain 'n: ' needs 'n: '\n";
            else if(!(as.contains("@")))
               res += "Major error: (Config/Achievements/" + ntxt + ") Does not contain '@' needs '@'\n";
            else
               num = as.substring(as.indexOf("n: ") + 3, as.indexOf("@"));
            // The message field is checked only for its label and its '#'; its text is not
            // extracted.
            if(!(as.contains("m: ")))
               res += "Major error: (Config/Achievements/" + ntxt + ") Does not contain 'm: ' needs 'm: '\n";
            else if(!(as.contains("#")))
               res += "Major error: (Config/Achievements/" + ntxt + ") Does not contain '#' needs '#'\n";
            // Splitting empty text on ',' yields one empty piece, which is why the count test and
            // both loops are guarded on a and num being non-empty. Pieces are not trimmed, so 'a:
            // level, boss!' yields ' boss', which fails the action list. The local nums hides the
            // static field of the same name within this method.
            String[] acts = a.split(",");
            String[] nums = num.split(",");
            // For 'a: level,boss!' with 'n: 5@' there are two actions and one number, so this
            // message is added; extra numbers beyond the actions are not reported.
            if(!(a.equals("")) && !(num.equals("")) && nums.length < acts.length)
               res += "Major error: (Config/Achievements/" + ntxt + ") There are fewer numbers in n than actions in a. Each action needs a number.\n";
            for(int c = 0; c < acts.length && !(a.equals("")); c++)
            {
               // Actions are matched exactly and case-sensitively against eight words, so 'Level'
               // is reported as not valid.
               if(!(acts[c].equals("level")) && !(acts[c].equals("created")) && !(acts[c].equals("createu")) && !(acts[c].equals("prestige")) && !(acts[c].equals("exp")) && !(acts[c].equals("boss")) && !(acts[c].equals("boss3")) && !(acts[c].equals("story")))
                  res += "Minor error: (Config/Achievements/" + ntxt + ") The action " + acts[c] + " is not a valid action. Valid actions are: level, created, createu, prestige, exp, boss, boss3, and story.\n";
            }
            // Each piece of n is tested on its own, so 'n: 5,x@' reports only 'x'.
            for(int c = 0; c < nums.length && !(num.equals("")); c++)
            {
               if(!(isNumeric(nums[c])))
                  res += "Major error: (Config/Achievements/" + ntxt + ") The number " + nums[c] + " in n is not numeric.\n";
            }
         }
      }
      return res;
   }
 
   /**
    * Validates boss files directly in Config/DragonBosses/, whose names must be integers because
    * bossFight.bossStats takes the number. Each boss has Name up to '#', Level up to '$', Move up
    * to '*' and onBoss up to '^'. A zero or negative Level or onBoss is a Major error here, and
    * Move must name a file in Config/DragonBosses/Moves/, the folder checkMoves validates. The
    * Moves subfolder itself is skipped as a directory.
    */
   public static String checkBoss()
   {
      String res = "";
      File folder = new File("Config/DragonBosses/");
      File[] list = folder.listFiles();
      for(int i = 0; i < list.length; i++)
      {
         if(!(list[i].isDirectory()))
         {
            String ntxt = list[i].getName();
            String n = ntxt.substring(0, ntxt.indexOf("."));
            if(isNumeric(n))
            {
               int num = Integer.parseInt(n);
               String bs = bossFight.bossStats(num);
               String name = "";
               String level = "";
               String move = "";
               String onboss = ""; 
               if(!(bs.contains("Name: ")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain 'Name: ' needs 'Name: '\n";
               else if(!(bs.contains("#")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain '#' needs '#'\n";
               else
                  name = bs.substring(bs.indexOf("Name: ") + 6, bs.indexOf("#"));
               // Offsets again match label lengths: 7 for 'Level: ', 6 for 'Move: ' and 8 for
               // 'onBoss: '.
               if(!(bs.contains("Level: ")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain 'Level: ' needs 'Level: '\n";
               else if(!(bs.contains("$")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain '$' needs '$'\n";
               else
                  level = bs.substring(bs.indexOf("Level: ") + 7, bs.indexOf("$"));
               if(!(bs.contains("Move: ")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain 'Move: ' needs 'Move: '\n";
               else if(!(bs.contains("*")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain '*' needs '*'\n";
               else
                  move = bs.substring(bs.indexOf("Move: ") + 6, bs.indexOf("*"));
               if(!(bs.contains("onBoss: ")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain 'onBoss: ' needs 'onBoss: '\n";
               else if(!(bs.contains("^")))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Does not contain '^' needs '^'\n";
               else
                  onboss = bs.substring(bs.indexOf("onBoss: ") + 8, bs.indexOf("^"));
               if(!(isNumeric(level)) && !level.equals(""))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Level variable is not numeric.\n";
               if(!(isNumeric(onboss)) && !onboss.equals(""))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") onBoss variable is not numeric.\n";
               // Zero is matched as text, so only '0' exactly triggers this; values below zero are
               // caught by the parsed comparisons after it.
               if(level.equals("0") && !level.equals(""))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Level variable is set to 0. It will break.\n";
               if(onboss.equals("0") && !onboss.equals(""))
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") onBoss variable is set to 0. It will break.\n";
               if(!(level.equals("")) && isNumeric(level) && Integer.parseInt(level) < 0)
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") Level variable is set to lower than 0. It will break.\n";
               if(!(onboss.equals("")) && isNumeric(onboss) && Integer.parseInt(onboss) < 0)
                  res += "Major error: (Config/DragonBosses/" + ntxt + ") onBoss variable is set to lower than 0. It will break.\n";
               // A missing move is reported under the move's path rather than the boss file's, so
               // 'Move: Tail Whip*' gives a message naming Config/DragonBosses/Moves/Tail
               // Whip.txt, and the message does not say which boss refers to it.
               if(!(move.equals("")))
               {
                  File mf = new File("Config/DragonBosses/" + "Moves/" + move + ".txt");
                  if(!(mf.exists()))
                     res += "Major error: (Config/DragonBosses/Moves/" + move + ".txt) Move name given for move does not exist.\n";
               }
            }
            else
               res += "Major error: (Config/DragonBosses/" + ntxt + ") The name of the file MUST be numeric.\n";
         }
      }
      return res;
   }

   /**
    * Validates form files kept one folder deep, in Config/Forms/<folder>/; plain files directly in
    * Config/Forms/ are skipped. Each file needs an integer name, and forms.getFormStats receives
    * the folder name together with that number. The multiplier runs from 'm: ' to 'x' and the
    * level from 'l: ' to '#'.
    */
   public static String checkForms()
   {
      String res = "";
      File folder = new File("Config/Forms/");
      File[] list = folder.listFiles();
      for(int i = 0; i < list.length; i++)
      {
         if(list[i].isDirectory())
         {
            File folder2 = list[i];
            File[] list2 = folder2.listFiles();
            for(int r = 0; r < list2.length; r++)
            {
               if(!(list2[r].isDirectory()))
               {
                  String ntxt = list2[r].getName();
                  String n = ntxt.substring(0, ntxt.indexOf("."));
                  if(isNumeric(n))
                  {
                     String fs = forms.getFormStats(folder2.getName(), Integer.parseInt(n));
                     String mult = "";
                     String level = "";
                     // The end marker is the first letter 'x' anywhere in the text, so it must be
                     // the one right after the value: 'm: 2x' reads as '2', and an 'x' placed
                     // before 'm: ' would break the cut.
                     if(!(fs.contains("m: ")))
                        res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Does not contain 'm: ' needs 'm: '\n";
                     else if(!(fs.contains("x")))
                        res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Does not contain 'x' needs 'x'\n";
                     else
                        mult = fs.substring(fs.indexOf("m: ") + 3, fs.indexOf("x"));
                     if(!(fs.contains("l: ")))
                        res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Does not contain 'l: ' needs 'l: '\n";
                     else if(!(fs.contains("#")))
                        res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Does not contain '#' needs '#'\n";
                     else
                        level = fs.substring(fs.indexOf("l: ") + 3, fs.indexOf("#"));
                     // Multipliers go through isNumeric, so only whole numbers pass; 'm: 1.5x' is
                     // reported as not numeric.
                     if(!(isNumeric(mult)) && !(mult.equals("")))
                        res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Multiplier variable is not numeric.\n";
                     if(!(isNumeric(level)) && !(level.equals("")))
                        res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Level variable is not numeric.\n";
                     // No empty-text guard is needed for the zero tests, because an empty value
                     // left by a missing field never equals '0'.
                     if(level.equals("0"))
                        res += "Minor error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Level variable is set to 0. This won't break the game but everyone who is that correct element can use this form. It is suggested to use 1 for doing this.\n";
                     if(mult.equals("0"))
                        res += "Minor error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Multiplier variable is set to 0. This won't break the game but basically they'd do no damage at all with this form on.\n";
                     if(!(mult.equals("")) && isNumeric(mult) && Integer.parseInt(mult) < 0)
                        res += "Minor error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Multiplier variable is set to less than 0. This won't break the game, but you'd basically be giving the enemy health when using this.\n";
                     if(!(level.equals("")) && isNumeric(level) && Integer.parseInt(level) < 0)
                        res += "Minor error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") Level variable is set to less than 0. This won't break the game but everyone who is that correct element can use this form. It is suggested to use 1 for doing this.\n";
                  }
                  else
                     res += "Major error: (Config/Forms/" + folder2.getName() + "/" + ntxt + ") The name of the file MUST be numeric.\n";
               }
            }
         }
      }
      return res;
   }

   /**
    * Runs the check named by st, ignoring case, and passes the report to Run.outln. 'all' runs
    * moves, story, achievements, boss and forms in that order and joins their reports; 'boss' and
    * 'bosses' select the same check. Any other choice yields a single usage line, which is not
    * empty and so is shown in place of the success text.
    */
   public static void check(String st)
   {
      String s = st.toLowerCase();
      String errors = "";
      if(s.equals("all"))
      {
         errors += checkMoves();
         errors += checkStory();
         errors += checkAchievements();
         errors += checkBoss();
         errors += checkForms();
      }
      else if(s.equals("moves"))
         errors += checkMoves();
      else if(s.equals("story"))
         errors += checkStory();
      else if(s.equals("achievements"))
         errors += checkAchievements();
      else if(s.equals("boss") || s.equals("bosses"))
         errors += checkBoss();
      else if(s.equals("forms"))
         errors += checkForms();
      else
         errors += "Invalid choice. Use moves, story, achievements, boss, boss3, forms or all.";
      // An empty report means none of the selected checks found a problem, so the success text
      // replaces it.
      if(errors.equals(""))
         errors = "There were no syntax errors found. Everything should work properly.";
      Run.outln(errors);
   }
}
