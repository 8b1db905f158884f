package app.pointer;

import app.audio.SoundManager;
import app.common.Shared;
import app.settings.Language;
import app.coroutines.g1_2;
import app.coroutines.i0_2;
import app.coroutines.y1_2;

import net.tigr.navyfleetbattle.R;

/**
 * Button that switches to whichever language is not current, showing that language's code.
 */
public abstract class LanguageToggle {
    public static final long defaultDuration = Shared.durationOf(15);


    public static final void LanguageSwitch (Language current, f4.a_2 onToggle, s0.l_2 modifier, i0_2 composer, int it) {
        g4.j_2.e(current, "language");
        g4.j_2.e(onToggle, "onToggle");
        composer.X(1232697349);
        int dirty = (composer.d(current.ordinal()) ? 4 : 2) | it | (composer.h(onToggle) ? 32 : 16) | 0x180;
        s0.l_2 usedModifier;
        // If nothing changed, composer.S() skips the body, and the caller's modifier is kept for
        // the restart.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            SoundManager sound = (SoundManager) composer.j(SoundToggle.soundToggleTheme);
            // the button offers the language that is not active now
            Language target = current == Language.RUSSIAN ? Language.ENGLISH : Language.RUSSIAN;

            int codeRes;
            // Both switches require RUSSIAN to have ordinal 0 and ENGLISH ordinal 1. Reordering
            // Language swaps the labels, and any other ordinal throws m3.c_2.
            switch (target.ordinal()) {
                case 0:
                    codeRes = R.string.language_code_ru;
                    break;
                case 1:
                    codeRes = R.string.language_code_en;
                    break;
                default:
                    throw new m3.c_2();
            }
            String code = o2.a_2.O(codeRes, composer);

            int switchRes;
            switch (target.ordinal()) {
                case 0:
                    switchRes = R.string.language_switch_to_russian;
                    break;
                case 1:
                    switchRes = R.string.language_switch_to_english;
                    break;
                default:
                    throw new m3.c_2();
            }
            String switchText = o2.a_2.O(switchRes, composer);

            // The click handler is rebuilt only when sound or onToggle changed, or when nothing
            // has been remembered yet. Otherwise the stored g1_2 is reused.
            boolean invalid = composer.h(sound) | (dirty & 0x70) == 32;
            Object remembered = composer.M();
            if (invalid || remembered == c0.j_2.a) {
                remembered = new g1_2(2, sound, onToggle);
                composer.f0(remembered);
            }
            f4.a_2 onClick = (f4.a_2) remembered;
            m0.e_2 label = m0.j_2.d(1765155243, new c0.k_2(6, code), composer);
            s0.i_2 emptyModifier = s0.i_2.a;
            // The button always gets the empty modifier. The modifier parameter is only handed on
            // to the restart.
            ButtonKt.Button(switchText, 0, onClick, emptyModifier, label, composer, 27648);
            usedModifier = emptyModifier;
        } else {
            composer.S();
            usedModifier = modifier;
        }

        // A null result means no restart callback is registered.
        y1_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ToggleDispatchLambda(current, onToggle, usedModifier, it, 0);
        }
    }
}
