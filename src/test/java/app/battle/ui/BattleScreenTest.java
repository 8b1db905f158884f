/*
 * Drives the battle phase through the running app under Robolectric. Each test launches the app
 * screen and clicks labelled buttons through the menu and the fleet placement. Enemy cells are
 * then tapped by sending raw touch events at computed coordinates. Assertions read both the
 * visible texts and the BattleViewModel state, which is fetched from the activity's
 * ViewModelProvider on every call so the current GameState is seen. Animated turns advance by
 * idling the main looper in virtual time. Tap coordinates come from walking the Compose layout
 * tree for nodes whose drawBehind painter is a GridCanvasContent.
 */
package app.battle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.lifecycle.ViewModelProvider;
import app.battleship.BattleViewModel;
import app.battleship.GameState;
import app.battleship.MessageState;
import app.game.Cell;
import app.game.CellState;
import app.navy.ui.UiHelpers;
import net.tigr.navyfleetbattle.AppScreen;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The battle screen on the running app, after a quick placement (random + ready). */
@RunWith(RobolectricTestRunner.class)
public class BattleScreenTest {
    /**
     * These hint texts are compared verbatim with the on-screen texts, so any change in the app's
     * wording fails these tests.
     */
    private static final String AIM_HINT = "Tap a cell of the enemy board to aim";
    private static final String FIRE_HINT = "Tap again or press Fire";
    private static final String EXTRA_SHOT = "Hit! Fire again";

    private AppScreen screen;

    @Test
    public void tapAimsAndSecondTapFires() {
        startVsComputer();
        assertTrue(texts().contains(AIM_HINT));
        Cell target = enemyCell(false);
        tapEnemyCell(target);
        assertTrue(texts().toString(), texts().contains(FIRE_HINT));
        // The first tap only aims: the cell is held as pendingShot and no shot is fired yet.
        assertEquals(target, game().pendingShot);
        tapEnemyCell(target);
        // One simulated second lets the shot animation finish before the board mark is read.
        idle(1000);
        assertNull(game().pendingShot);
        // The target came from enemyCell(false), a cell without a ship, so after the shot it reads
        // EMPTY. The own-board count below also treats EMPTY as a fired shot.
        assertEquals(CellState.EMPTY, mark(game().enemyBoard, target));
    }

    @Test
    public void missPassesTurnToComputerAndBack() {
        startVsComputer();
        Cell target = enemyCell(false);
        tapEnemyCell(target);
        click("Fire");
        // the computer's turn shows (with the wait hint) until its shots are done
        boolean computerTurnShown = false;
        // Polls in 100 ms steps for at most 100 rounds, about ten simulated seconds. It stops once
        // the computer's turn has been seen and the player can fire again. The loop never fails by
        // itself; the assertion after it does.
        for (int i = 0; i < 100 && !(computerTurnShown && game().canFire); i++) {
            List<String> shown = texts();
            if (shown.contains("Computer's turn")) {
                computerTurnShown = true;
                assertTrue(shown.contains("Wait…"));
            }
            idle(100);
        }
        assertTrue(computerTurnShown);
        assertTrue(texts().contains("Your turn"));
        // Before this point the player has fired only at the enemy board, so any EMPTY, HIT or
        // SUNK mark on the own board comes from the computer's shots.
        long shotsOnOwnBoard = game().ownBoard.marks.stream()
                .filter(m -> m == CellState.EMPTY || m == CellState.HIT || m == CellState.SUNK).count();
        assertTrue("computer shots on the own board: " + shotsOnOwnBoard, shotsOnOwnBoard > 0);
        // the missed cell cannot be aimed at again
        tapEnemyCell(target);
        assertNull(game().pendingShot);
        assertTrue(texts().contains(AIM_HINT));
    }

    @Test
    public void hitShowsExtraShotAndPanelCountsDown() {
        startVsComputer();
        // Picks a ship cell with no ship in its four orthogonal neighbours; the test expects one
        // hit on it to sink a whole ship.
        Cell boat = enemyBoatCell();
        // At the start exactly two labels read ×4. After the boat sinks, one of them drops, and
        // the ×3 count rises to three.
        assertEquals(2, Collections.frequency(texts(), "×4"));
        tapEnemyCell(boat);
        click("Fire");
        idle(2000);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains(EXTRA_SHOT));
        assertTrue(shown.contains("Your turn"));
        // the enemy panel: one boat fewer afloat
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "×4"));
        assertEquals(3, Collections.frequency(shown, "×3"));
    }

    /** Runs on a landscape screen: the battle screen's wide layout. */
    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void twoPlayerMissLeadsToHandOver() {
        launch();
        click("Two players");
        // hand-over, placement of player 1, hand-over, placement of player 2, hand-over
        for (int i = 0; i < 6 && !(state() instanceof GameState); i++) {
            if (state() instanceof MessageState) {
                click("Ready");
            } else {
                placeRandomFleet();
            }
        }
        assertTrue(texts().toString(), texts().contains("Player 1's turn"));
        Cell target = enemyCell(false);
        tapEnemyCell(target);
        click("Fire");
        idle(2000);
        // In two-player mode a miss leads to a MessageState, and the next player is told to fire,
        // rather than an opponent moving on its own.
        assertTrue(state() instanceof MessageState);
        assertTrue(texts().toString(), texts().contains("Your turn to fire"));
    }

    // --- the app, worked as a user does ---

    private void startVsComputer() {
        launch();
        click("Play vs computer");
        placeRandomFleet();
        assertTrue(texts().toString(), texts().contains("Your turn"));
    }

    private void placeRandomFleet() {
        click("Random");
        click("Ready");
    }

    private void launch() {
        screen = new AppScreen();
    }

    private List<String> texts() {
        return screen.texts();
    }

    private void click(String label) {
        screen.click(label);
    }

    /**
     * idleFor moves the looper clock forward and runs what falls due on the way. The extra idle()
     * then runs anything posted for the time just reached.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BattleViewModel vm() {
        // A new provider on the same activity returns the activity-scoped instance the screen
        // uses, so these reads see the UI's own model.
        return new ViewModelProvider(screen.activity).get(BattleViewModel.class);
    }

    private Object state() {
        return vm().getState().getValue();
    }

    private GameState game() {
        return (GameState) state();
    }

    private static CellState mark(app.game.Board board, Cell cell) {
        // Boards are 10 × 10 in row-major order: cell (3, 2) is index 2 * 10 + 3 = 23.
        return board.marks.get(cell.y * 10 + cell.x);
    }

    /** A cell of the computer's board that holds a ship (or not). */
    private Cell enemyCell(boolean ship) {
        app.game.Board board = vm().boardTwo.view(true);
        for (int i = 0; i < 100; i++) {
            // Returns the first index in row-major order whose SHIP test equals the wanted flag.
            // It converts back with x = i % 10 and y = i / 10. For example, index 47 gives cell
            // (7, 4).
            if ((board.marks.get(i) == CellState.SHIP) == ship) {
                return new Cell(i % 10, i / 10);
            }
        }
        throw new AssertionError("no such cell");
    }

    private Cell enemyBoatCell() {
        app.game.Board board = vm().boardTwo.view(true);
        for (int i = 0; i < 100; i++) {
            Cell cell = new Cell(i % 10, i / 10);
            if (board.marks.get(i) == CellState.SHIP && shipNeighbours(board, cell) == 0) {
                return cell;
            }
        }
        throw new AssertionError("no boat");
    }

    private static int shipNeighbours(app.game.Board board, Cell cell) {
        int n = 0;
        int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] s : steps) {
            int x = cell.x + s[0];
            int y = cell.y + s[1];
            // Neighbours off the edge are skipped, so a corner cell checks only two neighbours and
            // an edge cell checks three.
            if (x >= 0 && x < 10 && y >= 0 && y < 10 && board.marks.get(y * 10 + x) == CellState.SHIP) {
                n++;
            }
        }
        return n;
    }

    private View composeView() {
        ViewGroup content = screen.activity.findViewById(android.R.id.content);
        // Relies on the compose view sitting two levels under the content frame; the caller casts
        // it to Owner to reach the layout root.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Taps [cell] on the target board: the first board the screen paints. */
    private void tapEnemyCell(Cell cell) {
        List<Rect> boards = new ArrayList<>();
        boardBounds(((Owner) composeView()).getRoot(), boards);
        assertFalse("no board on screen", boards.isEmpty());
        Rect board = boards.get(0);
        // The grid is the square that fits the bounds: a gutter taken from clampCornerRadius for
        // that side, then 10 equal cells. For example, with side 330 and gutter g, size is (330 -
        // g) / 10, and column 0 is tapped at left + g + size / 2.
        float side = Math.min(board.getWidth(), board.getHeight());
        float gutter = UiHelpers.clampCornerRadius(side, null);
        float size = (side - gutter) / 10;
        float x = board.getLeft() + gutter + (cell.x + 0.5f) * size;
        float y = board.getTop() + gutter + (cell.y + 0.5f) * size;
        long t = SystemClock.uptimeMillis();
        View view = composeView();
        // Down and up at the same point, 50 ms apart, are sent straight to the view as a tap. The
        // idle afterwards lets the resulting state change recompose.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** Whether [modifier] is a drawBehind whose painter is the board painter. */
    private static boolean drawsBoard(Object modifier) {
        try {
            // Looks up a public getOnDraw on the modifier's class. Modifiers without one throw
            // NoSuchMethodException, which is caught below and read as not a board.
            java.lang.reflect.Method onDraw = modifier.getClass().getMethod("getOnDraw");
            onDraw.setAccessible(true);
            return onDraw.invoke(modifier) instanceof app.pointer.GridCanvasContent;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** Bounds (in the compose view) of the layout nodes the board painter draws, in layout order. */
    private static void boardBounds(LayoutNode node, List<Rect> out) {
        for (ModifierInfo info : node.getModifierInfo()) {
            if (drawsBoard(info.getModifier())) {
                // Only the first matching modifier of a node is recorded. The children are then
                // searched depth-first, which gives the layout order.
                out.add(LayoutCoordinatesKt.boundsInRoot(info.getCoordinates()));
                break;
            }
        }
        for (LayoutNode child : node.getChildren$ui()) {
            boardBounds(child, out);
        }
    }
}
