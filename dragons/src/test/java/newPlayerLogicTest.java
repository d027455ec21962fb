import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The guesser after a hit on the 10x10 grid, played as its comments ask: tryCol, then tryRow; a
 * neighbour that hits goes to setHit; after the neighbours, a step that misses goes to miss.
 */
class newPlayerLogicTest {

    @BeforeEach
    void reset() {
        newPlayerLogic.guess1 = newPlayerLogic.guess2 = newPlayerLogic.guess3 = newPlayerLogic.guess4 = false;
        newPlayerLogic.miss();
    }

    // Every guess after the first hit at (r, c), as "row,col", against a ship on the given cells.
    static List<String> hunt(int r, int c, Set<String> ship) {
        List<String> guesses = new ArrayList<>();
        newPlayerLogic.setHit(r, c);
        while (!newPlayerLogic.weDone()) {
            int col = newPlayerLogic.tryCol();
            int row = newPlayerLogic.tryRow();
            guesses.add(row + "," + col);
            if (ship.contains(row + "," + col)) newPlayerLogic.setHit(row, col);
        }
        while (!newPlayerLogic.smartWeDone() && guesses.size() < 12) {
            int col = newPlayerLogic.tryCol();
            int row = newPlayerLogic.tryRow();
            guesses.add(row + "," + col);
            if (!ship.contains(row + "," + col)) newPlayerLogic.miss();
        }
        return guesses;
    }

    @Test
    void aHitOnTheEdgeGuessesOnlyItsNeighboursOnTheGrid() {
        assertEquals(List.of("8,0", "9,1", "9,2"), hunt(9, 0, Set.of("9,0", "9,1")));
    }

    @Test
    void stepsGoOnPastTheNeighbourThatHit() {
        assertEquals(List.of("5,4", "4,5", "5,6", "6,5", "5,7", "5,8", "5,9"),
                hunt(5, 5, Set.of("5,5", "5,6", "5,7", "5,8")));
    }

    @Test
    void stepsStopAtTheEdgeOfTheGrid() {
        assertEquals(List.of("5,0", "4,1", "5,2", "6,1", "5,3"), hunt(5, 1, Set.of("5,0", "5,1", "5,2")));
        reset();
        assertEquals(List.of("5,6", "4,7", "5,8", "6,7", "5,9", "5,5"), hunt(5, 7, Set.of("5,6", "5,7", "5,8", "5,9")));
    }
}
