//Holds the game mode. Hard mode is off by default.
public class mode
{
     public static boolean hardMode = false;
     
     public static void toggleMode()
     {
          hardMode = !hardMode;
          if(hardMode)
          {
               GUI.outln("Hard mode is now on.");
          }
          else
          {
               GUI.outln("Hard mode is now off.");
          }
     }
}
