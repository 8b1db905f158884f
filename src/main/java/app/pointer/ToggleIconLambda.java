package app.pointer;

import app.game.Orientation;
import app.navy.ui.UiHelpers;
import app.coroutines.i0_2;

/**
 * Restart callback that calls OrientedFleetLayout again with the captured arguments. The second
 * argument of f is never read.
 */
public final class ToggleIconLambda implements f4.e_2 {

    public final s0.l_2 modifier;

    public ToggleIconLambda(int images1, int it, float str, Orientation layer1, long color, s0.l_2 layer0, int that) {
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
    public final Object f(Object composerObj, Object changedObj) {
        i0_2 composer = (i0_2)composerObj;
        // Only the captured changed value is used. Its low bit is set before it goes through
        // c0.q_2.w.
        int flags = c0.q_2.w(this.changed | 1);
        UiHelpers.OrientedFleetLayout(this.key, this.count, this.weight, this.shape, this.color, this.modifier, composer, flags);
        return s3.m_2.a;
    }
    public final int key;
    public final int count;
    public final float weight;

    public final Orientation shape;

    public final long color;

    public final int changed;
}
