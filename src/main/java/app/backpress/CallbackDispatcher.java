/*
 * Serves as the result of a disposable effect, so dispose() undoes the effect's setup when the
 * effect leaves composition or restarts; kind picks the cleanup and target holds its object.
 */
package app.backpress;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * kind 0 cancels every entry in a BackCallbackRegistry. Any other kind disposes a
 * DisposableSaveableStateRegistry.
 */
public final class CallbackDispatcher implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The for-each walks a snapshot of the CopyOnWriteArrayList, so each entry present
                // when the loop starts is visited even if a cancel() changes the list.
                for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((BackCallbackRegistry) this.target).callbacks) {
                    cancellable.cancel();
                }
                return;
            default:
                ((DisposableSaveableStateRegistry) this.target).dispose();
                return;
        }
    }
}
