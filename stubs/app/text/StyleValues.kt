// Kotlin bridge: the ParagraphStyle and SpanStyle constructors that take the raw values of their
// value-class parameters (synthetic forms with a DefaultConstructorMarker). Colours are the Color's
// packed value and TextUnits their packed Long; the SpanStyle form is the $default one, a bit set
// in mask means that parameter takes its default.
@file:JvmName("StyleValues")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

fun paragraphStyle(
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Int, textMotion: TextMotion?,
): ParagraphStyle = ParagraphStyle(
    TextAlign(textAlign), TextDirection(textDirection), TextUnit(lineHeight), textIndent, platformStyle, lineHeightStyle,
    lineBreak, Hyphens(hyphens), textMotion,
)

fun spanStyle(
    color: ULong, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: ULong,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
): SpanStyle {
    // A set bit discards the passed value in favour of the default. For example, mask 0x80 (bit 7)
    // gives letterSpacing TextUnit.Unspecified whatever letterSpacing holds, and mask 0 keeps all
    // fourteen passed values.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    return SpanStyle(
        if (given(0)) Color(color) else Color.Unspecified,
        if (given(1)) TextUnit(fontSize) else TextUnit.Unspecified,
        fontWeight.takeIf { given(2) },
        fontStyle.takeIf { given(3) },
        fontSynthesis.takeIf { given(4) },
        fontFamily.takeIf { given(5) },
        fontFeatureSettings.takeIf { given(6) },
        if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
        baselineShift.takeIf { given(8) },
        textGeometricTransform.takeIf { given(9) },
        localeList.takeIf { given(10) },
        if (given(11)) Color(background) else Color.Unspecified,
        textDecoration.takeIf { given(12) },
        shadow.takeIf { given(13) },
    )
}
