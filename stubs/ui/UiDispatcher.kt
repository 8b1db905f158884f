// Stand-in for androidx.compose.ui.platform.AndroidUiDispatcher, whose lock, toRunOnFrame,
// scheduledFrameDispatch and dispatchCallback are private, as app.coroutines.ChoreographerDispatcher
// (kind 2) uses them.
package ui

import android.view.Choreographer

class UiDispatcher(val choreographer: Choreographer) {
    val lock = Any()
    val pendingCallbacks = mutableListOf<Choreographer.FrameCallback>()
    var frameScheduled = false

    // Runs the callbacks queued for this frame.
    val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val toRun = synchronized(lock) {
            frameScheduled = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        toRun.forEach { it.doFrame(frameTimeNanos) }
    }
}
