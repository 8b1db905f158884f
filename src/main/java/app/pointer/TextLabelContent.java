package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: it calls SecondaryButton again with the captured label, content, modifier,
 * enabled flag and sound effect.
 */
public final class TextLabelContent
implements Function2 {
    public final String label;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final app.audio.SoundEffect sound;
    public final int changed;
    public final int changedFlags;

    public TextLabelContent(String label, Function0 content, Modifier modifier, boolean enabled, app.audio.SoundEffect sound, int changed, int changedFlags) {
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.sound = sound;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Only changed gets bit 0 set and goes through updateChangedFlags. changedFlags is passed without
        // conversion.
        app.buttons.SecondaryButtonKt.SecondaryButton(this.label, this.content, this.modifier, this.enabled, this.sound, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
