/*
 * Composable content for SoundToggleButton that draws the speaker icon in a Canvas of
 * SoundToggle.iconSize. It reuses one remembered SoundIconDrawer until enabled changes.
 */
package app.pointer;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.layouts.Layouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SoundIconLambda implements Function2 {
    public final boolean enabled;
    public SoundIconLambda(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer)composerObj;
        int changed = (Integer) changedObj;


        // The body is skipped through composer.skipToGroupEnd() when nothing needs recomposing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {

            boolean enabled = this.enabled;
            boolean enabledChanged = composer.changed(enabled);
            Object drawer = composer.rememberedValue();
            // A new drawer is built only when enabled differs from the last composition or nothing
            // has been remembered yet. Otherwise Canvas gets the same instance.
            if (enabledChanged || drawer == Composer.Companion.getEmpty()) {

               // crossed takes the value of enabled, so the struck-through icon shows while sound
               // is enabled. This matches the sound_off description that SoundToggleButton uses
               // for that state.
               drawer = new SoundIconDrawer(enabled);
               composer.updateRememberedValue(drawer);
            }
            Modifier modifier = Layouts.size(Modifier.Companion, SoundToggle.iconSize);
            CanvasKt.Canvas(modifier, (Function1)drawer, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
