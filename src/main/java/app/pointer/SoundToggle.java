/*
 * Composable sound on/off button. It picks a content description from enabled, wraps the speaker
 * icon in a remembered SoundIconLambda, and passes both with onToggle to ButtonKt.Button. Like
 * LanguageSwitch, it skips its body when its inputs are unchanged. It then registers a
 * SoundToggleLambda of kind 0 so the restart scope can call it again.
 */
package app.pointer;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.audio.SoundManager;

import net.tigr.navyfleetbattle.R;

public abstract class SoundToggle {
  /**
   * LanguageSwitch reads the SoundManager from here through composer.consume.
   */
  public static final ProvidableCompositionLocal<SoundManager> soundToggleTheme = SoundLocals.localSoundManager;
    /**
     * Side of the icon canvas, which SoundIconLambda passes to Layouts.size.
     */
    public static final float iconSize = 24;

    public static final void SoundToggleButton (boolean enabled, Function0 onToggle, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        composer = composer.startRestartGroup(-1025670576);
        // Same encoding as LanguageSwitch: 4 or 2 for enabled, 32 or 16 for onToggle, plus 0x180.
        // dirty & 0x93 equals 146 only when both inputs are unchanged and bit 0 is clear.
        int dirty = (composer.changed(enabled) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16) | 0x180;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // When enabled is true the description offers to turn sound off, and otherwise to turn
            // it on.
            String description = StringResources_androidKt.stringResource(enabled ? R.string.sound_off_description : R.string.sound_on_description, composer, 0);
            Function2 icon = (Function2) ComposableLambdaKt.rememberComposableLambda(-1750277258, true, new SoundIconLambda(enabled), composer, 54);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // dirty << 3 & 0x380 moves onToggle's bits 4-6 to bits 7-9, the slot of Button's third
            // parameter, which receives onToggle.
            ButtonKt.Button(description, 2, onToggle, emptyModifier, icon, composer, dirty << 3 & 0x380 | 0x6c00);
            usedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // On null no restart callback is registered.
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new SoundToggleLambda(enabled, onToggle, usedModifier, changed, 0));


    }
}
