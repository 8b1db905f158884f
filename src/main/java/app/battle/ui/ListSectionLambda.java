package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final boolean enabled;
    public final int key;
    public final Modifier modifier;
    public final List triples;

    public ListSectionLambda(boolean enabled, List triples, int key, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.triples = triples;
        this.key = key;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // 3463 is 3462, the value BattleBoxLambda passes to BoardSection, with the low bit set.
        int compositeKey = RecomposeScopeImplKt.updateChangedFlags(3463);
        BattleScreenKt.BoardSection(enabled, triples, key, modifier, composer, compositeKey);
        return Unit.INSTANCE;
    }
}
