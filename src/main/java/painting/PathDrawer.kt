/*
 * Draws a path scaled uniformly to the largest size that fits the canvas, centred and filled with
 * ColorPalette.Color07.
 */
package painting

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import ui.ColorPalette

/**
 * Canvas drawing of a remembered path (kind 6: the victory ship), scaled to fit the canvas and
 * centred in it.
 */
class PathDrawer(val kind: Int, val path: AndroidPath) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val bounds = path.getBounds()
        // Bounds with no width or height draw nothing; this also keeps the scale division below
        // from dividing by zero.
        if (bounds.width <= 0f || bounds.height <= 0f) return
        val scale = minOf(scope.size.width / bounds.width, scope.size.height / bounds.height)
        // Applied to the path, the steps work from the last one up: move its bounds to the origin,
        // scale, then centre. Example: 100 by 50 bounds on a 300 by 300 canvas give scale 3 and a
        // 300 by 150 drawing shifted 75 px down.
        scope.withTransform({
            translate((scope.size.width - bounds.width * scale) / 2f, (scope.size.height - bounds.height * scale) / 2f)
            scale(scale, scale, Offset.Zero)
            translate(-bounds.left, -bounds.top)
        }) {
            drawPath(path, Color(ColorPalette.Color07.toULong()))
        }
    }
}
