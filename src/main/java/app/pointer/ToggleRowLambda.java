package app.pointer;

import app.navy.ui.UiHelpers;
import app.coroutines.i0_2;

/**
 * Restart callback for MarkerBox. It passes the captured arguments unchanged, and the second
 * argument of f is never read.
 */
public final class ToggleRowLambda implements f4.e_2 {

    public final int index;

    public final float width;
    public final long color;

    public final s0.l_2 modifier;

    public final int changed;
    public ToggleRowLambda(int images3, float str1, long color1, s0.l_2 layer2, int it) {
        super();
        this.index = images3;
        this.width = str1;
        this.color = color1;
        this.modifier = layer2;
        this.changed = it;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        i0_2 composer = (i0_2)composerObj;
        // The low bit is set on the captured changed value before c0.q_2.w.
        int flags = c0.q_2.w(this.changed | 1);
        UiHelpers.MarkerBox(this.index, this.width, this.color, this.modifier, composer, flags);
        return s3.m_2.a;
    }
}
