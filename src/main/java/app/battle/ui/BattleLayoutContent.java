/*
 * Lays out the battle screen inside a BoxWithConstraints and picks a wide or a tall arrangement on
 * each pass. Both arrangements receive the same stored values: HandoffScreens.framedContent for
 * the board, three text lines, a spacer and a button wired to onAction. Every layout node is
 * emitted by hand through the composer. Each startReusableNode must therefore be closed by an
 * endNode, and each startReplaceGroup by an endReplaceGroup, in the reverse of the order they were
 * opened.
 */
package app.battle.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.buttons.ButtonKt;
import app.compose.Nodes;
import app.layouts.Arrangements;
import app.layouts.Layouts;
import app.pointer.ToggleReserve;
import app.units.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.ColorPalette;

import app.material.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * Holds the values the layout needs. Compose calls invoke with the constraints scope, the composer
 * and the changed flags. All fields are final, so new values need a new instance.
 */
public final class BattleLayoutContent implements Function3 {
    /**
     * Only its height is read, and only as one of the values passed to the outer padding in both
     * branches.
     */
    public final ToggleReserve boardState;
    /**
     * Handed unchanged to framedContent as its count in both branches.
     */
    public final int columns;
    public final String ownLabel;
    public final String enemyLabel;
    public final String hintText;
    /**
     * Given to ButtonKt.Button as its first argument, next to onAction.
     */
    public final String statusText;
    /**
     * Handed to the button. The layout itself never invokes it.
     */
    public final Function0 onAction;

    public BattleLayoutContent(ToggleReserve boardState, int columns, String ownLabel, String enemyLabel, String hintText, String statusText, Function0 onAction) {
        this.boardState = boardState;
        this.columns = columns;
        this.ownLabel = ownLabel;
        this.enemyLabel = enemyLabel;
        this.hintText = hintText;
        this.statusText = statusText;
        this.onAction = onAction;
    }

    /**
     * Reads the box's maximum width and height, picks a branch and emits that branch's node tree.
     * When the composer allows skipping, it jumps to the end of the group instead.
     */
    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        Modifier fillMaxHeight = Layouts.FillMaxHeight;
        Modifier fillMaxSize = Layouts.FillMaxSize;
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) scopeArg;
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        float panelWidth = HandoffScreens.PANEL_WIDTH;
        Alignment center = Alignment.Companion.getCenter();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // The scope is compared only when the caller left the scope's two change bits empty. The
        // result 4 marks the scope different and 2 marks it the same.
        if (($changed & 6) == 0) {
            $changed |= $composer.changedInstance(BoxWithConstraints) ? 4 : 2;
        }
        // Masks bits 0, 1 and 4, and the result is false only for exactly 18. A caller passing 16
        // with an unchanged scope gives 16 | 2 = 18, so shouldExecute decides on its own. Passing
        // 0 gives 2, which is not 18, so the body counts as changed.
        boolean changedOrDirty = ($changed & 0x13) != 18;
        // Bit 0 is the force flag passed to shouldExecute.
        int forced = $changed & 1;
        Applier boardHolder = $composer.getApplier();
        if ($composer.shouldExecute(changedOrDirty, forced)) {
            // Positive when the box is wider than tall. A square box gives 0 and takes the tall
            // branch.
            int orientation = Dp.compare(Layouts.maxWidth(BoxWithConstraints), Layouts.maxHeight(BoxWithConstraints));
            Modifier.Companion companion = Modifier.Companion;
            // The fields are copied into locals once, so whichever branch runs uses the same
            // values for this pass.
            ToggleReserve reserve = boardState;
            int columnCount = columns;
            String own = ownLabel;
            String enemy = enemyLabel;
            String hint = hintText;
            String status = statusText;
            Function0 action = onAction;
            if (orientation > 0) {
                // Wider than tall: board and info column side by side.
                $composer.startReplaceGroup(1379405362);
                float outerPadding = 20;
                // The outer node fills the available space. reserve.height goes into the padding
                // next to 20 and 12, so the inset follows the board state's height.
                Modifier paddedModifier = Layouts.padding(fillMaxSize, outerPadding, reserve.height, outerPadding, 12);
                // The row reuses the 20 as the gap between the board and the info box, and centers
                // both vertically.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(outerPadding), Alignment.Companion.getCenterVertically(), $composer, 54);
                int hash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                // This node factory is reused for the nested box and column nodes. So are the
                // setter functions fetched below.
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                // A node is created only while the composer is inserting. On later passes the
                // existing node is reused and updated through the setters that follow.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                // Every node in this file gets its setters in the same order: measure policy,
                // composition locals, composite key hash, the deactivated-node check, and the
                // modifier last.
                Nodes.set($composer, rowMeasurePolicy, setMeasurePolicy);
                Function2 setCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Nodes.set($composer, compositionContext, setCompositionContext);
                Integer hashValue = hash;
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Nodes.set($composer, hashValue, setCompositeKeyHash);
                Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                Nodes.reconcile($composer, initBlock);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Nodes.set($composer, rowModifier, setModifier);
                // Board and info box split the row by weight, 0.9 to 1.1. Out of a total of 2.0,
                // the board gets 45% and the info box 55% of the width left after the 20 gap. The
                // board also fills the row's height.
                HandoffScreens.framedContent(columnCount, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.9F, true).then(fillMaxHeight), $composer, 0);
                Modifier infoWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.1F, true);
                // The info box centers its single child, the fixed-width panel column.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int hash2 = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext2 = $composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, infoWeight);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Nodes.set($composer, boxMeasurePolicy, setMeasurePolicy);
                Nodes.set($composer, compositionContext2, setCompositionContext);
                Nodes.set($composer, hash2, setCompositeKeyHash);
                Nodes.reconcile($composer, initBlock);
                Nodes.set($composer, boxModifier, setModifier);
                // The column is PANEL_WIDTH wide whatever the info box's width, with 8 between
                // children and each child centered horizontally.
                Modifier columnWidth = Layouts.width(panelWidth);
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8), centerHorizontally, $composer, 54);
                int hash3 = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext3 = $composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, columnWidth);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Nodes.set($composer, columnMeasurePolicy, setMeasurePolicy);
                Nodes.set($composer, compositionContext3, setCompositionContext);
                Nodes.set($composer, hash3, setCompositeKeyHash);
                Nodes.reconcile($composer, initBlock);
                Nodes.set($composer, columnModifier, setModifier);
                CompositionLocal localTypography = TypographyKt.getLocalTypography();
                // Typography is read from LocalTypography at each use. The own label gets the
                // large title style in the accent color.
                TextStyle ownStyle = ((Typography) $composer.consume(localTypography)).getTitleLarge();
                TextKt.text(own, null, ColorPalette.Accent, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 0, 0, ownStyle, $composer, 384, 0, 130042);
                TextStyle enemyStyle = ((Typography) $composer.consume(localTypography)).getBodyMedium();
                TextKt.text(enemy, null, ColorPalette.TextPrimary, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 0, 0, enemyStyle, $composer, 384, 0, 130042);
                TextStyle hintStyle = ((Typography) $composer.consume(localTypography)).getTitleMedium();
                TextKt.text(hint, null, ColorPalette.TextMuted, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 0, 0, hintStyle, $composer, 384, 0, 130042);
                // The column adds its 8 spacing on both sides of this 4-high spacer, so the gap
                // above the button is 8 + 4 + 8 = 20.
                SpacerKt.Spacer(Layouts.height(companion, 4), $composer, 0);
                // The button fills the column's width, so it is PANEL_WIDTH wide.
                ButtonKt.Button(status, action, Layouts.FillMaxWidth, false, 0L, 0L, 56, null, 0.0F, 1, null, $composer, 806879616, 0, 1464);
                // Three endNode() calls close the column, box and row nodes, and
                // endReplaceGroup() closes the branch group. Both branches must stay balanced this
                // way.
                $composer.endNode();
                $composer.endNode();
                $composer.endNode();
                // Closes the wide branch's replace group after its three nodes have been ended.
                $composer.endReplaceGroup();
            } else {
                // Taller than wide: one column with the board between the labels.
                $composer.startReplaceGroup(1381925972);
                // This branch has larger margins: 24 in place of 20, and 20 in place of 12 for the
                // last padding value.
                float outerPadding = 24;
                Modifier paddedModifier = Layouts.padding(fillMaxSize, outerPadding, reserve.height, outerPadding, 20);
                // The outer box centers the panel column inside the padded area.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int hash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Nodes.set($composer, boxMeasurePolicy, setMeasurePolicy);
                Function2 setCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Nodes.set($composer, compositionContext, setCompositionContext);
                Integer hashValue = hash;
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Nodes.set($composer, hashValue, setCompositeKeyHash);
                Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                Nodes.reconcile($composer, initBlock);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Nodes.set($composer, boxModifier, setModifier);
                // Same fixed width as in the wide branch, but the column also fills the height, so
                // the weighted board below has leftover space to take.
                Modifier columnSize = Layouts.width(panelWidth).then(fillMaxHeight);
                // Spacing 12 here, so the gap above the button is 12 + 4 + 12 = 28.
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12), centerHorizontally, $composer, 54);
                int hash2 = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionContext2 = $composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, columnSize);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                Nodes.set($composer, columnMeasurePolicy, setMeasurePolicy);
                Nodes.set($composer, compositionContext2, setCompositionContext);
                Nodes.set($composer, hash2, setCompositeKeyHash);
                Nodes.reconcile($composer, initBlock);
                Nodes.set($composer, columnModifier, setModifier);
                CompositionLocal localTypography = TypographyKt.getLocalTypography();
                // The own label uses the headline style here, where the wide branch uses the large
                // title.
                TextStyle ownStyle = ((Typography) $composer.consume(localTypography)).getHeadlineMedium();
                TextKt.text(own, null, ColorPalette.Accent, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 0, 0, ownStyle, $composer, 384, 0, 130042);
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill gives the board all the column height left after the texts,
                // spacer and button are measured. The next lines also make it fill the column's
                // width.
                Modifier boardWeight = new LayoutWeightElement(1.0F, true);
                Modifier fillMaxWidth = Layouts.FillMaxWidth;
                HandoffScreens.framedContent(columnCount, boardWeight.then(fillMaxWidth), $composer, 0);
                TextStyle enemyStyle = ((Typography) $composer.consume(localTypography)).getBodyLarge();
                TextKt.text(enemy, null, ColorPalette.TextPrimary, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 0, 0, enemyStyle, $composer, 384, 0, 130042);
                TextStyle hintStyle = ((Typography) $composer.consume(localTypography)).getTitleMedium();
                TextKt.text(hint, null, ColorPalette.TextMuted, 0L, null, 0L, TextKt.textAlign(3), 0L, 0, false, 0, 0, hintStyle, $composer, 384, 0, 130042);
                SpacerKt.Spacer(Layouts.height(companion, 4), $composer, 0);
                // Same button as in the wide branch, again filling the column width.
                ButtonKt.Button(status, action, fillMaxWidth, false, 0L, 0L, 66, null, 0.0F, 1, null, $composer, 806879616, 0, 1464);
                $composer.endNode();
                $composer.endNode();
                // Two endNode() calls close the column and box nodes, and endReplaceGroup()
                // closes the branch group.
                $composer.endReplaceGroup();
            }
        } else {
            // Skipping keeps the nodes emitted on the previous pass.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
