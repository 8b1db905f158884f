/*
 * Holds the app's colors as packed long values made by ColorKt.Color: thirty-nine numbered
 * constants, then descriptive aliases that copy some of them. ButtonTheme passes numbered
 * constants straight into its color scheme, so changing a literal here also changes the roles
 * those constants fill there.
 */
package ui;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Every constant is computed once, at class initialization, by passing a literal to ColorKt.Color. Static
 * fields and the static block run in source order, so the unstored call runs after Color12 and
 * before Color13.
 */
public abstract class ColorPalette {

    public static final long Color01 = ColorKt.Color(4278592831L);
    public static final long Color02 = ColorKt.Color(4279122527L);
    public static final long Color03 = ColorKt.Color(4279720067L);
    public static final long Color04 = ColorKt.Color(4282284974L);
    public static final long Color05 = ColorKt.Color(4293587967L);
    public static final long Color06 = ColorKt.Color(4289316576L);
    public static final long Color07 = ColorKt.Color(4294951237L);
    public static final long Color08 = ColorKt.Color(4287258880L);
    public static final long Color09 = ColorKt.Color(4287030696L);
    public static final long Color10 = ColorKt.Color(4293212469L);
    public static final long Color11 = ColorKt.Color(4292352795L);
    public static final long Color12 = ColorKt.Color(4281322350L);

    static {
        // Converted but never stored.
        ColorKt.Color(4294940672L);
    }

    public static final long Color13 = ColorKt.Color(4280959062L);
    public static final long Color14 = ColorKt.Color(4286816441L);
    public static final long Color15 = ColorKt.Color(2919638335L);
    public static final long Color16 = ColorKt.Color(3641058623L);
    public static final long Color17 = ColorKt.Color(4287404968L);
    public static final long Color18 = ColorKt.Color(4281025111L);
    public static final long Color19 = ColorKt.Color(4288657097L);
    public static final long Color20 = ColorKt.Color(4280183728L);
    public static final long Color21 = ColorKt.Color(4281305046L);
    public static final long Color22 = ColorKt.Color(4278856519L);
    public static final long Color23 = ColorKt.Color(4294955366L);
    public static final long Color24 = ColorKt.Color(4292668409L);
    public static final long Color25 = ColorKt.Color(4290365656L);
    public static final long Color26 = ColorKt.Color(4279642170L);
    public static final long Color27 = ColorKt.Color(4294366934L);
    public static final long Color28 = ColorKt.Color(4291890959L);
    public static final long Color29 = ColorKt.Color(4283046683L);
    public static final long Color30 = ColorKt.Color(4294937216L);
    /**
     * Same literal as Color07, but a separate field: editing one leaves the other as it is.
     */
    public static final long Color31 = ColorKt.Color(4294951237L);
    /**
     * Same literal as Color12, and likewise independent of it.
     */
    public static final long Color32 = ColorKt.Color(4281322350L);
    public static final long Color33 = ColorKt.Color(4294922834L);
    /**
     * Same literal as Color23, and likewise independent of it.
     */
    public static final long Color34 = ColorKt.Color(4294955366L);
    public static final long Color35 = ColorKt.Color(4294929664L);
    public static final long Color36 = ColorKt.Color(4294964956L);
    public static final long Color37 = ColorKt.Color(4292078591L);
    public static final long Color38 = ColorKt.Color(4294959242L);
    public static final long Color39 = ColorKt.Color(4294924066L);

    // Names the screens use.
    public static final long Accent = Color07;
    /**
     * Each alias copies the value of the field it names when the class initializes, so it must
     * stay below that field; TextPrimary and iconColor both hold Color05.
     */
    public static final long TextPrimary = Color05;
    public static final long TextSecondary = Color06;
    public static final long TextMuted = Color14;
    public static final long PanelBackground = Color02;
    public static final long iconColor = Color05;
    public static final long crossColor = Color33;
}
