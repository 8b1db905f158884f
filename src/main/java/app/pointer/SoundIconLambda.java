package app.pointer;

import app.coroutines.i0_2;

public final class SoundIconLambda implements f4.e_2 {
    public final boolean enabled;
    public SoundIconLambda(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        i0_2 composer = (i0_2)composerObj;
        int changed = (Integer) changedObj;


        // The body is skipped through composer.S() when nothing needs recomposing.
        if (composer.P(changed & 1, (changed & 3) != 2)) {

            boolean enabled2 = this.enabled;
            boolean enabledChanged = composer.g(enabled2);
            Object value1 = composer.M();
            // A new drawer is created only when enabled changes or nothing has been remembered
            // yet, so redraws reuse it.
            if (enabledChanged || value1 == c0.j_2.a) {

               value1 = new SoundIconDrawer(enabled2);
               composer.f0(value1);
            }
            s0.l_2 modifier = r.i_2.p(s0.i_2.a, SoundToggle.iconSize);
            // The canvas is sized by SoundToggle.iconSize.
            n.q_2.a(modifier, (f4.c_2)value1, composer, 6);
        } else {
            composer.S();
        }
        return s3.m_2.a;
    }
}
