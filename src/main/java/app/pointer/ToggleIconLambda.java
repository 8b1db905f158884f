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

    public ToggleIconLambda(int images1, int it, float str, Orientation layer1, long color, Modifier layer0, int that) {
        super();
        this.key = images1;
        this.count = it;
        this.weight = str;
        this.shape = layer1;
        this.color = color;

        this.modifier = layer0;
        this.changed = that;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        // Only the captured changed value is used. Its low bit is set before it goes through
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.OrientedFleetLayout(this.key, this.count, this.weight, this.shape, this.color, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
    public final int key;
    public final int count;
    public final float weight;

    public final Orientation shape;

    public final long color;

    public final int changed;
}
