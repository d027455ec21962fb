/*
 * Steps GUI.page back by one, shows it in GUI.pg and calls GUI.setARB. Page 1 is the floor, and
 * nothing changes while GUI.onph is set.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousPageListener implements ActionListener {
	final GUI gui;

	PreviousPageListener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) {
		if (GUI.page <= 1) {
			Run.outln("Page 1 is as low as you can go.");
		} else if (GUI.onph) {
			Run.outln("Can't change pages on the main page, sorry.");
		} else {
			GUI.page--; GUI.pg.setText(GUI.page + ""); GUI.setARB();
		}
	}
}
