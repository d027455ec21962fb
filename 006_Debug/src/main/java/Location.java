/**
 * One board cell. It keeps its guess status (HIT 1, MISS -1, UNGUESSED 0) apart from whether a
 * ship is there, so either mark can go on a cell with or without a ship.
 */
public class Location {
	//Static ints for either way the mark on the board turns out.
	private static final int HIT = 1; //Hit means you successfully hit the ship.
	private static final int MISS = -1; //Miss means you missed the ship.
	private static final int UNGUESSED = 0; //UNGUESSED means you have not guessed at the location. default.
	
	private static final boolean SHIP = true; //SHIP means there is a ship at the location.
	private static final boolean NOSHIP = false; //NOSHIP means there is no ship at this location.

	private int status; //The variable stores the data of what the location is currently marked as. Hit, miss, or unguessed.
	private boolean ship; //This is a boolean that states whether there is a ship at the location or not.

	/**
	 * A new cell is unguessed and holds no ship.
	 */
	public Location() {
		//The default status is unguessed.
		status = UNGUESSED;

		//Default is that there is no ship.
		ship = NOSHIP;
	}
	//Returns true if status is 1, meaning a hit, or false if it isnt.
	public boolean checkHit() {
		if (getStatus() == HIT)
			return true;
		else
			return false;
	}
	
	//Returns true if status is -1, meaning a miss, or false if it isnt.
	public boolean checkMiss() {
		if (getStatus() == MISS)
			return true;
		else
			return false;
	}
	
	//Returns true if status is 0, meaning unguessed, or false if it isnt.
	public boolean checkNone() {
		if (getStatus() == UNGUESSED)
			return true;
		else
			return false;
	}
	
	//Sets status equal to a hit.
	public void markHit() {
		// Marking does not look at the ship flag. The caller decides between hit and miss.
		setStatus(HIT);
	}

	//Sets status equal to a missed.
	public void markMiss() {
		setStatus(MISS);
	}

	//Checks to see if ship is true or false, and then returns said value.
	public boolean hasShip() {
		if (ship == NOSHIP)
			return false;
		else
			return true;
	}

	//Parameter val becomes value we want, then we set ship equal to val.
	public void setShip(boolean val) {
		ship = val;
	}

	//Sets status to the "status1" parameter.
	public void setStatus(int status1) {
		// Any int is accepted. A value other than 1, -1 or 0 makes checkHit, checkMiss and
		// checkNone all return false.
		status = status1;
	}
	//Returns the value status.
	public int getStatus() {
		return status;
	}
}
