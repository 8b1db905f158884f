/*
 * Serves as the key for the typeface cache, combining family, weight, style, synthesis and an
 * optional loader key. equals compares all five fields, where a null family or key matches only
 * null. hashCode mixes the same five fields, so equal requests hash alike.
 */
package font;

import androidx.compose.ui.text.font.FontFamily;

import app.hash.Hashing;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    /**
     * This is null in the requests that AndroidFontResolver.resolve builds.
     */
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest rightHandSide = (TypefaceRequest)other;
        if (!Intrinsics.areEqual(this.fontFamily, rightHandSide.fontFamily)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontWeight, rightHandSide.fontWeight)) {
            return false;
        }
        if (this.fontStyle == rightHandSide.fontStyle && this.fontSynthesis == rightHandSide.fontSynthesis) {
            if (!Intrinsics.areEqual(this.resourceLoaderCacheKey, rightHandSide.resourceLoaderCacheKey)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        FontFamily family = this.fontFamily;
        // fontWeight must be non-null, since its weight is read directly, while a null family adds
        // 0. For example, a null family with weight 400 gives (0 * 31 + 400) * 31 = 12400 before
        // style is mixed in.
        int familyWeightHash = ((family == null ? 0 : family.hashCode()) * 31 + this.fontWeight.weight) * 31;
        // Style and then synthesis are each passed with the running hash and 31 to
        // Hashing.hashValue. The key's hash is added at the end, not multiplied.
        int hash = Hashing.hashValue(this.fontStyle, familyWeightHash, 31);
        hash = Hashing.hashValue(this.fontSynthesis, hash, 31);
        Object cacheKey = this.resourceLoaderCacheKey;
        int cacheKeyHash = cacheKey != null ? cacheKey.hashCode() : 0;
        return hash + cacheKeyHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TypefaceRequest(");
        sb.append("fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        // Style codes other than 0 and 1 print as Invalid instead of throwing.
        CharSequence charSequence = this.fontStyle == 0 ? "Normal" : (this.fontStyle == 1 ? "Italic" : "Invalid");
        sb.append(charSequence);
        sb.append(", fontSynthesis=");
        // 65535 prints as All, and any code not listed prints as Invalid.
        charSequence = this.fontSynthesis == 0 ? "None" : (this.fontSynthesis == 1 ? "Weight" : (this.fontSynthesis == 2 ? "Style" : (this.fontSynthesis == 65535 ? "All" : "Invalid")));
        sb.append((String)charSequence);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
