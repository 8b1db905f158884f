/*
 * Restart callback shared by three composables and chosen by kind: 0 calls SoundToggleButton, 1
 * calls PlacementScreens.ReadyButton, and any other value calls ResultScreen.drawTitle. For kinds
 * 0 and 1, label and description hold an onToggle function and a modifier. For drawTitle they hold
 * two strings.
 */
package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.battle.ui.PlacementScreens;
import app.battle.ui.ResultScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SoundToggleLambda implements Function2 {
    /**
     * Fixed by the constructor. invoke casts label and description to the types that kind implies,
     * so a mismatch throws ClassCastException.
     */
    public final int kind;
    public final boolean enabled;

    public final Object label;
    public final Object description;


    /**
     * Sets kind 2 for drawTitle, and changed is not stored.
     */
    public SoundToggleLambda(int changed, String title, String hint, boolean enabled) {
        this.kind = 2;
        this.label = title;
        this.description = hint;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)composerObj;
                // Passes updateChangedFlags(1), not the caller's changed value, which neither
                // constructor keeps.
                SoundToggle.SoundToggleButton(this.enabled, (Function0)this.label, (Modifier)this.description, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                composer = (Composer)composerObj;
                // ReadyButton gets updateChangedFlags(385), that is 0x181, instead of 1.
                PlacementScreens.ReadyButton(this.enabled,(Function0) this.label, (Modifier)this.description, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                break;
            default:
                composer = (Composer)composerObj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ResultScreen.drawTitle((String)this.label, (String)this.description, this.enabled, composer, flags);

        }
        return Unit.INSTANCE;
    }

    /**
     * Used for kinds 0 and 1. onToggle goes into label and modifier into description, which
     * matches the casts in invoke.
     */
    public SoundToggleLambda(boolean enabled, Function0 onToggle, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.label = onToggle;
        this.description = modifier;
    }
}
