// Kotlin bridge for Java callers: Modifier.border(Dp, Brush, Shape) (JVM name border-ziNgDLE).
@file:JvmName("Borders")

package app.foundation

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun border(m: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = m.border(width.dp, brush, shape)

/** SolidColor(Color) (its constructor takes the value class), the colour as its packed Long. */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
