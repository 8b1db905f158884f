// Kotlin bridge for Java callers: detectTapGestures with defaults (synthetic "$default", not callable
// from Java), with the onPress and onTap slots the callers pass; mask bit 2 set means onPress takes
// its default. Called with the caller's continuation; returns COROUTINE_SUSPENDED or Unit.
@file:JvmName("Gestures")

package app.gestures

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun detectTapGestures(
    scope: PointerInputScope,
    onPress: (suspend PressGestureScope.(Offset) -> Unit)?,
    onTap: ((Offset) -> Unit)?,
    continuation: Continuation<Unit>,
    mask: Int,
): Any? = suspend {
    if (mask and 4 != 0 || onPress == null) scope.detectTapGestures(onTap = onTap)
    else scope.detectTapGestures(onPress = onPress, onTap = onTap)
}.startCoroutineUninterceptedOrReturn(continuation)
