package app.pointer;

import app.units.Dp;

public final class ToggleReserve {
    public final float width;
    public final float height;

    public ToggleReserve(float width, float height) {
        this.width = width;
        this.height = height;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ToggleReserve)) {
            return false;
        }
        other = (ToggleReserve)other;
        // Each dimension is compared with Dp.equals. hashCode stays consistent only as long as
        // values it treats as equal also give equal Float.hashCode results.
        boolean bool = Dp.equals(this.width, ((ToggleReserve)other).width);
        if (!bool) {
            return false;
        }

            bool = Dp.equals(this.height, ((ToggleReserve)other).height);

        return bool;
    }

    @Override
    public final int hashCode() {
        // The order matters, so (1, 2) and (2, 1) generally hash differently.
        return 31 * Float.hashCode(this.width) + Float.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "ToggleReserve(width=" + Dp.toString(this.width) +
                ", height=" + Dp.toString(this.height) + ")";
    }

}
