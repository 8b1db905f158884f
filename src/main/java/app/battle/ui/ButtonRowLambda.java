package app.battle.ui;

import app.coroutines.i0_2;

import app.battleship.GameState;

/**
 * Calls BoardGrid again with exactly the arguments this was built with.
 */
public final class ButtonRowLambda implements f4.e_2 {
    public final GameState battleState;
    public final int flags;
    public final s0.l_2 key;
    public final s0.d_2 alignment;
    public final f4.c_2 config;
    public final l2.f_2 gap;
    public final int defaults;

    public ButtonRowLambda(GameState battleState, f4.c_2 config, s0.l_2 key, s0.d_2 alignment, l2.f_2 gap, int flags, int defaults) {
        this.battleState = battleState;
        this.config = config;
        this.key = key;
        this.alignment = alignment;
        this.gap = gap;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composerObject, Object changedObject) {
        i0_2 composer = (i0_2) composerObject;
        ((Integer) changedObject).getClass();
        // defaults is passed through unchanged, so null alignment or gap arguments stay marked by
        // their mask bits.
        int compositeKey = c0.q_2.w(flags | 1);
        BattleScreenKt.BoardGrid(battleState, config, key, alignment, gap, composer, compositeKey, defaults);
        return s3.m_2.a;
    }
}
