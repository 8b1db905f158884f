package app.pointer;

import app.board.l0_2;
import app.board.n0_2;

import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.coroutines.e1_2;
import app.coroutines.i0_2;
import app.coroutines.v2_2;
import app.coroutines.w2_2;

import font.FontFamilyResolver;
import font.FontWeight;

import ui.ColorPalette;

import app.navy.ui.UiHelpers;

import java.util.ArrayList;
import java.util.List;

import app.coroutine.z_2;

import net.tigr.navyfleetbattle.R;

import r1.d1_2;

/**
 * Board content for a BoxWithConstraints scope. It sizes the board, measures row and column labels
 * in normal and highlighted styles, and caches each derived object on the composer.
 */
public final class GridLabelsContent
implements f4.f_2 {
    public final l2.f_2 cellSize;
    public final boolean selectable;
    public final e1_2 backgroundColor;
    public final e1_2 borderColor;
    public final a5.Board selectionState;
    public final boolean highlighted;
    public final List rows;
    public final List columns;
    public final boolean showIndices;
    public final a5.Cell cellAction;
    public final v2_2 state;
    public final e5.h_2 modifier;
    public final l.c_2 style;

    public GridLabelsContent(l2.f_2 cellSize, boolean selectable, e1_2 backgroundColor, e1_2 borderColor, a5.Board selectionState, boolean highlighted, List rows, List columns, boolean showIndices, a5.Cell cellAction, z_2 state, e5.h_2 modifier, l.c_2 style) {
        this.cellSize = cellSize;
        this.selectable = selectable;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.selectionState = selectionState;
        this.highlighted = highlighted;
        this.rows = rows;
        this.columns = columns;
        this.showIndices = showIndices;
        this.cellAction = cellAction;
        this.state = state;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object d(Object object, Object object2, Object object3) {
        r.t_2 scope = (r.t_2) object;
        i0_2 composer = (i0_2) object2;
        int changed = (Integer) object3;
        g4.j_2.e(scope, "$this$BoxWithConstraints");
        long constraints = scope.b;
        // When the caller left bits 1-2 unset, records whether scope differs: 4 means changed, 2
        // means unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // (changed & 0x13) == 18 means bits 1 and 4 set and bit 0 clear. In that case the body is
        // skipped and the else branch calls composer.S().
        if (composer.P(changed & 1, (changed & 0x13) != 18)) {
            // Board side: the smaller bounded dimension, 300 when unbounded, at least 48.
            float side;
            if (l2.a_2.c(constraints) && l2.a_2.b(constraints)) {
                float maxWidth = scope.b();
                l2.f_2 width = new l2.f_2(maxWidth);
                float maxHeight = scope.a();
                side = ((l2.f_2) o2.a_2.y(width, new l2.f_2(maxHeight))).d;
            } else {
                // With one bounded side that side is used, so an unbounded width and a max height
                // of 360 give 360. With neither bounded the side is 300.
                side = l2.a_2.c(constraints) ? scope.b() : (l2.a_2.b(constraints) ? scope.a() : 300);
            }
            l2.f_2 sideDp = new l2.f_2(side);
            l2.f_2 minSide = new l2.f_2(48);
            // Raised to at least 48, so a computed 30 becomes 48.
            l2.f_2 boardSize = sideDp.compareTo(minSide) < 0 ? minSide : sideDp;
            w2_2 localDensity = d1_2.h;
            l2.c_2 density = (l2.c_2) composer.j(localDensity);
            float boardSizeDp = boardSize.d;
            float boardSizePx = density.s(boardSizeDp);
            l2.f_2 cellSize = this.cellSize;
            Float cellSizePx = cellSize != null ? Float.valueOf(density.s(cellSize.d)) : null;
            // One tenth of what remains after subtracting clampCornerRadius. For example, a 1000
            // px board with 100 returned gives label slots of 90 px.
            float labelSize = (boardSizePx - UiHelpers.clampCornerRadius(boardSizePx, cellSizePx)) / 10;
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) composer.j(d1_2.k);
            l2.c_2 measureDensity = (l2.c_2) composer.j(localDensity);
            l2.l_2 layoutDirection = (l2.l_2) composer.j(d1_2.n);
            // The measurer is rebuilt when the resolver, density or layout direction changes. The
            // constant 8 is also part of the key.
            boolean measurerChanged = composer.f(fontFamilyResolver) | composer.f(measureDensity) | composer.d(layoutDirection.ordinal()) | composer.d(8);
            Object cachedMeasurer = composer.M();
            c0.f_2 empty = c0.j_2.a;
            // Every cached value follows this pattern: read the slot, rebuild and store it when a
            // key changed or the slot is empty. The sequence of these reads must stay identical on
            // every pass.
            if (measurerChanged || cachedMeasurer == empty) {
                cachedMeasurer = new l0_2(fontFamilyResolver, measureDensity, layoutDirection);
                composer.f0(cachedMeasurer);
            }
            l0_2 measurer = (l0_2) cachedMeasurer;
            long labelColor = ColorPalette.w;
            // The font size is 62% of a label slot, so 90 px gives 55.8 px before density.b0
            // converts it.
            long fontSize = density.b0(labelSize * 0.62F);
            FontWeight bold = FontWeight.Bold;
            n0_2 labelStyle = new n0_2(labelColor, fontSize, bold, 0L, 16777208);
            // The resource array must hold at least 10 entries, or rowLetters.get throws
            // IndexOutOfBoundsException below.
            List rowLetters = t3.k_2.f0(((Resources) composer.j(AndroidCompositionLocals_androidKt.c))
                    .getStringArray(R.array.row_letters));
            boolean rowsChanged = composer.f(labelStyle) | composer.f(measurer) | composer.g(true) | composer.f(rowLetters);
            Object cachedRows = composer.M();
            if (rowsChanged || cachedRows == empty) {
                ArrayList rowLabels = new ArrayList<>(10);
                cachedRows = rowLabels;
                // The grid is fixed at 10 rows here, independent of the resource array length.
                for (int index = 0; index < 10; index++) {
                    rowLabels.add(l0_2.a(measurer, (String) rowLetters.get(index), labelStyle));
                }
                composer.f0(cachedRows);
            }
            List rowLabels = (List) cachedRows;
            boolean columnsChanged = composer.f(labelStyle) | composer.f(measurer) | composer.g(true);
            Object cachedColumns = composer.M();
            if (columnsChanged || cachedColumns == empty) {
                ArrayList columnLabels = new ArrayList<>(10);
                cachedColumns = columnLabels;
                int index = 0;
                // Column labels are "1" to "10", because index is incremented before it is
                // formatted.
                while (index < 10) {
                    int gridSize = a5.f_2.a;
                    index++;
                    columnLabels.add(l0_2.a(measurer, String.valueOf(index), labelStyle));
                }
                composer.f0(cachedColumns);
            }
            List columnLabels = (List) cachedColumns;
            // Highlighted labels use a style derived from labelStyle with ColorPalette.a. They
            // need their own measured lists.
            n0_2 highlightStyle = n0_2.a(labelStyle, ColorPalette.a, 0L, null, null, 0L, null, 0L, null, 16777214);
            boolean highlightedRowsChanged = composer.f(highlightStyle) | composer.f(measurer) | composer.g(true) | composer.f(rowLetters);
            Object cachedHighlightedRows = composer.M();
            if (highlightedRowsChanged || cachedHighlightedRows == empty) {
                ArrayList highlightedRowLabels = new ArrayList<>(10);
                cachedHighlightedRows = highlightedRowLabels;
                for (int index = 0; index < 10; index++) {
                    highlightedRowLabels.add(l0_2.a(measurer, (String) rowLetters.get(index), highlightStyle));
                }
                composer.f0(cachedHighlightedRows);
            }
            List highlightedRowLabels = (List) cachedHighlightedRows;
            boolean highlightedColumnsChanged = composer.f(highlightStyle) | composer.f(measurer) | composer.g(true);
            Object cachedHighlightedColumns = composer.M();
            if (highlightedColumnsChanged || cachedHighlightedColumns == empty) {
                ArrayList highlightedColumnLabels = new ArrayList<>(10);
                cachedHighlightedColumns = highlightedColumnLabels;
                int index = 0;
                while (index < 10) {
                    int gridSize = a5.f_2.a;
                    index++;
                    highlightedColumnLabels.add(l0_2.a(measurer, String.valueOf(index), highlightStyle));
                }
                composer.f0(cachedHighlightedColumns);
            }
            List highlightedColumnLabels = (List) cachedHighlightedColumns;
            // Sized with the dp value after the 48 minimum, not the raw constraint.
            s0.l_2 sizeModifier = r.i_2.p(s0.i_2.a, boardSizeDp);
            boolean selectable = this.selectable;
            Boolean selectableKey = selectable;
            boolean selectableChanged = composer.g(selectable);
            e1_2 backgroundColor = this.backgroundColor;
            // The handler is rebuilt when selectable, either color or the cell size in pixels
            // changes.
            boolean handlerChanged = selectableChanged | composer.f(backgroundColor) | composer.f(cellSizePx);
            e1_2 borderColor = this.borderColor;
            handlerChanged = handlerChanged | composer.f(borderColor);
            Object cachedHandler = composer.M();
            if (handlerChanged || cachedHandler == empty) {
                // backgroundColor is passed as selectedColor and borderColor as idleColor.
                cachedHandler = new SelectionPointerHandler(selectable, cellSizePx, backgroundColor, borderColor);
                composer.f0(cachedHandler);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) cachedHandler;
            k1.i_2 pointerType = k1.w_2.a;
            s0.l_2 pointerModifier = sizeModifier.c(new k1.v_2(selectableKey, cellSizePx, pointerInputEventHandler, 4));
            boolean contentChanged = composer.f(cellSizePx);
            a5.Board selectionState = this.selectionState;
            contentChanged = contentChanged | composer.h(selectionState);
            boolean highlighted = this.highlighted;
            contentChanged = contentChanged | composer.g(highlighted);
            List rows = this.rows;
            contentChanged = contentChanged | composer.h(rows);
            List columns = this.columns;
            contentChanged = contentChanged | composer.h(columns);
            boolean showIndices = this.showIndices;
            contentChanged = contentChanged | composer.g(showIndices);
            a5.Cell cellAction = this.cellAction;
            contentChanged = contentChanged | composer.f(cellAction);
            v2_2 state = this.state;
            contentChanged = contentChanged | composer.f(state);
            e5.h_2 modifier = this.modifier;
            contentChanged = contentChanged | composer.h(modifier);
            l.c_2 style = this.style;
            // Content is rebuilt when any captured input or any of the four label lists changes.
            contentChanged = contentChanged | composer.h(style) | composer.h(rowLabels) | composer.h(highlightedRowLabels) | composer.h(columnLabels) | composer.h(highlightedColumnLabels);
            Object cachedContent = composer.M();
            if (contentChanged || cachedContent == empty) {
                GridCanvasContent content = new GridCanvasContent(cellSizePx, selectionState, highlighted, rows, columns, showIndices, cellAction, modifier, rowLabels, columnLabels, state, style, highlightedRowLabels, highlightedColumnLabels);
                composer.f0(content);
                cachedContent = content;
            }
            n.q_2.a(pointerModifier, (f4.c_2) cachedContent, composer, 0);
        } else {
            composer.S();
        }
        return s3.m_2.a;
    }
}
