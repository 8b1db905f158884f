@file:Suppress("UNCHECKED_CAST")
@file:JvmName("HitIndicator")

package app.hud

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.battle.ui.IntPairContent
import app.pointer.CanvasStrokeDrawer
import ui.ColorPalette

/** Side of one pip, in dp. */
private const val PIP = 4f

/**
 * A pip per ship of a type, [count] in all: the first [receivedHits] (the sunk ones) red, the
 * others (still afloat) light. Restarted through IntPairContent.
 */
@Composable
@NonRestartableComposable
fun draw(count: Int, receivedHits: Int) {
    val composer = currentComposer.startRestartGroup(-1551938212)
    val afloat = CanvasStrokeDrawer(count, ColorPalette.Color06)
    val sunk = CanvasStrokeDrawer(receivedHits, ColorPalette.Color10)
    Canvas(Modifier.size((count * PIP).dp, PIP.dp)) {
        afloat.invoke(this)
        sunk.invoke(this)
    }
    composer.endRestartGroup()?.updateScope(IntPairContent(count, receivedHits, 0) as (Composer, Int) -> Unit)
}
