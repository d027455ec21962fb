/**
 * Runnable whose run builds a new GUI, on whatever thread runs it.
 */
final class GUIRestarter implements Runnable {
	public void run() {
		new GUI();
	}
}
