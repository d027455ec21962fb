import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
*<p><code>public class Menu()</code> is the menu class. All windows/screens are controlled by this class.
*Menu also drives saving and upgrades. The options screen has no content yet.
*
*@see game
*@see harder
*@see Clock
*@see detection
*/

public class Menu {
    /**
     * The one window for every menu. Each sub-menu panel is added to it when opened and removed
     * again by Back.
     */
    static JFrame f2 = new JFrame("Main Menu");
    static JPanel f = new JPanel();
    static JPanel o = new JPanel();
    static JPanel h = new JPanel();
    static JPanel g = new JPanel();
    static JPanel s = new JPanel();
    static JPanel u = new JPanel();
    
    static int highscore=0, highestbounces=0, totalscore=0; // Stats kept across all games.
	
	static JButton uLives = new JButton("Lives: (PRICE)"); // Note only one capital is in a variable name and it is in front as a clarifier.
	static JButton uSpeed = new JButton("Speed: (PRICE)");
	static JButton uSize = new JButton("Size: (PRICE)");
	static JButton uLasers = new JButton("Lasers: (PRICE)");
	
	static JLabel nLives = new JLabel("NONE");
	static JLabel nSpeed = new JLabel("NONE");
	static JLabel nSize = new JLabel("NONE");
	static JLabel nLasers = new JLabel("NONE");
	
	static JLabel res = new JLabel("This is where the result message is.");
	
	/**
	 * The Saving button sets this to "loadsave" before the text field is shown. Any value other
	 * than the three names makes Enter do nothing.
	 */
	static String toggled = "load"; // Which save action the text field in the saving menu performs: "loadsave", "delsave" or "newsave"


    static JLabel howTP = new JLabel("Your goal in this game is to get as many bounces as possible and to survive as long as possible. Move with the A and D keys.");
    static JLabel hs = new JLabel("High Score: 0"); // Yes this is initialisized to zero before the save is loaded.
    static JLabel hb = new JLabel("Highest Bounces: 0");
    static JLabel ts = new JLabel("Total Score: 0");
	static JTextField stf = new JTextField();
	static JTextArea sta = new JTextArea();
	static JScrollPane jsp;
	
	static JLabel go; // Declared here because they are created anew on every game over.
	static JButton mm;
	static JButton pa;
	
/**
*<p>Menu() builds every window that is in the game and should be viewable.
*<p> Menu contains:
*<ul><li>Main Menu panel (f) that has buttons that lead to sub-menus
*<li>Start button that hides the menu and starts the game
*<li>How to play panel (h) that explains the game
*<li>Options panel (o)
*<li>Saving panel (s) to load, delete or create a save
*<li>Upgrades panel (u) that allows the player to upgrade stuff in exchange for score
*</ul>
*/
	
	public Menu(){
		f.setVisible(true);
		//Used only by main menu
		JButton start = new JButton ("Start");
		JButton htp = new JButton("How to play");
		JButton options = new JButton("Options");
		JButton upgrades = new JButton("Upgrades");
		JButton exit = new JButton("Exit");
		JButton saves = new JButton ("Saving");

		//Used by many menus
		JButton back = new JButton("Back");

		//Used only by the saving menu
		JButton loadsave = new JButton("Load Save");
		JButton newsave = new JButton("New Save");
		JButton delsave = new JButton("Delete Save");

		
		// Setting bounds for buttons
		start.setBounds(0,400,400,50);
		exit.setBounds(0,480,400,50);
		saves.setBounds(0,560,400,50);
		htp.setBounds(480,400,400,50);
		options.setBounds(480,480,400,50);
		upgrades.setBounds(480,560,400,50);
 		// One Back button is shared by all sub-menus. A Swing component has only one parent, so
 		// each sub-menu adds it again, which moves it there.
 		back.setBounds(10,10,70,70);
		loadsave.setBounds(350,100,130,50);
		delsave.setBounds(350,160,130,50);
		newsave.setBounds(350,220,130,50);
		// The very wide bounds stop long score text from being clipped. With a null layout, a
		// label only draws inside its bounds.
		hs.setBounds(0,0,10000,50);
		hb.setBounds(0,30,10000,50);
		ts.setBounds(0,60,10000,50);
		res.setBounds(400,60,10000,50);
		stf.setBounds(480,100,300,30);
		sta.setBounds(30, 100, 200, 50);
		sta.setEditable(false);
		sta.setLineWrap(true);
		sta.setWrapStyleWord(true);
		// Keeps the caret at the end so appended text stays in view. On an empty area this is
		// position 0.
		sta.setCaretPosition(sta.getDocument().getLength());
		jsp=new JScrollPane(sta);
		jsp.setBounds(480,150,300,400);
		uLives.setBounds(10,100,400,50);
		nLives.setBounds(450,100,10000,50);
		uSpeed.setBounds(10,190,400,50);
		nSpeed.setBounds(450,190,10000,50);
		uSize.setBounds(10,280,400,50);
		nSize.setBounds(450,280,400,50);
		uLasers.setBounds(10,370,400,50);
		nLasers.setBounds(450,370,400,50);
				
		// Adding stuff to Main Menu
		f.add(start);
		f.add(htp);
		f.add(options);
		f.add(upgrades);
		f.add(exit);
		f.add(saves);
		f.add(hs);
		f.add(hb);
		f.add(ts);
		
		
		// Set layouts
		f.setLayout(null);
		o.setLayout(null);
		h.setLayout(null);
		s.setLayout(null);
		u.setLayout(null);
		g.setLayout(null);
		
		
		//Sizes the f2 screen to the user's screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		f2.add(f);
		f2.setLocationRelativeTo(null);
		f2.pack();
		f2.setSize(screenSize.width, screenSize.height);
		f2.setVisible(true);
		// Closing the menu window ends the whole program, not just the menu.
		f2.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f2.setExtendedState(Frame.MAXIMIZED_BOTH); // Starts maximized

		// Making all the buttons work

		// Main Menu
		start.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// The menu window stays hidden while a game runs. gameOver makes it visible again.
				f2.setVisible(false);		
				game.main();
				
			}
		});

		exit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				System.exit(0);
			}
		});

		back.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// ts is shared with the upgrades panel, which takes it away from f while open.
				// This puts it back on the main menu.
				u.remove(ts);
				f.add(ts);
				h.setVisible(false);
				o.setVisible(false);
				s.setVisible(false);
				u.setVisible(false);
				g.setVisible(false);
				f.setVisible(true);
				f2.remove(o);
				f2.remove(h);
				f2.remove(s);
				f2.remove(u);
				f2.remove(g);
			}
		});

		htp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				f.setVisible(false);
				o.setVisible(false);
				u.setVisible(false);
				s.setVisible(false);
				g.setVisible(false);
				h.setVisible(true);
				howTP.setBounds(0,200,10000,60);
				h.add(howTP);
				h.add(back);
				f2.add(h);
				back.setVisible(true);
			}
		});

		options.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				f.setVisible(false);
				h.setVisible(false);
				s.setVisible(false);
				u.setVisible(false);
				g.setVisible(false);
				o.setVisible(true);
				o.add(back);
				f2.add(o);
				back.setVisible(true);
			}
		});
		
		saves.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				f.setVisible(false);
				h.setVisible(false);
				o.setVisible(false);
				u.setVisible(false);
				g.setVisible(false);
				s.setVisible(true);
				s.add(back);
				s.add(stf);
				s.add(jsp);
				s.add(loadsave);
				s.add(delsave);
				s.add(newsave);
				f2.add(s);
				back.setVisible(true);
				// The saving menu always opens in load mode, whatever mode was chosen last time.
				toggled = "loadsave";
				outln("loadsave is toggled.");
			}
		});

		upgrades.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				f.setVisible(false);
				h.setVisible(false);
				o.setVisible(false);
				s.setVisible(false);
				g.setVisible(false);
				u.setVisible(true);
				// Labels and prices are refreshed each time, so they match levels bought or loaded
				// since the last visit.
				setU();
				u.add(back);
				u.add(uLives);
				u.add(nLives);
				u.add(uSpeed);
				u.add(nSpeed);
				u.add(uSize);
				u.add(nSize);
				u.add(uLasers);
				u.add(nLasers);
				u.add(ts);
				u.add(res);
				f2.add(u);
				back.setVisible(true);
			}
		});


		// Save menu
		stf.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// Enter runs the action of the last toggle button pressed, using the typed text as
				// the save name.
				String t = stf.getText();
				sta.append(stf.getText()+"\n"); 
				if (toggled.equals("loadsave")){
					Saving.loadsave(t);
				}else if (toggled.equals("delsave")){
					Saving.delsave(t);
				}else if (toggled.equals("newsave")){
					Saving.newsave(t);
				}
			}
		});

		loadsave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				toggled = "loadsave";
				sta.append(toggled+" is toggled.\n");
			}
		});
		
		delsave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				toggled = "delsave";
				sta.append(toggled+" is toggled.\n");
			}
		});

		newsave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				toggled = "newsave";
				sta.append(toggled+" is toggled.\n");
			}
		});
		
		// Upgrades Menu
		uLives.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				Upgrades.upgrade("lives");
			}
		});
		
		uSpeed.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				Upgrades.upgrade("speed");
			}
		});

		uSize.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				Upgrades.upgrade("size");
			}
		});

		uLasers.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				Upgrades.upgrade("lasers");
			}
		});
		
	}


/**
*<p>Main method, that simply creates the menu window
*/	
	public static void main(String[] args){
		// Builds the whole menu on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable(){public void run(){new Menu();}}); // This makes the window show up
	}

/**
*<p>Game over is called when the game ends.
*The method updates and saves the scores and switches to the game over screen.
*@param b Number of bounces achieved during the game.
*@param t The final time as text.
*@param s The speed the game reached.
*@param sc The score in short is: ( time in seconds) * (bounces).
*/	
	public static void gameOver(int b, String t, int s, int sc){
		f2.setState(Frame.NORMAL);
		f2.setVisible(true);

		// Every game's score adds to totalscore, which is what upgrades are paid from. For
		// example, 12 bounces over 75 seconds adds 900.
		totalscore+=sc;
		// Strictly greater, so tying the high score leaves it as it is.
		if (sc>highscore){
			highscore = sc;
		}
		if (b>highestbounces){
			highestbounces = b;
		}
		hs.setText("High Score: "+ highscore);
		hb.setText("Highest Bounces: "+highestbounces);
		ts.setText("Total Score: "+totalscore);
		// The stats are updated first, so the save holds this game's result.
		if (!Saving.name.equals("")){
			Saving.save();
		}

		// Defines Labels
		go = new JLabel("Game over! Try again? Bounces: "+b+" Time: "+t+" Speed: "+s+" Score: "+sc);
		mm = new JButton("Main Menu");
		pa = new JButton("Play Again");
		
		// Puts in bounds of all buttons and labels
		go.setBounds(300,300,10000,100);
		mm.setBounds(400,400,130,50);
		pa.setBounds(580,400,130,50);

		// Clears the previous game over screen so its components do not stack under the new ones.
		g.removeAll();
		g.add(go);
		g.add(mm);
		g.add(pa);
		g.setVisible(true);
		go.setVisible(true);
		mm.setVisible(true);
		pa.setVisible(true);
		f.setVisible(false);
		o.setVisible(false);
		h.setVisible(false);
		g.setLayout(null);
		f2.add(g);
		
		// What happens when buttons are done
		mm.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// Returns to the main menu inside the same window, which stays visible.
				g.remove(go);
				g.remove(mm);
				g.remove(pa);
				go=null;
				mm=null;
				pa=null;
				g.setVisible(false);
				f2.remove(g);
				g.removeAll();
				f.setVisible(true);
			}
		});

		pa.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				g.remove(go);
				g.remove(mm);
				g.remove(pa);
				go=null;
				mm=null;
				pa=null;
				g.setVisible(false);
				f2.remove(g);
				g.removeAll();
				// Hides the menu window before starting, the same way Start does.
				f2.setVisible(false);
				game.main();
			}
		});
		
	}


// Utilities

/**
*outln just throws chunks of text to the JTextArea. The new line character is built into the method so you don't have to define it.
*@param text This is the written text that will be placed onto the JTextArea
*/
	public static void outln(String text){
		sta.append(text+"\n");
	}
/**
*out just throws chunks of text to the JTextArea. The new line character is never appended automatically and rather has to be put in
*@param text This is the written text that will be placed onto the JTextArea
*/
	public static void out(String text){
		sta.append(text);
	}
/**
*setU sets the text and colour of the upgrade level labels in the upgrades menu and the total score, then refreshes the prices.
*/

	public static void setU(){
		// These values must match the steps in Upgrades (lives, size and lasers 1 to 3; speed 3,
		// 5, 7, 10). Any other value leaves the label unchanged, which at first is "NONE". Red
		// marks the lowest level and green marks maxed.
		if (Upgrades.lives==1){
			nLives.setText("1");
			nLives.setForeground(Color.RED);
		}
		if (Upgrades.lives==2){
			nLives.setText("2");
			nLives.setForeground(Color.YELLOW);
		}
		if (Upgrades.lives==3){
			nLives.setText("MAXED (3)");
			nLives.setForeground(Color.GREEN);
		}
		if (Upgrades.speed==3){
			nSpeed.setText("3");
			nSpeed.setForeground(Color.RED);
		}
		if (Upgrades.speed==5){
			nSpeed.setText("5");
			nSpeed.setForeground(Color.ORANGE);
		}
		if (Upgrades.speed==7){
			nSpeed.setText("7");
			nSpeed.setForeground(Color.YELLOW);
		}
		if (Upgrades.speed==10){
			nSpeed.setText("MAXED (10)");
			nSpeed.setForeground(Color.GREEN);
		}
		if (Upgrades.size==1){
			nSize.setText("1");
			nSize.setForeground(Color.RED);
		}
		if (Upgrades.size==2){
			nSize.setText("2");
			nSize.setForeground(Color.YELLOW);
		}
		if (Upgrades.size==3){
			nSize.setText("MAXED (3)");
			nSize.setForeground(Color.GREEN);
		}
		if (Upgrades.lasers==1){
			nLasers.setText("1");
			nLasers.setForeground(Color.RED);
		}
		if (Upgrades.lasers==2){
			nLasers.setText("2");
			nLasers.setForeground(Color.YELLOW);
		}
		if (Upgrades.lasers==3){
			nLasers.setText("MAXED (3)");
			nLasers.setForeground(Color.GREEN);
		}
		ts.setText("Total Score: "+totalscore);
		// Runs after the labels so the button prices show the same levels.
		Upgrades.setPrices();
	}
}
