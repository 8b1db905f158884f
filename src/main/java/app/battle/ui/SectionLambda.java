package app.battle.ui;

import app.coroutines.i0_2;

import app.battleship.GameState;

/**
 * Variant 0 calls BattleScreen again with the captured state and actions. Any other variant
 * forwards to the captured m0.e_2 content.
 */
public final class SectionLambda implements f4.e_2 {
    public final int variant;
    public final Object actions;
    public final Object battleState;
    public final Object config;
    public final int flags;

    public SectionLambda(Object config, Object battleState, Object actions, int flags, int variant) {
        this.variant = variant;
        this.config = config;
        this.battleState = battleState;
        this.actions = actions;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    GameState gameState = (GameState) config;
                    f4.c_2 fleetActions = (f4.c_2) battleState;
                    f4.a_2 action = (f4.a_2) actions;
                    i0_2 composer = (i0_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // The low bit is set before c0.q_2.w. The stored flags stay unchanged, so
                    // every call starts from the same value.
                    BattleScreenKt.BattleScreen(gameState, fleetActions, action, composer, c0.q_2.w(flags | 1));
                    break;
                }
            default:
                {
                    m0.e_2 content = (m0.e_2) config;
                    i0_2 composer = (i0_2) composerObject;
                    ((Integer) changedObject).intValue();
                    // Here the low bit is OR'd onto the result of c0.q_2.w, not onto flags.
                    int changed = c0.q_2.w(flags) | 1;
                    content.g(battleState, actions, composer, changed);
                    break;
                }
        }
        return s3.m_2.a;
    }
}
