/*
 * Drives a paged button screen held in GUI's static fields. setPHV and setPHI switch between ten
 * search buttons and ten list buttons with the back and paging controls, setting GUI.onph to
 * match. setARB fills the ten list buttons with one page of the list chosen by GUI.atoggled,
 * reading GUI.page and GUI.name. setVARS clears the selection fields and setButtonColors paints
 * the controls. All methods act on GUI's static components, so GUI must have built them before any
 * call.
 */
import java.awt.Color;

public class guiSetters {
	/**
	 * Clears the text selections and sets onboss and onstory to 0, leaving the page, the toggle
	 * and the visible buttons as they are.
	 */
	public static void setVARS(){
		GUI.name="";
		GUI.element="";
		GUI.users="";
		GUI.form="";
		GUI.move="";
		GUI.other="";
		GUI.delement="";
		GUI.dlevel="";
		GUI.onboss=0;
		GUI.onstory=0;
	}
	/**
	 * Leaves GUI.page and the pg label unchanged, so the list view opens on whatever page was last
	 * set; it writes no button text, which setARB does.
	 */
	public static void setPHI(){//hides search fields and shows arrays for adding to list
		GUI.ph1.setVisible(false);
		GUI.ph2.setVisible(false);
		GUI.ph3.setVisible(false);
		GUI.ph4.setVisible(false);
		GUI.ph5.setVisible(false);
		GUI.ph6.setVisible(false);
		GUI.ph7.setVisible(false);
		GUI.ph8.setVisible(false);
		GUI.ph9.setVisible(false);
		GUI.ph10.setVisible(false);
		GUI.ar1.setVisible(true);
		GUI.ar2.setVisible(true);
		GUI.ar3.setVisible(true);
		GUI.ar4.setVisible(true);
		GUI.ar5.setVisible(true);
		GUI.ar6.setVisible(true);
		GUI.ar7.setVisible(true);
		GUI.ar8.setVisible(true);
		GUI.ar9.setVisible(true);
		GUI.ar10.setVisible(true);
		GUI.back.setVisible(true);//shows back button
		// Marks the search fields as hidden; setPHV sets this flag back.
		GUI.onph=false;
		GUI.pg.setVisible(true);
		GUI.pgf.setVisible(true);
		GUI.pgb.setVisible(true);
	}
	/**
	 * Undoes setPHI and also resets the page to 1 and writes it to the pg label, so the next list
	 * view starts on the first page.
	 */
	public static void setPHV(){//shows search fields and hides arrays
		GUI.onph=true;
		GUI.page=1;//back to first page
		GUI.pg.setText(GUI.page+"");
		GUI.ph1.setVisible(true);
		GUI.ph2.setVisible(true);
		GUI.ph3.setVisible(true);
		GUI.ph4.setVisible(true);
		GUI.ph5.setVisible(true);
		GUI.ph6.setVisible(true);
		GUI.ph7.setVisible(true);
		GUI.ph8.setVisible(true);
		GUI.ph9.setVisible(true);
		GUI.ph10.setVisible(true);
		GUI.ar1.setVisible(false);
		GUI.ar2.setVisible(false);
		GUI.ar3.setVisible(false);
		GUI.ar4.setVisible(false);
		GUI.ar5.setVisible(false);
		GUI.ar6.setVisible(false);
		GUI.ar7.setVisible(false);
		GUI.ar8.setVisible(false);
		GUI.ar9.setVisible(false);
		GUI.ar10.setVisible(false);
		GUI.back.setVisible(false);//hides back button
		GUI.pg.setVisible(false);
		GUI.pgf.setVisible(false);
		GUI.pgb.setVisible(false);
	}
	/**
	 * Clears all ten buttons first, so any slot past the end of the list stays blank. Entries map
	 * to buttons by a running counter: with num = (page - 1) * 10, the entry whose counter is num
	 * + k goes on button k. On page 2 num is 10, so counters 11 to 20 fill ar1 to ar10, and with
	 * 13 entries only ar1 to ar3 get text.
	 */
	public static void setARB(){//sets the array button texts for the current page
		GUI.ar1.setText("");//reset
		GUI.ar2.setText("");
		GUI.ar3.setText("");
		GUI.ar4.setText("");
		GUI.ar5.setText("");
		GUI.ar6.setText("");
		GUI.ar7.setText("");
		GUI.ar8.setText("");
		GUI.ar9.setText("");
		GUI.ar10.setText("");
		// Each branch compares the whole toggle string, so only one list is shown; a toggle
		// matching no branch leaves all ten buttons blank.
		if(GUI.atoggled.equals("element")){
			String[] ael = elements.getValidElements();
			int counter = 1;
			// A page of 0 or less makes num negative, no counter can match, and all ten buttons
			// stay blank.
			int num = (GUI.page-1)*10;
			for(int i = 0;i<ael.length;i++){
				if(counter==1+num)GUI.ar1.setText(ael[i]);
				if(counter==2+num)GUI.ar2.setText(ael[i]);
				if(counter==3+num)GUI.ar3.setText(ael[i]);
				if(counter==4+num)GUI.ar4.setText(ael[i]);
				if(counter==5+num)GUI.ar5.setText(ael[i]);
				if(counter==6+num)GUI.ar6.setText(ael[i]);
				if(counter==7+num)GUI.ar7.setText(ael[i]);
				if(counter==8+num)GUI.ar8.setText(ael[i]);
				if(counter==9+num)GUI.ar9.setText(ael[i]);
				if(counter==10+num)GUI.ar10.setText(ael[i]);
				counter++;
			}
		}
		if(GUI.atoggled.equals("dragon")){
			String[] adr = Dragon.getValidDragons();
			int counter = 1;
			int num = (GUI.page-1)*10;
			for(int i = 0;i<adr.length;i++){
				if(counter==1+num)GUI.ar1.setText(adr[i]);
				if(counter==2+num)GUI.ar2.setText(adr[i]);
				if(counter==3+num)GUI.ar3.setText(adr[i]);
				if(counter==4+num)GUI.ar4.setText(adr[i]);
				if(counter==5+num)GUI.ar5.setText(adr[i]);
				if(counter==6+num)GUI.ar6.setText(adr[i]);
				if(counter==7+num)GUI.ar7.setText(adr[i]);
				if(counter==8+num)GUI.ar8.setText(adr[i]);
				if(counter==9+num)GUI.ar9.setText(adr[i]);
				if(counter==10+num)GUI.ar10.setText(adr[i]);
				counter++;
			}
		}
		// Unlike the element, dragon, boss, story and user lists, the move and form lists skip
		// empty entries before the counter moves, so blanks take no slot on any page.
		if(GUI.atoggled.equals("move")){
			// On the second fight GUI.name is overwritten with story.pname and keeps that value
			// after this method returns, so later uses of GUI.name, such as the form list, see it
			// too.
			if(story.onSecondFight)GUI.name=story.pname;
			String[] m = attacks.getValidMoveSet(GUI.name);
			int counter = 1;
			int num = (GUI.page-1)*10;
			for(int i = 0;i<m.length;i++){
				if(m[i].equals(""))continue;
				if(counter==1+num)GUI.ar1.setText(m[i]);
				if(counter==2+num)GUI.ar2.setText(m[i]);
				if(counter==3+num)GUI.ar3.setText(m[i]);
				if(counter==4+num)GUI.ar4.setText(m[i]);
				if(counter==5+num)GUI.ar5.setText(m[i]);
				if(counter==6+num)GUI.ar6.setText(m[i]);
				if(counter==7+num)GUI.ar7.setText(m[i]);
				if(counter==8+num)GUI.ar8.setText(m[i]);
				if(counter==9+num)GUI.ar9.setText(m[i]);
				if(counter==10+num)GUI.ar10.setText(m[i]);
				counter++;
			}
		}
		if(GUI.atoggled.equals("form")){
			String[] t = forms.getValidForms(GUI.name);
			int counter = 1;
			int num = (GUI.page-1)*10;
			for(int i = 0;i<t.length;i++){
				if(t[i].equals(""))continue;
				if(counter==1+num)GUI.ar1.setText(t[i]);
				if(counter==2+num)GUI.ar2.setText(t[i]);
				if(counter==3+num)GUI.ar3.setText(t[i]);
				if(counter==4+num)GUI.ar4.setText(t[i]);
				if(counter==5+num)GUI.ar5.setText(t[i]);
				if(counter==6+num)GUI.ar6.setText(t[i]);
				if(counter==7+num)GUI.ar7.setText(t[i]);
				if(counter==8+num)GUI.ar8.setText(t[i]);
				if(counter==9+num)GUI.ar9.setText(t[i]);
				if(counter==10+num)GUI.ar10.setText(t[i]);
				counter++;
			}
		}
		// The boss and story lists are looked up by GUI.name as well, while the element, dragon
		// and user lists do not depend on it.
		if(GUI.atoggled.equals("boss")){
			String[] b = Dragon.getValidOnBoss(GUI.name);
			int counter = 1;
			int num = (GUI.page-1)*10;
			for(int i = 0;i<b.length;i++){
				if(counter==1+num)GUI.ar1.setText(b[i]);
				if(counter==2+num)GUI.ar2.setText(b[i]);
				if(counter==3+num)GUI.ar3.setText(b[i]);
				if(counter==4+num)GUI.ar4.setText(b[i]);
				if(counter==5+num)GUI.ar5.setText(b[i]);
				if(counter==6+num)GUI.ar6.setText(b[i]);
				if(counter==7+num)GUI.ar7.setText(b[i]);
				if(counter==8+num)GUI.ar8.setText(b[i]);
				if(counter==9+num)GUI.ar9.setText(b[i]);
				if(counter==10+num)GUI.ar10.setText(b[i]);
				counter++;
			}
		}
		if(GUI.atoggled.equals("story")){
			String[] s = story.getValidStories(GUI.name);
			int counter = 1;
			int num = (GUI.page-1)*10;
			for(int i = 0;i<s.length;i++){
				if(counter==1+num)GUI.ar1.setText(s[i]);
				if(counter==2+num)GUI.ar2.setText(s[i]);
				if(counter==3+num)GUI.ar3.setText(s[i]);
				if(counter==4+num)GUI.ar4.setText(s[i]);
				if(counter==5+num)GUI.ar5.setText(s[i]);
				if(counter==6+num)GUI.ar6.setText(s[i]);
				if(counter==7+num)GUI.ar7.setText(s[i]);
				if(counter==8+num)GUI.ar8.setText(s[i]);
				if(counter==9+num)GUI.ar9.setText(s[i]);
				if(counter==10+num)GUI.ar10.setText(s[i]);
				counter++;
			}
		}
		if(GUI.atoggled.equals("user")){
			String[] aus = user.getValidUsers();
			int counter = 1;
			int num = (GUI.page-1)*10;
			for(int i = 0;i<aus.length;i++){
				if(counter==1+num)GUI.ar1.setText(aus[i]);
				if(counter==2+num)GUI.ar2.setText(aus[i]);
				if(counter==3+num)GUI.ar3.setText(aus[i]);
				if(counter==4+num)GUI.ar4.setText(aus[i]);
				if(counter==5+num)GUI.ar5.setText(aus[i]);
				if(counter==6+num)GUI.ar6.setText(aus[i]);
				if(counter==7+num)GUI.ar7.setText(aus[i]);
				if(counter==8+num)GUI.ar8.setText(aus[i]);
				if(counter==9+num)GUI.ar9.setText(aus[i]);
				if(counter==10+num)GUI.ar10.setText(aus[i]);
				counter++;
			}
		}
		// A fixed list of six labels that ignores GUI.page, so every page shows the same buttons
		// and ar7 to ar10 stay blank.
		if(GUI.atoggled.equals("other")){
			GUI.ar1.setText("All");
			GUI.ar2.setText("Moves");
			GUI.ar3.setText("Story");
			GUI.ar4.setText("Achievements");
			GUI.ar5.setText("Bosses");
			GUI.ar6.setText("Forms");
			GUI.ar7.setText("");
			GUI.ar8.setText("");
			GUI.ar9.setText("");
			GUI.ar10.setText("");
		}
	}
	/**
	 * Buttons get an orange background and black text, while panel, textarea and tf get the
	 * reverse; toggle only has its text set to orange, and its background is not set here.
	 */
	public static void setButtonColors(){//set colors for all components
		GUI.pgb.setBackground(Color.ORANGE);
		GUI.pg.setBackground(Color.ORANGE);
		GUI.pgf.setBackground(Color.ORANGE);
		GUI.ph1.setBackground(Color.ORANGE);
		GUI.ph2.setBackground(Color.ORANGE);
		GUI.ph3.setBackground(Color.ORANGE);
		GUI.ph4.setBackground(Color.ORANGE);
		GUI.ph5.setBackground(Color.ORANGE);
		GUI.ph6.setBackground(Color.ORANGE);
		GUI.ph7.setBackground(Color.ORANGE);
		GUI.ph8.setBackground(Color.ORANGE);
		GUI.ph9.setBackground(Color.ORANGE);
		GUI.ph10.setBackground(Color.ORANGE);
		GUI.ar1.setBackground(Color.ORANGE);
		GUI.ar2.setBackground(Color.ORANGE);
		GUI.ar3.setBackground(Color.ORANGE);
		GUI.ar4.setBackground(Color.ORANGE);
		GUI.ar5.setBackground(Color.ORANGE);
		GUI.ar6.setBackground(Color.ORANGE);
		GUI.ar7.setBackground(Color.ORANGE);
		GUI.ar8.setBackground(Color.ORANGE);
		GUI.ar9.setBackground(Color.ORANGE);
		GUI.ar10.setBackground(Color.ORANGE);
		GUI.pgb.setForeground(Color.BLACK);
		GUI.pg.setForeground(Color.BLACK);
		GUI.pgf.setForeground(Color.BLACK);
		GUI.ph1.setForeground(Color.BLACK);
		GUI.ph2.setForeground(Color.BLACK);
		GUI.ph3.setForeground(Color.BLACK);
		GUI.ph4.setForeground(Color.BLACK);
		GUI.ph5.setForeground(Color.BLACK);
		GUI.ph6.setForeground(Color.BLACK);
		GUI.ph7.setForeground(Color.BLACK);
		GUI.ph8.setForeground(Color.BLACK);
		GUI.ph9.setForeground(Color.BLACK);
		GUI.ph10.setForeground(Color.BLACK);
		GUI.ar1.setForeground(Color.BLACK);
		GUI.ar2.setForeground(Color.BLACK);
		GUI.ar3.setForeground(Color.BLACK);
		GUI.ar4.setForeground(Color.BLACK);
		GUI.ar5.setForeground(Color.BLACK);
		GUI.ar6.setForeground(Color.BLACK);
		GUI.ar7.setForeground(Color.BLACK);
		GUI.ar8.setForeground(Color.BLACK);
		GUI.ar9.setForeground(Color.BLACK);
		GUI.ar10.setForeground(Color.BLACK);
		GUI.toggle.setForeground(Color.ORANGE);
		GUI.panel.setBackground(Color.BLACK);
		GUI.panel.setForeground(Color.ORANGE);
		GUI.textarea.setBackground(Color.BLACK);
		GUI.textarea.setForeground(Color.ORANGE);
		GUI.tf.setBackground(Color.BLACK);
		GUI.tf.setForeground(Color.ORANGE);
		GUI.basicT.setBackground(Color.ORANGE);
		GUI.dragonT.setBackground(Color.ORANGE);
		GUI.fightingT.setBackground(Color.ORANGE);
		GUI.userT.setBackground(Color.ORANGE);
		GUI.achievementT.setBackground(Color.ORANGE);
		GUI.basicT.setForeground(Color.BLACK);
		GUI.dragonT.setForeground(Color.BLACK);
		GUI.fightingT.setForeground(Color.BLACK);
		GUI.userT.setForeground(Color.BLACK);
		GUI.achievementT.setForeground(Color.BLACK);
		GUI.back.setForeground(Color.BLACK);
		GUI.back.setBackground(Color.ORANGE);
	}
}
