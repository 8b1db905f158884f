package app.pointer;

import app.battle.ui.ResultScreen;
import app.navy.ui.UiHelpers;
import app.coroutines.i0_2;

import java.util.List;

/**
 * Restart callback for two composables, chosen by mode: 0 re-invokes UiHelpers.IconList, any other
 * value ResultScreen.ResultActions. What each field holds depends on mode.
 */
public final class ToggleHostLambda implements f4.e_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final float size;

    public final int modifier;
    public final int flags;

    public ToggleHostLambda(List svg, s0.l_2 layout, int images, float scale, int it) {
        this.mode = 0;
        this.first = svg;
        this.second = layout;
        this.modifier = images;
        this.size = scale;
        this.flags = it;
    }
    @Override
    public final Object f(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                UiHelpers.IconList((List)this.first, (s0.l_2)this.second, this.modifier, this.size, (i0_2)composer, c0.q_2.w(this.flags | 1));
                return s3.m_2.a;
            default:
                // In this branch the roles swap: modifier is the value run through c0.q_2.w, and
                // flags is passed on unchanged as the last argument.
                ResultScreen.ResultActions((f4.a_2)this.first, (f4.a_2)this.second, this.size, (i0_2)composer, c0.q_2.w(this.modifier | 1), this.flags);
                return s3.m_2.a;
        }
    }

    /**
     * Sets mode 1. first and second must be f4.a_2, because f casts them to that type.
     */
    public ToggleHostLambda(f4.a_2 action, f4.a_2 action0, float scale, int images, int it) {
        this.mode = 1;
        this.first = action;
        this.second = action0;
        this.size = scale;
        this.modifier = images;
        this.flags = it;
    }
}
