package app.pointer;

import app.coroutines.i0_2;

/**
 * Recomposition lambda: it calls a.a_2.a again with the captured label, content, modifier, enabled
 * flag and sound effect.
 */
public final class TextLabelContent
implements f4.e_2 {
    public final String label;
    public final f4.a_2 content;
    public final s0.l_2 modifier;
    public final boolean enabled;
    public final app.audio.SoundEffect shape;
    public final int changed;
    public final int changedFlags;

    public TextLabelContent(String label, f4.a_2 content, s0.l_2 modifier, boolean enabled, app.audio.SoundEffect shape, int changed, int changedFlags) {
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object object, Object object2) {
        i0_2 composer = (i0_2)object;
        ((Integer)object2).intValue();
        int n = this.changed;
        int n2 = this.changedFlags;
        String label = this.label;
        f4.a_2 content = this.content;
        s0.l_2 modifier = this.modifier;
        boolean bl = this.enabled;
        app.audio.SoundEffect soundEffect = this.shape;
        // Only changed gets bit 0 set and goes through c0.q_2.w. changedFlags is passed without
        // conversion.
        int n3 = n | 1;
        n3 = c0.q_2.w(n3);
        a.a_2.a(label, content, modifier, bl, soundEffect, composer, n3, n2);
        return s3.m_2.a;
    }
}
