package app.backpress;

import b.d_2;

import app.coroutines.a0_2;

import java.util.concurrent.CopyOnWriteArrayList;

import r1.f1_2;

/**
 * kind 0 cancels every entry in a BackCallbackRegistry. Any other kind calls target.b.a() on an
 * f1_2.
 */
public final class CallbackDispatcher implements a0_2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                // Entries are not removed after cancel(), so calling this twice cancels them
                // twice.
                for (d_2 cancellable : (CopyOnWriteArrayList<d_2>) ((BackCallbackRegistry) this.target).callbacks) {
                    cancellable.cancel();
                }
                return;
            default:
                ((f1_2) this.target).b.a();
                return;
        }
    }
}
