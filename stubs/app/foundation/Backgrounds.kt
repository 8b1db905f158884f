// Bridge for Java callers: Modifier.background(Color, Shape) (JVM name "background-bw27NRU"),
// the colour taken as its packed Long.
@file:JvmName("Backgrounds")

package app.foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
