/*
 * Wraps one int so it can be compared, hashed and printed by value; two instances are equal
 * exactly when their values match.
 */
package app.board;

public final class IndirectPointerEventPrimaryDirectionalMotionAxis {


    public IndirectPointerEventPrimaryDirectionalMotionAxis(int value) {
        this.value = value;
    }
    public final int value;



    @Override
    public boolean equals(Object other) {
        return other instanceof IndirectPointerEventPrimaryDirectionalMotionAxis && value == ((IndirectPointerEventPrimaryDirectionalMotionAxis)other).value;
    }

    @Override
    public int hashCode() {
        // Hashes as the int itself, so equal values share a hash.
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }

}
