/*
 * Represents a font weight on the 1 to 1000 scale. Construction rejects values outside that range,
 * and equality, hashing and ordering all use the weight number alone. Class initialization builds
 * instances for 100 through 900 in steps of 100 and exposes five of them as named constants.
 */
package font;

import androidx.compose.ui.text.internal.InlineClassHelperKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FontWeight
implements Comparable {
    public static final FontWeight Bold;
    public static final FontWeight Medium;
    public static final FontWeight SemiBold;
    public static final FontWeight Normal;
    public static final FontWeight Black;
    public final int weight;

    static {
        // Index i holds weight (i + 1) * 100, so values[3] is 400 and values[6] is 700.
        FontWeight[] values = new FontWeight[]{new FontWeight(100), new FontWeight(200), new FontWeight(300), new FontWeight(400), new FontWeight(500), new FontWeight(600), new FontWeight(700), new FontWeight(800), new FontWeight(900)};
        Normal = values[3];
        Medium = values[4];
        Bold = values[6];
        Black = values[8];
        SemiBold = values[5];
        CollectionsKt.listOf(values);
    }

    /**
     * The field is set before the check. A weight of 0 or 1001 sends a message containing the
     * value to throwIllegalArgumentException.
     */
    public FontWeight(int weight) {
        this.weight = weight;
        boolean inRange = 1 <= weight && weight < 1001;
        if (!inRange) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Font weight can be in range [1, 1000]. Current value: ");
            stringBuilder.append(weight);
            InlineClassHelperKt.throwIllegalArgumentException(stringBuilder.toString());
        }
    }

    @Override
    public final int compareTo(Object other) {
        FontWeight fontWeight = (FontWeight)other;
        // Ordering follows the number, so Normal sorts before Bold. Because of the cast, an
        // argument that is not a FontWeight throws ClassCastException.
        return Intrinsics.compare(this.weight, fontWeight.weight);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeight)) {
            return false;
        }
        FontWeight fontWeight = (FontWeight)other;
        if (this.weight != fontWeight.weight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The weight serves as its own hash, which stays consistent with equals comparing weights
        // only.
        return this.weight;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FontWeight(");
        stringBuilder.append("weight=");
        stringBuilder.append(this.weight);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
