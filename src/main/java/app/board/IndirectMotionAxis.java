package app.board;

public final class IndirectMotionAxis {


    public IndirectMotionAxis(int value) {
        this.value = value;
    }
    public final int value;



    @Override
    public boolean equals(Object other) {
        return other instanceof IndirectMotionAxis && value == ((IndirectMotionAxis)other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        // The printed name is longer than the class name.
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }

}
