package app.battle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.battleship.GameState;

/**
 * Variant 0 calls BattleScreen again with the captured state and actions. Any other variant
 * forwards to the captured ComposableLambda content.
 */
public final class SectionLambda implements Function2 {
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
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    GameState gameState = (GameState) config;
                    Function1 fleetActions = (Function1) battleState;
                    Function0 action = (Function0) actions;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // The low bit is set before updateChangedFlags. The stored flags stay unchanged, so
                    // every call starts from the same value.
                    BattleScreenKt.BattleScreen(gameState, fleetActions, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            default:
                {
                    ComposableLambda content = (ComposableLambda) config;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // Here the low bit is OR'd onto the result of updateChangedFlags, not onto flags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                    content.invoke(battleState, actions, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
