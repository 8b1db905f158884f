/*
 * Tests fleet placement by sending raw MotionEvents at coordinates computed from the on-screen
 * layout. It reads back the PlacementState and the semantics texts. Each test opens a fresh
 * AppScreen and picks a mode from the menu, and the state is read through the activity's
 * BattleViewModel. A fleet count is found as the text that follows a ship type's name in the text
 * list. Buttons are found by climbing from a text node to the nearest ancestor that has a click
 * action.
 */
package app.battle.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.battleship.BattleViewModel
import app.battleship.GameState
import app.battleship.PlacementState
import app.game.Cell
import app.game.CellState
import net.tigr.navyfleetbattle.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The placement screen as a user works it: the fleet list, the board, rotate, random, clear, ready. */
@RunWith(RobolectricTestRunner::class)
class PlacementScreenTest {
    private lateinit var screen: AppScreen

    @Test
    fun chosenShipTypeIsTheOnePlaced() {
        start()
        // After choosing Boat, one tap places a single-cell ship at index 0. That leaves three
        // boats to place and the battleship untouched.
        click("Boat")
        tap(Cell(0, 0))
        assertEquals("×3", count("Boat"))
        assertEquals("×1", count("Battleship"))
        assertEquals(listOf(0), shipCells())
    }

    @Test
    fun tapPlacesTheShipOnItsCells() {
        start()
        // Nothing is chosen, so the battleship is placed. At (0, 0) it covers indices 0 to 3,
        // lying horizontally.
        tap(Cell(0, 0))
        assertEquals(listOf(0, 1, 2, 3), shipCells())
        assertEquals("×0", count("Battleship"))
        assertTrue(texts().contains("Tap a ship to pick it up"))
    }

    @Test
    fun tapWhereTheShipDoesNotFitPlacesNothing() {
        start()
        // From x = 8, a four-cell ship would reach x = 11, past the last column, x = 9.
        tap(Cell(8, 0))
        assertEquals(emptyList<Int>(), shipCells())
        assertEquals("×1", count("Battleship"))
    }

    @Test
    fun tapOnAPlacedShipPicksItUp() {
        start()
        tap(Cell(0, 0))
        // (2, 0) lies inside the battleship placed across (0..3, 0).
        tap(Cell(2, 0))
        assertEquals(emptyList<Int>(), shipCells())
        assertEquals("×1", count("Battleship"))
    }

    @Test
    fun pressAndHoldShowsThePreview() {
        start()
        // A down without an up holds a preview: four valid cells rightwards from (2, 2). The up
        // then clears the preview.
        touch(Cell(2, 2), MotionEvent.ACTION_DOWN)
        val held = placement()
        assertEquals(listOf(Cell(2, 2), Cell(3, 2), Cell(4, 2), Cell(5, 2)), held.previewCells)
        assertTrue(held.previewValid)
        touch(Cell(2, 2), MotionEvent.ACTION_UP)
        assertEquals(emptyList<Cell>(), placement().previewCells)
    }

    @Test
    fun rotatePlacesTheNextShipDownwards() {
        start()
        click("Rotate")
        assertEquals("Orientation: vertical", clickable("Rotate").config[SemanticsProperties.StateDescription])
        tap(Cell(0, 0))
        // Placed vertically, the indices step by 10, one per row.
        assertEquals(listOf(0, 10, 20, 30), shipCells())
    }

    @Test
    fun randomFillsTheFleetAndClearEmptiesIt() {
        start()
        assertFalse(enabled("Ready"))
        click("Random")
        assertEquals(listOf("×0", "×0", "×0", "×0"), listOf("Battleship", "Cruiser", "Destroyer", "Boat").map { count(it) })
        assertEquals(20, shipCells().size)
        assertTrue(texts().contains("All ships placed: press Ready"))
        assertTrue(enabled("Ready"))
        click("Clear")
        assertEquals(emptyList<Int>(), shipCells())
        assertEquals("×4", count("Boat"))
        assertTrue(texts().contains("Choose a ship and tap a cell"))
        assertFalse(enabled("Ready"))
    }

    @Test
    fun readyStartsTheBattleAgainstTheComputer() {
        start()
        // With nothing placed, Ready leaves the state a PlacementState.
        click("Ready")
        assertTrue(vm().state.value is PlacementState)
        click("Random")
        click("Ready")
        assertTrue(vm().state.value is GameState)
        assertFalse(texts().contains("Place your fleet"))
    }

    @Test
    fun readyHandsTheDeviceToPlayerTwo() {
        start("Two players")
        click("Ready")
        assertTrue(texts().contains("Player 1"))
        click("Random")
        click("Ready")
        assertTrue(texts().toString(), texts().contains("Player 2"))
        assertFalse(texts().contains("Place your fleet"))
    }

    private fun start(mode: String = "Play vs computer") {
        screen = AppScreen()
        screen.click(mode)
    }

    private fun vm() = ViewModelProvider(screen.activity)[BattleViewModel::class.java]

    private fun placement() = vm().state.value as PlacementState

    /** Indexes (y * 10 + x) of the cells the placement board shows as ship. */
    private fun shipCells() = placement().board.marks.withIndex().filter { it.value == CellState.SHIP }.map { it.index }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun texts() = screen.texts()

    private fun clickable(text: String): SemanticsNode {
        // Starts at the first node whose joined text matches exactly and climbs parents to the
        // first one with OnClick. If none has it, !! throws.
        var n: SemanticsNode? = screen.nodes().first { text(it) == text }
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        return n!!
    }

    private fun enabled(text: String) = SemanticsProperties.Disabled !in clickable(text).config

    private fun click(text: String) = screen.click(text)

    /** The count label of a fleet list item. */
    private fun count(type: String) = texts().let { it[it.indexOf(type) + 1] }

    private fun tap(cell: Cell) {
        touch(cell, MotionEvent.ACTION_DOWN)
        touch(cell, MotionEvent.ACTION_UP)
    }

    /**
     * A touch at the centre of a cell. The board fills the space between the header and the fleet
     * list (8 dp apart, 12 dp from the sides) as a centred square: a label gutter of 8.5 % of its
     * side on the left and top, then 10 cells.
     */
    private fun touch(cell: Cell, action: Int) {
        val view = screen.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val d = view.resources.displayMetrics.density
        val fleetTop = clickable("Battleship").boundsInRoot.top
        val labels = screen.nodes().filter { text(it) != null }
        // The header's bottom is taken from the text node that comes just before "Battleship"
        // among all nodes with text.
        val headerBottom = labels[labels.indexOfFirst { text(it) == "Battleship" } - 1].boundsInRoot.bottom
        val top = headerBottom + 8 * d
        val width = view.width - 24 * d
        val height = fleetTop - 8 * d - top
        // Worked example at density 1 with a view 344 wide and a height of 400: width is 320, side
        // is 320, gutter is 27.2 and size is 29.28. Cell (0, 0) is then touched at x = 12 + 0 +
        // 27.2 + 14.64 = 53.84.
        val side = minOf(width, height)
        val gutter = side * 0.085f
        val size = (side - gutter) / 10
        val x = 12 * d + (width - side) / 2 + gutter + (cell.x + 0.5f) * size
        val y = top + (height - side) / 2 + gutter + (cell.y + 0.5f) * size
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same. screen.idle() then lets the touch's effects
        // settle before the next read.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        screen.idle()
    }
}
