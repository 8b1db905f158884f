/*
 * Holds the weight adjustment that AndroidFontResolver.resolve adds to each requested font weight.
 * Two instances are equal, and hash alike, exactly when their adjustments match.
 */
package font;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public final class AndroidFontResolveInterceptor implements PlatformResolveInterceptor {
    public final int fontWeightAdjustment;

    /**
     * Any int is accepted. resolve skips 0 and Integer.MAX_VALUE and clamps other sums to the
     * range 1 to 1000.
     */
    public AndroidFontResolveInterceptor(int v) {
        this.fontWeightAdjustment = v;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        AndroidFontResolveInterceptor o = (AndroidFontResolveInterceptor) other;
        if (this.fontWeightAdjustment != o.fontWeightAdjustment) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AndroidFontResolveInterceptor(");
        builder.append("fontWeightAdjustment=");
        builder.append(this.fontWeightAdjustment);
        builder.append(')');
        return builder.toString();
    }
}
