/**
 * Holds a single setActions method whose body does nothing.
 */
public class arActions {
	public static void setActions() {}
}
