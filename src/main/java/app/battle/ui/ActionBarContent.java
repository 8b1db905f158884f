/*
 * A composable lambda that takes a composer and a changed value, draws
 * HandoffScreens.framedContent each time Compose invokes it, and returns Unit.
 */
package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that calls HandoffScreens.framedContent with the stored count and modifier.
 * The constructor's flags argument is not stored.
 */
public final class ActionBarContent implements Function2 {
    public final int count;
    public final Modifier modifier;

    public ActionBarContent(int count, Modifier modifier, int flags) {
        this.count = count;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is not used. A fixed value with only bit 0 set is passed
        // instead; the composables in this package pass bit 0 to shouldExecute as the force flag.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
        HandoffScreens.framedContent(count, modifier, composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
