package app.backpress;

import app.coroutines.e1_2;

import g4.h_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the enabled flag, the listener that reacts to enabled changes, and the entries registered
 * with a dispatcher.
 */
public final class BackCallbackRegistry {
    public final e1_2 enabledState;
    public boolean enabled;
    public h_2 onEnabledChanged;
    /**
     * A CopyOnWriteArrayList can be iterated by CallbackDispatcher while entries are added without
     * a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList callbacks;

    public BackCallbackRegistry(boolean enabled, e1_2 enabledState) {
        this.enabledState = enabledState;
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }
}
