package app.pointer;

import app.board.n0_2;

import app.coroutines.i0_2;

import r.p0_2;

import z.j0_2;

public final class ButtonContent
implements f4.f_2 {
    public final String text;
    public final int color;
    public final n0_2 textStyle;

    public ButtonContent(String text, int color, n0_2 textStyle) {
        this.text = text;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override
    public final Object d(Object object, Object object2, Object object3) {
        p0_2 scope = (p0_2)object;
        i0_2 composer = (i0_2)object2;
        int changed = (Integer)object3;
        g4.j_2.e(scope, "$this$Button");
        // The text is emitted only when composer.P accepts these bits. Otherwise the else branch
        // calls composer.S().
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            k2.k_2 textAlign = new k2.k_2(3);
            String string = this.text;
            int n = this.color;
            n0_2 textStyle = this.textStyle;
            // The captured color is passed as the int argument right after the 2 and false values.
            j0_2.b(string, null, 0L, 0L, null, 0L, textAlign, 0L, 2, false, n, 0, textStyle, composer, 0, 384, 109566);
        } else {
            composer.S();
        }
        return s3.m_2.a;
    }
}
