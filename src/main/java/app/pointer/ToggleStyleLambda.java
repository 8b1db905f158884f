package app.pointer;

import app.battleship.FleetEntry;
import app.navy.ui.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleStyleLambda implements Function2 {
    public final FleetEntry icon;
    public final float alpha;
    public final int changed;
    public ToggleStyleLambda(FleetEntry icon, float alpha, int it) {
        super();
        this.icon = icon;
        this.alpha = alpha;
        this.changed = it;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // changedObj must be a Number, because it is cast before being dropped. The flags come
        // only from the captured changed value, with its low bit set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.FleetCountLabel(this.icon, this.alpha, composer, flags);
        return Unit.INSTANCE;
    }
}
