/*
 * Checks how a BoardHolder(2) board accepts ships, when it counts its fleet as complete, and the
 * Board snapshot it builds. Some steps write straight into the board's primary list and its
 * secondary and tertiary sets. The tests read these as the placements, the shots, and the cells
 * shown as empty, and writing to them directly skips addShip's checks.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.Board;
import app.game.Cell;
import app.game.CellState;
import app.game.Orientation;
import app.game.Placement;
import app.game.ShipPlacer;
import app.game.ShipType;
import app.util.MarkSunkKt;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Placement rules, fleet completeness and the board snapshot of the game board BoardHolder(2). */
@RunWith(RobolectricTestRunner.class)
public class BoardHolderTest {

    /**
     * nextShipId() does not advance when it is called, so every ship() built between two additions
     * gets the same id. Here apart gets 1 while the cruiser (0) is the only ship, and the next id
     * is 2 once both are placed.
     */
    private static Placement ship(BoardHolder board, ShipType type, int x, int y, Orientation o) {
        return new Placement(board.nextShipId(), type, new Cell(x, y), o);
    }

    @Test
    public void placesOnlyOnBoardAndApartFromOtherShips() {
        BoardHolder board = new BoardHolder(2);
        Placement cruiser = ship(board, ShipType.CRUISER, 2, 3, Orientation.VERTICAL);
        assertEquals(List.of(new Cell(2, 3), new Cell(2, 4), new Cell(2, 5)), cruiser.cells);
        board.addShip(cruiser);
        assertEquals(cruiser, board.findShipAtCell(new Cell(2, 5)));

        // off the board: a battleship from x = 7 runs to x = 10
        assertFalse(board.canPlace(ship(board, ShipType.BATTLESHIP, 7, 0, Orientation.HORIZONTAL)));
        // touching at a corner, and overlapping
        assertFalse(board.canPlace(ship(board, ShipType.BOAT, 3, 6, Orientation.HORIZONTAL)));
        // This destroyer covers (1,4) and (2,4), and (2,4) is the cruiser's middle cell.
        assertFalse(board.canPlace(ship(board, ShipType.DESTROYER, 1, 4, Orientation.HORIZONTAL)));
        // one free cell in between is enough
        Placement apart = ship(board, ShipType.DESTROYER, 4, 4, Orientation.HORIZONTAL);
        // This destroyer covers (4,4) and (5,4), which leaves column x = 3 free beside the cruiser
        // at x = 2.
        assertTrue(board.canPlace(apart));
        // addShip drops an illegal placement without throwing: this boat touches the cruiser's end
        // (2,5) at a corner, so the cruiser stays the only ship.
        board.addShip(ship(board, ShipType.BOAT, 3, 6, Orientation.HORIZONTAL));
        assertEquals(1, board.getPlacements().size());
        board.addShip(apart);
        assertEquals(1, apart.id);
        assertEquals(2, board.nextShipId());
    }

    @Test
    public void fleetIsCompleteOnlyWithEveryTypeAtItsCount() {
        BoardHolder board = new BoardHolder(2);
        assertFalse(board.isFleetComplete());
        ShipPlacer.autoPlace(board);
        List<Placement> ships = board.getPlacements();
        assertTrue(board.isFleetComplete());
        assertEquals(10, ships.size());
        // every ship legal against the others
        for (Placement p : ships) {
            BoardHolder others = new BoardHolder(2);
            // The other nine go straight into primary, past addShip's checks, so each ship is
            // judged alone against the rest.
            for (Placement q : ships) if (q != p) ((List<Placement>) others.primary).add(q);
            assertTrue(p.toString(), others.canPlace(p));
        }
        // a boat swapped for a second battleship: right total, wrong counts
        Placement boat = ships.stream().filter(p -> p.type == ShipType.BOAT).findFirst().get();
        // getPlacements gives the board's own list, so this set changes the fleet that
        // isFleetComplete checks.
        ships.set(ships.indexOf(boat), new Placement(boat.id, ShipType.BATTLESHIP, boat.origin, boat.orientation));
        assertFalse(board.isFleetComplete());
        // auto-placement starts over on a used board
        ((Set<Cell>) board.secondary).add(new Cell(0, 0));
        ShipPlacer.autoPlace(board);
        assertTrue(board.isFleetComplete());
        assertTrue(((Set<Cell>) board.secondary).isEmpty());
    }

    @Test
    public void snapshotHidesShipsAndCountsAfloat() {
        BoardHolder board = new BoardHolder(2);
        board.addShip(ship(board, ShipType.DESTROYER, 0, 0, Orientation.HORIZONTAL));
        board.addShip(ship(board, ShipType.BOAT, 5, 5, Orientation.HORIZONTAL));
        Set<Cell> shots = (Set<Cell>) board.secondary;
        shots.add(new Cell(0, 0));
        shots.add(new Cell(9, 9));
        shots.add(new Cell(5, 5));
        ((Set<Cell>) board.tertiary).add(new Cell(4, 4));

        // Marks are indexed y * 10 + x, so index 1 is the destroyer cell (1,0), which shows SHIP
        // only when ships are revealed. Hidden, it is UNKNOWN, while the water shot (9,9) and the
        // tertiary cell (4,4) are EMPTY.
        Board hidden = board.buildBoard(false);
        assertEquals(CellState.HIT, hidden.marks.get(0));
        assertEquals(CellState.UNKNOWN, hidden.marks.get(1));
        assertEquals(CellState.EMPTY, hidden.marks.get(99));
        assertEquals(CellState.EMPTY, hidden.marks.get(44));
        assertEquals(CellState.SUNK, hidden.marks.get(55));
        assertEquals(CellState.SHIP, board.buildBoard(true).marks.get(1));
        // counts holds the ships still afloat per type: the hit destroyer still counts 1 and the
        // sunk boat counts 0.
        assertEquals(Integer.valueOf(1), hidden.counts.get(ShipType.DESTROYER));
        assertEquals(Integer.valueOf(0), hidden.counts.get(ShipType.BOAT));
        assertEquals(1, hidden.sunk.size());

        // the last hit of the destroyer, marked on the snapshot taken before it
        Board sunk = MarkSunkKt.markSunkAt(hidden, new Cell(1, 0));
        // markSunkAt marks the given cell and the adjoining hit (0,0) as SUNK. The neighbour (2,0)
        // stays UNKNOWN and the miss at 99 stays EMPTY.
        assertEquals(CellState.SUNK, sunk.marks.get(0));
        assertEquals(CellState.SUNK, sunk.marks.get(1));
        assertEquals(CellState.UNKNOWN, sunk.marks.get(2));
        assertEquals(CellState.EMPTY, sunk.marks.get(99));
        assertNull(board.findShipAtCell(new Cell(2, 0)));
    }
}
