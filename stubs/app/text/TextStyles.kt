// Kotlin bridge for Java callers: the TextStyle constructor and copy (synthetic $default forms with
// '-' in their names) and TextMeasurer.measure. Colours and TextUnits are their packed Longs; an
// unspecified value (Color 0x10 / TextUnit 0x7FC00000, or 0) is left as it is.
// copy(style, color, fontSize, a, b, c, shadow, d, e, mask) is the shortened copy the callers
// pass; a bit set in mask means that slot of the full TextStyle list takes its default.
@file:JvmName("TextStyles")

package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.material.toColor
import app.material.toTextUnit

private fun color(packed: Long): Color = if (packed == 0L) Color.Unspecified else toColor(packed)

private fun unit(packed: Long): TextUnit = if (packed == 0L) TextUnit.Unspecified else toTextUnit(packed)

fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long): TextStyle =
    TextStyle(color = color(color), fontSize = unit(fontSize), fontWeight = fontWeight, lineHeight = unit(lineHeight))

fun copy(style: TextStyle, color: Long, fontSize: Long): TextStyle {
    val c = color(color)
    val size = unit(fontSize)
    return style.copy(
        color = if (c == Color.Unspecified) style.color else c,
        fontSize = if (size == TextUnit.Unspecified) style.fontSize else size,
    )
}

fun measure(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)

fun copy(
    style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, c: Long, shadow: Shadow?, d: Long, e: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 == 0) toColor(color) else style.color,
    fontSize = if (mask and 2 == 0) toTextUnit(fontSize) else style.fontSize,
    shadow = if (mask and (1 shl 13) == 0) shadow else style.shadow,
)
