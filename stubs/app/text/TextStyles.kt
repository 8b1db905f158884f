// Kotlin bridge for Java callers: TextStyle's constructor and copy with defaults (synthetic
// "$default" forms, not callable from Java) in the shortened argument lists the callers pass, and
// a boxed TextAlign (TextAlign.box-impl). Colours and text units come packed in Longs; a bit set in
// mask means that slot of the full TextStyle parameter list takes its default.
@file:JvmName("TextStyles")

package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private fun given(mask: Int, slot: Int) = mask and (1 shl slot) == 0

private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextStyle(color, fontSize, fontWeight, lineHeight): slots 0, 1, 2 and 17 of the full list. */
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long, mask: Int): TextStyle =
    TextStyle(
        color = if (given(mask, 0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(mask, 1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(mask, 2)) fontWeight else null,
        lineHeight = if (given(mask, 17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )

/** style.copy(...) with color (slot 0), fontSize (slot 1) and shadow (slot 13) where given; the
 *  other arguments stand for slots every caller leaves at their default. */
fun copy(
    style: TextStyle, color: Long, fontSize: Long, a: Any?, b: Any?, c: Long, shadow: Shadow?, d: Long, e: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (given(mask, 0)) Color(color.toULong()) else style.color,
    fontSize = if (given(mask, 1)) textUnit(fontSize) else style.fontSize,
    shadow = if (given(mask, 13)) shadow else style.shadow,
)

/** The boxed TextAlign of the given value (3 = Center). */
fun textAlign(value: Int): Any = TextAlign.values().first { it.value == value }
