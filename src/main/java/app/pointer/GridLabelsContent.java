/*
 * Draws the labelled board inside a BoxWithConstraints. It sizes a square from the constraints and
 * measures row and column label texts in a normal and a highlighted style. It also builds a
 * pointer handler for presses and taps, and hands all of this to a Canvas whose draw callback is a
 * GridCanvasContent. Each derived object is kept through composer.rememberedValue and rebuilt only
 * when a key it was built from reports a change. The remember slots are read in the same order on
 * every pass, so steps must not be reordered or made conditional.
 */
package app.pointer;

import android.content.res.Resources;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import app.battleship.Shot;
import app.game.Board;
import app.game.BoardRules;
import app.game.Cell;
import app.layouts.Layouts;
import app.text.TextStyles;
import app.units.Units;

import ui.ColorPalette;

import app.navy.ui.UiHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import net.tigr.navyfleetbattle.R;

/**
 * All fields are set once in the constructor and only read in invoke.
 */
public final class GridLabelsContent
implements Function3 {
    public final Dp gutter;
    public final boolean interactive;
    public final MutableState onPressState;
    public final MutableState onTapState;
    public final Board board;
    public final boolean showShips;
    public final List ships;
    public final List previewCells;
    public final boolean previewValid;
    public final Cell aimed;
    public final State aimAlpha;
    public final Shot shot;
    public final Animatable progress;

    public GridLabelsContent(Dp gutter, boolean interactive, MutableState onPressState, MutableState onTapState, Board board, boolean showShips, List ships, List previewCells, boolean previewValid, Cell aimed, State aimAlpha, Shot shot, Animatable progress) {
        this.gutter = gutter;
        this.interactive = interactive;
        this.onPressState = onPressState;
        this.onTapState = onTapState;
        this.board = board;
        this.showShips = showShips;
        this.ships = ships;
        this.previewCells = previewCells;
        this.previewValid = previewValid;
        this.aimed = aimed;
        this.aimAlpha = aimAlpha;
        this.shot = shot;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the caller has not said whether the scope changed (bits 1 and 2 both clear), the
        // composer is asked: 4 records a change and 2 records none.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // (changed & 0x13) == 18 means bits 1 and 4 set and bit 0 clear. In that case the body is
        // skipped and the else branch calls composer.skipToGroupEnd().
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            // Board side: the smaller bounded dimension, 300 when unbounded, at least 48.
            float side;
            // For example, bounds of 360 by 640 give a side of 360, and a bounded height of 500
            // with an unbounded width gives 500.
            if (Units.hasBoundedWidth(scope) && Units.hasBoundedHeight(scope)) {
                float maxWidth = Layouts.maxWidth(scope);
                Dp width = Units.dp(maxWidth);
                float maxHeight = Layouts.maxHeight(scope);
                side = ((Dp) ComparisonsKt.minOf(width, Units.dp(maxHeight))).getValue();
            } else {
                side = Units.hasBoundedWidth(scope) ? Layouts.maxWidth(scope) : (Units.hasBoundedHeight(scope) ? Layouts.maxHeight(scope) : 300);
            }
            Dp sideDp = Units.dp(side);
            Dp minSide = Units.dp(48);
            // A computed side of 30 is raised to 48, while 300 is kept as is.
            Dp boardSize = app.units.Dp.compare(sideDp.getValue(), minSide.getValue()) < 0 ? minSide : sideDp;
            CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(localDensity);
            float boardSizeDp = boardSize.getValue();
            float boardSizePx = Units.toPx(density, boardSizeDp);
            Dp gutter = this.gutter;
            // gutterPx stays null when no gutter is given. It is still a key for the handler, the
            // pointerInput and the draw callback, so switching between null and a value rebuilds
            // all three.
            Float gutterPx = gutter != null ? Float.valueOf(Units.toPx(density, gutter.getValue())) : null;
            // For example, a 1000 px board where clampCornerRadius returns 100, with SIZE at 10,
            // gives 90 px per label slot.
            float labelSize = (boardSizePx - UiHelpers.clampCornerRadius(boardSizePx, gutterPx)) / BoardRules.SIZE;
            FontFamily.Resolver fontFamilyResolver = (FontFamily.Resolver) composer.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
            // This is the same density local read above. It is consumed again to key and build the
            // measurer.
            Density measureDensity = (Density) composer.consume(localDensity);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            // The measurer is rebuilt when the font resolver, density or layout direction changes.
            // The constant 8 is part of the key and is also passed to the TextMeasurer constructor
            // as its cache size.
            boolean measurerChanged = composer.changed(fontFamilyResolver) | composer.changed(measureDensity) | composer.changed(layoutDirection.ordinal()) | composer.changed(8);
            Object cachedMeasurer = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty marks a slot that was never written, so the first
            // composition always builds the object. The same test guards each cache below.
            if (measurerChanged || cachedMeasurer == empty) {
                cachedMeasurer = new TextMeasurer(fontFamilyResolver, measureDensity, layoutDirection, 8);
                composer.updateRememberedValue(cachedMeasurer);
            }
            TextMeasurer measurer = (TextMeasurer) cachedMeasurer;
            long labelColor = ColorPalette.Color23;
            // The font size is 62% of a label slot, so 90 px gives 55.8 px before Units.toSp
            // converts it.
            long fontSize = Units.toSp(density, labelSize * 0.62F);
            FontWeight bold = FontWeight.Companion.getBold();
            TextStyle labelStyle = TextStyles.textStyle(labelColor, fontSize, bold, 0L);
            // The loops index this array from 0 to BoardRules.SIZE - 1, so the resource needs at
            // least SIZE entries or get throws.
            List rowLetters = ArraysKt.toList(((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources()))
                    .getStringArray(R.array.row_letters));
            // Row labels depend on the style, the measurer and the letters. changed(true) is a
            // constant key that never triggers a rebuild by itself.
            boolean rowsChanged = composer.changed(labelStyle) | composer.changed(measurer) | composer.changed(true) | composer.changed(rowLetters);
            Object cachedRows = composer.rememberedValue();
            if (rowsChanged || cachedRows == empty) {
                // Each entry is the measured result for one row letter, in board order.
                ArrayList rowLabels = new ArrayList<>(10);
                cachedRows = rowLabels;
                for (int index = 0; index < BoardRules.SIZE; index++) {
                    rowLabels.add(TextStyles.measure(measurer, (String) rowLetters.get(index), labelStyle));
                }
                composer.updateRememberedValue(cachedRows);
            }
            List rowLabels = (List) cachedRows;
            // Column labels are numbers, not resource strings, so rowLetters is not part of their
            // key.
            boolean columnsChanged = composer.changed(labelStyle) | composer.changed(measurer) | composer.changed(true);
            Object cachedColumns = composer.rememberedValue();
            if (columnsChanged || cachedColumns == empty) {
                ArrayList columnLabels = new ArrayList<>(10);
                cachedColumns = columnLabels;
                int index = 0;
                // index is incremented before it is converted, so the columns read 1 to SIZE. With
                // SIZE 10 that is "1" to "10", not "0" to "9".
                while (index < BoardRules.SIZE) {
                    index++;
                    columnLabels.add(TextStyles.measure(measurer, String.valueOf(index), labelStyle));
                }
                composer.updateRememberedValue(cachedColumns);
            }
            List columnLabels = (List) cachedColumns;
            // Highlighted labels use a style derived from labelStyle with ColorPalette.Color01. They
            // need their own measured lists.
            TextStyle highlightStyle = TextStyles.copy(labelStyle, ColorPalette.Color01, 0L);
            boolean highlightedRowsChanged = composer.changed(highlightStyle) | composer.changed(measurer) | composer.changed(true) | composer.changed(rowLetters);
            Object cachedHighlightedRows = composer.rememberedValue();
            if (highlightedRowsChanged || cachedHighlightedRows == empty) {
                ArrayList highlightedRowLabels = new ArrayList<>(10);
                cachedHighlightedRows = highlightedRowLabels;
                for (int index = 0; index < BoardRules.SIZE; index++) {
                    highlightedRowLabels.add(TextStyles.measure(measurer, (String) rowLetters.get(index), highlightStyle));
                }
                composer.updateRememberedValue(cachedHighlightedRows);
            }
            List highlightedRowLabels = (List) cachedHighlightedRows;
            // The highlighted column labels use the same key as the plain columns, except that
            // highlightStyle takes the place of labelStyle.
            boolean highlightedColumnsChanged = composer.changed(highlightStyle) | composer.changed(measurer) | composer.changed(true);
            Object cachedHighlightedColumns = composer.rememberedValue();
            if (highlightedColumnsChanged || cachedHighlightedColumns == empty) {
                ArrayList highlightedColumnLabels = new ArrayList<>(10);
                cachedHighlightedColumns = highlightedColumnLabels;
                int index = 0;
                // As above, the numbering starts at 1 because the increment comes before
                // String.valueOf.
                while (index < BoardRules.SIZE) {
                    index++;
                    highlightedColumnLabels.add(TextStyles.measure(measurer, String.valueOf(index), highlightStyle));
                }
                composer.updateRememberedValue(cachedHighlightedColumns);
            }
            List highlightedColumnLabels = (List) cachedHighlightedColumns;
            // The canvas is a square that is boardSizeDp on each side, and that size also bounds
            // the pointer area.
            Modifier sizeModifier = Layouts.size(Modifier.Companion, boardSizeDp);
            boolean interactive = this.interactive;
            // interactive is boxed so that it can serve as a pointerInput key next to gutterPx.
            Boolean interactiveKey = interactive;
            boolean interactiveChanged = composer.changed(interactive);
            MutableState onPressState = this.onPressState;
            // The handler is rebuilt when interactive, either callback state or the gutter in pixels
            // changes.
            boolean handlerChanged = interactiveChanged | composer.changed(onPressState) | composer.changed(gutterPx);
            MutableState onTapState = this.onTapState;
            handlerChanged = handlerChanged | composer.changed(onTapState);
            Object cachedHandler = composer.rememberedValue();
            if (handlerChanged || cachedHandler == empty) {
                cachedHandler = new SelectionPointerHandler(interactive, gutterPx, onPressState, onTapState);
                composer.updateRememberedValue(cachedHandler);
            }
            PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) cachedHandler;
            // interactive and gutterPx are the pointerInput keys, so a change in either restarts
            // pointer handling on this square.
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(sizeModifier, interactiveKey, gutterPx, pointerInputEventHandler);
            // The draw callback is rebuilt when any captured input changes. board, ships,
            // previewCells, shot, progress and the four label lists are compared with
            // changedInstance, which checks identity, so a list mutated in place under the same
            // identity does not trigger a rebuild. The remaining inputs use changed, which
            // compares by equality.
            boolean contentChanged = composer.changed(gutterPx);
            Board board = this.board;
            contentChanged = contentChanged | composer.changedInstance(board);
            boolean showShips = this.showShips;
            contentChanged = contentChanged | composer.changed(showShips);
            List ships = this.ships;
            contentChanged = contentChanged | composer.changedInstance(ships);
            List previewCells = this.previewCells;
            contentChanged = contentChanged | composer.changedInstance(previewCells);
            boolean previewValid = this.previewValid;
            contentChanged = contentChanged | composer.changed(previewValid);
            Cell aimed = this.aimed;
            contentChanged = contentChanged | composer.changed(aimed);
            State aimAlpha = this.aimAlpha;
            contentChanged = contentChanged | composer.changed(aimAlpha);
            Shot shot = this.shot;
            contentChanged = contentChanged | composer.changedInstance(shot);
            Animatable progress = this.progress;
            contentChanged = contentChanged | composer.changedInstance(progress) | composer.changedInstance(rowLabels) | composer.changedInstance(highlightedRowLabels) | composer.changedInstance(columnLabels) | composer.changedInstance(highlightedColumnLabels);
            Object cachedContent = composer.rememberedValue();
            if (contentChanged || cachedContent == empty) {
                // The callback receives the four measured label lists, the board state, and the
                // aimAlpha and progress holders themselves rather than values read from them.
                GridCanvasContent content = new GridCanvasContent(gutterPx, board, showShips, ships, previewCells, previewValid, aimed, shot, rowLabels, columnLabels, aimAlpha, progress, highlightedRowLabels, highlightedColumnLabels);
                composer.updateRememberedValue(content);
                cachedContent = content;
            }
            // The remembered GridCanvasContent is the Canvas draw callback, and pointerModifier
            // supplies both the size and the input handling.
            CanvasKt.Canvas(pointerModifier, (Function1) cachedContent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
