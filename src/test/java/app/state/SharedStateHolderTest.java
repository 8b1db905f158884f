/*
 * Plays shots through SharedStateHolder's fireAt in pass-and-play mode and drives the computer's
 * choice through nextTarget. The second test treats the quaternary list, tertiary set and
 * secondary set as the hits being followed, the cells ruled out and the cells already chosen. It
 * writes into them to set up each case.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.board.BoardHolder;
import app.game.Cell;
import app.game.GameMode;
import app.game.Hit;
import app.game.Miss;
import app.game.NoShot;
import app.game.Orientation;
import app.game.Placement;
import app.game.Player;
import app.game.ShipType;
import app.game.ShotReport;
import app.game.Sunk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Firing rules of the turn state and the computer's target choice (SharedStateHolder(7)). */
public class SharedStateHolderTest {

    private static BoardHolder board(Placement... ships) {
        BoardHolder board = new BoardHolder(2);
        for (Placement p : ships) board.addShip(p);
        return board;
    }

    @Test
    public void shotsMissHitSinkAndWin() {
        BoardHolder one = board(new Placement(0, ShipType.BOAT, new Cell(9, 0), Orientation.HORIZONTAL));
        BoardHolder two = board(
            new Placement(0, ShipType.DESTROYER, new Cell(0, 0), Orientation.HORIZONTAL),
            new Placement(1, ShipType.BOAT, new Cell(5, 5), Orientation.HORIZONTAL));
        // Player ONE fires first, at board two. A hit keeps the turn and a miss passes it.
        SharedStateHolder game = new SharedStateHolder(GameMode.PASS_AND_PLAY, one, two);

        ShotReport hit = game.fireAt(new Cell(0, 0));
        assertSame(Hit.INSTANCE, hit.getOutcome());
        assertFalse(hit.getMissed());
        assertSame(NoShot.INSTANCE, game.fireAt(new Cell(0, 0)).getOutcome());
        // An off-board cell throws while the game runs. After the win below, even (-1,-1) gives
        // NoShot instead.
        assertThrows(IllegalArgumentException.class, () -> game.fireAt(new Cell(10, 0)));

        Sunk sunk = (Sunk) game.fireAt(new Cell(1, 0)).getOutcome();
        // The border lists the sunk destroyer's on-board neighbours row by row, leaving out x =
        // -1. These cells then count as shot, so (2,1) gives NoShot.
        assertEquals(List.of(new Cell(2, 0), new Cell(0, 1), new Cell(1, 1), new Cell(2, 1)), sunk.getBorder());
        assertSame(NoShot.INSTANCE, game.fireAt(new Cell(2, 1)).getOutcome());
        assertNull(game.getFourth());

        ShotReport miss = game.fireAt(new Cell(9, 9));
        assertSame(Miss.INSTANCE, miss.getOutcome());
        assertTrue(miss.getMissed());
        // TWO now fires at board one, whose only boat is at (9,0), so (0,9) misses and the turn
        // goes back to ONE.
        assertSame(Player.TWO, game.getThird());
        assertSame(Miss.INSTANCE, game.fireAt(new Cell(0, 9)).getOutcome());

        ShotReport last = game.fireAt(new Cell(5, 5));
        assertTrue(last.getOutcome() instanceof Sunk);
        assertSame(Player.ONE, last.getWinner());
        ShotReport after = game.fireAt(new Cell(-1, -1));
        assertSame(NoShot.INSTANCE, after.getOutcome());
        assertSame(Player.ONE, after.getWinner());
    }

    @Test
    public void computerFollowsHitsAndNeverRepeats() {
        SharedStateHolder ai = new SharedStateHolder(7);
        List<Cell> hits = (List<Cell>) ai.getQuaternary();
        Set<Cell> excluded = (Set<Cell>) ai.getTertiary();

        hits.add(new Cell(5, 5));
        Cell next = ai.nextTarget();
        // With a single hit, the target is one of its orthogonal neighbours.
        assertEquals(1, Math.abs(next.x - 5) + Math.abs(next.y - 5));

        hits.set(0, new Cell(2, 8));
        hits.add(new Cell(3, 8));
        excluded.add(new Cell(1, 8));
        // Two hits along y = 8 make the choice extend that line. The end (1,8) is ruled out, so
        // (4,8) is picked, and a chosen cell stops being a candidate.
        assertEquals(new Cell(4, 8), ai.nextTarget());
        assertFalse(ai.isCandidate(new Cell(4, 8)));
        assertFalse(ai.isCandidate(new Cell(-1, 0)));

        // both ends taken: the hit list is dropped and any open cell follows
        ai.nextTarget();
        assertTrue(hits.isEmpty());

        Set<Cell> chosen = new HashSet<>((Set<Cell>) ai.getSecondary());
        while (chosen.size() + excluded.size() < 100) assertTrue(chosen.add(ai.nextTarget()));
        assertThrows(IllegalStateException.class, ai::nextTarget);
    }
}
