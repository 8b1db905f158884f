package app.pointer;

import app.navy.ui.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for MarkerBox. It passes the captured arguments unchanged, and the second
 * argument of f is never read.
 */
public final class ToggleRowLambda implements Function2 {

    public final int index;

    public final float width;
    public final long color;

    public final Modifier modifier;

    public final int changed;
    public ToggleRowLambda(int images3, float str1, long color1, Modifier layer2, int it) {
        super();
        this.index = images3;
        this.width = str1;
        this.color = color1;
        this.modifier = layer2;
        this.changed = it;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        // The low bit is set on the captured changed value before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.MarkerBox(this.index, this.width, this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
