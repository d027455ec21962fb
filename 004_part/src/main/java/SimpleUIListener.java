/*
 * Forwards each action event to SimpleUI's static _access$000 method, along with the SimpleUI
 * given at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimpleUIListener implements ActionListener {
    final SimpleUI ui;

    SimpleUIListener(final SimpleUI simpleui) {
        ui = simpleui;
    }

    public void actionPerformed(ActionEvent actionevent) {
        SimpleUI._access$000(ui, actionevent);
    }
}
