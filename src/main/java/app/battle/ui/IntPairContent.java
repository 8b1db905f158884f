/*
 * Recomposition lambda that draws HitIndicator again from the two captured counts, ignoring the
 * caller's changed flags.
 */
package app.battle.ui;

import app.hud.HitIndicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairContent implements Function2 {
    public final int $count;
    public final int $receivedHits;

    /**
     * The third constructor argument is not stored.
     */
    public IntPairContent(int count, int receivedHits, int i) {
        this.$count = count;
        this.$receivedHits = receivedHits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are rebuilt with updateChangedFlags(1) instead of coming from changedArg, which is
        // unboxed and discarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        HitIndicator.draw(this.$count, this.$receivedHits, composer, changed);
        return Unit.INSTANCE;
    }
}
