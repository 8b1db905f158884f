@file:Suppress("UNCHECKED_CAST")
@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.navy.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.battleship.FleetEntry
import app.hud.draw as drawHitIndicator
import app.pointer.CanvasScaledDrawer
import app.pointer.ToggleHostLambda
import app.pointer.ToggleRowLambda
import app.pointer.ToggleStyleLambda
import net.tigr.navyfleetbattle.R
import ui.ColorPalette

/** Cells of the longest ship: a ship icon is this many cells wide. */
private const val MAX_SHIP_LENGTH = 4

/** A fleet panel: [ships] in rows of [columns] slots, ship icons drawn with cells of [cellSize] dp. */
@Composable
fun SlotRows(ships: List<FleetEntry>, modifier: Modifier?, columns: Int, cellSize: Int) {
    Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (row in ships.chunked(columns)) {
            IconList(row, Modifier.fillMaxWidth(), columns, cellSize.toFloat())
        }
    }
}

/**
 * One row of fleet slots: each ship type's icon, how many of it are still afloat and a pip per ship.
 * Restarted through ToggleHostLambda (mode 0), as the compiled callers of this class are.
 */
@Composable
@NonRestartableComposable
fun IconList(entries: List<FleetEntry>, modifier: Modifier, columns: Int, cellSize: Float) {
    val composer = currentComposer.startRestartGroup(-1204430716)
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        for (entry in entries) {
            val alpha = if (entry.remaining > 0) 1f else 0.4f
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                MarkerBox(entry.type.length, cellSize * MAX_SHIP_LENGTH, ColorPalette.Color06, Modifier.alpha(alpha))
                FleetCountLabel(entry, alpha)
                drawHitIndicator(entry.type.count, entry.type.count - entry.remaining)
            }
        }
        repeat(columns - entries.size) { Spacer(Modifier.weight(1f)) }
    }
    composer.endRestartGroup()?.updateScope(ToggleHostLambda(entries, modifier, columns, cellSize, 0) as (Composer, Int) -> Unit)
}

/** How many ships of [entry]'s type are still afloat ("×n"), at [alpha]. */
@Composable
@NonRestartableComposable
fun FleetCountLabel(entry: FleetEntry, alpha: Float) {
    val composer = currentComposer.startRestartGroup(1876305125)
    Text(
        stringResource(R.string.fleet_count, entry.remaining),
        Modifier.alpha(alpha),
        color = Color(ColorPalette.Color05.toULong()),
        style = MaterialTheme.typography.labelMedium,
        maxLines = 1,
    )
    composer.endRestartGroup()?.updateScope(ToggleStyleLambda(entry, alpha, 0) as (Composer, Int) -> Unit)
}

/** A ship of [length] cells, centred in a box [width] dp wide that fits the longest ship. */
@Composable
@NonRestartableComposable
fun MarkerBox(length: Int, width: Float, color: Long, modifier: Modifier) {
    val composer = currentComposer.startRestartGroup(-391582537)
    val drawer = CanvasScaledDrawer(MAX_SHIP_LENGTH, length, color)
    Canvas(modifier.size(width.dp, (width / MAX_SHIP_LENGTH).dp)) { drawer.invoke(this) }
    composer.endRestartGroup()?.updateScope(ToggleRowLambda(length, width, color, modifier, 0) as (Composer, Int) -> Unit)
}

/** [count] square cells of side [cell] in a row from ([cx], [cy]), each inset a little. */
fun drawTickMarks(scope: DrawScope, count: Int, cell: Float, cx: Float, cy: Float, color: Long) {
    val inset = cell * 0.12f
    for (i in 0 until count) {
        scope.drawRoundRect(
            Color(color.toULong()),
            Offset(cx + i * cell + inset, cy + inset),
            Size(cell - 2 * inset, cell - 2 * inset),
            CornerRadius(inset, inset),
        )
    }
}
