/*
 * Repeats one UiHelpers.BoardScreen call so that Compose can run it again on recomposition. The
 * constructor stores fourteen board arguments plus three int flag words. Each invoke passes the
 * arguments back in their stored order, followed by the Composer it receives and the three
 * converted or raw flag words.
 */
package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.battleship.Shot;
import app.game.Board;
import app.game.Cell;

import app.navy.ui.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GridContent
implements Function2 {
    public final Board board;
    public final Modifier modifier;
    public final List ships;
    public final boolean showShips;
    public final Cell aimed;
    public final Shot shot;
    public final List previewCells;
    public final boolean previewValid;
    public final boolean unused;
    public final Alignment alignment;
    public final Dp gutter;
    public final boolean interactive;
    public final Function1 onTap;
    public final Function1 onPress;
    /**
     * changed, changedDefault and flags are the bit words from the call being repeated; they are
     * replayed after the composer in this order.
     */
    public final int changed;
    public final int changedDefault;
    public final int flags;

    /**
     * The parameter order matches BoardScreen's, so a new BoardScreen parameter needs a field here
     * and a slot at the same position in invoke.
     */
    public GridContent(Board board, Modifier modifier, List ships, boolean showShips, Cell aimed, Shot shot, List previewCells, boolean previewValid, boolean unused, Alignment alignment, Dp gutter, boolean interactive, Function1 onTap, Function1 onPress, int changed, int changedDefault, int flags) {
        this.board = board;
        this.modifier = modifier;
        this.ships = ships;
        this.showShips = showShips;
        this.aimed = aimed;
        this.shot = shot;
        this.previewCells = previewCells;
        this.previewValid = previewValid;
        this.unused = unused;
        this.alignment = alignment;
        this.gutter = gutter;
        this.interactive = interactive;
        this.onTap = onTap;
        this.onPress = onPress;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The int passed alongside the Composer is unboxed, but only the stored flag words reach
        // BoardScreen.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Only changed gets bit 0 set before updateChangedFlags. changedDefault goes through
        // updateChangedFlags unchanged, and flags is passed as is.
        UiHelpers.BoardScreen(this.board, this.modifier, this.ships, this.showShips, this.aimed, this.shot, this.previewCells, this.previewValid, this.unused, this.alignment, this.gutter, this.interactive, this.onTap, this.onPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.flags);
        return Unit.INSTANCE;
    }
}
