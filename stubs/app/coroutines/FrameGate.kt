// Stand-in for androidx.compose.runtime.Latch, whose lock and awaiters are private, as
// ChoreographerDispatcher (kind 1) uses it. Open until closed, as the real latch starts.
package app.coroutines

import kotlin.coroutines.Continuation

class FrameGate {
    val lock = Any()
    var isOpen = true
    val awaiters = mutableListOf<Continuation<Unit>>()
}
