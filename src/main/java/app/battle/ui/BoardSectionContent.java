package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that calls HandoffScreens.turnCounter with the stored number and size. The
 * constructor's flags argument is not stored.
 */
public final class BoardSectionContent implements Function2 {
    public final int number;
    public final float size;

    public BoardSectionContent(float size, int number, int flags) {
        this.number = number;
        this.size = size;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
        HandoffScreens.turnCounter(number, size, composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
