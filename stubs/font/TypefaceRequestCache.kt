@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stand-in for androidx.compose.ui.text.font.TypefaceRequestCache, whose resultCache is private, as
// font.AndroidFontResolver and font.TypefaceDefaults use it.
package font

import androidx.compose.ui.text.platform.SynchronizedObject

class TypefaceRequestCache {
    // The real lock type, which ui-text keeps internal.
    @JvmField val lock: Any = SynchronizedObject()
    @JvmField val resultCache = LruCache(16)
}
