package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: it calls app.buttons.ButtonKt.Button again with every captured field, including both colors,
 * elevation, border width and icon size.
 */
public final class TextButtonContent
implements Function2 {
    public final String title;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final TextStyle textStyle;
    public final float borderWidth;
    public final int iconSize;
    public final app.audio.SoundEffect shape;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    public TextButtonContent(String title, Function0 content, Modifier modifier, boolean enabled, long containerColor, long contentColor, float elevation, TextStyle textStyle, float borderWidth, int iconSize, app.audio.SoundEffect shape, int changed, int changedDefault, int flags) {
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.borderWidth = borderWidth;
        this.iconSize = iconSize;
        this.shape = shape;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // changed gets bit 0 set before updateChangedFlags. changedDefault is converted without it, and
        // flags is passed unchanged.
        int n = this.changed | 1;
        n = RecomposeScopeImplKt.updateChangedFlags(n);
        int n2 = this.changedDefault;
        n2 = RecomposeScopeImplKt.updateChangedFlags(n2);
        String title = this.title;
        Function0 content = this.content;
        Modifier modifier = this.modifier;
        boolean bl = this.enabled;
        long l = this.containerColor;
        long l2 = this.contentColor;
        float f = this.elevation;
        TextStyle textStyle = this.textStyle;
        float f2 = this.borderWidth;
        int n3 = this.iconSize;
        app.audio.SoundEffect soundEffect = this.shape;
        app.buttons.ButtonKt.Button(title, content, modifier, bl, l, l2, f, textStyle, f2, n3, soundEffect, composer, n, n2, this.flags);
        return Unit.INSTANCE;
    }
}
