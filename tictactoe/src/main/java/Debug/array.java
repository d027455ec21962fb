/*
 * Turns arrays of String, int, boolean, long, double or char into a brace-enclosed,
 * comma-separated string for debug output. Each overload runs the same loop and differs only in
 * how an element becomes text, and none of them keeps state.
 */
package Debug;

//Debug for printing arrays


//will output a string of the array filled with elements.
//Returns array in the form: {1,2,3,4,5}

public class array
{
     /**
      * Appends each element followed by a comma, and adds a closing brace instead after the last
      * one, so {"a","b"} gives {a,b} with no spaces. A null element shows as the text null.
      */
     public static String printArray(String[] ar)
     {
          String arr = "{";
          // An empty array never enters the loop, so the result is just an opening brace. A null
          // array throws NullPointerException on ar.length.
          for(int i = 0; i < ar.length; i++)
          {
               if(i != ar.length-1)
               {
                    arr += ar[i] + ",";
               }
               else
               {
                    arr += ar[i] + "}";
               }
          }
          
          return arr;
     }
     
     /**
      * Same pattern for ints, so {1,2,3,4,5} yields the string {1,2,3,4,5}.
      */
     public static String printArray(int[] ar)
     {
          String arr = "{";
          for(int i = 0; i < ar.length; i++)
          {
               if(i != ar.length-1)
               {
                    arr += Integer.toString(ar[i]) + ",";
               }
               else
               {
                    arr += Integer.toString(ar[i]) + "}";
               }
          }
          
          return arr;
     }
     
     public static String printArray(boolean[] ar)
     {
          String arr = "{";
          for(int i = 0; i < ar.length; i++)
          {
               if(i != ar.length-1)
               {
                    arr += Boolean.toString(ar[i]) + ",";
               }
               else
               {
                    arr += Boolean.toString(ar[i]) + "}";
               }
          }
          
          return arr;
     }
     
     public static String printArray(long[] ar)
     {
          String arr = "{";
          for(int i = 0; i < ar.length; i++)
          {
               if(i != ar.length-1)
               {
                    arr += Long.toString(ar[i]) + ",";
               }
               else
               {
                    arr += Long.toString(ar[i]) + "}";
               }
          }
          
          return arr;
     }
     
     /**
      * Double.toString writes whole numbers with a fraction, so 2 prints as 2.0.
      */
     public static String printArray(double[] ar)
     {
          String arr = "{";
          for(int i = 0; i < ar.length; i++)
          {
               if(i != ar.length-1)
               {
                    arr += Double.toString(ar[i]) + ",";
               }
               else
               {
                    arr += Double.toString(ar[i]) + "}";
               }
          }
          
          return arr;
     }
     
     public static String printArray(char[] ar)
     {
          String arr = "{";
          for(int i = 0; i < ar.length; i++)
          {
               if(i != ar.length-1)
               {
                    arr += Character.toString(ar[i]) + ",";
               }
               else
               {
                    arr += Character.toString(ar[i]) + "}";
               }
          }
          
          return arr;
     }
}
