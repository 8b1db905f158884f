package app.pointer;

import app.navy.ui.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for MarkerBox. It passes the captured arguments unchanged, and the second
 * argument of invoke is never read.
 */
public final class ToggleRowLambda implements Function2 {

    public final int length;

    public final float width;
    public final long color;

    public final Modifier modifier;

    public final int changed;
    public ToggleRowLambda(int length, float width, long color, Modifier modifier, int changed) {
        super();
        this.length = length;
        this.width = width;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        // The low bit is set on the captured changed value before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.MarkerBox(this.length, this.width, this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
