package app.pointer;

import app.game.Orientation;
import app.navy.ui.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls OrientedFleetLayout again with the captured arguments. The second
 * argument of invoke is never read.
 */
public final class ToggleIconLambda implements Function2 {

    public final Modifier modifier;

    public ToggleIconLambda(int length, int maxLength, float gap, Orientation orientation, long color, Modifier modifier, int changed) {
        super();
        this.length = length;
        this.maxLength = maxLength;
        this.gap = gap;
        this.orientation = orientation;
        this.color = color;

        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        // Only the captured changed value is used. Its low bit is set before it goes through
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.OrientedFleetLayout(this.length, this.maxLength, this.gap, this.orientation, this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
    public final int length;
    public final int maxLength;
    public final float gap;

    public final Orientation orientation;

    public final long color;

    public final int changed;
}
