// Stand-in for androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter, whose
// platformTypefaceResolver is private, as font.AndroidFontResolver reads it.
package font

class PlatformFontFamilyTypefaceAdapter {
    @JvmField val platformTypefaceResolver = PlatformTypefaces()
}
