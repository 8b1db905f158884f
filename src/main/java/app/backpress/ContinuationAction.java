package app.backpress;

import androidx.lifecycle.p_2;
import androidx.lifecycle.u_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.game.Cell;

import app.navy.ui.UiHelpers;
import app.units.Units;

import b.t_2;
import b.v_2;
import b.w_2;

import app.coroutines.b0_2;
import app.coroutines.p1_2;

import g4.j_2;
import g4.o_2;

import java.util.concurrent.CancellationException;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.coroutine.l_2;

import o.i_2;
import o.r2_2;
import o.w1_2;
import o.y1_2;

import p4.q0_2;

/**
 * kind selects one of four behaviours. The meaning and type of first, second and third depend on
 * kind, and the casts fail if they do not match.
 */
public final class ContinuationAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinuationAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                w_2 dispatcher = (w_2) this.first;
                u_2 owner = (u_2) this.second;
                BackCallbackRegistry backCallbackRegistry = (BackCallbackRegistry) this.third;
                b0_2 effectScope = (b0_2) arg;
                dispatcher.getClass();
                j_2.e(owner, "owner");
                j_2.e(backCallbackRegistry, "onBackPressedCallback");
                androidx.lifecycle.w_2 lifecycle = owner.a();
                // Nothing is registered for a destroyed lifecycle. A CallbackDispatcher is still
                // returned either way; its cancel loop does nothing while the registry's list is
                // empty.
                if (lifecycle.c != p_2.DESTROYED) {
                    t_2 cancellable = new t_2(dispatcher, lifecycle, backCallbackRegistry);
                    backCallbackRegistry.callbacks.add(cancellable);
                    dispatcher.d();
                    v_2 updateReference = new v_2(0, dispatcher, w_2.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 0);
                    // Once this listener is installed, later SetEnabledAction calls call through
                    // to updateEnabledCallbacks.
                    backCallbackRegistry.onEnabledChanged = updateReference;
                }
                return new CallbackDispatcher(0, backCallbackRegistry);
            case 1:
                PointerInputScope node = (PointerInputScope) this.first;
                Float threshold = (Float) this.second;
                State callbackState = (MutableState) this.third;
                long position = ((Offset) arg).getPackedValue();
                long size = Units.size(node);
                // The size packs width in the high 32 bits and height in the low 32. For example,
                // 0x00000438_00000780 gives width 1080 and height 1920.
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                Cell direction = UiHelpers.pointToCell(position, width, height, threshold);
                // A null direction means the tap was off the cells and the callback is not called. The
                // callback is read from state on each call, so the current one is used.
                if (direction != null) {
                    ((Function1) callbackState.getValue()).invoke(direction);
                }
                return Unit.INSTANCE;
            case 2:
                l.c_2 source = (l.c_2) this.first;
                l_2 target = (l_2) this.second;
                o_2 updatedRef = (o_2) this.third;
                l.j_2 item = (l.j_2) arg;
                l.d_2.h(item, source.c);
                p1_2 valueState = item.e;
                Object newValue = l.c_2.a(source, valueState.getValue());
                // State is written only when the new value differs from the current one.
                // updatedRef.d is set only in that case.
                if (!j_2.a(newValue, valueState.getValue())) {
                    source.c.e.setValue(newValue);
                    target.e.setValue(newValue);
                    item.i.setValue(Boolean.FALSE);
                    item.d.a();
                    updatedRef.d = true;
                }
                return Unit.INSTANCE;
            default:
                i_2 container = (i_2) this.first;
                q0_2 job = (q0_2) this.second;
                w1_2 scope = (w1_2) this.third;
                float floatValue = (Float) arg;
                // When container.t is false, the delta is negated going in and the consumed amount
                // is negated coming out, so both compare in the caller's sign.
                float sign = container.t ? 1.0f : -1.0f;
                float scaled = floatValue * sign;
                y1_2 logic = container.s;
                long delta = logic.e(logic.h(scaled));
                y1_2 scopeLogic = scope.a;
                float consumed = logic.g(logic.e(scopeLogic.c(scopeLogic.k, delta, 1))) * sign;
                // Cancel the animation when the scroll was not fully consumed
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    StringBuilder sb = new StringBuilder("Scroll animation cancelled because scroll was not consumed (");
                    sb.append(consumed);
                    sb.append(" < ");
                    sb.append(floatValue);
                    sb.append(')');
                    CancellationException cancellation = new CancellationException(sb.toString());
                    cancellation.initCause((Throwable) null);
                    job.a(cancellation);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The state argument is not stored. This constructor always selects the default branch (kind
     * 3).
     */
    public ContinuationAction(i_2 container, r2_2 state, q0_2 job, w1_2 scope) {
        this.kind = 3;
        this.first = container;
        this.second = job;
        this.third = scope;
    }
}
