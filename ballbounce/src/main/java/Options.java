/**
 * Adds the given int to private field x, which starts at zero, and returns the sum.
 */
public class Options {
    	private int x = 0;

	    public int sampleMethod(int y){
	      return (x+y);
	    }
}
