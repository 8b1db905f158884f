// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver, which is sealed in ui-text 1.10 (and
// its resolve-DPcqOEQ mangled), so no class outside that module can implement it:
// font.AndroidFontResolver implements this one, with its resolve in Java-callable form.
package font

import androidx.compose.ui.text.font.FontFamily

interface FontFamilyResolver {
    fun resolve(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): TypefaceResult
}
