/*
 * Builds a brace-wrapped, comma-separated text form of an array, with one overload per element
 * type (String, int, boolean, long, double, char) and the same loop in each. Every element but the
 * last is followed by a comma, and the last one closes the brace.
 */
package Debug;

public class array {
	/**
	 * For example, {"a","b"} gives "{a,b}" with no spaces, and a null element is appended as the
	 * text "null".
	 */
	public static String printArray(String[] ar) {
		String arr = "{";
		for(int i = 0; i < ar.length; i++) {
			if(i != ar.length-1) {
				arr += ar[i] + ",";
			}else {
				arr += ar[i] + "}";
			} 
		}
		// An empty array never enters the loop, so the closing brace is added here, giving "{}".
		if(ar.length == 0) {
			arr += "}";
		}
		return arr;
	}
	public static String printArray(int[] ar) {
		String arr = "{";
		for(int i = 0; i < ar.length; i++) {
			if(i != ar.length-1) {
				arr += Integer.toString(ar[i]) + ",";
			}else {
				arr += Integer.toString(ar[i]) + "}";
			} 
		}
		if(ar.length == 0) {
			arr += "}";
		}
		return arr;
	}
	public static String printArray(boolean[] ar) {
		String arr = "{";
		for(int i = 0; i < ar.length; i++) {
			if(i != ar.length-1) {
				arr += Boolean.toString(ar[i]) + ",";
			}else {
				arr += Boolean.toString(ar[i]) + "}";
			} 
		}
		if(ar.length == 0) {
			arr += "}";
		}
		return arr;
	}
	public static String printArray(long[] ar) {
		String arr = "{";
		for(int i = 0; i < ar.length; i++) {
			if(i != ar.length-1) {
				arr += Long.toString(ar[i]) + ",";
			}else {
				arr += Long.toString(ar[i]) + "}";
			} 
		}
		if(ar.length == 0) {
			arr += "}";
		}
		return arr;
	}
	public static String printArray(double[] ar) {
		String arr = "{";
		for(int i = 0; i < ar.length; i++) {
			if(i != ar.length-1) {
				// Whole values keep a decimal part, so {1, 2.5} gives "{1.0,2.5}".
				arr += Double.toString(ar[i]) + ",";
			}else {
				arr += Double.toString(ar[i]) + "}";
			} 
		}
		if(ar.length == 0) {
			arr += "}";
		}
		return arr;
	}
	public static String printArray(char[] ar) {
		String arr = "{";
		for(int i = 0; i < ar.length; i++) {
			if(i != ar.length-1) {
				// Characters appear without quotes, so {'x','y'} gives "{x,y}".
				arr += Character.toString(ar[i]) + ",";
			}else {
				arr += Character.toString(ar[i]) + "}";
			} 
		}
		if(ar.length == 0) {
			arr += "}";
		}
		return arr;
	}
	
}
