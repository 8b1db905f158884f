// Stand-in for androidx.compose.runtime.BroadcastFrameClock.FrameAwaiter (private), as
// ChoreographerDispatcher fills it.
package app.coroutines

import kotlin.coroutines.Continuation

class FrameAwaiter {
    var continuation: Continuation<Any?>? = null
    var onFrame: Function1<Any?, Any?>? = null
}
