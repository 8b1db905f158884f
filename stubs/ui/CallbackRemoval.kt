// Stand-in for the cancellation handlers of androidx.compose.ui.platform.AndroidUiFrameClock.withFrameNanos
// ($withFrameNanos$2$1 and $2$2): kind 0 takes the callback out of the dispatcher's queue, kind 1
// removes it from the clock's choreographer.
package ui

import android.view.Choreographer
import app.coroutines.ChoreographerDispatcher

class CallbackRemoval(
    private val kind: Int,
    private val target: Any,
    private val callback: Choreographer.FrameCallback,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 0) {
            val dispatcher = target as UiDispatcher
            synchronized(dispatcher.lock) { dispatcher.pendingCallbacks.remove(callback) }
        } else {
            ((target as ChoreographerDispatcher).choreographer as Choreographer).removeFrameCallback(callback)
        }
    }
}
