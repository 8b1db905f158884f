package app.battle.ui;

import app.coroutines.i0_2;

public final class SpacedToggleContent implements f4.e_2 {
    public final boolean $playerDestroyed;
    public final float $spacing;

    /**
     * The third argument is ignored.
     */
    public SpacedToggleContent(boolean enabled, float spacing, int i) {
        this.$playerDestroyed = enabled;
        this.$spacing = spacing;
    }

    @Override
    public final Object f(Object object, Object object2) {
        i0_2 composerValue = (i0_2) object;
        ((Integer) object2).intValue();
        // Always computed from 1; the incoming Integer is only unboxed, so a null one throws.
        int changed = c0.q_2.w(1);
        BattleResultScreen.victoryShip(this.$playerDestroyed, this.$spacing, composerValue, changed);
        return s3.m_2.a;
    }
}
