package ui;

import app.coroutines.i0_2;
import app.coroutines.k_2;
import app.coroutines.w2_2;
import app.coroutines.y1_2;

import m0.e_2;

import z.h_2;
import z.i_2;
import z.k0_2;
import z.t_2;

public abstract class ButtonTheme {

    /**
     * Built once in the static block below. Reading the ColorPalette fields there forces
     * ColorPalette to initialize first.
     */
    public static final h_2 buttonStyle;

    static {
        // Read only so that i_2 gets initialized; the value is not used.
        w2_2 ignored = i_2.a;
        // Arguments are positional. The ColorPalette ones are all long, so swapping two still
        // compiles but hands a value to the wrong parameter.
        buttonStyle = new h_2(
                ColorPalette.Color07,
                ColorPalette.Color01,
                ColorPalette.Color08,
                ColorPalette.Color05,
                b0.c_2.b,
                ColorPalette.Color03,
                ColorPalette.Color05,
                ColorPalette.Color03,
                ColorPalette.Color05,
                ColorPalette.Color12,
                ColorPalette.Color01,
                b0.c_2.w,
                b0.c_2.h,
                ColorPalette.Color01,
                ColorPalette.Color05,
                ColorPalette.Color02,
                ColorPalette.Color05,
                ColorPalette.Color03,
                ColorPalette.Color05,
                ColorPalette.Color07,
                b0.c_2.c,
                b0.c_2.a,
                ColorPalette.Color10,
                ColorPalette.Color05,
                ColorPalette.Color11,
                ColorPalette.Color05,
                ColorPalette.Color04,
                ColorPalette.Color04,
                b0.c_2.m,
                b0.c_2.p,
                b0.c_2.v,
                b0.c_2.q,
                b0.c_2.r,
                b0.c_2.s,
                b0.c_2.t,
                b0.c_2.u,
                b0.c_2.k,
                b0.c_2.l,
                b0.c_2.d,
                b0.c_2.e,
                b0.c_2.n,
                b0.c_2.o,
                b0.c_2.f,
                b0.c_2.g,
                b0.c_2.x,
                b0.c_2.y,
                b0.c_2.i,
                b0.c_2.j
        );
    }

    public static final void ButtonTheme(e_2 content, i0_2 composer, int changed) {
        composer.X(-377542291);
        // The body runs only when P allows it, judged from the low two bits of changed; otherwise
        // S skips it.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            k0_2 typo = Typography.typography;
            t_2.b(buttonStyle, null, typo, content, composer, 3462);
        } else {
            composer.S();
        }
        // Only when r returns a scope does its d field get a k_2 built from the same changed and
        // content; a null scope stores nothing.
        y1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new k_2(changed, 9, content);
        }
    }
}
