// Kotlin bridge for Java callers: material3 Text(...) under a Java-callable JVM name.
// Value-class parameters (Color, TextUnit, TextAlign, TextOverflow) are taken as their packed
// primitive forms (what compiled Compose code passes around) and converted here.
@file:JvmName("TextKt")

package app.material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/** Packed Color.Unspecified (Color(0f, 0f, 0f, 0f, ColorSpaces.Unspecified)). */
const val UNSPECIFIED_COLOR: Long = 0x10L
/** Packed TextUnit.Unspecified. */
const val UNSPECIFIED_TEXT_UNIT: Long = 0x7FC00000L

/** Packed Color (the ULong inside androidx.compose.ui.graphics.Color) -> Color. */
fun toColor(packed: Long): Color = Color(packed.toULong())

/**
 * Packed TextUnit -> TextUnit. The packed form keeps the unit type in bits 32..39
 * (0 = unspecified, 1 = sp, 2 = em) and the float value's bits in the low 32 bits.
 */
fun toTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** FontStyle's int value (0 = Normal, 1 = Italic); -1 = not given (null). FontStyle is a value class:
 *  a FontStyle? parameter would make kotlinc mangle the JVM name of text(). */
fun toFontStyle(value: Int): FontStyle? = when {
    value < 0 -> null
    value == 1 -> FontStyle.Italic
    else -> FontStyle.Normal
}

/** TextAlign's int value (1 = Left ... 6 = End); 0 = not given (null). */
fun toTextAlign(value: Int): TextAlign? = when (value) {
    0 -> null
    else -> TextAlign.values().firstOrNull { it.value == value }
}

/** The boxed TextAlign of the given value (TextAlign.box-impl); 3 = Center. */
fun textAlign(value: Int): Any = TextAlign.values().first { it.value == value }

/** TextOverflow's int value: 1 = Clip, 2 = Ellipsis, 3 = Visible, 4 = StartEllipsis, 5 = MiddleEllipsis. */
fun toTextOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

@Composable
fun text(
    value: String,
    modifier: Modifier? = null,
    color: Long = UNSPECIFIED_COLOR,
    fontSize: Long = UNSPECIFIED_TEXT_UNIT,
    fontStyle: Int = -1,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = UNSPECIFIED_TEXT_UNIT,
    textDecoration: TextDecoration? = null,
    textAlign: Int = 0,
    lineHeight: Long = UNSPECIFIED_TEXT_UNIT,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle? = null,
) {
    Text(
        text = value,
        modifier = modifier ?: Modifier,
        color = toColor(color),
        fontSize = toTextUnit(fontSize),
        fontStyle = toFontStyle(fontStyle),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = toTextUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = toTextAlign(textAlign),
        lineHeight = toTextUnit(lineHeight),
        overflow = toTextOverflow(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style ?: LocalTextStyle.current,
    )
}

// The callers' 13-argument form: material3 Text(String, ...) (JVM name "Text-Nvy7gAk") called with
// the $changed/$default masks handed on as they are, in the 18-slot layout of the real function,
// so the slots left out here are defaulted.
private val TEXT: MethodHandle = MethodHandles.publicLookup().findStatic(
    Class.forName("androidx.compose.material3.TextKt"), "Text-Nvy7gAk",
    MethodType.methodType(
        Void.TYPE, String::class.java, Modifier::class.java, Long::class.java, TextAutoSize::class.java,
        Long::class.java, FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, Long::class.java,
        TextDecoration::class.java, TextAlign::class.java, Long::class.java, Int::class.java, Boolean::class.java,
        Int::class.java, Int::class.java, Function1::class.java, TextStyle::class.java, Composer::class.java,
        Int::class.java, Int::class.java, Int::class.java,
    ),
)

/** fontStyle and textAlign are the boxed value classes (or null). */
fun text(
    value: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    TEXT.invokeWithArguments(
        value, modifier, color, null, fontSize, fontStyle, null, null, letterSpacing, null, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, default,
    )
}
