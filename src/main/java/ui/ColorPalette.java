package ui;

import z0.u_2;

/**
 * Every constant is computed once, at class initialization, by passing a literal to u_2.c. Static
 * fields and the static block run in source order, so the unstored call runs after Color12 and
 * before Color13.
 */
public abstract class ColorPalette {

    public static final long Color01 = u_2.c(4278592831L);
    public static final long Color02 = u_2.c(4279122527L);
    public static final long Color03 = u_2.c(4279720067L);
    public static final long Color04 = u_2.c(4282284974L);
    public static final long Color05 = u_2.c(4293587967L);
    public static final long Color06 = u_2.c(4289316576L);
    public static final long Color07 = u_2.c(4294951237L);
    public static final long Color08 = u_2.c(4287258880L);
    public static final long Color09 = u_2.c(4287030696L);
    public static final long Color10 = u_2.c(4293212469L);
    public static final long Color11 = u_2.c(4292352795L);
    public static final long Color12 = u_2.c(4281322350L);

    static {
        // Converted but never stored.
        u_2.c(4294940672L);
    }

    public static final long Color13 = u_2.c(4280959062L);
    public static final long Color14 = u_2.c(4286816441L);
    public static final long Color15 = u_2.c(2919638335L);
    public static final long Color16 = u_2.c(3641058623L);
    public static final long Color17 = u_2.c(4287404968L);
    public static final long Color18 = u_2.c(4281025111L);
    public static final long Color19 = u_2.c(4288657097L);
    public static final long Color20 = u_2.c(4280183728L);
    public static final long Color21 = u_2.c(4281305046L);
    public static final long Color22 = u_2.c(4278856519L);
    public static final long Color23 = u_2.c(4294955366L);
    public static final long Color24 = u_2.c(4292668409L);
    public static final long Color25 = u_2.c(4290365656L);
    public static final long Color26 = u_2.c(4279642170L);
    public static final long Color27 = u_2.c(4294366934L);
    public static final long Color28 = u_2.c(4291890959L);
    public static final long Color29 = u_2.c(4283046683L);
    public static final long Color30 = u_2.c(4294937216L);
    /**
     * Passes the same argument as Color07.
     */
    public static final long Color31 = u_2.c(4294951237L);
    /**
     * Passes the same argument as Color12.
     */
    public static final long Color32 = u_2.c(4281322350L);
    public static final long Color33 = u_2.c(4294922834L);
    /**
     * Passes the same argument as Color23.
     */
    public static final long Color34 = u_2.c(4294955366L);
    public static final long Color35 = u_2.c(4294929664L);
    public static final long Color36 = u_2.c(4294964956L);
    public static final long Color37 = u_2.c(4292078591L);
    public static final long Color38 = u_2.c(4294959242L);
    public static final long Color39 = u_2.c(4294924066L);
}
