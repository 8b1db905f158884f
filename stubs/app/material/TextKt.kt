// Kotlin bridge for Java callers: material3 Text(String, ...) in the shape the app's code calls it
// (R8 kept 13 of its 18 parameters). It hands on to the real Text (JVM name Text-Nvy7gAk, material3
// 1.4, with autoSize) with the dropped parameters as null, and the caller's $changed and $default
// ints unchanged: they were compiled for that real signature.
@file:JvmName("TextKt")

package app.material

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

private val TEXT: Method by lazy {
    val long = Long::class.javaPrimitiveType
    val int = Int::class.javaPrimitiveType
    Class.forName("androidx.compose.material3.TextKt").getMethod(
        "Text-Nvy7gAk", String::class.java, Modifier::class.java, long, TextAutoSize::class.java, long,
        FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, long, TextDecoration::class.java,
        TextAlign::class.java, long, int, Boolean::class.javaPrimitiveType, int, int, Function1::class.java,
        TextStyle::class.java, Composer::class.java, int, int, int,
    )
}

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

/** The boxed TextAlign of the given value (TextAlign.box-impl); 3 = Center. */
fun textAlign(value: Int): Any = TextAlign.values().first { it.value == value }

fun text(
    value: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    try {
        TEXT.invoke(
            null, value, modifier, color, null, fontSize, null, fontWeight, null, letterSpacing, null, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, default,
        )
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
