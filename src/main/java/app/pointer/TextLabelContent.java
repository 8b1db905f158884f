package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: it calls a.a_2.a again with the captured label, content, modifier, enabled
 * flag and sound effect.
 */
public final class TextLabelContent
implements Function2 {
    public final String label;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final app.audio.SoundEffect shape;
    public final int changed;
    public final int changedFlags;

    public TextLabelContent(String label, Function0 content, Modifier modifier, boolean enabled, app.audio.SoundEffect shape, int changed, int changedFlags) {
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int n = this.changed;
        int n2 = this.changedFlags;
        String label = this.label;
        Function0 content = this.content;
        Modifier modifier = this.modifier;
        boolean bl = this.enabled;
        app.audio.SoundEffect soundEffect = this.shape;
        // Only changed gets bit 0 set and goes through updateChangedFlags. changedFlags is passed without
        // conversion.
        int n3 = n | 1;
        n3 = RecomposeScopeImplKt.updateChangedFlags(n3);
        a.a_2.a(label, content, modifier, bl, soundEffect, composer, n3, n2);
        return Unit.INSTANCE;
    }
}
