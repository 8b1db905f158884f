/*
 * Re-invokes BoardSection with the captured flag, ship list, third argument and modifier whenever
 * this recomposition scope runs again.
 */
package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final boolean isOwn;
    public final int currentTurn;
    public final Modifier modifier;
    public final List ships;

    public ListSectionLambda(boolean isOwn, List ships, int currentTurn, Modifier modifier, int changed) {
        this.isOwn = isOwn;
        this.ships = ships;
        this.currentTurn = currentTurn;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // 3463 is the 3462 passed by BattleBoxLambda's BoardSection calls, with the low bit set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3463);
        BattleScreenKt.BoardSection(isOwn, ships, currentTurn, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
