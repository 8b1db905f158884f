package app.pointer;

import app.battle.ui.ResultScreen;
import app.navy.ui.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restart callback for two composables, chosen by mode: 0 re-invokes UiHelpers.IconList, any other
 * value ResultScreen.actionButtons. What each field holds depends on mode.
 */
public final class ToggleHostLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final float size;

    public final int value;
    public final int flags;

    public ToggleHostLambda(List entries, Modifier modifier, int columns, float cellSize, int changed) {
        this.mode = 0;
        this.first = entries;
        this.second = modifier;
        this.value = columns;
        this.size = cellSize;
        this.flags = changed;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                UiHelpers.IconList((List)this.first, (Modifier)this.second, this.value, this.size, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // In this branch the roles swap: value is the one run through updateChangedFlags, and
                // flags is passed on unchanged as the last argument.
                ResultScreen.actionButtons((Function0)this.first, (Function0)this.second, this.size, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 1. first and second must be Function0, because invoke casts them to that type.
     */
    public ToggleHostLambda(Function0 onPlayAgain, Function0 onToMenu, float spacing, int changed, int defaults) {
        this.mode = 1;
        this.first = onPlayAgain;
        this.second = onToMenu;
        this.size = spacing;
        this.value = changed;
        this.flags = defaults;
    }
}
