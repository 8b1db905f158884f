package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.battleship.GameState;

/**
 * Calls BoardGrid again with exactly the arguments this was built with.
 */
public final class ButtonRowLambda implements Function2 {
    public final GameState battleState;
    public final int flags;
    public final Modifier key;
    public final Alignment alignment;
    public final Function1 config;
    public final Dp gap;
    public final int defaults;

    public ButtonRowLambda(GameState battleState, Function1 config, Modifier key, Alignment alignment, Dp gap, int flags, int defaults) {
        this.battleState = battleState;
        this.config = config;
        this.key = key;
        this.alignment = alignment;
        this.gap = gap;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // defaults is passed through unchanged, so null alignment or gap arguments stay marked by
        // their mask bits.
        int compositeKey = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        BattleScreenKt.BoardGrid(battleState, config, key, alignment, gap, composer, compositeKey, defaults);
        return Unit.INSTANCE;
    }
}
