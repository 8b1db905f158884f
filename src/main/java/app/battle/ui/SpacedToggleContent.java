/*
 * Recomposition lambda that calls ResultScreen.victoryShip again with the captured visibility and
 * size.
 */
package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedToggleContent implements Function2 {
    public final boolean $visible;
    public final float $size;

    /**
     * The int argument is not stored.
     */
    public SpacedToggleContent(boolean visible, float size, int i) {
        this.$visible = visible;
        this.$size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed and discarded; the flags come from updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ResultScreen.victoryShip(this.$visible, this.$size, composer, changed);
        return Unit.INSTANCE;
    }
}
