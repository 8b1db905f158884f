package app.pointer;

import app.coroutines.i0_2;

public final class TitleContent
implements f4.e_2 {
    public final String text;
    public final f4.a_2 content;
    public final s0.l_2 modifier;
    public final boolean enabled;

    public TitleContent(String text, f4.a_2 content, s0.l_2 modifier, boolean enabled, int n) {
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object f(Object object, Object object2) {
        i0_2 composer = (i0_2)object;
        ((Integer)object2).intValue();
        // A fixed 385 is converted on every call instead of a captured value. The constructor's
        // int is not stored.
        int n = c0.q_2.w(385);
        String text = this.text;
        f4.a_2 content = this.content;
        s0.l_2 modifier = this.modifier;
        boolean bl = this.enabled;
        a.a_2.e(text, content, modifier, bl, composer, n);
        return s3.m_2.a;
    }
}
