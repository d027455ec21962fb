/*
 * Handles the back button: unless GUI.onph is set, it calls the static GUI.setVARS and GUI.setPHV,
 * then reports the step.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BackListener implements ActionListener {
	final GUI gui;

	BackListener(final GUI gui) {
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) {
		if (!GUI.onph) {
			GUI.setVARS();
			GUI.setPHV();
			Run.outln("Went back!");
		} else 
			Run.outln("We can't go back because this is the main page.");
	}

}
