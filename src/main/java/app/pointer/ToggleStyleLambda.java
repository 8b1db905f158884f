/*
 * Restart callback that calls UiHelpers.FleetCountLabel again with the captured entry and alpha.
 */
package app.pointer;

import app.battleship.FleetEntry;
import app.navy.ui.UiHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleStyleLambda implements Function2 {
    public final FleetEntry entry;
    public final float alpha;
    public final int changed;
    public ToggleStyleLambda(FleetEntry entry, float alpha, int changed) {
        super();
        this.entry = entry;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        ((Number)changedObj).intValue();
        // Uses the captured changed value with its low bit set, not the value passed to invoke.
        // For example, 4 becomes 5 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        UiHelpers.FleetCountLabel(this.entry, this.alpha, composer, flags);
        return Unit.INSTANCE;
    }
}
