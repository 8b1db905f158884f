// Kotlin bridge for Java callers: Dp, Density and BoxWithConstraintsScope members whose JVM names
// carry a '-' (value classes); Dp is taken and given as Float, TextUnit as its packed Long.
@file:JvmName("Units")

package app.units

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.PointerInputScope

/** Dp.box-impl: the boxed Dp of a value. */
fun dp(value: Float): Dp? = value.dp

fun hasBoundedWidth(scope: BoxWithConstraintsScope): Boolean = scope.constraints.hasBoundedWidth

fun hasBoundedHeight(scope: BoxWithConstraintsScope): Boolean = scope.constraints.hasBoundedHeight

/** Density.toPx(Dp). */
fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** Density.toSp(px), packed as sp (unit type 1 in bits 32..39, the value's float bits below). */
fun toSp(density: Density, px: Float): Long =
    0x100000000L or (with(density) { px.toSp() }.value.toRawBits().toLong() and 0xFFFFFFFFL)

/** PointerInputScope.size, packed as IntSize is (width in the high 32 bits, height in the low 32). */
fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xFFFFFFFFL)
