package app.pointer;

import app.coroutines.i0_2;

import app.navy.ui.UiHelpers;

import java.util.List;

/**
 * Recomposition lambda: it calls UiHelpers.BoardScreen again with the arguments captured here.
 */
public final class GridContent
implements f4.e_2 {
    public final a5.Board cellState;
    public final s0.l_2 modifier;
    public final List items;
    public final boolean enabled;
    public final a5.Cell cellAction;
    public final e5.h_2 layoutModifier;
    public final List rowItems;
    public final boolean visible;
    public final boolean selected;
    public final s0.d_2 alignment;
    public final l2.f_2 spacing;
    public final boolean reverse;
    public final f4.c_2 onClick;
    public final f4.c_2 onLongClick;
    public final int changed;
    public final int changedDefault;
    public final int flags;

    public GridContent(a5.Board cellState, s0.l_2 modifier, List items, boolean enabled, a5.Cell cellAction, e5.h_2 layoutModifier, List rowItems, boolean visible, boolean selected, s0.d_2 alignment, l2.f_2 spacing, boolean reverse, f4.c_2 onClick, f4.c_2 onLongClick, int changed, int changedDefault, int flags) {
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
    public final Object f(Object object, Object object2) {
        i0_2 composer = (i0_2)object;
        ((Integer)object2).intValue();
        // Only changed gets bit 0 set before c0.q_2.w. changedDefault goes through c0.q_2.w
        // unchanged, and flags is passed as is.
        int n = this.changed | 1;
        n = c0.q_2.w(n);
        int n2 = this.changedDefault;
        n2 = c0.q_2.w(n2);
        UiHelpers.BoardScreen(this.cellState, this.modifier, this.items, this.enabled, this.cellAction, this.layoutModifier, this.rowItems, this.visible, this.selected, this.alignment, this.spacing, this.reverse, this.onClick, this.onLongClick, composer, n, n2, this.flags);
        return s3.m_2.a;
    }
}
