/**
 * Shared static state for guessing around a hit. Rows and columns run 0 to 9, and 0 also means
 * "not set", so a stored row or column of 0 counts as empty.
 */
public class Logic
{
	static int hitRow = 0; 
	static int hitCol = 0;
	static boolean hitAgain = false;
	static boolean weHit = false; 
	static boolean gone = false; 
	
	static int onGuess = 0; 
	static int timesHit = 0;
	static boolean wentThroughGuesses = false; 
	
	static int guessRowHit1 = 0;
	static int guessColHit1 = 0;
	
	static int guessRowHit2 = 0;
	static int guessColHit2 = 0;
	
	static int guessRowHit3 = 0;
	static int guessColHit3 = 0;
	
	static int guessRowHit4 = 0;
	static int guessColHit4 = 0;
	
	static int lastHitRow = 0; //what the last hit in the row was.
	static int lastHitCol = 0; //what the last hit in the column was.
	
	static boolean haveWentOther = true; 
	
	static boolean grow1 = false;
	static boolean grow2 = false;
	static boolean grow3 = false;
	static boolean grow4 = false; 
	
	static int timestried = 0;
	
	/**
	 * The first hit stores the cell and fills up to four neighbour slots. Later hits only set
	 * hitAgain, clear haveWentOther and count timesHit.
	 */
	public static void setHit(int r, int c){
		weHit = true;
		if (hitRow == 0 && hitCol == 0) { 
			hitRow = r; 
			hitCol = c;
		
			guessRowHit1 = hitRow;
			if (hitCol != 0) { 
				guessRowHit1 = hitRow;
				guessColHit1 = hitCol - 1;
				grow1 = true; 
			}
			if (hitRow != 0) { 
				guessRowHit2 = hitRow - 1;
				guessColHit2 = hitCol;
				grow2 = true; 
			}
			if (hitRow != 9) { 
				guessRowHit3 = hitRow + 1;
				guessColHit3 = hitCol;
				grow3 = true; 
			}
			if (hitCol != 9) { 
				guessRowHit4 = hitRow;
				guessColHit4 = hitCol + 1;
				grow4 = true; 
			}
		} else { 
			hitAgain = true;
			haveWentOther = false; 
			timesHit++;
		}
		
	} 
	
	/**
	 * rowGuess advances onGuess but colGuess does not, so the order of the two calls decides which
	 * slot colGuess reads.
	 */
	public static int rowGuess() {
		int tRow = 0; 
		if (!hitAgain) {
			if (guessRowHit1 != 0 && onGuess != 1) { 
				tRow = guessRowHit1; 
				guessRowHit1 = 0; 
				onGuess++;
			} else if (guessRowHit2 != 0 && onGuess != 2) { 
				tRow = guessRowHit2; 
				guessRowHit2 = 0;
				onGuess++;
			} else if (guessRowHit3 != 0 && onGuess != 3) { 
				tRow = guessRowHit3; 
				guessRowHit3 = 0;
				onGuess++;
			} else if (guessRowHit4 != 0 && onGuess != 4) { 
				tRow = guessRowHit4; 
				guessRowHit4 = 0;
				onGuess++;
			} else { 
				// With no usable slot left, gone is set and 0 is returned.
				gone = true; 
			}
		} else {
			// After another hit, the step continues from the current slot by timesHit: slot 2
			// moves up rows, slot 3 down. For example, slot 2 row 4 with timesHit 2 gives row 2.
			// A guessed slot is cleared, so its cell is worked out from the hit again.
			if (onGuess == 1)
				tRow = hitRow;
			if (onGuess == 2) {
				tRow = hitRow - 1 - timesHit;
			} if (onGuess == 3) {  
				tRow = hitRow + 1 + timesHit;
			} if (onGuess == 4)
				tRow = hitRow;
		}
		return tRow;
	}  
	
	public static int colGuess() { 
		int tCol = 0;
		if (!hitAgain) { 
			if (guessColHit1 != 0 && onGuess != 1) { 
				tCol = guessColHit1;
				guessColHit1 = 0;
			} else if (guessColHit2 != 0 && onGuess != 2) { 
				tCol = guessColHit2;
				guessColHit2 = 0; 
			} else if (guessColHit3 != 0 && onGuess != 3) { 
				tCol = guessColHit3;
				guessColHit3 = 0; 
			} else if (guessColHit4 != 0 && onGuess != 4) { 
				tCol = guessColHit4;
				guessColHit4 = 0; 
			} else { 
				gone = true; 
			}
			// Counts calls made while not on a follow-up hit. fourtimes is true from 4 on.
			timestried++; 
		} else {
			// Slot 1 moves left and slot 4 right by timesHit columns.
			if (onGuess == 1)
				tCol = hitCol - 1 - timesHit;
			if (onGuess == 2)
				tCol = hitCol;  
			if (onGuess == 3)
				tCol = hitCol; 
			if (onGuess == 4)
				tCol = hitCol + 1 + timesHit;  
		}
		return tCol;
	}
	
	/**
	 * True only when neither timesHit nor onGuess is above 0.
	 */
	public static boolean wentThroughGuesses() { 
		boolean res = false; 
		if (timesHit <= 0 && onGuess <= 0) { 
			res = true; 
		} else { 
			res = false;
		} 
		return res; 
	} 
	
	
	//this method determines if we've went other ways, so can start back fresh. 
	public static boolean havewentOther() { 
		// Side effect: calling this while haveWentOther is false zeroes timesHit.
		if (!haveWentOther) {
			timesHit = 0; 
		}
		return haveWentOther; 
	}
	
	/**
	 * Returns 0 both for "no cell" and for row 0. Slots 2 and 3 step two rows back, to the other
	 * side of the hit, and the step is kept only inside 0 to 9.
	 */
	public static int getOtherRow() { 
		int or = 0; 
		if (onGuess == 1) { 
			or = hitRow; 
		} 
		if (onGuess == 2) { 
			if (hitRow + 1 <= 9)
				or = hitRow + 1;
		}
		if (onGuess == 3 ) { 
			if (hitRow - 1 >= 0)
				or = hitRow - 1;
		} 
		if (onGuess == 4) { 
			or = hitRow;
		}
		return or; 
	}  
	
	public static int getOtherCol() { 
		int oc = 0;  
		int timescol = 0; 
		if (onGuess == 1) { 
			if (hitCol + 1 <= 9) {
				oc = hitCol + 1;
				timescol++; 
			}
		}
		if (onGuess == 2) { 
			oc = hitCol; 
		}
		if (onGuess == 3) { 
			oc = hitCol; 
		} 
		if (onGuess == 4) { 
			if (hitCol - 1	>= 0)
				oc = hitCol - 1;
		} 
		return oc; 
	}  
	
	public static boolean fourtimes() { 
		boolean res = false; 
		if (timestried >= 4) { 
			res = true; 
		} else { 
			res = false;
		} 
		return res; 
	}
	
	/**
	 * hitAgain is always cleared. The full reset needs timesHit above 0, haveWentOther true and
	 * timestried at 4 or more, and sets timestried back to 0.
	 */
	public static void isGone() { 
		hitAgain = false; 
		if (timesHit > 0) {
			// This check may zero timesHit before fourtimes is tested.
			if (havewentOther()) {
				if (fourtimes()) {
					hitRow = 0;
					hitCol = 0;
					hitAgain = false;
					gone = false; 
					onGuess = 0; 
					timesHit = 0; 
					wentThroughGuesses = false; 
					guessRowHit1 = 0; 
					guessColHit1 = 0; 
					guessRowHit2 = 0; 
					guessColHit2 = 0; 
					guessRowHit3 = 0; 
					guessColHit3 = 0; 
					guessRowHit4 = 0; 
					guessColHit4 = 0; 
					lastHitRow = 0; 
					lastHitCol = 0; 
					weHit = false; 
					haveWentOther = true;
					timestried = 0;
				} // end if fourtimes
			} // if havewentother
		} // if timeshit > 0 
	}
} //public class logic
