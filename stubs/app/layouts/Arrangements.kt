// Bridge for Java callers: Arrangement.spacedBy(Dp) (JVM name "spacedBy-0680j_4"), Dp taken as Float.
@file:JvmName("Arrangements")

package app.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
