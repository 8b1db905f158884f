package app.pointer;

import app.game.ui.DefaultProviderFactory;
import app.coroutines.i0_2;
import app.coroutines.w2_2;
import app.coroutines.y1_2;

import net.tigr.navyfleetbattle.R;

public abstract class SoundToggle {
  /**
   * LanguageSwitch reads the SoundManager from here through composer.j.
   */
  public static final w2_2 soundToggleTheme = new w2_2(new DefaultProviderFactory(5));
    /**
     * Used by SoundIconLambda to size the icon canvas.
     */
    public static final float iconSize = 24;

    public static final void SoundToggleButton (boolean enabled, f4.a_2 onToggle, s0.l_2 modifier, i0_2 composer, int it) {
        g4.j_2.e(onToggle, "onToggle");
        composer.X(-1025670576);
        int dirty = (composer.g(enabled) ? 4 : 2) | it | (composer.h(onToggle) ? 32 : 16) | 0x180;
        s0.l_2 usedModifier;
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            // The text names the action, not the state: while sound is enabled the button offers
            // to turn it off.
            String description = o2.a_2.O(enabled ? R.string.sound_off_description : R.string.sound_on_description, composer);
            m0.e_2 icon = m0.j_2.d(-1750277258, new SoundIconLambda(enabled), composer);
            s0.i_2 emptyModifier = s0.i_2.a;
            // The button gets the empty modifier, and the caller's modifier is only handed on to
            // the restart.
            ButtonKt.Button(description, 2, onToggle, emptyModifier, icon, composer, dirty << 3 & 0x380 | 0x6c00);
            usedModifier = emptyModifier;
        } else {
            composer.S();
            usedModifier = modifier;
        }

        y1_2 endRestartGroup = composer.r();
        if (endRestartGroup == null) {
            return;
        }
        // Re-invokes this button with the same arguments on restart.
        endRestartGroup.d = new SoundToggleLambda(enabled, onToggle, usedModifier, it, 0);


    }
}
