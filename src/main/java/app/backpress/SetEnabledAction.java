/*
 * Sets a registry's enabled flag to a captured value and then runs the registry's change listener,
 * if any.
 */
package app.backpress;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetEnabledAction implements Function0 {
    public final BackCallbackRegistry callback;
    public final boolean enabled;

    public SetEnabledAction(BackCallbackRegistry backCallbackRegistry, boolean enabled) {
        this.callback = backCallbackRegistry;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean enabledValue = this.enabled;
        BackCallbackRegistry backCallbackRegistry = this.callback;
        backCallbackRegistry.enabled = enabledValue;
        FunctionReferenceImpl listener = backCallbackRegistry.onEnabledChanged;
        // ContinuationAction kind 0 sets onEnabledChanged; while it is null, only the flag changes
        // and no refresh runs.
        if (listener != null) {
            ((Function0) listener).invoke();
        }
        return Unit.INSTANCE;
    }
}
