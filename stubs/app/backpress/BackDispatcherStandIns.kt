// Stand-ins for OnBackPressedDispatcher internals that the copied BackHandler code
// (ContinuationAction kind 0, CallbackDispatcher kind 0) uses and activity 1.12 no longer has:
// Cancellable, the lifecycle-bound cancellable and the updateEnabledCallbacks reference.
package app.backpress

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.FunctionReferenceImpl

/** androidx.activity.Cancellable of activity 1.10. */
interface Cancellable {
    fun cancel()
}

/** Cancels itself when [lifecycle] is destroyed; cancelling drops it from [registry]. */
class LifecycleOnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val registry: BackCallbackRegistry,
) : Cancellable, LifecycleEventObserver {
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        registry.callbacks.remove(this)
    }
}

/** activity 1.12 keeps its enabled state itself: this asks it to recount the enabled callbacks. */
fun updateEnabledCallbacks(dispatcher: OnBackPressedDispatcher) {
    dispatcher.hasEnabledCallbacks()
}

/** The bound reference dispatcher::updateEnabledCallbacks. */
class UpdateEnabledCallbacks(dispatcher: OnBackPressedDispatcher) : FunctionReferenceImpl(
    0, dispatcher, OnBackPressedDispatcher::class.java, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0,
), Function0<Any?> {
    override fun invoke(): Any? = updateEnabledCallbacks(boundReceiver as OnBackPressedDispatcher)
}
