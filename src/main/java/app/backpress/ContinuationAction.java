/*
 * Packs four one-argument actions into one class, chosen by kind, with their captured values in
 * first, second and third. Kind 0 is a disposable effect body: it ties a BackCallbackRegistry to a
 * dispatcher and the owner's lifecycle and returns a CallbackDispatcher that cancels what it
 * added. Kind 1 maps a tap offset to a board cell and forwards it to the callback held in state.
 * Kind 2 receives an AnimationScope and stops the animation when clampToBounds changes its value,
 * and the default branch, used for kind 3, applies one scroll step and cancels the job if the
 * scroll is not fully consumed.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.game.Cell;

import app.navy.ui.UiHelpers;
import app.units.Units;

import app.animation.Animatables;
import app.foundation.ContentInView;
import app.foundation.Scrolling;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.CancellationException;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class ContinuationAction implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 runs the scroll branch.
     */
    public final int kind;
    /**
     * Captured values whose types depend on kind; invoke casts them back, so a kind paired with
     * the wrong values throws ClassCastException.
     */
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
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.first;
                LifecycleOwner owner = (LifecycleOwner) this.second;
                BackCallbackRegistry backCallbackRegistry = (BackCallbackRegistry) this.third;
                DisposableEffectScope effectScope = (DisposableEffectScope) arg;
                // getClass() throws on a null dispatcher before the owner and registry are
                // checked.
                dispatcher.getClass();
                Intrinsics.checkNotNullParameter(owner, "owner");
                Intrinsics.checkNotNullParameter(backCallbackRegistry, "onBackPressedCallback");
                Lifecycle lifecycle = owner.getLifecycle();
                // A destroyed lifecycle gets no registration, but a CallbackDispatcher is still
                // returned so dispose works the same either way.
                if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                    LifecycleOnBackPressedCancellable cancellable = new LifecycleOnBackPressedCancellable(dispatcher, lifecycle, backCallbackRegistry);
                    // Adding the cancellable to the registry lets CallbackDispatcher kind 0 cancel
                    // it when the effect is disposed.
                    backCallbackRegistry.callbacks.add(cancellable);
                    // Enabled callbacks are refreshed now, and the same refresh is stored as
                    // onEnabledChanged so SetEnabledAction can repeat it whenever enabled is set.
                    BackDispatcherStandInsKt.updateEnabledCallbacks(dispatcher);
                    UpdateEnabledCallbacks updateReference = new UpdateEnabledCallbacks(dispatcher);
                    backCallbackRegistry.onEnabledChanged = updateReference;
                }
                return new CallbackDispatcher(0, backCallbackRegistry);
            case 1:
                PointerInputScope node = (PointerInputScope) this.first;
                Float threshold = (Float) this.second;
                State callbackState = (MutableState) this.third;
                long position = ((Offset) arg).getPackedValue();
                long size = Units.size(node);
                // The size is packed with width in the high 32 bits and height in the low 32; for
                // 0x0000019000000258 this gives width 400 and height 600.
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
                Animatable source = (Animatable) this.first;
                AnimationState target = (AnimationState) this.second;
                Ref.BooleanRef updatedRef = (Ref.BooleanRef) this.third;
                AnimationScope item = (AnimationScope) arg;
                // updateState copies the scope's current frame into the Animatable's internal
                // state before the value is checked.
                SuspendAnimationKt.updateState(item, source.getInternalState$animation_core());
                Object newValue = Animatables.clampToBounds(source, item.getValue());
                // State is written only when the new value differs from the current one.
                // updatedRef is set only in that case.
                if (!Intrinsics.areEqual(newValue, item.getValue())) {
                    // The Animatable's internal state and target both take the new value, then the
                    // scope is marked not running and cancelled so the animation ends there.
                    source.getInternalState$animation_core().setValue$animation_core(newValue);
                    target.setValue$animation_core(newValue);
                    item.setRunning$animation_core(false);
                    item.cancelAnimation();
                    updatedRef.element = true;
                }
                return Unit.INSTANCE;
            default:
                // The four-argument constructor sets kind 3, which lands here.
                ContentInViewNode container = (ContentInViewNode) this.first;
                Job job = (Job) this.second;
                NestedScrollScope scope = (NestedScrollScope) this.third;
                float floatValue = (Float) arg;
                // When reverseDirection is false, the delta is negated going in and the consumed
                // amount is negated coming out, so both compare in the caller's sign.
                float sign = ContentInView.reverseDirection(container) ? 1.0f : -1.0f;
                float scaled = floatValue * sign;
                Object logic = ContentInView.scrollingLogic(container);
                long delta = Scrolling.reverseIfNeeded(logic, Scrolling.toOffset(logic, scaled));
                // With reverseDirection false and floatValue 10, scaled is -10; if the consumed
                // scroll converts back to -4, consumed is 4, which is below 10 and cancels the
                // job.
                float consumed = Scrolling.toFloat(logic, Scrolling.reverseIfNeeded(logic, Scrolling.scrollBy(scope, delta))) * sign;
                // Cancel the animation when the scroll was not fully consumed
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    // The message carries both amounts, for example "(4.0 < 10.0)" for the case
                    // above, and the job is cancelled with it.
                    StringBuilder sb = new StringBuilder("Scroll animation cancelled because scroll was not consumed (");
                    sb.append(consumed);
                    sb.append(" < ");
                    sb.append(floatValue);
                    sb.append(')');
                    CancellationException cancellation = new CancellationException(sb.toString());
                    cancellation.initCause((Throwable) null);
                    job.cancel(cancellation);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the scroll-step action for the default branch of invoke, storing container, job and
     * scope.
     */
    public ContinuationAction(ContentInViewNode container, UpdatableAnimationState state, Job job, NestedScrollScope scope) {
        this.kind = 3;
        this.first = container;
        this.second = job;
        this.third = scope;
    }
}
