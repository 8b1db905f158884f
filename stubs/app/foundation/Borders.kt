// Kotlin bridge for Java callers: Modifier.border(Dp, Brush, Shape) (JVM name border-ziNgDLE).
@file:JvmName("Borders")

package app.foundation

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun border(m: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = m.border(width.dp, brush, shape)
