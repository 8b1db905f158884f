/*
 * Content lambda for a BoxWithConstraints that draws HandoffScreens.turnCounter with the stored
 * cell count and a size taken from the box's constraints. The size follows the smaller of the two
 * maximum dimensions, so the content fits in either orientation.
 */
package app.battle.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import app.layouts.Layouts;
import app.units.Units;
import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BoardSizeContent implements Function3 {
    public final int cellCount;

    public BoardSizeContent(int cellCount) {
        this.cellCount = cellCount;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) scopeArg;
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        if (($changed & 6) == 0) {
            $changed |= $composer.changedInstance(BoxWithConstraints) ? 4 : 2;
        }
        // The composer may skip only when the masked flags equal 18, that is, the scope is
        // unchanged, the caller set bit 4 and bit 0 is clear.
        if ($composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            float width = Layouts.maxWidth(BoxWithConstraints);
            Dp widthDp = Units.dp(width);
            float height = Layouts.maxHeight(BoxWithConstraints);
            // For a 300 × 500 box the smaller side is 300. The size below is then 300 or
            // MAX_BOARD_SIZE, whichever is smaller.
            Comparable smallerSide = ComparisonsKt.minOf(widthDp, Units.dp(height));
            float maxSize = HandoffScreens.MAX_BOARD_SIZE;
            Dp maxSizeDp = Units.dp(maxSize);
            // The smaller side of the box, capped at MAX_BOARD_SIZE.
            float size = ((Dp) (((Comparable) smallerSide).compareTo(maxSizeDp) > 0 ? maxSizeDp : smallerSide)).getValue();
            HandoffScreens.turnCounter(this.cellCount, size, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
