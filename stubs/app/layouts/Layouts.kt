// Kotlin bridge for Java callers: foundation-layout size and padding modifiers, whose Dp (a value
// class) parameters give them JVM names with '-'; Dp is taken here as Float.
@file:JvmName("Layouts")

package app.layouts

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    m.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier =
    m.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)

fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)

/** heightIn(min = min). */
fun heightIn(m: Modifier, min: Float): Modifier = m.heightIn(min = min.dp)
