/*
 * Re-runs BoardGrid with the arguments captured at construction: each invoke sets the low bit on
 * the stored flags, passes them through updateChangedFlags, and forwards defaults unchanged.
 */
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

public final class ButtonRowLambda implements Function2 {
    public final GameState state;
    public final int flags;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 onTap;
    public final Dp cellSize;
    public final int defaults;

    /**
     * The parameters come in BoardGrid's own order, with flags and defaults last, so invoke
     * forwards each field in the same order.
     */
    public ButtonRowLambda(GameState state, Function1 onTap, Modifier modifier, Alignment alignment, Dp cellSize, int flags, int defaults) {
        this.state = state;
        this.onTap = onTap;
        this.modifier = modifier;
        this.alignment = alignment;
        this.cellSize = cellSize;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * The stored flags are never modified, so repeated calls start from the same value.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // defaults is passed through unchanged, so null alignment or cell size arguments stay marked
        // by their mask bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        BattleScreenKt.BoardGrid(state, onTap, modifier, alignment, cellSize, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
