/**
 * Keeps a 3x3 board of Location cells and answers game questions about it: callers mark cells by
 * row and column with setX, setO or setStatus, then ask CisWin, PisWin and checkFull whether play
 * has ended. The checks read statuses as 1 for X, -1 for O and 0 for empty, the same mapping
 * printGrid uses when it writes the board through GUI. Row or column values outside 0 to 2 throw
 * ArrayIndexOutOfBoundsException.
 */
public class Grid {
  private Location[][] grid;

  public Grid() {
    grid = new Location[3][3];
    // Every cell gets its own Location here, so later getStatus calls never meet a null cell.
    for (int r = 0; r < 3; r++) {
      for (int c = 0; c < 3; c++) {
        grid[r][c] = new Location();
      }
    }
  }

  public int getStatus(int row, int col) {
    return grid[row][col].getStatus();
  }

  public void setStatus(int row, int col, int status) {
    grid[row][col].setStatus(status);
  }

  public void setX(int row, int col) {
    grid[row][col].setX();
  }

  public void setO(int row, int col) {
    grid[row][col].setO();
  }

  // True when three O marks (status -1) line up in a column, row or diagonal.
  public boolean CisWin() {
    boolean res = false;
    // The bound grid.length - 2 keeps r + 2 in range; on a 3x3 board only r = 0 runs, so each
    // column is tested top to bottom.
    for (int r = 0; r < grid.length - 2; r++) {
      for (int c = 0; c < grid[0].length; c++) {
        if (grid[r][c].getStatus() == -1
            && grid[r + 1][c].getStatus() == -1
            && grid[r + 2][c].getStatus() == -1
            && res != true) {
          res = true;
        }
      }
    }
    for (int r = 0; r < grid.length; r++) {
      // Likewise only c = 0 runs, testing each row left to right.
      for (int c = 0; c < grid[0].length - 2; c++) {
        if (grid[r][c].getStatus() == -1
            && grid[r][c + 1].getStatus() == -1
            && grid[r][c + 2].getStatus() == -1
            && res != true) {
          res = true;
        }
      }
    }
    // The two diagonals are fixed to the corners of a 3x3 board.
    if (grid[0][0].getStatus() == -1
        && grid[1][1].getStatus() == -1
        && grid[2][2].getStatus() == -1
        && res != true) {
      res = true;
    }
    if (grid[0][2].getStatus() == -1
        && grid[1][1].getStatus() == -1
        && grid[2][0].getStatus() == -1
        && res != true) {
      res = true;
    }
    return res;
  }

  // True when three X marks (status 1) line up in a column, row or diagonal.
  public boolean PisWin() {
    boolean res = false;
    for (int r = 0; r < grid.length - 2; r++) {
      for (int c = 0; c < grid[0].length; c++) {
        if (grid[r][c].getStatus() == 1
            && grid[r + 1][c].getStatus() == 1
            && grid[r + 2][c].getStatus() == 1
            && res != true) {
          res = true;
        }
      }
    }
    for (int r = 0; r < grid.length; r++) {
      for (int c = 0; c < grid[0].length - 2; c++) {
        if (grid[r][c].getStatus() == 1
            && grid[r][c + 1].getStatus() == 1
            && grid[r][c + 2].getStatus() == 1
            && res != true) {
          res = true;
        }
      }
    }
    if (grid[0][0].getStatus() == 1
        && grid[1][1].getStatus() == 1
        && grid[2][2].getStatus() == 1
        && res != true) {
      res = true;
    }
    if (grid[0][2].getStatus() == 1
        && grid[1][1].getStatus() == 1
        && grid[2][0].getStatus() == 1
        && res != true) {
      res = true;
    }
    return res;
  }

  public boolean checkFull() {
    boolean res;
    // The board is full only when no cell has status 0; a winning last move also makes this true.
    int emptySpaces = 0;
    for (int r = 0; r < grid.length; r++) {
      for (int c = 0; c < grid[0].length; c++) {
        int states = grid[r][c].getStatus();
        if (states == 0) {
          emptySpaces++;
        }
      }
    }
    if (emptySpaces == 0) {
      res = true;
    } else {
      res = false;
    }
    return res;
  }

  public void printGrid() {
    for (int r = 0; r < grid.length; r++) {
      for (int c = 0; c < grid[0].length; c++) {
        int stat = grid[r][c].getStatus();
        // A status other than 1, -1 or 0 prints no mark, but the separators still print.
        if (stat == 1) {
          GUI.out("X");
        }
        if (stat == -1) {
          GUI.out("O");
        }
        if (stat == 0) {
          GUI.out("E");
        }
        if (c != grid[0].length - 1) {
          GUI.out(" | ");
        }
      }
      if (r != grid.length - 1) {
        // The leading newline ends the row; the last row gets no divider, and the final outln
        // closes the board.
        GUI.outln("\n--|---|---");
      }
    }
    GUI.outln("\n");
  }
}
