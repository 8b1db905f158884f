package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that calls HandoffScreens.turnCounter with the stored turnCount and scale. The
 * constructor's flags argument is not stored.
 */
public final class BoardSectionContent implements Function2 {
    public final int turnCount;
    public final float scale;

    public BoardSectionContent(float scale, int turnCount, int flags) {
        this.turnCount = turnCount;
        this.scale = scale;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
        HandoffScreens.turnCounter(turnCount, scale, composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
