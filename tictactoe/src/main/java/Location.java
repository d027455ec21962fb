/**
 * Cell marked X (1), O (-1) or NONE (0). status starts at 0 as an int default until setX or setO.
 */
public class Location {
	final int X = 1;
	final int O = -1;
	final int NONE = 0;
	private int status; //Instance variables.

	public void setStatus(int status) //Does not change status; use setX() or setO() instead.
	{
	}

	public int getStatus()
	{
		return status;
	}
	
	public void setX()
	{
		this.status = X;
	}

	public void setO()
	{
		this.status = O;
	}
	public Location(){
	}
}
