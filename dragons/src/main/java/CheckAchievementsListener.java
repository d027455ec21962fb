/*
 * On click, puts the command text checkachievements into Run.textField instead of running anything
 * itself.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckAchievementsListener implements ActionListener {
	final GUI gui;

	CheckAchievementsListener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent arg0) {
		Run.textField.setText("checkachievements");
	}

}
