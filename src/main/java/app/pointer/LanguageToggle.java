/*
 * Composable language button that offers the language that is not active now and calls onToggle on
 * click. It reads a SoundManager from the composition local exposed by SoundToggle and resolves a
 * short code and a switch text from string resources. It hands these to ButtonKt.Button together
 * with a remembered click action. When composition can be skipped it keeps the caller's modifier.
 * Either way it registers a ToggleDispatchLambda of kind 0, so the restart scope can call
 * LanguageSwitch again with the same arguments.
 */
package app.pointer;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import app.audio.SoundManager;
import app.settings.Language;
import app.coroutines.ButtonClickAction;
import app.coroutines.ButtonComposableLambda;

import net.tigr.navyfleetbattle.R;

public abstract class LanguageToggle {
    /**
     * Packed TextUnit value for 15 sp, built through TextUnitKt.getSp.
     */
    public static final long defaultDuration = TextUnitKt.getSp(15);


    public static final void LanguageSwitch (Language current, Function0 onToggle, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(current, "language");
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        composer = composer.startRestartGroup(1232697349);
        // The language adds 4 if its ordinal changed and 2 if not, and onToggle adds 32 for a new
        // instance and 16 for the same one. 0x180 fills the modifier's slot. Example: with both
        // inputs unchanged and bit 0 clear, dirty & 0x93 is 2 | 16 | 128 = 146, so the body may be
        // skipped.
        int dirty = (composer.changed(current.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16) | 0x180;
        Modifier usedModifier;
        // If nothing changed, composer.skipToGroupEnd() skips the body, and the caller's modifier is kept for
        // the restart.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The SoundManager is captured in the click action built below, and a change of
            // instance rebuilds that action.
            SoundManager sound = (SoundManager) composer.consume(SoundToggle.soundToggleTheme);
            // the button offers the language that is not active now
            Language target = current == Language.RUSSIAN ? Language.ENGLISH : Language.RUSSIAN;

            int codeRes;
            // Both switches require RUSSIAN to have ordinal 0 and ENGLISH ordinal 1. Reordering
            // Language swaps the labels, and any other ordinal throws NoWhenBranchMatchedException.
            switch (target.ordinal()) {
                case 0:
                    codeRes = R.string.language_code_ru;
                    break;
                case 1:
                    codeRes = R.string.language_code_en;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The short code is shown as the button's content through ButtonComposableLambda kind
            // 6. For example, with RUSSIAN current it comes from R.string.language_code_en.
            String code = StringResources_androidKt.stringResource(codeRes, composer, 0);

            int switchRes;
            switch (target.ordinal()) {
                case 0:
                    switchRes = R.string.language_switch_to_russian;
                    break;
                case 1:
                    switchRes = R.string.language_switch_to_english;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // This text goes to Button as its first argument.
            String switchText = StringResources_androidKt.stringResource(switchRes, composer, 0);

            // The click handler is rebuilt only when sound or onToggle changed, or when nothing
            // has been remembered yet. Otherwise the stored ButtonClickAction is reused.
            boolean invalid = composer.changedInstance(sound) | (dirty & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Kind 2 of ButtonClickAction captures both sound and onToggle. What runs on click
                // is defined in that class.
                remembered = new ButtonClickAction(2, sound, onToggle);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // rememberComposableLambda keeps one holder under this fixed key and updates it with a
            // new ButtonComposableLambda carrying the current code.
            Function2 label = (Function2) ComposableLambdaKt.rememberComposableLambda(1765155243, true, new ButtonComposableLambda(6, code), composer, 54);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Button gets Modifier.Companion, not the caller's modifier, and 0 as its int
            // argument.
            ButtonKt.Button(switchText, 0, onClick, emptyModifier, label, composer, 27648);
            // Recorded so that the restart callback reuses the modifier that was actually applied.
            usedModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ToggleDispatchLambda stores the first argument in its second field and onToggle in
            // its first, which is how its case 0 reads them back. changed is not stored.
            endRestartGroup.updateScope(new ToggleDispatchLambda(current, onToggle, usedModifier, changed, 0));
        }
    }
}
