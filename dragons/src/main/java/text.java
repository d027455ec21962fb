/*
 * Opens a small Swing window and blocks the main thread until one int is typed and Enter is
 * pressed. The field's listener adds the parsed value to a shared list under its lock and
 * notifies; main then takes that value out and appends it to the text area.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class text {

	public static void main(String... args) throws Exception {
		final List<Integer> holder = new LinkedList<Integer>();
		JFrame frame = new JFrame("Test");
        final JTextField field = new JTextField("Enter some int + press enter");
        final JTextArea textArea = new JTextArea(5, 20);
        frame.add(field);
        frame.add(textArea, BorderLayout.SOUTH);
        // This runs on the Swing event thread and wakes the waiting main thread; text that is not
        // an int makes parseInt throw.
        field.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				synchronized (holder) {
					holder.add(Integer.parseInt(field.getText()));
					holder.notify();
				}
			}
		});
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
        // The loop re-checks emptiness, so an entry made before waiting or a spurious wakeup is
        // handled.
        synchronized (holder) {
        	while (holder.isEmpty()) holder.wait();
        	int nextInt = holder.remove(0);
        	textArea.append(""+nextInt);
        }
	}

}
