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
    public final Object third;
    public final Object second;
    public final Object first;
    public final int flags;

    public SectionLambda(Object first, Object second, Object third, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    GameState gameState = (GameState) first;
                    Function1 onCellTap = (Function1) second;
                    Function0 onFire = (Function0) third;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // The low bit is set before updateChangedFlags. The stored flags stay unchanged, so
                    // every call starts from the same value.
                    BattleScreenKt.BattleScreen(gameState, onCellTap, onFire, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                    break;
                }
            default:
                {
                    ComposableLambda content = (ComposableLambda) first;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).intValue();
                    // Here the low bit is OR'd onto the result of updateChangedFlags, not onto flags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                    content.invoke(second, third, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
