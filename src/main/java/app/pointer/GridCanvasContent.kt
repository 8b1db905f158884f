/*
 * Paints the whole board in one draw pass, layered in a fixed order: gutter labels with their
 * highlight bands, cell fills by mark, ship outlines, preview cells, grid lines, the aim frame and
 * last the shot animation, so each later layer sits on top of the earlier ones. Geometry comes
 * from the smaller canvas side, with the gutter from clampCornerRadius and ten equal cells after
 * it, the same arithmetic pointToCell uses for taps. The label lists hold pre-measured
 * TextLayoutResults indexed by row or column. aimAlpha and progress are read while drawing, not at
 * construction, so each pass uses their current values.
 */
package app.pointer

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import app.battleship.Shot
import app.battleship.ShotPhase
import app.game.Board
import app.game.BoardRules
import app.game.Cell
import app.game.CellState
import app.game.Placement
import app.navy.ui.clampCornerRadius
import ui.ColorPalette

/**
 * The board painter: the label gutter (row letters left, column numbers top, the aimed cell's in the
 * highlighted style), each cell by its CellState, the placed ships when shown, the preview cells in
 * the valid or invalid colour, the aimed cell and the current shot at its animation progress.
 */
class GridCanvasContent(
    private val gutterPx: Float?,
    private val board: Board,
    private val showShips: Boolean,
    private val ships: List<*>?,
    private val previewCells: List<*>?,
    private val previewValid: Boolean,
    private val aimed: Cell?,
    private val shot: Shot?,
    private val rowLabels: List<*>,
    private val columnLabels: List<*>,
    private val aimAlpha: State<*>,
    private val progress: Animatable<*, *>,
    private val highlightedRowLabels: List<*>,
    private val highlightedColumnLabels: List<*>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope): Unit = with(scope) {
        // Example: a 400 by 500 canvas gives side 400; with gutterPx null the gutter is 34 and
        // each cell 36.6, and the board sits at the top left with the extra height left blank.
        val side = minOf(size.width, size.height)
        val gutter = clampCornerRadius(side, gutterPx)
        val cell = (side - gutter) / BoardRules.SIZE
        // Example with the numbers above: Cell(2, 3) has its top left at (107.2, 143.8).
        fun topLeft(c: Cell) = Offset(gutter + c.x * cell, gutter + c.y * cell)
        // The default inset of 1 px per side leaves a 2 px seam between neighbouring fills, where
        // the grid lines are drawn later.
        fun fill(c: Cell, color: Color, inset: Float = 1f) =
            drawRect(color, topLeft(c) + Offset(inset, inset), Size(cell - 2 * inset, cell - 2 * inset))

        // For the aimed row and column the highlighted label list is used and a band is painted in
        // the gutter behind the text, faded by aimAlpha.
        for (i in 0 until BoardRules.SIZE) {
            val row = (if (aimed?.y == i) highlightedRowLabels else rowLabels)[i] as TextLayoutResult
            val column = (if (aimed?.x == i) highlightedColumnLabels else columnLabels)[i] as TextLayoutResult
            val highlight = color(ColorPalette.Color23).copy(alpha = alpha())
            if (aimed?.y == i) drawRect(highlight, Offset(0f, gutter + i * cell), Size(gutter, cell))
            if (aimed?.x == i) drawRect(highlight, Offset(gutter + i * cell, 0f), Size(cell, gutter))
            // Row labels are centred horizontally in the gutter and vertically in their row;
            // column labels the other way round.
            drawText(row, topLeft = Offset((gutter - row.size.width) / 2, gutter + i * cell + (cell - row.size.height) / 2))
            drawText(column, topLeft = Offset(gutter + i * cell + (cell - column.size.width) / 2, (gutter - column.size.height) / 2))
        }
        for (y in 0 until BoardRules.SIZE) for (x in 0 until BoardRules.SIZE) {
            val c = Cell(x, y)
            // marks is a flat row-major list, so the index is y times SIZE plus x; Cell(3, 2)
            // reads index 23.
            when (board.marks[y * BoardRules.SIZE + x]) {
                CellState.UNKNOWN -> fill(c, color(ColorPalette.Color02))
                CellState.EMPTY -> {
                    fill(c, color(ColorPalette.Color03))
                    // An EMPTY cell also gets a centre dot whose radius is a tenth of a cell.
                    drawCircle(color(ColorPalette.Color06), cell * 0.1f, topLeft(c) + Offset(cell / 2, cell / 2))
                }
                CellState.SHIP -> fill(c, color(ColorPalette.Color25))
                CellState.HIT -> {
                    fill(c, color(ColorPalette.Color10))
                    cross(cell, topLeft(c), color(ColorPalette.Color05))
                }
                CellState.SUNK -> {
                    fill(c, color(ColorPalette.Color29))
                    cross(cell, topLeft(c), color(ColorPalette.Color28))
                }
            }
        }
        // The first and last cells are taken as opposite corners, so a ship from (2, 4) to (5, 4)
        // gets an outline 4 cells wide and 1 high, minus 4 px, inset 2 px from the cell edges.
        if (showShips) {
            ships?.forEach { ship ->
                val cells = (ship as Placement).cells
                val first = cells.first()
                val last = cells.last()
                drawRoundRect(
                    color(ColorPalette.Color04), topLeft(first) + Offset(2f, 2f),
                    Size((last.x - first.x + 1) * cell - 4f, (last.y - first.y + 1) * cell - 4f),
                    CornerRadius(cell * 0.25f), style = Stroke(cell * 0.08f),
                )
            }
        }
        // Valid previews use Color12 and invalid ones Color10, at 60 % alpha so the marks
        // underneath stay visible.
        val preview = color(if (previewValid) ColorPalette.Color12 else ColorPalette.Color10).copy(alpha = 0.6f)
        previewCells?.forEach { fill(it as Cell, preview) }
        // The inclusive range draws SIZE + 1 lines each way, so the outer border is included;
        // every line runs from the gutter edge to side.
        for (i in 0..BoardRules.SIZE) {
            val at = gutter + i * cell
            drawLine(color(ColorPalette.Color04), Offset(at, gutter), Offset(at, side))
            drawLine(color(ColorPalette.Color04), Offset(gutter, at), Offset(side, at))
        }
        // The aim frame is a stroke 0.12 cell wide whose alpha follows aimAlpha.
        if (aimed != null) {
            drawRect(color(ColorPalette.Color07).copy(alpha = alpha()), topLeft(aimed), Size(cell, cell), style = Stroke(cell * 0.12f))
        }
        // topLeft is passed as a function so the shot uses the same geometry as the rest of this
        // pass.
        shot?.let { drawShot(it, cell, ::topLeft) }
    }

    /**
     * The animated value is cast to Float and clamped so it is always a valid alpha.
     */
    private fun alpha(): Float = (aimAlpha.value as Float).coerceIn(0f, 1f)

    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * Two diagonals inset a quarter cell; for a 40 px cell they run from (10, 10) to (30, 30) and
     * from (30, 10) to (10, 30), each 4 px wide.
     */
    private fun DrawScope.cross(cell: Float, at: Offset, color: Color) {
        val a = cell * 0.25f
        drawLine(color, at + Offset(a, a), at + Offset(cell - a, cell - a), cell * 0.1f)
        drawLine(color, at + Offset(cell - a, a), at + Offset(a, cell - a), cell * 0.1f)
    }

    /** The shot at progress 0..1: AIM a closing ring, MISS a widening splash, HIT a burst, SUNK the ship outlined. */
    private fun DrawScope.drawShot(shot: Shot, cell: Float, topLeft: (Cell) -> Offset) {
        // Clamped so radii and alphas below stay in range even if progress leaves 0..1.
        val t = (progress.value as Float).coerceIn(0f, 1f)
        val center = topLeft(shot.cell) + Offset(cell / 2, cell / 2)
        when (shot.phase) {
            // The AIM ring shrinks from 1.2 cells in radius at t = 0 to 0.5 cells at t = 1.
            ShotPhase.AIM -> drawCircle(color(ColorPalette.Color07), cell * (1.2f - 0.7f * t), center, style = Stroke(cell * 0.08f))
            // The MISS ring grows from nothing to half a cell while fading from opaque to clear.
            ShotPhase.MISS -> drawCircle(color(ColorPalette.Color06).copy(alpha = 1f - t), cell * 0.5f * t, center, style = Stroke(cell * 0.1f))
            // The HIT burst is a filled circle growing from 0.2 to 0.6 cells in radius as it fades
            // out.
            ShotPhase.HIT -> drawCircle(color(ColorPalette.Color35).copy(alpha = 1f - t), cell * (0.2f + 0.4f * t), center)
            ShotPhase.SUNK -> {
                // The cells around the sunk ship fade in with t, while the ship's own cells keep
                // an outline whose alpha drops from 1 to 0.5.
                shot.border.forEach { drawRect(color(ColorPalette.Color03).copy(alpha = t), topLeft(it), Size(cell, cell)) }
                shot.shipCells.forEach { drawRect(color(ColorPalette.Color11).copy(alpha = 1f - t / 2), topLeft(it), Size(cell, cell), style = Stroke(cell * 0.12f)) }
            }
        }
    }
}
