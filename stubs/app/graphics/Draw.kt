// Kotlin bridge for Java callers: DrawScope's drawing functions and Size helpers (JVM names with
// '-'). Offsets and sizes are taken packed in a Long (x/width high 32 bits, y/height low 32 bits),
// colours as packed Color values; a trailing mask marks defaulted arguments as in the $default
// functions (parameters the callers leave out always take their defaults).
@file:JvmName("Draw")

package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

private fun hi(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun lo(packed: Long) = Float.fromBits(packed.toInt())
private fun offset(packed: Long) = Offset(hi(packed), lo(packed))
private fun size(packed: Long) = Size(hi(packed), lo(packed))

fun DrawScope.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

fun minDimension(size: Long): Float = size(size).minDimension

/** drawRect; mask & 16: default style (Fill). */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) =
    scope.drawRect(Color(color.toULong()), offset(topLeft), size(size), style = if (mask and 16 != 0) Fill else style!!)

/** drawCircle; mask & 16: default style (Fill). */
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(Color(color.toULong()), radius, offset(center), style = if (mask and 16 != 0) Fill else style!!)

fun DrawScope.drawPath(path: Path, color: Long, style: DrawStyle) =
    drawPath(path, Color(color.toULong()), style = style)

/** drawArc without the centre (useCenter false). */
fun DrawScope.drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(Color(color.toULong()), startAngle, sweepAngle, false, offset(topLeft), size(size), style = style)

/** drawLine with round caps; mask & 8: default stroke width (hairline). */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) =
    scope.drawLine(Color(color.toULong()), offset(start), offset(end),
        if (mask and 8 != 0) Stroke.HairlineWidth else strokeWidth, StrokeCap.Round)

/** Stroke(width, cap = Round); mask & 1: default width (hairline), & 4: default cap (Butt). */
fun stroke(width: Float, mask: Int): Stroke = Stroke(width = if (mask and 1 != 0) Stroke.HairlineWidth else width,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap.Round)
