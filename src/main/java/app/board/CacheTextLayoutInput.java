/*
 * Lets a text layout input serve as a key compared by value: equals checks the text, the style via
 * sameLayout, placeholders, line, wrap and overflow settings, density, direction, font resolver
 * and constraints, and hashCode folds the input's fields into one int, 31 at a time. Equal keys
 * must give equal hashes, so a change to the fields one method reads needs a matching change in
 * the other.
 */
package app.board;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextGeometricTransform;
import app.hash.Hashing;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a LayoutInput so it can serve as a key compared by value.
 */
public final class CacheTextLayoutInput {

    /**
     * Held as given; equals and hashCode read its fields again on each call.
     */
    public final LayoutInput textLayoutInput;

    public CacheTextLayoutInput(LayoutInput input) {
        this.textLayoutInput = input;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal without reading any field.
        if (this == other) return true;
        // instanceof is false for null, so null is unequal here.
        if (!(other instanceof CacheTextLayoutInput)) return false;
        else {
			final LayoutInput current = this.textLayoutInput;
			final AnnotatedString currentText = current.text;
			final LayoutInput otherInput = ((CacheTextLayoutInput) other).textLayoutInput;
			final AnnotatedString otherText = otherInput.text;
			// Style is compared only through sameLayout, fontResolver by identity, and constraints
			// as a packed long.
			if (!Intrinsics.areEqual(currentText, otherText) ||
				!current.style.sameLayout(otherInput.style) ||
				!Intrinsics.areEqual(current.placeholders, otherInput.placeholders) ||
				current.maxLines != otherInput.maxLines ||
				current.softWrap != otherInput.softWrap ||
				current.overflow != otherInput.overflow ||
				!Intrinsics.areEqual(current.density, otherInput.density) ||
				current.layoutDirection != otherInput.layoutDirection ||
				current.fontResolver != otherInput.fontResolver ||
				current.constraints != otherInput.constraints)
				return false;
		}

        // Reached only when every compared field matched.
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, and absent fields add 0. The text
        // hash is taken first and added in together with the platform style.
        LayoutInput input = this.textLayoutInput;
        int textHash = input.text.hashCode() * 31;
        StyleSpec style = input.style;
        SpanSpec span = style.spanStyle;
        long fontSize = span.fontSize;
        // The font size, a packed long, starts the chain as its first term.
        int hash = Long.hashCode(fontSize) * 31;
        FontWeight weight = span.fontWeight;
        // A weight adds its numeric value, e.g. 400 adds 400 before the multiply.
        hash = (hash + (weight != null ? weight.getWeight() : 0)) * 31;
        FontStyle slant = (FontStyle) span.fontStyle;
        hash = (hash + (slant != null ? Integer.hashCode(slant.getValue()) : 0)) * 31;
        FontSynthesis synthesis = (FontSynthesis) span.fontSynthesis;
        hash = (hash + (synthesis != null ? Integer.hashCode(synthesis.getValue()) : 0)) * 31;
        FontFamily family = span.fontFamily;
        hash = (hash + (family != null ? family.hashCode() : 0)) * 31;
        String featureSettings = span.fontFeatureSettings;
        hash = Hashing.hashLong((hash + (featureSettings != null ? featureSettings.hashCode() : 0)) * 31, 31, span.letterSpacing);
        BaselineShift shift = (BaselineShift) span.baselineShift;
        hash = (hash + (shift != null ? Float.hashCode(shift.getMultiplier()) : 0)) * 31;
        TextGeometricTransform transform = span.textTransform;
        hash = (hash + (transform != null ? transform.hashCode() : 0)) * 31;
        LocaleList locales = span.localeList;
        // The locale list adds the hash of its inner list, not of the wrapper.
        hash = (hash + (locales != null ? locales.getLocaleList().hashCode() : 0)) * 31;
        long background = span.background;
        hash = Hashing.hashLong(hash, 961, background);
        // paragraphStyle is hashed whole, while the span style above is read field by field.
        hash = (style.paragraphStyle.hashCode() + hash) * 31;
        PlatformTextStyle platformStyle = style.platformStyle;
        hash = (hash + (platformStyle != null ? platformStyle.hashCode() : 0) + textHash) * 31;
        // Placeholders, maxLines and softWrap fold in here in the same order equals checks them.
        hash = Hashing.hashFlag(((input.placeholders.hashCode() + hash) * 31 + input.maxLines) * 31, 31, input.softWrap);
        hash = Hashing.hashValue(input.overflow, hash, 31);
        hash = (input.density.hashCode() + hash) * 31;
        hash = (input.layoutDirection.hashCode() + hash) * 31;
        // fontResolver adds its own hashCode while equals compares it by identity, so the same
        // resolver always adds the same value.
        hash = (input.fontResolver.hashCode() + hash) * 31;
        // Constraints is a packed long, folded in last with Long.hashCode.
        return Long.hashCode(input.constraints) + hash;
    }
}
