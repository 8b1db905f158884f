/*
 * Replays one app.buttons.ButtonKt.Button call on recomposition. The constructor stores a title,
 * content callback, modifier, enabled flag, two packed colors, height, text style, border width,
 * line count and sound, together with three flag words. Each invoke passes them to Button in that
 * order with the Composer it receives, so every rerun uses exactly the values from the call that
 * created this object.
 */
package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: it calls app.buttons.ButtonKt.Button again with every captured field,
 * including both colors, height, border width and line count.
 */
public final class TextButtonContent
implements Function2 {
    public final String title;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Both colors are held as packed longs in the form Compose passes colors, not as Color
     * objects.
     */
    public final long containerColor;
    public final long contentColor;
    public final float height;
    public final TextStyle textStyle;
    public final float borderWidth;
    public final int maxLines;
    public final app.audio.SoundEffect sound;
    /**
     * These three words come from the call being repeated, and invoke places them after the
     * composer in this order.
     */
    public final int changed;
    public final int changedDefault;
    public final int flags;

    /**
     * The parameter order matches Button's, so a new Button parameter needs a field here and a
     * slot at the same position in invoke.
     */
    public TextButtonContent(String title, Function0 content, Modifier modifier, boolean enabled, long containerColor, long contentColor, float height, TextStyle textStyle, float borderWidth, int maxLines, app.audio.SoundEffect sound, int changed, int changedDefault, int flags) {
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.height = height;
        this.textStyle = textStyle;
        this.borderWidth = borderWidth;
        this.maxLines = maxLines;
        this.sound = sound;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The int passed with the Composer is unboxed, but only the stored words reach Button.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // changed gets bit 0 set before updateChangedFlags. changedDefault is converted without it, and
        // flags is passed unchanged.
        app.buttons.ButtonKt.Button(this.title, this.content, this.modifier, this.enabled, this.containerColor, this.contentColor, this.height, this.textStyle, this.borderWidth, this.maxLines, this.sound, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.flags);
        return Unit.INSTANCE;
    }
}
