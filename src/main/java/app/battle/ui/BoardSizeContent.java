package app.battle.ui;

import app.coroutines.Composer;
import app.functions.Function3;
import app.intrinsics.Checks;
import app.lang.Unit;
import app.layouts.BoxWithConstraintsScope;
import app.resources.Resources;
import app.units.Dp;

/**
 * Sizes the turn counter to the smaller side of the box, capped at MAX_BOARD_SIZE. There is no
 * lower bound.
 */
public final class BoardSizeContent implements Function3 {
    public final int cellCount;

    public BoardSizeContent(int cellCount) {
        this.cellCount = cellCount;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;
        Checks.checkParam(BoxWithConstraints, "$this$BoxWithConstraints");
        if (($changed & 6) == 0) {
            $changed |= $composer.changedInstance(BoxWithConstraints) ? 4 : 2;
        }
        if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
            float width = BoxWithConstraints.maxWidth();
            Dp widthDp = new Dp(width);
            float height = BoxWithConstraints.maxHeight();
            // For example, a 300 by 500 box gives 300, which is then reduced to MAX_BOARD_SIZE if
            // that is smaller.
            Comparable smallerSide = Resources.minOf(widthDp, new Dp(height));
            float maxSize = HandoffScreens.MAX_BOARD_SIZE;
            Dp maxSizeDp = new Dp(maxSize);
            // The smaller side of the box, capped at MAX_BOARD_SIZE.
            float size = ((Dp) (((Dp) smallerSide).compareTo(maxSizeDp) > 0 ? maxSizeDp : smallerSide)).value;
            HandoffScreens.turnCounter(this.cellCount, size, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
