package app.board;

import app.graphics.Colors;
import app.hash.Hashing;
import app.locale.Locales;
import app.runtime.NullChecks;
import app.style.Shift;
import app.style.Transform;
import app.text.Family;
import app.text.Slant;
import app.text.Synthesis;
import app.text.Weight;
import app.unit.PackedValues;
import app.unit.UnitType;
import app.unit.UnitTypes;

/**
 * Wraps a LayoutInput so it can serve as a key compared by value.
 */
public final class ShipSnapshot {

    public final LayoutInput state;

    public ShipSnapshot(LayoutInput input) {
        this.state = input;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShipSnapshot)) return false;
        else {
			final LayoutInput current = this.state;
			final StyledText currentText = current.text;
			final LayoutInput otherInput = ((ShipSnapshot) other).state;
			final StyledText otherText = otherInput.text;
			// Style is compared only through sameLayout, fontResolver by identity, and constraints
			// as a packed long.
			if (!NullChecks.areEqual(currentText, otherText) ||
				!current.style.sameLayout(otherInput.style) ||
				!NullChecks.areEqual(current.placeholders, otherInput.placeholders) ||
				current.maxLines != otherInput.maxLines ||
				current.softWrap != otherInput.softWrap ||
				current.overflow != otherInput.overflow ||
				!NullChecks.areEqual(current.density, otherInput.density) ||
				current.layoutDirection != otherInput.layoutDirection ||
				current.fontResolver != otherInput.fontResolver ||
				!PackedValues.equal(current.constraints, otherInput.constraints))
				return false;
		}

        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, and absent fields add 0. The text
        // hash is taken first and added in together with the platform style.
        LayoutInput input = this.state;
        int textHash = input.text.hashCode() * 31;
        StyleSpec style = input.style;
        SpanSpec span = style.spanStyle;
        long fontSize = span.fontSize;
        UnitType[] unitTypes = UnitTypes.TYPES;
        int hash = Long.hashCode(fontSize) * 31;
        Weight weight = span.fontWeight;
        hash = (hash + (weight != null ? weight.value : 0)) * 31;
        Slant slant = span.fontStyle;
        hash = (hash + (slant != null ? Integer.hashCode(slant.value) : 0)) * 31;
        Synthesis synthesis = span.fontSynthesis;
        hash = (hash + (synthesis != null ? Integer.hashCode(synthesis.value) : 0)) * 31;
        Family family = span.fontFamily;
        hash = (hash + (family != null ? family.hashCode() : 0)) * 31;
        String featureSettings = span.fontFeatureSettings;
        hash = Hashing.hashLong((hash + (featureSettings != null ? featureSettings.hashCode() : 0)) * 31, 31, span.letterSpacing);
        Shift shift = span.baselineShift;
        hash = (hash + (shift != null ? Float.hashCode(shift.amount) : 0)) * 31;
        Transform transform = span.textTransform;
        hash = (hash + (transform != null ? transform.hashCode() : 0)) * 31;
        Locales locales = span.localeList;
        hash = (hash + (locales != null ? locales.list.hashCode() : 0)) * 31;
        long background = span.background;
        int defaultColor = Colors.DEFAULT;
        hash = Hashing.hashLong(hash, 961, background);
        hash = (style.paragraphStyle.hashCode() + hash) * 31;
        PlatformSpec platformStyle = style.platformStyle;
        hash = (hash + (platformStyle != null ? platformStyle.hashCode() : 0) + textHash) * 31;
        hash = Hashing.hashFlag(((input.placeholders.hashCode() + hash) * 31 + input.maxLines) * 31, 31, input.softWrap);
        hash = Hashing.hashValue(input.overflow, hash, 31);
        hash = (input.density.hashCode() + hash) * 31;
        hash = (input.layoutDirection.hashCode() + hash) * 31;
        hash = (input.fontResolver.hashCode() + hash) * 31;
        // Constraints is a packed long, folded in last with Long.hashCode.
        return Long.hashCode(input.constraints) + hash;
    }
}
