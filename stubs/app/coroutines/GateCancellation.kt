// Stand-in for the cancellation handler of androidx.compose.runtime.Latch.await (Latch$await$2$2):
// kind 0 takes the parked call out of the gate's awaiters.
package app.coroutines

import kotlin.coroutines.Continuation

class GateCancellation(
    private val kind: Int,
    private val gate: FrameGate,
    private val call: Continuation<Unit>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 0) synchronized(gate.lock) { gate.awaiters.remove(call) }
    }
}
