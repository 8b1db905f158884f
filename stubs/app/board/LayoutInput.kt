// Stand-ins for androidx.compose.ui.text.TextLayoutInput, TextStyle and SpanStyle as
// app.board.CacheTextLayoutInput (a copy of ui-text's) reads them: Java cannot call their mangled or
// internal getters, so the values are read from the real input here.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.board

import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextStyle

/**
 * Unlike TextLayoutInput and SpanStyle, this stub holds constraints, font size, letter spacing and
 * background as their packed numbers rather than as Constraints, TextUnit and Color values.
 */
class LayoutInput(input: TextLayoutInput) {
    @JvmField val text = input.text
    @JvmField val style = StyleSpec(input.style)
    @JvmField val placeholders = input.placeholders
    @JvmField val maxLines = input.maxLines
    @JvmField val softWrap = input.softWrap
    @JvmField val overflow = input.overflow.hashCode()
    @JvmField val density = input.density
    @JvmField val layoutDirection = input.layoutDirection
    @JvmField val fontResolver = input.fontFamilyResolver
    @JvmField val constraints = input.constraints.value
}

class StyleSpec(private val style: TextStyle) {
    @JvmField val spanStyle = SpanSpec(style)
    @JvmField val paragraphStyle = style.paragraphStyle
    @JvmField val platformStyle = style.platformStyle

    fun sameLayout(other: StyleSpec): Boolean = style.hasSameLayoutAffectingAttributes(other.style)
}

class SpanSpec(style: TextStyle) {
    @JvmField val fontSize = style.fontSize.packedValue
    @JvmField val fontWeight = style.fontWeight
    @JvmField val fontStyle: Any? = style.fontStyle
    @JvmField val fontSynthesis: Any? = style.fontSynthesis
    @JvmField val fontFamily = style.fontFamily
    @JvmField val fontFeatureSettings = style.fontFeatureSettings
    @JvmField val letterSpacing = style.letterSpacing.packedValue
    @JvmField val baselineShift: Any? = style.baselineShift
    @JvmField val textTransform = style.textGeometricTransform
    @JvmField val localeList = style.localeList
    @JvmField val background = style.background.value.toLong()
}
