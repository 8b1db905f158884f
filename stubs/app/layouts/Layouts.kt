// Kotlin bridge for Java callers: foundation-layout functions whose JVM names carry '-' (Dp taken as
// Float).
@file:JvmName("Layouts")

package app.layouts

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/**
 * Unlike Modifier.width, this takes no receiver and starts from the bare Modifier, so callers must
 * join the result to another chain themselves.
 */
fun width(width: Float): Modifier = Modifier.width(width.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

@JvmField val FillMaxSize: Modifier = Modifier.fillMaxSize()

@JvmField val FillMaxWidth: Modifier = Modifier.fillMaxWidth()

@JvmField val FillMaxHeight: Modifier = Modifier.fillMaxHeight()

/**
 * Takes no receiver and starts from the bare Modifier; min is never set.
 */
fun widthIn(max: Float): Modifier = Modifier.widthIn(max = max.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** heightIn(min = min). */
fun heightIn(m: Modifier, min: Float): Modifier = m.heightIn(min = min.dp)
