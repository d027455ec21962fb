/*
 * Advances GUI.page by one, writes it into GUI.pg and calls GUI.setARB. The page stays at most
 * 10000 and does not change while GUI.onph is set.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener {
	final GUI gui;

	NextPageListener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) {
		if (GUI.page >= 10000) {
			Run.outln("The maximum pages you can go to is 10000.");
		} else if (GUI.onph) {
			Run.outln("Can't change pages on the main page, sorry.");
		} else {
			GUI.page++; GUI.pg.setText(GUI.page + ""); GUI.setARB();
		}	
	}
}
