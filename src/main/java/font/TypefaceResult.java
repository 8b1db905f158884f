/*
 * Wraps a loaded Typeface as Compose State. Every instance is marked cacheable, and getValue
 * returns the stored typeface.
 */
package font;

import android.graphics.Typeface;

import androidx.compose.runtime.State;

public final class TypefaceResult
implements State {
    public final Object typeface;
    public final boolean cacheable;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.cacheable = true;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
