// Stand-in for androidx.compose.ui.platform.AndroidUiFrameClock$withFrameNanos$2$callback$1: on the
// frame it resumes the call with onFrame's result for the frame time.
package ui

import android.view.Choreographer
import kotlin.coroutines.Continuation

class FrameCallbackTask(
    private val call: Continuation<Any?>,
    private val clock: Any?,
    private val onFrame: Function1<Any?, Any?>,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        call.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}
