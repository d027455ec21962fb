/*
 * On click, writes the command text listachievements into Run.textField and does nothing more.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListAchievementsListener implements ActionListener {
	final GUI gui;

	ListAchievementsListener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent arg0) {
		Run.textField.setText("listachievements");
	}
}
