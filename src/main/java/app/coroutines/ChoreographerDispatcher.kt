/*
 * Implements a frame clock whose awaitFrame suspends the caller until a frame, in one of three
 * ways fixed at construction. Kind 0 registers a FrameAwaiter with an AwaiterRegistry. Kind 1
 * waits on a FrameGate and then delegates to another dispatcher. Kind 2 posts a frame callback to
 * a Choreographer, either batched through a UiDispatcher's pending list or posted directly. Each
 * path wraps the caller's continuation in a cancellable continuation, hands it and onFrame to
 * whatever will resume it, and installs a cancellation handler tied to that registration. Each
 * constructor sets kind, choreographer and state together, and the casts in awaitFrame depend on
 * that pairing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import frames.AwaiterRegistry
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import ui.CallbackRemoval
import ui.FrameCallbackTask
import ui.UiDispatcher

/**
 * Frame clock with three variants selected by [kind]: 0 registers with an awaiter registry,
 * 1 waits for its gate to open and then delegates, 2 posts to a [Choreographer].
 */
class ChoreographerDispatcher : CoroutineContext.Element {
    /**
     * Selects the awaitFrame path. Only the constructors set it, to 0, 1 or 2, and any value other
     * than 0 or 1 takes the Choreographer path.
     */
    val kind: Int
    /**
     * Holds a different type per kind: the () -> Unit given to register for kind 0, the wrapped
     * ChoreographerDispatcher for kind 1, and the Choreographer for kind 2.
     */
    val choreographer: Any?
    val state: Any?

    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    /**
     * Returns either a value already available from getResult or COROUTINE_SUSPENDED; in the kind
     * 1 case it returns the wrapped dispatcher's result.
     */
    suspend fun awaitFrame(onFrame: Function1<Any?, Any?>): Any? {
        return when (kind) {
            0 -> suspendCoroutineUninterceptedOrReturn { continuation ->
                val call = CancellableContinuationImpl(continuation.intercepted(), 1)
                // Links the call to the caller's Job so that the handler installed below can react
                // to cancellation.
                call.initCancellability()
                val registry = state as AwaiterRegistry
                val awaiter = FrameAwaiter()
                awaiter.continuation = call
                awaiter.onFrame = onFrame
                val handle = registry.register(awaiter, choreographer as () -> Unit)
                // The cancellation handler is given the handle returned by register, which ties it
                // to this awaiter's registration.
                call.invokeOnCancellation(AwaiterCancellation(0, handle))
                // Yields the value at once if the call was already resumed, otherwise
                // COROUTINE_SUSPENDED.
                call.getResult()
            }
            1 -> {
                val gate = state as FrameGate
                // An open gate passes straight through to the wrapped clock; a closed one parks
                // the call in its awaiters first, unless it opened since this check.
                val open = synchronized(gate.lock) { gate.isOpen }
                if (!open) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val call = CancellableContinuationImpl(continuation.intercepted(), 1)
                        call.initCancellability()
                        synchronized(gate.lock) {
                            // Rechecking under the same lock closes the window after the first
                            // check: a gate that opened meanwhile resumes the call at once instead
                            // of leaving it parked in awaiters.
                            if (gate.isOpen) call.resumeWith(Result.success(Unit)) else gate.awaiters.add(call)
                        }
                        call.invokeOnCancellation(GateCancellation(0, gate, call))
                        call.getResult()
                    }
                }
                (choreographer as ChoreographerDispatcher).awaitFrame(onFrame)
            }
            else -> {
                val dispatcher = state as UiDispatcher
                suspendCoroutineUninterceptedOrReturn { continuation ->
                    val call = CancellableContinuationImpl(continuation.intercepted(), 1)
                    call.initCancellability()
                    val callback = FrameCallbackTask(call, this, onFrame)
                    // When this Choreographer is the one the UiDispatcher drives, the callback
                    // joins the dispatcher's batch. The dispatcher's own frameCallback is then
                    // posted only while frameScheduled is false.
                    if (dispatcher.choreographer == choreographer as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.pendingCallbacks.add(callback)
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        call.invokeOnCancellation(CallbackRemoval(0, dispatcher, callback))
                    } else {
                        (choreographer as Choreographer).postFrameCallback(callback)
                        // Variant 1 with this dispatcher, rather than variant 0 with the
                        // UiDispatcher, matches where the callback was registered.
                        call.invokeOnCancellation(CallbackRemoval(1, this, callback))
                    }
                    call.getResult()
                }
            }
        }
    }

    /**
     * Kind 0: frames come through a new AwaiterRegistry, and source is handed to each register
     * call.
     */
    constructor(source: () -> Unit) {
        kind = 0
        choreographer = source
        state = AwaiterRegistry()
    }

    /**
     * Kind 1: wraps other behind a new FrameGate, and calls reach other.awaitFrame only after the
     * gate check.
     */
    constructor(other: ChoreographerDispatcher) {
        kind = 1
        choreographer = other
        state = FrameGate()
    }

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher) {
        kind = 2
        this.choreographer = choreographer
        state = dispatcher
    }
}
