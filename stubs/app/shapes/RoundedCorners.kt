// Kotlin bridge for Java callers: RoundedCornerShape(Dp) (JVM name RoundedCornerShape-0680j_4).
@file:JvmName("RoundedCorners")

package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
