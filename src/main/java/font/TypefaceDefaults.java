/*
 * Holds the single TypefaceRequestCache shared by every AndroidFontResolver, created at class
 * initialization.
 */
package font;

import androidx.compose.ui.text.font.AsyncTypefaceCache;

public abstract class TypefaceDefaults {
    public static final TypefaceRequestCache defaultCache = new TypefaceRequestCache();

    static {
        new AsyncTypefaceCache();
    }
}
