// Stand-in for the cancellation handler of androidx.compose.runtime.BroadcastFrameClock.withFrameNanos
// (BroadcastFrameClock$withFrameNanos$2$1): kind 0 runs the handle AwaiterRegistry.register gave.
package app.coroutines

class AwaiterCancellation(private val kind: Int, private val handle: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 0) handle()
    }
}
