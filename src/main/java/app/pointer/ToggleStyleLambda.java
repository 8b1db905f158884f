package app.pointer;

import app.battleship.FleetEntry;
import app.navy.ui.UiHelpers;
import app.coroutines.i0_2;

public final class ToggleStyleLambda implements f4.e_2 {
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
    public final Object f(Object composerObj, Object changedObj) {
        i0_2 composer = (i0_2)composerObj;
        ((Number)changedObj).intValue();
        // changedObj must be a Number, because it is cast before being dropped. The flags come
        // only from the captured changed value, with its low bit set.
        int flags = c0.q_2.w(this.changed | 1);
        UiHelpers.FleetCountLabel(this.icon, this.alpha, composer, flags);
        return s3.m_2.a;
    }
}
