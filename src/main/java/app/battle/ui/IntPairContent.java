package app.battle.ui;

import app.hud.HitIndicator;

import app.coroutines.i0_2;

public final class IntPairContent implements f4.e_2 {
    public final int $radius;
    public final int $receivedHits;

    /**
     * The third argument is ignored.
     */
    public IntPairContent(int radius, int receivedHits, int i) {
        this.$radius = radius;
        this.$receivedHits = receivedHits;
    }

    @Override
    public final Object f(Object object, Object object2) {
        i0_2 composerValue = (i0_2) object;
        ((Integer) object2).intValue();
        // Always computed from 1; the incoming Integer is only unboxed, so a null one throws.
        int changed = c0.q_2.w(1);
        HitIndicator.draw(this.$radius, this.$receivedHits, composerValue, changed);
        return s3.m_2.a;
    }
}
