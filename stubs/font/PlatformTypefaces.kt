@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stand-in for androidx.compose.ui.text.font.PlatformTypefaces, whose members are mangled and whose
// two implementations (PlatformTypefacesApi28, PlatformTypefacesApi) are package-private, as
// font.AndroidFontResolver calls them with its own FontWeight.
package font

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.getAndroidTypefaceStyle

class PlatformTypefaces {
    private val platform = androidx.compose.ui.text.font.PlatformTypefaces()

    // 15 marks the API 28 implementation, the one the real factory picks from API 28 on.
    @JvmField val kind = if (Build.VERSION.SDK_INT >= 28) 15 else 0

    fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface =
        platform.createNamed(name, androidx.compose.ui.text.font.FontWeight(fontWeight.weight), FontStyle(fontStyle))

    companion object {
        @JvmStatic
        fun createAndroidTypefaceApi28(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            val familyTypeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
            return Typeface.create(familyTypeface, fontWeight.weight, fontStyle == 1)
        }

        @JvmStatic
        fun createAndroidTypefaceUsingTypefaceStyle(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            val style = getAndroidTypefaceStyle(androidx.compose.ui.text.font.FontWeight(fontWeight.weight), FontStyle(fontStyle))
            return if (familyName == null) Typeface.defaultFromStyle(style) else Typeface.create(familyName, style)
        }
    }
}
