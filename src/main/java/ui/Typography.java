/*
 * Defines one Material Typography, built once at class load by passing ten Themes.textStyle
 * results to Themes.typography. ButtonTheme reads it and gives it to MaterialTheme together with
 * its color scheme, so the text styles under that theme come from here.
 */
package ui;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.material.Themes;

/**
 * The weights are Black for the first two entries, Bold for the next four, Medium for the seventh
 * and eighth and Bold for the last two. The first size falls from 46 to 15 across the first eight
 * entries, then rises to 20 in the ninth and drops to 14 in the tenth, so the list is not sorted
 * by size. The gap between the two sizes is 6 for the first four entries, 5 for the fifth and
 * sixth, 8 for the seventh, 6 for the eighth and 4 for the last two.
 */
public abstract class Typography {

    /**
     * Ten TextStyle entries in fixed order. Each entry passes 0L, the sp of one size, a
     * FontWeight, the sp of a larger size, and the same 16646105. The second size always exceeds
     * the first, for example 46 and 52 in the first entry and 14 and 18 in the last. The entries
     * are positional, so reordering them changes which slot of Typography each one fills.
     */
    public static final androidx.compose.material3.Typography typography =
            Themes.typography(
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(46),
                            FontWeight.Companion.getBlack(),
                            TextUnitKt.getSp(52),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(38),
                            FontWeight.Companion.getBlack(),
                            TextUnitKt.getSp(44),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(32),
                            FontWeight.Companion.getBold(),
                            TextUnitKt.getSp(38),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(27),
                            FontWeight.Companion.getBold(),
                            TextUnitKt.getSp(33),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(23),
                            FontWeight.Companion.getBold(),
                            TextUnitKt.getSp(28),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(19),
                            FontWeight.Companion.getBold(),
                            TextUnitKt.getSp(24),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(18),
                            FontWeight.Companion.getMedium(),
                            TextUnitKt.getSp(26),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(15),
                            FontWeight.Companion.getMedium(),
                            TextUnitKt.getSp(21),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(20),
                            FontWeight.Companion.getBold(),
                            TextUnitKt.getSp(24),
                            16646105
                    ),
                    Themes.textStyle(
                            0L,
                            TextUnitKt.getSp(14),
                            FontWeight.Companion.getBold(),
                            TextUnitKt.getSp(18),
                            16646105
                    )
            );
}
