package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.battle.ui.BattleScreenKt;
import app.battleship.GameState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of BattleScreenKt.StatusBar: calls it again with the captured state and modifier.
 * Kind 1 is the only kind built.
 */
public final class StatusBarLambda implements Function2 {
    public final int changed;
    public final GameState state;
    public final Modifier modifier;

    public StatusBarLambda(int changed, int kind, GameState state, Modifier modifier) {
        this.changed = changed;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedObject) {
        BattleScreenKt.StatusBar(state, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
