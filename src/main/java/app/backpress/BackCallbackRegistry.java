/*
 * Holds one back-press callback's state: the enabled flag with a Compose state holder, the
 * listener SetEnabledAction runs after changing enabled, and the cancellables CallbackDispatcher
 * cancels on dispose.
 */
package app.backpress;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackRegistry {
    public final MutableState enabledState;
    public boolean enabled;
    public FunctionReferenceImpl onEnabledChanged;
    public final CopyOnWriteArrayList callbacks;

    public BackCallbackRegistry(boolean enabled, MutableState enabledState) {
        this.enabledState = enabledState;
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }
}
