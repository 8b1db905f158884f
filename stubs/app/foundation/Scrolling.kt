// Kotlin bridge for Java callers: foundation's ScrollingLogic (internal, Offset-mangled members)
// and NestedScrollScope.scrollBy, offsets taken packed in a Long.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("Scrolling")

package app.foundation

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

fun toOffset(logic: Any, value: Float): Long = with(logic as ScrollingLogic) { value.toOffset().packedValue }

fun toFloat(logic: Any, offset: Long): Float = with(logic as ScrollingLogic) { Offset(offset).toFloat() }

/** Scrolls by [offset] as user input; returns what was consumed. */
fun scrollBy(scope: Any, offset: Long): Long =
    (scope as NestedScrollScope).scrollBy(Offset(offset), NestedScrollSource.UserInput).packedValue

fun reverseIfNeeded(logic: Any, offset: Long): Long = with(logic as ScrollingLogic) { Offset(offset).reverseIfNeeded().packedValue }
