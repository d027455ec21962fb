/**
 * Holds the guessing state after a hit on a 10x10 grid, with rows and columns 0 to 9. It tries the
 * four neighbours first, then steps past whichever neighbour hit.
 */
public class newPlayerLogic {
	static int hitRow = 0, hitCol = 0, guessrow1 = 0, guessrow2 = 0, guessrow3 = 0, guessrow4 = 0,
			guesscol1 = 0, guesscol2 = 0, guesscol3 = 0, guesscol4 = 0;
	static boolean guess1 = false, guess2 = false, guess3 = false, guess4 = false;
	static boolean triedOnce = false;
	static int numTried = 1, numRowOn = 0, numColOn = 0, timesTried = 1, timesTriedC = 1;
	
	/**
	 * The first call records the hit and its neighbours, and later calls mark which neighbour hit,
	 * where the grid goes on past it. After the first tryRow, numTried is 2, so a hit then sets
	 * guess1 (left).
	 */
	public static void setHit(int r, int c){
		if(!triedOnce){
			//enter hit locations (not perfect)
			hitRow = r;
			hitCol = c;
			//enter other potentially hit locations
			
			if(hitCol-1>=0){//left
				guessrow1 = hitRow;
				guesscol1 = hitCol-1;
			}
			if(hitRow-1>=0){//up
				guessrow2 = hitRow-1;
				guesscol2 = hitCol;
			}
			if(hitCol+1<=9){//right
				guessrow3 = hitRow;
				guesscol3 = hitCol+1;
			}
			if(hitRow+1<=9){//down
				guessrow4 = hitRow+1;
				guesscol4 = hitCol;
			}
			triedOnce = true;
		}else{
			if(numTried==2)guess1=guesscol1>0;
			if(numTried==3)guess2=guessrow2>0;
			if(numTried==4)guess3=guesscol3<9;
			if(numTried==5)guess4=guessrow4<9;
		}
	}
	
	public static boolean weDone(){
		boolean res = false;
		//also done when the neighbours left are off the grid
		if(numTried>4||numTried==4&&hitRow==9||numTried==3&&hitCol==9&&hitRow==9){
			res = true;
		}else{
			res = false;
		}
		return res;
	}
	
	public static boolean smartWeDone(){
		boolean res = false;
		if(guess1 || guess2 || guess3 || guess4){
			res = false;
		}else{
			res = true;
		}
		return res;
	}
	
	public static int tryRow(){
		//set guess row
		int r = 0;
		if(numTried==1)r = guessrow1;
		if(numTried==2)r = guessrow2;
		if(numTried==3)r = guessrow3;
		if(numTried==4)r = guessrow4;
		if(numTried>4)r = smartRowGuess();
		// Only tryRow advances numTried past a guessed neighbour. tryCol only passes over one off the
		// grid, so the order of the two calls matters.
		numTried++;
		return r;
	}
	
	public static int tryCol(){
		//set guess column
		int c = 0;
		//pass over a neighbour that is off the grid
		while(numTried==1&&hitCol==0||numTried==2&&hitRow==0||numTried==3&&hitCol==9||numTried==4&&hitRow==9)numTried++;
		if(numTried==1)c = guesscol1;
		if(numTried==2)c = guesscol2;
		if(numTried==3)c = guesscol3;
		if(numTried==4)c = guesscol4;
		if(numTried>4)c = smartColGuess();
		return c;
	}
	
	public static int smartRowGuess(){
		//set hits in proper orientation
		int sr = 0;
		// If several directions hit, the last one checked here wins, and numRowOn records it for
		// miss.
		if(guess1){
			sr = guessrow1;
			numRowOn = 1;
		}
		if(guess2){
			sr = guessrow2-timesTried;
			numRowOn = 2;
		}
		if(guess3){
			sr = guessrow3;
			numRowOn = 3;
		}
		if(guess4){
			sr = guessrow4+timesTried;
			numRowOn = 4;
		}
		timesTried++;
		//a direction whose next step is off the grid is done, as after a miss
		if(numRowOn==1&&guess1&&guesscol1-timesTriedC<0)miss();
		if(numRowOn==2&&guess2&&guessrow2-timesTried<0)miss();
		if(numRowOn==3&&guess3&&guesscol3+timesTriedC>9)miss();
		if(numRowOn==4&&guess4&&guessrow4+timesTried>9)miss();
		return sr;
	}
	
	public static int smartColGuess(){
		int sc = 0;
		//set hits in proper orientation
		if(guess1){
			sc = guesscol1-timesTriedC;
			numColOn = 1;
		}
		if(guess2){
			sc = guesscol2;
			numColOn = 2;
		}
		if(guess3){
			sc = guesscol3+timesTriedC;
			numColOn = 3;
		}
		if(guess4){
			sc = guesscol4;
			numColOn = 4;
		}
		timesTriedC++;
		return sc;
	}
	
	public static void miss(){
		//if all guess vectors have not found anything new then reset
		//else if found something new then turn off the one missed
		//either way the next steps start again from a neighbour
		timesTried = 1;
		timesTriedC = 1;
		if(!(guess1 || guess2 || guess3 || guess4)){
			//no results to use
			//reset everything
			hitRow = 0;
			hitCol = 0;
			guessrow1 = 0;
			guessrow2 = 0;
			guessrow3 = 0;
			guessrow4 = 0;
			guesscol1 = 0;
			guesscol2 = 0;
			guesscol3 = 0;
			guesscol4 = 0;
			guess1 = false;
			guess2 = false;
			guess3 = false;
			guess4 = false;
			triedOnce = false;
			numTried = 1;
			numRowOn = 0;
			numColOn = 0;
		}else{
			//turn off proper guess
			if(numRowOn==1&&numColOn==1)guess1=false;
			if(numRowOn==2&&numColOn==2)guess2=false;
			if(numRowOn==3&&numColOn==3)guess3=false;
			if(numRowOn==4&&numColOn==4)guess4=false;
		}
	}
}
