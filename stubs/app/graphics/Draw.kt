// Kotlin bridge for Java callers: DrawScope's drawing functions and Size helpers (JVM names with
// '-'). Offsets and sizes are taken packed in a Long (x/width high 32 bits, y/height low 32 bits),
// colours as packed Color values.
@file:JvmName("Draw")

package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke

private fun hi(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun lo(packed: Long) = Float.fromBits(packed.toInt())
private fun offset(packed: Long) = Offset(hi(packed), lo(packed))
private fun size(packed: Long) = Size(hi(packed), lo(packed))

fun size(scope: DrawScope): Long =
    (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

fun minDimension(size: Long): Float = size(size).minDimension

fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long) =
    scope.drawRect(Color(color.toULong()), offset(topLeft), size(size))

fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle) =
    scope.drawPath(path, Color(color.toULong()), style = style)

fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean,
            topLeft: Long, size: Long, style: DrawStyle) =
    scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, useCenter, offset(topLeft), size(size), style = style)

fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth, StrokeCap.Round)

/** Stroke(width) with round caps. */
fun stroke(width: Float): Stroke = Stroke(width = width, cap = StrokeCap.Round)
