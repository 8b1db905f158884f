// Stand-in for the private gesture block TapGestureDetectorKt$detectTapAndPress$2$1 of
// androidx.compose.foundation.gestures (one press and release per gesture), as
// app.coroutine.SuspendTask (variant 2) uses it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.foundation

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragGestureBlock(
    val scope: CoroutineScope,
    val pressScope: PressGestureScopeImpl,
    val onPress: Function3<Any?, Any?, Any?, Any?>,
    val onTap: Function1<Any?, Any?>?,
    val unused: Any?,
) {
    /**
     * Unlike the library's gesture block, which launches onPress only when it is not the default
     * no-op, this stub always launches it.
     */
    @Suppress("UNCHECKED_CAST")
    val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown()
        down.consume()
        scope.launch { pressScope.reset() }
        scope.launch { (onPress as suspend PressGestureScope.(Offset) -> Unit).invoke(pressScope, down.position) }
        val up = waitForUpOrCancellation()
        if (up == null) {
            scope.launch { pressScope.cancel() }
        } else {
            up.consume()
            scope.launch { pressScope.release() }
            onTap?.invoke(up.position)
        }
    }
}
