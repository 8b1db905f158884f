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

/**
 * Recomposition lambda: it calls UiHelpers.BoardScreen again with the arguments captured here.
 */
public final class GridContent
implements Function2 {
    public final Board cellState;
    public final Modifier modifier;
    public final List items;
    public final boolean enabled;
    public final Cell cellAction;
    public final Shot layoutModifier;
    public final List rowItems;
    public final boolean visible;
    public final boolean selected;
    public final Alignment alignment;
    public final Dp spacing;
    public final boolean reverse;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    public GridContent(Board cellState, Modifier modifier, List items, boolean enabled, Cell cellAction, Shot layoutModifier, List rowItems, boolean visible, boolean selected, Alignment alignment, Dp spacing, boolean reverse, Function1 onClick, Function1 onLongClick, int changed, int changedDefault, int flags) {
        this.cellState = cellState;
        this.modifier = modifier;
        this.items = items;
        this.enabled = enabled;
        this.cellAction = cellAction;
        this.layoutModifier = layoutModifier;
        this.rowItems = rowItems;
        this.visible = visible;
        this.selected = selected;
        this.alignment = alignment;
        this.spacing = spacing;
        this.reverse = reverse;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Only changed gets bit 0 set before updateChangedFlags. changedDefault goes through updateChangedFlags
        // unchanged, and flags is passed as is.
        int n = this.changed | 1;
        n = RecomposeScopeImplKt.updateChangedFlags(n);
        int n2 = this.changedDefault;
        n2 = RecomposeScopeImplKt.updateChangedFlags(n2);
        UiHelpers.BoardScreen(this.cellState, this.modifier, this.items, this.enabled, this.cellAction, this.layoutModifier, this.rowItems, this.visible, this.selected, this.alignment, this.spacing, this.reverse, this.onClick, this.onLongClick, composer, n, n2, this.flags);
        return Unit.INSTANCE;
    }
}
