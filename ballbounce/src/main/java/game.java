/*
 * Builds the game window with labels for the clock, bounces, speed, lives, lasers, player and
 * ball. It holds the static positions and flags that detection, harder and Movement read and
 * change. The constructor resets that state and lays out the labels. It also fills the detection
 * arrays, installs a key listener for A, D and space, and starts the other classes' runners.
 * shootLaser recentres the field and stops sideways motion for a time, and pause takes the panel
 * apart and stops every helper.
 */
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class game{
	
	static JFrame f2 = new JFrame("Ball Bounce");
	static JPanel f = new JPanel();
	static JLabel clock = new JLabel("");
	static JLabel bounces = new JLabel("Bounces: ");
	static JLabel speed = new JLabel("Speed: 2");
	static int bounce = 0;
	static JLabel player;
	static JLabel ball;
	/**
	 * x and y place the player label and bx and by the ball; detection reads them on every pass.
	 */
	static int x = 650;
	static int y = 600;
	static int bx = 650;
	static int by = 300;
	static int xChanger = 0;
	static int ballSpeed = 0;
	static boolean A = false;
	static boolean D = false;
	static boolean shooting = false;
	static int score = 0;
	static int lives = 1;
	static int lasers = 1;
	static JLabel live;
	static JLabel laser;
	private static Thread thread;
	private static Runnable r;
	static int sxtilt;
	static int timeEnd;
	/**
	 * lives and lasers come from Upgrades on every new game, and the labels are rebuilt so they
	 * show the reset values.
	 */
	public game() {
		lives = Upgrades.lives;
		lasers = Upgrades.lasers;
		live = new JLabel("Lives: "+lives);
		laser = new JLabel("Lasers: "+lasers);
		score = 0;
		x = 650;
		y = 600;
		bx = 650;
		by = 300;
		xChanger = 0;
		ballSpeed = 0;
		A = false;
		D = false;
		player = null;
		ball = null;
		bounce = 0;
		speed = new JLabel("Speed: 2");
		bounces = new JLabel("Bounces: ");
		clock = new JLabel("");
		player = new JLabel("PLAYER");
		ball = new JLabel("BALL");
		clock.setBounds(1,1,1000,50);
		bounces.setBounds(1,20,1000,50);
		speed.setBounds(1, 39, 1000, 50);
		live.setBounds(1, 58, 1000, 50);
		laser.setBounds(1, 77, 1000, 50);
		// The player is 300 wide, the same span as the 300 x positions in detection.pxs.
		player.setBounds(x, y, 300, 50);
		ImageIcon icon = new ImageIcon("player.png");
		player.setIcon(icon);
		ball.setBounds(650, 300, 50, 50);
		// The arrays are filled before detection.runner starts, so touching starts from current
		// positions.
		detection.pgetYS();
		detection.pgetXS();
		detection.bgetYS();
		detection.bgetXS();
		icon = new ImageIcon("player.png");
		ball.setIcon(icon);
		f.add(clock);
		f.add(player);
		f.add(ball);
		f.add(bounces);
		f.add(speed);
		f.add(live);
		f.add(laser);
		f.setLayout(null);
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		f2.add(f);
		f2.setLocationRelativeTo(null);
		f2.pack();
		f2.setSize(screenSize.width, screenSize.height);
		f2.setVisible(true);
		f2.setExtendedState(JFrame.MAXIMIZED_BOTH);
		f2.addKeyListener(new java.awt.event.KeyListener() {
			@Override
			public void keyTyped(java.awt.event.KeyEvent e) {}
			// These flags belong to this listener and record which keys it saw pressed, so a
			// release clears only a key that was really held.
			boolean Dpressed = false;
			boolean Apressed = false;
			@Override
			public void keyPressed(java.awt.event.KeyEvent e) {
				//D moves right, A moves left, space fires a laser
				if(e.getKeyCode()==KeyEvent.VK_D&&x<1300&&!shooting) {
					Dpressed = true;
					D = true;
					xChanger = Upgrades.speed;
					
				}
				if(e.getKeyCode()==KeyEvent.VK_A&&x>0&&!shooting) {
					Apressed = true;
					A = true;
					xChanger = Upgrades.speed;
				}if(e.getKeyCode()==KeyEvent.VK_SPACE&&!shooting&&lasers!=0) {
					shooting=true;
					lasers--;
					laser.setText("Lasers: "+lasers);
					shootLaser();
				}
			}

			@Override
			public void keyReleased(java.awt.event.KeyEvent e) {
				int key = e.getKeyCode();
				if(Dpressed) {
					if(key==KeyEvent.VK_D&&!shooting) {
						Dpressed = false;
						D = false;
					}
				}
				if(Apressed) {
					if(key==KeyEvent.VK_A&&!shooting) {
						Apressed = false;
						A = false;
					}
					
				}
				// xChanger returns to 0 only when both keys are up, so releasing one key while the
				// other is held keeps the player moving.
				if(!Apressed&&!Dpressed) {
					xChanger=0;
				}
			}
			
		});
		detection.runner();
		Clock.runner();
		harder.runner();
		Movement.runner();
	}
	/**
	 * Runs the constructor on its own thread and keeps it so pause can stop it.
	 */
	public static void main() {
		game.r = new Runnable() {
			public void run() {
				new game();
			}
		};

		game.thread = new Thread(r);
		game.thread.start();
	}
	/**
	 * The panel is cleared first, then each helper is stopped, and the game thread last.
	 */
	public static void pause() {
		f.removeAll();
		Clock.pause();
		harder.pause();
		Movement.pause();
		detection.pause();
		thread.stop();
		game.thread=null;
		game.r=null;
		 
	}
	/**
	 * Adds 10 to the bounce count without updating its label, recentres player and ball, and keeps
	 * the old xtilt in sxtilt while xtilt is 0.
	 */
	public static void shootLaser() {
		bounce+=10;
		x=650;
		y=600;
		bx=650;
		by=300;
		sxtilt = detection.xtilt;
		detection.xtilt=0;
		timeEnd = Clock.allseconds+5;
	}
}
