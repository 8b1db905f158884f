package app.pointer;

import app.board.n0_2;

import app.coroutines.i0_2;

/**
 * Recomposition lambda: it calls a.a_2.b again with every captured field, including both colors,
 * elevation, border width and icon size.
 */
public final class TextButtonContent
implements f4.e_2 {
    public final String title;
    public final f4.a_2 content;
    public final s0.l_2 modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final n0_2 textStyle;
    public final float borderWidth;
    public final int iconSize;
    public final app.audio.SoundEffect shape;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    public TextButtonContent(String title, f4.a_2 content, s0.l_2 modifier, boolean enabled, long containerColor, long contentColor, float elevation, n0_2 textStyle, float borderWidth, int iconSize, app.audio.SoundEffect shape, int changed, int changedDefault, int flags) {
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
    public final Object f(Object object, Object object2) {
        i0_2 composer = (i0_2)object;
        ((Integer)object2).intValue();
        // changed gets bit 0 set before c0.q_2.w. changedDefault is converted without it, and
        // flags is passed unchanged.
        int n = this.changed | 1;
        n = c0.q_2.w(n);
        int n2 = this.changedDefault;
        n2 = c0.q_2.w(n2);
        String title = this.title;
        f4.a_2 content = this.content;
        s0.l_2 modifier = this.modifier;
        boolean bl = this.enabled;
        long l = this.containerColor;
        long l2 = this.contentColor;
        float f = this.elevation;
        n0_2 textStyle = this.textStyle;
        float f2 = this.borderWidth;
        int n3 = this.iconSize;
        app.audio.SoundEffect soundEffect = this.shape;
        a.a_2.b(title, content, modifier, bl, l, l2, f, textStyle, f2, n3, soundEffect, composer, n, n2, this.flags);
        return s3.m_2.a;
    }
}
