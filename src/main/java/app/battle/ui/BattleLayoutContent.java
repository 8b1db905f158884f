package app.battle.ui;

import app.board.BoardHolder;
import app.board.TextStyleSpec;
import app.buttons.ButtonKt;
import app.coroutines.Composer;
import app.coroutines.ComposerUtilsKt;
import app.coroutines.CompositionContext;
import app.coroutines.CompositionLocal;
import app.functions.Callback;
import app.functions.Function3;
import app.intrinsics.Checks;
import app.lang.Unit;
import app.layout.MeasurePolicy;
import app.layouts.Arrangements;
import app.layouts.BoxWithConstraintsScope;
import app.layouts.Boxes;
import app.layouts.ColumnMeasurePolicy;
import app.layouts.Columns;
import app.layouts.FillModifier;
import app.layouts.Layouts;
import app.layouts.RowMeasurePolicy;
import app.layouts.RowWeights;
import app.layouts.Rows;
import app.layouts.WeightModifier;
import app.modifiers.ModifierKt;
import app.node.LayoutPolicy;
import app.node.LayoutPolicyKeys;
import app.node.NodeConstructor;
import app.node.NodeInitializer;
import app.node.NodeSetter;
import app.pointer.ToggleReserve;
import app.preconditions.Preconditions;
import app.text.TextLayoutSpec;
import app.ui.Alignment;
import app.ui.Alignments;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.units.Dp;

import ui.ColorPalette;

import app.material.TextKt;
import app.material.Typography;
import app.material.TypographyLocals;

/**
 * Content of a BoxWithConstraints. It uses a row when the box is wider than tall and a column
 * otherwise. The labels, the button text and the action all come from the constructor.
 */
public final class BattleLayoutContent implements Function3 {
    public final ToggleReserve boardState;
    public final int columns;
    public final String ownLabel;
    public final String enemyLabel;
    public final String hintText;
    public final String statusText;
    public final Callback onAction;

    public BattleLayoutContent(ToggleReserve boardState, int columns, String ownLabel, String enemyLabel, String hintText, String statusText, Callback onAction) {
        this.boardState = boardState;
        this.columns = columns;
        this.ownLabel = ownLabel;
        this.enemyLabel = enemyLabel;
        this.hintText = hintText;
        this.statusText = statusText;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        FillModifier fillMaxHeight = Layouts.FillMaxHeight;
        FillModifier fillMaxSize = Layouts.FillMaxSize;
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;
        HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
        float panelWidth = HandoffScreens.PANEL_WIDTH;
        Alignment center = Alignments.Center;
        Checks.checkParam(BoxWithConstraints, "$this$BoxWithConstraints");
        // The box scope takes the 4/2 slot and is compared by instance only when the caller left
        // that slot empty.
        if (($changed & 6) == 0) {
            $changed |= $composer.changedInstance(BoxWithConstraints) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18 (2|16) with bit 0 clear.
        boolean changedOrDirty = ($changed & 0x13) != 18;
        int forced = $changed & 1;
        BoardHolder boardHolder = $composer.boardHolder;
        if ($composer.shouldExecute(forced, changedOrDirty)) {
            // Dp.compare is positive only when maxWidth is greater than maxHeight, so a square box
            // takes the column branch.
            int orientation = Dp.compare(BoxWithConstraints.maxWidth(), BoxWithConstraints.maxHeight());
            ModifierCompanion companion = ModifierCompanion.Default;
            ToggleReserve reserve = boardState;
            int columnCount = columns;
            String own = ownLabel;
            String enemy = enemyLabel;
            String hint = hintText;
            String status = statusText;
            Callback action = onAction;
            if (orientation > 0) {
                // Wider than tall: board and info column side by side.
                $composer.startReplaceableGroup(1379405362);
                float outerPadding = 20;
                // The reserve's height is one of the padding values, so the layout moves whenever
                // that height changes.
                Modifier paddedModifier = Layouts.padding(fillMaxSize, outerPadding, reserve.height, outerPadding, 12);
                RowMeasurePolicy rowMeasurePolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(outerPadding), Alignments.CenterVertically, $composer, 54);
                int hash = Long.hashCode($composer.compoundKeyHash);
                CompositionContext compositionContext = $composer.compositionContext();
                Modifier rowModifier = ModifierKt.materialize($composer, paddedModifier);
                LayoutPolicy.Companion.getClass();
                NodeConstructor factory = LayoutPolicyKeys.Constructor;
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                NodeSetter setMeasurePolicy = LayoutPolicyKeys.SetMeasurePolicy;
                ComposerUtilsKt.set($composer, setMeasurePolicy, rowMeasurePolicy);
                NodeSetter setCompositionContext = LayoutPolicyKeys.SetCompositionContext;
                ComposerUtilsKt.set($composer, setCompositionContext, compositionContext);
                Integer hashValue = hash;
                NodeSetter setCompositeKeyHash = LayoutPolicyKeys.SetCompositeKeyHash;
                ComposerUtilsKt.set($composer, setCompositeKeyHash, hashValue);
                NodeInitializer initBlock = LayoutPolicyKeys.InitBlock;
                ComposerUtilsKt.initialize($composer, initBlock);
                NodeSetter setModifier = LayoutPolicyKeys.SetModifier;
                ComposerUtilsKt.set($composer, setModifier, rowModifier);
                // After the 20 dp gap, weights 0.9 and 1.1 split the row's width 45% to the board
                // and 55% to the info box (0.9/2.0 and 1.1/2.0).
                HandoffScreens.framedContent(columnCount, RowWeights.weight(0.9F).then(fillMaxHeight), $composer, 0);
                Modifier infoWeight = RowWeights.weight(1.1F);
                MeasurePolicy boxMeasurePolicy = Boxes.boxMeasurePolicy(center, false);
                int hash2 = Long.hashCode($composer.compoundKeyHash);
                CompositionContext compositionContext2 = $composer.compositionContext();
                Modifier boxModifier = ModifierKt.materialize($composer, infoWeight);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposerUtilsKt.set($composer, setMeasurePolicy, boxMeasurePolicy);
                ComposerUtilsKt.set($composer, setCompositionContext, compositionContext2);
                ComposerUtilsKt.set($composer, setCompositeKeyHash, hash2);
                ComposerUtilsKt.initialize($composer, initBlock);
                ComposerUtilsKt.set($composer, setModifier, boxModifier);
                // The info column is fixed at PANEL_WIDTH and centred inside its weighted box.
                Modifier columnWidth = Layouts.width(panelWidth);
                ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(Arrangements.spacedBy(8), centerHorizontally, $composer, 54);
                int hash3 = Long.hashCode($composer.compoundKeyHash);
                CompositionContext compositionContext3 = $composer.compositionContext();
                Modifier columnModifier = ModifierKt.materialize($composer, columnWidth);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposerUtilsKt.set($composer, setMeasurePolicy, columnMeasurePolicy);
                ComposerUtilsKt.set($composer, setCompositionContext, compositionContext3);
                ComposerUtilsKt.set($composer, setCompositeKeyHash, hash3);
                ComposerUtilsKt.initialize($composer, initBlock);
                ComposerUtilsKt.set($composer, setModifier, columnModifier);
                CompositionLocal localTypography = TypographyLocals.LocalTypography;
                TextStyleSpec ownStyle = ((Typography) $composer.consume(localTypography)).titleLarge;
                TextKt.text(own, null, ColorPalette.Accent, 0L, null, 0L, new TextLayoutSpec(3), 0L, 0, false, 0, 0, ownStyle, $composer, 384, 0, 130042);
                TextStyleSpec enemyStyle = ((Typography) $composer.consume(localTypography)).bodyMedium;
                TextKt.text(enemy, null, ColorPalette.TextPrimary, 0L, null, 0L, new TextLayoutSpec(3), 0L, 0, false, 0, 0, enemyStyle, $composer, 384, 0, 130042);
                TextStyleSpec hintStyle = ((Typography) $composer.consume(localTypography)).titleMedium;
                TextKt.text(hint, null, ColorPalette.TextMuted, 0L, null, 0L, new TextLayoutSpec(3), 0L, 0, false, 0, 0, hintStyle, $composer, 384, 0, 130042);
                // spacedBy(8) also spaces around the spacer, so the hint and the button end up 8 +
                // 4 + 8 = 20 dp apart.
                Layouts.spacer($composer, Layouts.height(companion, 4));
                ButtonKt.Button(status, action, Layouts.FillMaxWidth, false, 0L, 0L, 56, null, 0.0F, 1, null, $composer, 806879616, 0, 1464);
                // Three endGroup(true) calls close the column, box and row nodes, and
                // endGroup(false) closes the branch group. Both branches must stay balanced this
                // way.
                $composer.endGroup(true);
                $composer.endGroup(true);
                $composer.endGroup(true);
                $composer.endGroup(false);
            } else {
                // Taller than wide: one column with the board between the labels.
                $composer.startReplaceableGroup(1381925972);
                float outerPadding = 24;
                Modifier paddedModifier = Layouts.padding(fillMaxSize, outerPadding, reserve.height, outerPadding, 20);
                MeasurePolicy boxMeasurePolicy = Boxes.boxMeasurePolicy(center, false);
                int hash = Long.hashCode($composer.compoundKeyHash);
                CompositionContext compositionContext = $composer.compositionContext();
                Modifier boxModifier = ModifierKt.materialize($composer, paddedModifier);
                LayoutPolicy.Companion.getClass();
                NodeConstructor factory = LayoutPolicyKeys.Constructor;
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                NodeSetter setMeasurePolicy = LayoutPolicyKeys.SetMeasurePolicy;
                ComposerUtilsKt.set($composer, setMeasurePolicy, boxMeasurePolicy);
                NodeSetter setCompositionContext = LayoutPolicyKeys.SetCompositionContext;
                ComposerUtilsKt.set($composer, setCompositionContext, compositionContext);
                Integer hashValue = hash;
                NodeSetter setCompositeKeyHash = LayoutPolicyKeys.SetCompositeKeyHash;
                ComposerUtilsKt.set($composer, setCompositeKeyHash, hashValue);
                NodeInitializer initBlock = LayoutPolicyKeys.InitBlock;
                ComposerUtilsKt.initialize($composer, initBlock);
                NodeSetter setModifier = LayoutPolicyKeys.SetModifier;
                ComposerUtilsKt.set($composer, setModifier, boxModifier);
                // The column spans the full height, so the weighted board can take whatever height
                // is left over.
                Modifier columnSize = Layouts.width(panelWidth).then(fillMaxHeight);
                ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(Arrangements.spacedBy(12), centerHorizontally, $composer, 54);
                int hash2 = Long.hashCode($composer.compoundKeyHash);
                CompositionContext compositionContext2 = $composer.compositionContext();
                Modifier columnModifier = ModifierKt.materialize($composer, columnSize);
                $composer.startNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposerUtilsKt.set($composer, setMeasurePolicy, columnMeasurePolicy);
                ComposerUtilsKt.set($composer, setCompositionContext, compositionContext2);
                ComposerUtilsKt.set($composer, setCompositeKeyHash, hash2);
                ComposerUtilsKt.initialize($composer, initBlock);
                ComposerUtilsKt.set($composer, setModifier, columnModifier);
                CompositionLocal localTypography = TypographyLocals.LocalTypography;
                TextStyleSpec ownStyle = ((Typography) $composer.consume(localTypography)).headlineMedium;
                TextKt.text(own, null, ColorPalette.Accent, 0L, null, 0L, new TextLayoutSpec(3), 0L, 0, false, 0, 0, ownStyle, $composer, 384, 0, 130042);
                // The weight is the constant 1.0, so this check never throws.
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // The board is the only weighted child in the column, so it takes all the height
                // left after the labels, the spacer and the button. In this branch the
                // hint-to-button gap is 12 + 4 + 12 = 28 dp.
                Modifier boardWeight = new WeightModifier(1.0F, true);
                FillModifier fillMaxWidth = Layouts.FillMaxWidth;
                HandoffScreens.framedContent(columnCount, boardWeight.then(fillMaxWidth), $composer, 0);
                TextStyleSpec enemyStyle = ((Typography) $composer.consume(localTypography)).bodyLarge;
                TextKt.text(enemy, null, ColorPalette.TextPrimary, 0L, null, 0L, new TextLayoutSpec(3), 0L, 0, false, 0, 0, enemyStyle, $composer, 384, 0, 130042);
                TextStyleSpec hintStyle = ((Typography) $composer.consume(localTypography)).titleMedium;
                TextKt.text(hint, null, ColorPalette.TextMuted, 0L, null, 0L, new TextLayoutSpec(3), 0L, 0, false, 0, 0, hintStyle, $composer, 384, 0, 130042);
                Layouts.spacer($composer, Layouts.height(companion, 4));
                ButtonKt.Button(status, action, fillMaxWidth, false, 0L, 0L, 66, null, 0.0F, 1, null, $composer, 806879616, 0, 1464);
                $composer.endGroup(true);
                $composer.endGroup(true);
                // Two endGroup(true) calls close the column and box nodes, and endGroup(false)
                // closes the branch group.
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
