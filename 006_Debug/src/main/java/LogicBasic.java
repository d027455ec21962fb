/**
 * Stores one row and one column per instance, each starting at 0.
 */
public class LogicBasic
{
	int hitRow = 0; 
	int hitCol = 0;
}
