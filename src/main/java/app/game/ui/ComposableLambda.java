/*
 * A two-argument callback whose kind picks what to do with the two captured objects, first and
 * second. Most kinds are composable wrappers that forward first and second to one screen, settings
 * or provider function with a fixed changed flag. Kind 2 is a slot visitor that deactivates,
 * forgets or releases a remembered value. Kinds 6 and 7 work as a pair: 6 is a subcompose measure
 * block that builds a BoxWithConstraints scope and wraps the captured content in a kind-7 lambda,
 * which runs that content unless Compose skips it.
 */
package app.game.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserverHolder;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.RememberEventDispatcher;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.TextKt;

import app.layouts.BoxWithConstraintsScopes;

import app.audio.SoundSettings;

import app.battleship.MessageState;
import app.battleship.PlacementState;

import app.controls.SettingsBar;

import app.navy.ui.UiHelpers;

import app.battle.ui.HandoffScreens;
import app.battle.ui.PlacementScreens;

import app.settings.SettingsController;
import app.settings.SettingsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda implements Function2 {
    /**
     * 0 to 7 have their own branches, and any other value provides a text style around content.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    // The leading int only gives this constructor its own signature.
    public ComposableLambda(int tag, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument, the incoming changed int, is only null-checked. A fixed
                // flag is passed on instead.
                SettingsBar.SettingsButtons((SoundSettings) this.first, (SettingsController) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) this.first, (Function2) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 2:
                RememberEventDispatcher target = (RememberEventDispatcher) this.first;
                SlotWriter slots = (SlotWriter) this.second;
                // In this kind obj is the slot index and obj2 the value stored there.
                int index = (Integer) obj;
                // Dispatch is by runtime type, and ReusableRememberObserverHolder values are left
                // untouched. Since it is tested first, a value that is also a holder or a scope is
                // skipped.
                if (obj2 instanceof ComposeNodeLifecycleCallback) {
                    ComposeNodeLifecycleCallback group = (ComposeNodeLifecycleCallback) obj2;
                    // Lifecycle callbacks are only deactivated, and their slot is not cleared.
                    target.deactivating(group);
                } else if (!(obj2 instanceof ReusableRememberObserverHolder)) {
                    if (obj2 instanceof RememberObserverHolder) {
                        // The slot is cleared before forgetting, and the scope branch keeps the
                        // same order.
                        slots.clear(index);
                        target.forgetting((RememberObserverHolder) obj2);
                    } else if (obj2 instanceof RecomposeScopeImpl) {
                        slots.clear(index);
                        ((RecomposeScopeImpl) obj2).release();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                UiHelpers.LocalizedContent((SettingsState) this.first, (Function2) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                HandoffScreens.handoffScreen((MessageState) this.first, (Function0) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlacementScreens.PlacementHeader((PlacementState) this.first, (Modifier) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                MeasurePolicy measure = (MeasurePolicy) this.first;
                Function3 content = (Function3) this.second;
                SubcomposeMeasureScope measureScope = (SubcomposeMeasureScope) obj;
                Object constraints = obj2;
                // The scope wraps the measure scope and the incoming constraints, so content can
                // read them.
                BoxWithConstraintsScope scope = BoxWithConstraintsScopes.scope(measureScope, constraints);
                // The arguments are ordered to match case 7's casts: first as Function3, second as
                // the scope.
                ComposableLambda inner = new ComposableLambda(7, content, scope);
                // Subcomposes under the Unit key, then hands the measurables and constraints to
                // the captured measure policy.
                return BoxWithConstraintsScopes.measure(measure, measureScope, measureScope.subcompose(Unit.INSTANCE, (Function2) ComposableLambdaKt.composableLambdaInstance(-431986394, true, inner)), constraints);
            case 7:
                int changed = (Integer) obj2;
                // The content runs unless changed & 3 equals 2. For example 2 skips, while 0 or 3
                // runs. The content then receives 0 as its flags.
                if (((Composer) obj).shouldExecute((changed & 3) != 2, changed & 1)) {
                    ((Function3) this.first).invoke((BoxWithConstraintsScope) this.second, (Composer) obj, 0);
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                TextKt.ProvideTextStyle((TextStyle) this.first, (Function2) this.second, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used by case 6 to build the kind-7 lambda with the content and scope.
     */
    public ComposableLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
