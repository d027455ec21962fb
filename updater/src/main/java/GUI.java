/*
 * Builds the updater's maximized window: a read-only output area in a scroll pane, a text field,
 * and two buttons kept hidden until check() learns from Update.checkForUpdates that an update
 * exists. Yes clears the area and starts Update.update on a new thread after a one-second pause,
 * writing any failure into the window. No only prints a reply and hides the buttons. All parts are
 * static fields, and textarea is assigned only in the constructor, so main must have built the
 * window on the event thread before out, outln or check is used.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class GUI {
	static JPanel panel = new JPanel();
	protected static JTextArea textarea;
	static JFrame frame = new JFrame("Dragons Updater");
	static JTextField tf = new JTextField(15);
	static JScrollPane scroll;
	static JButton updates = new JButton("Yes, Update!");
	static JButton noupdate = new JButton("No, don't update!");
	/**
	 * Holds the last result of check().
	 */
	static boolean hasUpdate = false;

	GUI() {
		textarea = new JTextArea();
		scroll = new JScrollPane(textarea);
		textarea.setEditable(false);
		panel.setBorder(new TitledBorder(new EtchedBorder(), "Dragons Updater"));
		tf.setEditable(true);
		tf.setBounds(10, 80, 400, 20);
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		textarea.setFont(new Font("monospaced", Font.PLAIN, 12));
		tf.setFont(new Font("monospaced", Font.PLAIN, 12));
		textarea.setBounds(10, 100, 400, 500);
		textarea.setLineWrap(true);
		textarea.setWrapStyleWord(true);
		textarea.setCaretPosition(textarea.getDocument().getLength());
		scroll.setBounds(10, 100, 400, 500);
		panel.setBackground(Color.BLACK);
		panel.setForeground(Color.ORANGE);
		textarea.setBackground(Color.BLACK);
		textarea.setForeground(Color.ORANGE);
		tf.setBackground(Color.BLACK);
		tf.setForeground(Color.ORANGE);
		updates.setBounds(430, 100, 160, 50);
		noupdate.setBounds(430, 160, 160, 50);
		
		panel.add(noupdate);
		panel.add(updates);
		panel.add(scroll, c);
		// With no layout manager, the setBounds calls above decide every position, and the
		// constraints passed to add have no effect.
		panel.setLayout(null);
		panel.remove(textarea);
		panel.add(tf, c);
		frame.add(panel);

		// Display the window.
		frame.pack();
		frame.setVisible(true);
		// Hidden only after the frame is shown; check() decides whether they appear.
		noupdate.setVisible(false);
		updates.setVisible(false);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);

	noupdate.addActionListener(new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			outln("Okay! Close the window then.");

			noupdate.setVisible(false);
			updates.setVisible(false);
		}

	});

	updates.addActionListener(new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			textarea.setText("Okay! Updating! This might take a little bit...");

			noupdate.setVisible(false);
			updates.setVisible(false);
			// The update runs off the event thread so the window keeps repainting. Any Throwable,
			// errors included, is reported as text rather than ending the thread unseen.
			new Thread(new Runnable() {
				public void run() {
					try {
						TimeUnit.SECONDS.sleep(1);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					try {
						Update.update();
					} catch (Throwable e1) {
						outln("The update failed: " + e1);
					}
				}
			}).start();
		}

	});

	}

	/**
	 * Appends text in 50-character pieces with one newline after the last. For 120 characters, out
	 * gets two 50-character pieces and the last 20 are written with the newline. An empty string
	 * appends only a newline, and null throws NullPointerException.
	 */
	public static void outln(String text) {
		if (text.length() > 50) {
			while (text.length() > 50) {
				String piece = text.substring(0, 50);
				text = text.substring(50);
				out(piece);
			}

			outln(text);
		} else {
		textarea.append(text + "\n");
		return;
		}
	}

	public static String getTF() {
		return tf.getText();
	}

	/**
	 * Like outln but adds no newline, so consecutive calls continue the same line; the word wrap
	 * set in the constructor still breaks long lines on screen.
	 */
	public static void out(String text) {
		if (text.length() > 50) {
			int i = 0;
			while (text.length() > 50) {
				String piece = text.substring(0, 50);
				text = text.substring(50);
				out(piece);
				i++;
			}

			out(text);
		} else {
		textarea.append(text);
		}
	}

	/**
	 * Counts newline characters, so a final line without one is not counted.
	 */
	public static int getLineCount() {
		String text = textarea.getText();
		int count = 0;
		while (text.contains("\n")) {
			text = text.substring(text.indexOf("\n") + 1);
			count++;
		}
		return count;
	}

	/**
	 * The result runs from minimum up to but not including maximum, with maximum given first; (10,
	 * 5) gives 5 to 9, and equal bounds always give minimum.
	 */
	public static int getRandomInteger(int maximum, int minimum) {
		return ((int) (Math.random() * (maximum - minimum))) + minimum;
	}

	public static void check() throws Throwable {
		hasUpdate = Update.checkForUpdates();
		if (hasUpdate) {
			updates.setVisible(true);
			noupdate.setVisible(true);
			outln("There is an update! Would you like to update? If you want to update I highly suggest backing all mods up that you have. If you don't, they probably will get mixed up with some stuff...");
		} else {
			updates.setVisible(false);
			noupdate.setVisible(false);
			outln("There is not an update. You may close this window.");
		}

	}

	public static void main() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new GUI();
			}
		});
	}

	public static void clearArea() {
		// null empties the area the same as an empty string.
		textarea.setText(null);

	}
}
