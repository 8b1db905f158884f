@file:Suppress("UNCHECKED_CAST")
@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.navy.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.battleship.Shot
import app.board.ValueDecoder
import app.game.Board
import app.game.BoardRules
import app.game.Cell
import app.game.Orientation
import app.game.Placement
import app.coroutines.MultiBodyContinuation
import app.pointer.GridContent
import app.pointer.GridLabelsContent
import app.pointer.ToggleIconLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.math.floor
import kotlin.math.min

/**
 * The 10x10 board both the placement and the battle screen draw and tap: a BoxWithConstraints whose
 * content (GridLabelsContent) sizes the board, measures the labels and paints it (GridCanvasContent).
 * Its restart lambda is GridContent; unused is always false at every call site.
 */
@Composable
@NonRestartableComposable
@JvmName("BoardScreen")
fun BoardScreen(
    board: Board,
    modifier: Modifier = Modifier,
    ships: List<Placement>? = null,
    showShips: Boolean = false,
    aimed: Cell? = null,
    shot: Shot? = null,
    previewCells: List<Cell>? = null,
    previewValid: Boolean = false,
    unused: Boolean = false,
    alignment: Alignment? = null,
    gutter: Dp? = null,
    interactive: Boolean = false,
    onTap: (Cell) -> Unit = ValueDecoder(12) as (Cell) -> Unit,
    onPress: (Cell?) -> Unit = ValueDecoder(13) as (Cell?) -> Unit,
) {
    val composer = currentComposer
    composer.startRestartGroup(-1046259717)
    // The pointer handler reads the callbacks from these states, so it keeps running across changes.
    val onTapState = remember { mutableStateOf(onTap) }.apply { value = onTap }
    val onPressState = remember { mutableStateOf(onPress) }.apply { value = onPress }
    val aimAlpha = animateFloatAsState(if (aimed != null) 1f else 0f, label = "aim")
    val progress = remember { Animatable(0f) }
    // Each new shot replays its phase: MultiBodyContinuation variant 1 snaps to 0, then animates to 1.
    LaunchedEffect(shot, MultiBodyContinuation(progress, shot, null, 1) as suspend CoroutineScope.() -> Unit)
    val content = GridLabelsContent(
        gutter, interactive, onPressState, onTapState, board, showShips, ships, previewCells, previewValid, aimed,
        aimAlpha, shot, progress,
    )
    BoxWithConstraints(modifier, alignment ?: Alignment.Center) { content.invoke(this, currentComposer, 0) }
    composer.endRestartGroup()?.updateScope(
        GridContent(
            board, modifier, ships, showShips, aimed, shot, previewCells, previewValid, unused, alignment, gutter,
            interactive, onTap, onPress, 0, 0, 0,
        ) as (Composer, Int) -> Unit,
    )
}

/** The label gutter (left and top) of a board of boardPx; the rest is the 10 cells. */
fun clampCornerRadius(boardPx: Float, gutterPx: Float?): Float = (gutterPx ?: (boardPx * 0.085f)).coerceIn(0f, boardPx / 2)

/** The cell under position on a board of width x height px, or null on the labels or outside. */
@JvmName("pointToCell")
fun pointToCell(position: Offset, width: Int, height: Int, gutterPx: Float?): Cell? {
    val side = min(width, height).toFloat()
    val gutter = clampCornerRadius(side, gutterPx)
    val cell = (side - gutter) / BoardRules.SIZE
    if (cell <= 0f) return null
    val found = Cell(floor((position.x - gutter) / cell).toInt(), floor((position.y - gutter) / cell).toInt())
    return if (BoardRules.isOnBoard(found)) found else null
}

/** A ship of length segments in a strip of maxLength cells of gap dp, along x or y. */
@Composable
@NonRestartableComposable
fun OrientedFleetLayout(length: Int, maxLength: Int, gap: Float, orientation: Orientation, color: Long, modifier: Modifier?) {
    val composer = currentComposer
    composer.startRestartGroup(1590862311)
    val horizontal = orientation == Orientation.HORIZONTAL
    val long = (gap * maxLength).dp
    val size = if (horizontal) Modifier.size(long, gap.dp) else Modifier.size(gap.dp, long)
    Canvas((modifier ?: Modifier).then(size)) {
        val step = (if (horizontal) this.size.width else this.size.height) / maxLength
        val inset = step * 0.1f
        for (i in 0 until length) {
            val start = step * i + inset
            drawRoundRect(
                Color(color.toULong()),
                if (horizontal) Offset(start, inset) else Offset(inset, start),
                Size(step - 2 * inset, step - 2 * inset),
                CornerRadius(step * 0.2f),
            )
        }
    }
    composer.endRestartGroup()?.updateScope(ToggleIconLambda(length, maxLength, gap, orientation, color, modifier, 0) as (Composer, Int) -> Unit)
}
