package app.pointer;

import app.battle.ui.PlacementScreens;
import app.battle.ui.ResultScreen;
import app.coroutines.i0_2;

/**
 * Restart callback chosen by kind: 0 SoundToggleButton, 1 ReadyButton, anything else drawTitle.
 * label and description hold a callback and a modifier for 0 and 1, and two Strings otherwise.
 */
public final class SoundToggleLambda implements f4.e_2 {
    public final int kind;
    public final boolean enabled;

    public final Object label;
    public final Object description;


    /**
     * Sets kind 2 for drawTitle, and it is not stored.
     */
    public SoundToggleLambda(int it, String title, String alpha, boolean enabled) {
        this.kind = 2;
        this.label = title;
        this.description = alpha;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        i0_2 composer;
        switch (this.kind) {
            case 0:
                composer = (i0_2)composerObj;
                // Both button branches pass fixed flags instead of the caller's value.
                SoundToggle.SoundToggleButton(this.enabled, (f4.a_2)this.label, (s0.l_2)this.description, composer, c0.q_2.w(1));
                break;
            case 1:
                composer = (i0_2)composerObj;
                PlacementScreens.ReadyButton(this.enabled,(f4.a_2) this.label, (s0.l_2)this.description, composer, c0.q_2.w(385));
                break;
            default:
                composer = (i0_2)composerObj;
                int flags = c0.q_2.w(1);
                ResultScreen.drawTitle((String)this.label, (String)this.description, this.enabled, composer, flags);

        }
        return s3.m_2.a;
    }

    public SoundToggleLambda(boolean enabled, f4.a_2 onToggle, s0.l_2 modifier, int it, int file) {
        this.kind = file;
        this.enabled = enabled;
        this.label = onToggle;
        this.description = modifier;
    }
}
