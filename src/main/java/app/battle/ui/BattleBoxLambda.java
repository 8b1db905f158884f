/*
 * Supplies the composable body run inside a BoxWithConstraints scope, in one of two variants fixed
 * by whichever constructor was used. On each call invoke casts the shared fields to the types of
 * its variant, works out from the incoming flags whether the scope changed, and then either skips
 * to the group end or compares the scope's maximum width and height to choose a wide or a narrow
 * arrangement. Each arrangement opens a replace group, builds nested layout nodes with
 * startReusableNode and endNode, fills them with BattleScreenKt or Actions composables, and closes
 * every node and the group in reverse order before returning Unit.
 */
package app.battle.ui;

import androidx.compose.runtime.Applier;

import app.game.Cell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.battleship.GameState;

import java.util.List;

import net.tigr.navyfleetbattle.R;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

import app.pointer.ToggleReserve;

import widgets.Actions;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Nodes;
import app.layouts.Arrangements;
import app.layouts.Layouts;
import app.units.Dp;
import app.units.Units;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content block for a BoxWithConstraints scope with two variants fixed by the constructor. Variant
 * 0 lays out the battle screen from a GameState. Variant 1 lays out three actions inside PaddingValues
 * padding. Each call picks one of two layouts from the scope's width and height.
 */
public final class BattleBoxLambda implements Function3 {
    /**
     * 0 for the battle layout and 1 for the action layout; invoke sends any value other than 0 to
     * the action layout through its default case.
     */
    public final int variant;
    /**
     * A GameState in variant 0 or a PaddingValues in variant 1; only the matching branch of invoke
     * casts it, so the constructor used fixes which cast succeeds.
     */
    public final Object battleState;
    /**
     * The cell click handler (Function1) in variant 0 or the second action (Function0) in variant
     * 1; it is typed as Function so both fit.
     */
    public final Function config;
    /**
     * A ToggleReserve whose height and width become paddings in variant 0, or the third action in
     * variant 1.
     */
    public final Object fleetConfig;
    /**
     * Runs from the fire button in variant 0 and as the first action in variant 1.
     */
    public final Function0 fireAction;

    /**
     * Sets variant 0, so invoke casts battleState to GameState, config to Function1 and fleetConfig to
     * ToggleReserve. Note that fireAction is the last argument here but the second in the variant 1
     * constructor.
     */
    public BattleBoxLambda(GameState battleState, Function1 config, ToggleReserve fleetConfig, Function0 fireAction) {
        variant = 0;
        this.battleState = battleState;
        this.config = config;
        this.fleetConfig = fleetConfig;
        this.fireAction = fireAction;
    }

    /**
     * Compose calls this with the scope, the Composer and the changed mask; both variants run the
     * same skip test before emitting any node, and both return Unit either way.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    // Built once per call and reused by several children below, so the children in
                    // each layout share the same fill modifiers.
                    Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1f);
                    Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    GameState state = (GameState) battleState;
                    // enemyShips reads ownCounts and playerShips reads enemyCounts; the
                    // BoardSection calls below pass enemyShips with true and playerShips with
                    // false as their first argument.
                    List enemyShips = state.ownCounts;
                    List playerShips = state.enemyCounts;
                    // These two values control the fire button: in both layouts it is enabled only
                    // when canFire is true and pendingShot is not null.
                    Cell selectedCell = state.pendingShot;
                    boolean playerTurn = state.canFire;
                    Function1 onCellClick = (Function1) config;
                    ToggleReserve insets = (ToggleReserve) fleetConfig;
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    Alignment.Horizontal rowAlignment = Alignment.Companion.getStart();
                    Alignment.Vertical columnAlignment = Alignment.Companion.getTop();
                    // Fails with an exception before anything is emitted if a null receiver scope
                    // is passed in.
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // The bits under mask 6 are zero when the caller left the scope's change state
                    // unknown; composer.changed then decides, adding 4 when it changed or 2 when
                    // it did not. Example: 0 becomes 2 when the scope equals the remembered one.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(scope) ? 4 : 2;
                    }
                    // changed is false only when the bits under mask 0x13 equal 18. Example: 18 &
                    // 0x13 = 18 gives false, so shouldExecute may skip; 20 & 0x13 = 16 gives true.
                    boolean changed = (intValue & 0x13) != 18;
                    // The low bit, passed to shouldExecute together with changed.
                    int skipFlag = intValue & 1;
                    Applier applier = composer.getApplier();
                    // When this is false nothing is laid out, and the else branch keeps the
                    // previous output through skipToGroupEnd.
                    if (composer.shouldExecute(changed, skipFlag)) {
                        // Positive only when maxWidth exceeds maxHeight, so a square box (compare
                        // returns 0) takes the narrow layout.
                        int orientation = Dp.compare(Layouts.maxWidth(scope), Layouts.maxHeight(scope));
                        Function0 onFire = fireAction;
                        // wider than tall
                        if (orientation > 0) {
                            // Each orientation uses its own replace-group key, so switching
                            // between them replaces the group's contents instead of matching old
                            // nodes against new ones.
                            composer.startReplaceGroup(509654898);
                            // Fixed width of the side column; computeCellSize is called again with
                            // the same width inside the board width formula.
                            float sideWidth = BattleScreenKt.computeCellSize(Layouts.maxWidth(scope));
                            float width = Layouts.maxWidth(scope);
                            float height = Layouts.maxHeight(scope);
                            float padding = BattleScreenKt.BoardPadding;
                            float sides = 2;
                            float spacing = BattleScreenKt.BoardSpacing;
                            // 0.55769235 is 1.45 / (1.45 + 1.15), the board's share of the two
                            // factors given to weight below. Example: width 800, padding 10,
                            // spacing 8, cell size 200 gives (800 - 20 - 16 - 200) * 0.5577 ≈
                            // 314.5.
                            float boardWidth = (width - padding * sides - spacing * sides - BattleScreenKt.computeCellSize(width)) * 0.55769235F;
                            // The gap is 8.5% of the smaller of the board
                            // width and the height minus top and bottom padding.
                            float gapValue = Math.min(boardWidth, height - sides * padding) * 0.085F;
                            float gap = gapValue;
                            float zero = 0;
                            // Clamp to zero, because the min turns negative when the height is
                            // below twice the padding. Example: height 15 and padding 10 give
                            // min(boardWidth, -5) * 0.085 = -0.425, which becomes 0.
                            if (Dp.compare(gap, zero) < 0) {
                                gap = zero;
                            }
                            // The outer container fills the box and is inset by BoardPadding; for
                            // the same reason the formula above subtracts this padding twice.
                            Modifier paddedModifier = Layouts.padding(fillSize, padding);
                            // Despite its name this is a row policy: its children run left to
                            // right, BoardSpacing apart and top-aligned, and its three children
                            // leave the two spacing gaps subtracted above.
                            MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(spacing), columnAlignment, composer, 6);
                            // The key hash, the composition locals and the materialized modifier
                            // are read at the current position, then written into the node once it
                            // is started.
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            // When getInserting is true, a new ComposeUiNode is created from the
                            // factory; otherwise the node already at this position is reused.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            // The setter functions are fetched once here and reused for the nested
                            // nodes of this branch; each Nodes.set pairs a value with the setter
                            // for that property.
                            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            Nodes.set(composer, columnPolicy, setPolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            Nodes.set(composer, localMap, setLocals);
                            Integer integer = compositeKey;
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            Nodes.set(composer, integer, setKeyHash);
                            // Every node in this file runs reconcile after the key hash is set and
                            // before the modifier is set.
                            Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                            Nodes.reconcile(composer, nodeCheck);
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            Nodes.set(composer, materialized, setModifier);
                            // The board's share of the row's weighted space, forced to the full
                            // share because fill is true. Together with 1.15 below, 400 dp of
                            // weighted space gives the board about 223 dp and the column about 177
                            // dp.
                            Modifier boardModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.45F, true).then(fillHeight);
                            Alignment alignment = Alignment.Companion.getTopCenter();
                            float gapDp;
                            // gapDp keeps the clamped gap so the FleetOverlay call below receives
                            // the same value; it fills the fifth parameter, the one
                            // ButtonRowLambda stores as cellSize.
                            BattleScreenKt.BoardGrid(state, onCellClick, boardModifier, alignment, Units.dp(gapDp = gap), composer, 3072, 0);
                            // rowModifier goes to a column policy, so its children stack
                            // vertically inside the 1.15 share.
                            Modifier rowModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.15F, true).then(fillHeight);
                            float rowSpacing = 8;
                            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(rowSpacing), rowAlignment, composer, 6);
                            int compositeKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            // Started before the outer node is ended, so this column becomes a
                            // child of the row.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Nodes.set(composer, rowPolicy, setPolicy);
                            Nodes.set(composer, localMap1, setLocals);
                            Nodes.set(composer, compositeKey1, setKeyHash);
                            Nodes.reconcile(composer, nodeCheck);
                            Nodes.set(composer, materialized1, setModifier);
                            // The weight is a positive literal, so this never triggers. A literal
                            // of zero or below would throw before LayoutWeightElement is built.
                            if (!(1.0F > 0.0)) {
                                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // With fill false, the overlay may measure smaller than the height
                            // left in the column once the fire button is placed.
                            Modifier weighted = new LayoutWeightElement(1.0F, false);
                            // Full-width modifier shared by the overlay, the fire button, the
                            // status bar and both side sections.
                            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                            BattleScreenKt.FleetOverlay(state, weighted.then(fillWidth), alignment, Units.dp(gapDp), composer, 384, 0);
                            // Emitted after the overlay, so the fire button sits at the bottom of
                            // the weighted column.
                            Actions.actionButton(StringResources_androidKt.stringResource(R.string.action_fire, composer, 0), onFire, fillWidth, playerTurn && selectedCell != null, composer, 384);
                            // This endNode() pairs with the startReusableNode() of the weighted container. Children
                            // emitted after it go back into the outer container.
                            composer.endNode();
                            // The side container's width uses the same computeCellSize result that
                            // was subtracted for boardWidth, so the two parts share the width. It
                            // is offset from the top by insets.height.
                            Modifier sideModifier = Layouts.padding(Layouts.width(sideWidth).then(fillHeight), 0, insets.height, 0.0F, 0);
                            // The side column uses the same 8 dp spacing and start alignment as
                            // the middle column.
                            MeasurePolicy sidePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(rowSpacing), rowAlignment, composer, 6);
                            int compositeKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, sideModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Nodes.set(composer, sidePolicy, setPolicy);
                            Nodes.set(composer, localMap2, setLocals);
                            Nodes.set(composer, compositeKey2, setKeyHash);
                            Nodes.reconcile(composer, nodeCheck);
                            Nodes.set(composer, materialized2, setModifier);
                            // From top to bottom: status bar, the enemyCounts section, then the
                            // ownCounts section; both sections get 2 as their third argument,
                            // where the narrow layout passes 4 and 1.
                            BattleScreenKt.StatusBar(state, fillWidth, composer, 48);
                            BattleScreenKt.BoardSection(false, playerShips, 2, fillWidth, composer, 3462);
                            BattleScreenKt.BoardSection(true, enemyShips, 2, fillWidth, composer, 3462);
                            // Three closings follow: the side container, the outer container, and
                            // finally endReplaceGroup() for the startReplaceGroup() that started this branch.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Narrow layout, also used for square boxes: a single padded column
                            // holding every part.
                            composer.startReplaceGroup(513209141);
                            // A fixed 10 dp padding here, not BoardPadding.
                            Modifier paddedModifier = Layouts.padding(fillSize, 10);
                            float spacing = 8;
                            // Despite its name this is a column policy, with 8 dp spacing and
                            // start alignment.
                            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(spacing), rowAlignment, composer, 6);
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            Nodes.set(composer, rowPolicy, setPolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            Nodes.set(composer, localMap, setLocals);
                            Integer integer = compositeKey;
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            Nodes.set(composer, integer, setKeyHash);
                            Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                            Nodes.reconcile(composer, nodeCheck);
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            Nodes.set(composer, materialized, setModifier);
                            // Full-width modifier shared by the status bar, the enemyCounts
                            // section, the grid, the fire button and the bottom row.
                            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                            // In this layout only the status bar is inset, using insets.width
                            // rather than height.
                            BattleScreenKt.StatusBar(state, Layouts.padding(fillWidth, 0, 0.0F, insets.width, 0), composer, 0);
                            // The enemyCounts section comes first, above the grid.
                            BattleScreenKt.BoardSection(false, playerShips, 4, fillWidth, composer, 3462);
                            if (!(1.5F > 0.0)) {
                                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // The grid gets weight 1.5 with fill; alignment and size are null, and
                            // mask 24 marks both of them, in the way ButtonRowLambda's defaults
                            // field does.
                            BattleScreenKt.BoardGrid(state, onCellClick, new LayoutWeightElement(1.5F, true).then(fillWidth), null, null, composer, 0, 24);
                            // The fire button sits between the grid and the bottom row and follows
                            // the same enable rule as in the wide layout.
                            Actions.actionButton(StringResources_androidKt.stringResource(R.string.action_fire, composer, 0), onFire, fillWidth, playerTurn && selectedCell != null, composer, 384);
                            if (!(1.0F > 0.0)) {
                                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                            }
                            // Weight 1 against the grid's 1.5 splits the leftover height 3:2.
                            // Example: 500 dp left after the fixed children gives the grid 300 dp
                            // and this row 200 dp.
                            Modifier columnModifier = fillWidth.then(new LayoutWeightElement(1.0F, true));
                            // A row policy with 8 dp spacing and top alignment, so the overlay and
                            // the ownCounts section sit side by side.
                            MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(spacing), columnAlignment, composer, 6);
                            int compositeKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, columnModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Nodes.set(composer, columnPolicy, setPolicy);
                            Nodes.set(composer, localMap1, setLocals);
                            Nodes.set(composer, compositeKey1, setKeyHash);
                            Nodes.reconcile(composer, nodeCheck);
                            Nodes.set(composer, materialized1, setModifier);
                            // The overlay takes all the row width the fixed-width section does not
                            // use; its alignment and size are null, with mask 12.
                            BattleScreenKt.FleetOverlay(state, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true).then(fillHeight), null, null, composer, 0, 12);
                            // The ownCounts section has a fixed CompactBoardSize width and fills
                            // the row height.
                            BattleScreenKt.BoardSection(true, enemyShips, 1, Layouts.width(BattleScreenKt.CompactBoardSize).then(fillHeight), composer, 3462);
                            // These close the inner column, then the outer container, then the replace
                            // group. Keep them in this order.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Nothing changed and skipping is allowed, so the composer jumps past this
                        // group and keeps what it emitted before.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The same per-call fill modifiers as in variant 0.
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                    Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    // In this variant battleState holds the PaddingValues padding and config and
                    // fleetConfig hold the second and third actions. fireAction is the first
                    // action.
                    PaddingValues padding = (PaddingValues) battleState;
                    Function0 secondAction = (Function0) config;
                    Function0 thirdAction = (Function0) fleetConfig;
                    BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // Centers children horizontally in the left column and in the narrow layout's
                    // single column; the right column uses start alignment instead.
                    Alignment.Horizontal rowAlignment = Alignment.Companion.getCenterHorizontally();
                    Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                    // Same scope change test and skip decision as in variant 0.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(scope) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    Applier applier = composer.getApplier();
                    if (composer.shouldExecute(changed, skipFlag)) {
                        // Here too a square box takes the narrow branch.
                        int orientation = Dp.compare(Layouts.maxWidth(scope), Layouts.maxHeight(scope));
                        Function0 firstAction = fireAction;
                        // wider than tall
                        if (orientation > 0) {
                            composer.startReplaceGroup(1535146810);
                            // The row fills the box inside the caller's PaddingValues, and its two
                            // children are 24 dp apart and vertically centered.
                            Modifier paddedModifier = PaddingKt.padding(fillSize, padding);
                            MeasurePolicy columnPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(24), Alignment.Companion.getCenterVertically(), composer, 54);
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            Nodes.set(composer, columnPolicy, setPolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            Nodes.set(composer, localMap, setLocals);
                            Integer integer = compositeKey;
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            Nodes.set(composer, integer, setKeyHash);
                            Function1 nodeCheck = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                            Nodes.reconcile(composer, nodeCheck);
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            Nodes.set(composer, materialized, setModifier);
                            // Two columns of weight 1 split the row evenly. Example: a row 600 dp
                            // wide, less the 24 dp gap, leaves 288 dp for each.
                            Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                            // The left column uses top arrangement with centered children.
                            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(arrangement, rowAlignment, composer, 48);
                            int compositeKey1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, weighted);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Nodes.set(composer, rowPolicy, setPolicy);
                            Nodes.set(composer, localMap1, setLocals);
                            Nodes.set(composer, compositeKey1, setKeyHash);
                            Nodes.reconcile(composer, nodeCheck);
                            Nodes.set(composer, materialized1, setModifier);
                            // The left column holds the spacer composable and a full-width gap 100
                            // dp tall.
                            Actions.spacer(0, composer, 0);
                            Actions.gap(Layouts.height(fillWidth, 100), composer, 6);
                            // Closes the left column, so the next node is its sibling in the row
                            // rather than its child.
                            composer.endNode();
                            Modifier weighted1 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                            // The right column uses top arrangement and start alignment.
                            MeasurePolicy rowPolicy1 = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 0);
                            int compositeKey2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, weighted1);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Nodes.set(composer, rowPolicy1, setPolicy);
                            Nodes.set(composer, localMap2, setLocals);
                            Nodes.set(composer, compositeKey2, setKeyHash);
                            Nodes.reconcile(composer, nodeCheck);
                            Nodes.set(composer, materialized2, setModifier);
                            // All three actions go in the right column; the fourth argument is 0
                            // here with mask 8, while the narrow layout passes 16 with mask 0.
                            Actions.actionRow(firstAction, secondAction, thirdAction, 0.0F, composer, 0, 8);
                            // Closes the right column, then the row, then the replace group.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Narrow layout: one column, centered both ways, inside the same
                            // PaddingValues.
                            composer.startReplaceGroup(1535836591);
                            Modifier paddedModifier = PaddingKt.padding(fillSize, padding);
                            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), rowAlignment, composer, 54);
                            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            // The setters are passed inline here, since no nested node reuses
                            // them.
                            Nodes.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                            Nodes.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            Integer integer = compositeKey;
                            Nodes.set(composer, integer, ComposeUiNode.Companion.getSetCompositeKeyHash());
                            Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            Nodes.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                            // From top to bottom: the spacer composable, a 110 dp gap, a 28 dp
                            // Spacer, then the action row.
                            Actions.spacer(0, composer, 0);
                            Actions.gap(Layouts.height(fillWidth, 110), composer, 6);
                            SpacerKt.Spacer(Layouts.height(Modifier.Companion, 28), composer, 0);
                            Actions.actionRow(firstAction, secondAction, thirdAction, 16, composer, 3072, 0);
                            // Only one container was opened in this branch, so a single endNode()
                            // precedes endReplaceGroup().
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets variant 1. The arguments arrive as padding, then the first, second and third actions,
     * and are stored in battleState, fireAction, config and fleetConfig in that order.
     */
    public BattleBoxLambda(PaddingValues battleState, Function0 fireAction, Function0 config, Function0 fleetConfig) {
        variant = 1;
        this.battleState = battleState;
        this.fireAction = fireAction;
        this.config = config;
        this.fleetConfig = fleetConfig;
    }
}
