package app.pointer;

import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.battle.ui.PlacementScreens;
import app.battle.ui.ResultScreen;
import app.battleship.PlacementState;
import app.battleship.ResultState;
import app.foundation.Scrolling;
import app.menu.MenuScreenKt;
import app.settings.Language;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Restart or update callback chosen by kind: 0 LanguageSwitch, 1 menuScreen, 2 FleetList, 3
 * resultPanel, anything else a float accumulation. The three Object fields take different types
 * for each kind.
 */
public final class ToggleDispatchLambda implements Function2 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * kind is taken from the last argument, and changed is not stored. The first argument goes into
     * second and the second into first, which matches how case 0 reads them.
     */
    public ToggleDispatchLambda(Object second, Function first, Object third, int changed, int kind) {
        super();
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }
    @Override
    public final Object invoke(Object input, Object extra) {
        switch (this.kind) {
            case 0:
                // Always passes RecomposeScopeImplKt.updateChangedFlags(1) instead of the caller's flags.
                LanguageToggle.LanguageSwitch(
                        (Language)this.second,
                        (Function0)this.first,
                        (Modifier)this.third,
                        (Composer)input,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                break;
            case 1:
                MenuScreenKt.menuScreen(
                        (Function0)this.first, (Function0)this.second, (Function0)this.third, (Composer)input, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                PlacementScreens.FleetList(
                        (PlacementState)this.second, (Function1)this.first, (Modifier)this.third, (Composer)input, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            case 3:
                ResultScreen.resultPanel(
                        (ResultState)this.second, (Function0)this.first, (Function0)this.third, (Composer)input, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                Ref.FloatRef floatRef = (Ref.FloatRef) this.second;
                ScrollingLogic decay = (ScrollingLogic) this.first;
                NestedScrollScope state = (NestedScrollScope) this.third;
                float value = (Float) input;
                // The delta is the new input minus the last accumulated value. floatRef grows by
                // the converted result of the scroll rather than by the raw delta, so it can trail
                // the input.
                long delta = Scrolling.toOffset(decay, decay.reverseIfNeeded(value - floatRef.element));
                float scrolled = decay.reverseIfNeeded(Scrolling.toFloat(decay, Scrolling.scrollBy(state, delta)));
                floatRef.element += scrolled;
                break;
        }
        return Unit.INSTANCE;
    }

    public ToggleDispatchLambda(Function0 first, Function0 second, Function0 third, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind 4. Here input must be a Float, and floatRef keeps its state between calls.
     */
    public ToggleDispatchLambda(Ref.FloatRef floatRef, ScrollingLogic decay, NestedScrollScope state) {
        this.kind = 4;
        this.second = floatRef;
        this.first = decay;
        this.third = state;
    }
}
