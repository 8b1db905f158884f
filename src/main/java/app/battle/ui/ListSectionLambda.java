package app.battle.ui;

import app.coroutines.i0_2;

import java.util.List;

public final class ListSectionLambda implements f4.e_2 {
    public final boolean enabled;
    public final int key;
    public final s0.l_2 modifier;
    public final List triples;

    public ListSectionLambda(boolean enabled, List triples, int key, s0.l_2 modifier, int changed) {
        this.enabled = enabled;
        this.triples = triples;
        this.key = key;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object composerObject, Object changedObject) {
        i0_2 composer = (i0_2) composerObject;
        ((Integer) changedObject).getClass();
        // 3463 is 3462, the value BattleBoxLambda passes to BoardSection, with the low bit set.
        int compositeKey = c0.q_2.w(3463);
        BattleScreenKt.BoardSection(enabled, triples, key, modifier, composer, compositeKey);
        return s3.m_2.a;
    }
}
