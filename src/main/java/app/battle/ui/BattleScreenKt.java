/*
 * Composables for the battle screen, and a helper that derives a cell size from an available
 * width. BattleScreen reads the ToggleReserve composition local and hands it, the game state and
 * both callbacks to a BoxWithConstraints content lambda. The other composables each draw one part:
 * the enemy board that takes taps, the own board with its fleet, a titled list of ships, and a
 * status panel whose texts follow the turn and the shot state. Each one opens a restart group and,
 * when the group ends, registers a lambda with the same arguments so Compose can rerun that
 * function by itself.
 */
package app.battle.ui;

import app.battleship.GameState;
import app.battleship.Winner;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.compose.Nodes;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import app.coroutines.StatusBarLambda;
import androidx.compose.ui.draw.ClipKt;
import kotlin.NoWhenBranchMatchedException;
import app.foundation.Backgrounds;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layouts.Arrangements;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import app.layouts.Layouts;
import androidx.compose.ui.ComposedModifierKt;
import app.navy.ui.UiHelpers;
import androidx.compose.ui.node.ComposeUiNode;
import app.pointer.AppLocals;
import app.pointer.ToggleContentLambda;
import app.pointer.ToggleReserve;
import androidx.compose.ui.res.StringResources_androidKt;
import app.shapes.RoundedCorners;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;

import net.tigr.navyfleetbattle.R;

import ui.ColorPalette;

import app.material.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

public abstract class BattleScreenKt {
    /**
     * Counted twice in computeCellSize, once for each side.
     */
    public static final float BoardPadding = 10;
    /**
     * Equal to BoardPadding, so changing the padding also changes this spacing.
     */
    public static final float BoardSpacing = BoardPadding;
    /**
     * Upper bound for computeCellSize's result.
     */
    public static final float MaxBoardSize = 250;
    public static final float CompactBoardSize = 116;

    /**
     * The two callbacks are checked for null. state is only compared with changed() and passed on
     * to the content lambda.
     */
    public static final void BattleScreen(final GameState state, final Function1 onCellTap, final Function0 onFire, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onCellTap, "onCellTap");
        Intrinsics.checkNotNullParameter(onFire, "onFire");
        $composer = $composer.startRestartGroup(-839818541);
        // State's bits are always recomputed and ORed over the caller's flags. The callbacks are
        // compared only when the caller left their slots (bits 4-6 and 7-9) empty.
        int $dirty = ($composer.changed(state) ? 4 : 2) | $changed;
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(onCellTap) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(onFire) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each of the three parameter slots. 146 = 2 + 16 +
        // 128 means all three were reported the same with no force, the only case in which the
        // composer may skip.
        if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            // Read on each execution and captured by the content lambda. A change to this
            // composition local makes the function recompose.
            ToggleReserve boardSize = (ToggleReserve) $composer.consume(AppLocals.LocalToggleReserve);
            // The content lambda is remembered under a fixed key. The box fills the whole
            // available size, so the content sees the full constraints.
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(Modifier.Companion, 1f), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(2037426985, true, new BattleBoxLambda(state, onCellTap, boardSize, onFire), $composer, 54), $composer, 3078, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A non-null scope gets a lambda that reruns BattleScreen with the same state, callbacks
        // and original $changed.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SectionLambda(state, onCellTap, onFire, $changed, 0));
        }
    }

    /**
     * Only ships is compared here. isOwn, currentTurn and modifier keep whatever bits the caller
     * put in $changed. The mask 0x493 with 1170 (2 + 16 + 128 + 1024) allows a skip only when all
     * four slots read as the same and bit 0 is clear.
     */
    public static final void BoardSection(final boolean isOwn, final List ships, final int currentTurn, final Modifier modifier, Composer $composer, final int $changed) {
        $composer = $composer.startRestartGroup(1687324368);
        int $dirty = $changed | ($composer.changed(ships) ? 32 : 16);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(4), Alignment.Companion.getStart(), $composer, 6);
            int hash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Nodes.set($composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Nodes.set($composer, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Nodes.set($composer, Integer.valueOf(hash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            Nodes.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Nodes.set($composer, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            // isOwn picks which title string resource is shown.
            String title = StringResources_androidKt.stringResource(isOwn ? R.string.battle_own_board : R.string.battle_enemy_board, $composer, 0);
            TextStyle titleStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            TextKt.text(title, null, ColorPalette.Accent, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer, 384, 24960, 110586);
            // ships' flag bits 4-6 are shifted down to bits 1-3, the slot of SlotRows' first
            // argument, so a dirty value of 32 becomes 4. The fourth argument is 9 from turn 4 on
            // and 8 before it: turn 3 gives 8, turn 4 gives 9.
            UiHelpers.SlotRows(ships, null, currentTurn, currentTurn >= 4 ? 9 : 8, $composer, $dirty >> 3 & 0xe | 0x180);
            // Closes the column node opened above.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListSectionLambda(isOwn, ships, currentTurn, modifier, $changed));
        }
    }

    /**
     * Bit 8 of $default means alignment was not given, and bit 16 means dp was not given. Their
     * dirty slots are then marked static (0xc00, 0x6000). The real defaults, Center and a null
     * cell size, are applied only inside the executing branch.
     */
    public static final void BoardGrid(final GameState state, final Function1 onTap, Modifier modifier, Alignment alignment, Dp dp, Composer $composer, int $changed, int $default) {
        $composer = $composer.startRestartGroup(1375055659);
        // state, onTap and modifier are compared on every call, and their bits are ORed over the
        // caller's.
        int $dirty = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changed(onTap) ? 32 : 16) | ($composer.changedInstance(modifier) ? 256 : 128);
        int alignmentDefault = $default & 8;
        Alignment align;
        if (alignmentDefault != 0) {
            $dirty |= 0xc00;
            align = alignment;
        } else if (($changed & 0xc00) == 0) {
            align = alignment;
            $dirty |= $composer.changedInstance(alignment) ? 2048 : 1024;
        } else {
            align = alignment;
        }
        int cellSizeDefault = $default & 0x10;
        int $dirty2;
        Dp cellSize;
        if (cellSizeDefault != 0) {
            $dirty2 = $dirty | 0x6000;
            cellSize = dp;
        } else {
            cellSize = dp;
            $dirty2 = $dirty | ($composer.changedInstance(dp) ? 16384 : 8192);
        }
        // 0x2493 keeps bit 0 and the low bit of five slots. 9362 = 2 + 16 + 128 + 1024 + 8192
        // means all five are the same with no force.
        if ($composer.shouldExecute(($dirty2 & 0x2493) != 9362, $dirty2 & 1)) {
            if (alignmentDefault != 0) {
                align = Alignment.Companion.getCenter();
            }
            if (cellSizeDefault != 0) {
                cellSize = null;
            }
            // Shows the enemy board with the pending and outgoing shots, plus canFire and onTap.
            // The flags are re-slotted for BoardScreen's parameter order. In the first word,
            // modifier moves from bits 7-9 to 4-6 and align from bits 10-12 to 28-30. In the
            // second word, cellSize moves from bits 13-15 to 1-3 and onTap from bits 4-6 to 7-9.
            UiHelpers.BoardScreen(state.enemyBoard, modifier, null, false, state.pendingShot, state.outgoingShot, null, false, false, align, cellSize, state.canFire, onTap, null, $composer,
                    $dirty2 >> 3 & 0x70 | $dirty2 << 18 & 0x70000000, $dirty2 >> 12 & 0xe | $dirty2 << 3 & 0x380, 8652);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the resolved align and cellSize along with the original
            // $default, so the default bits apply again on a rerun.
            endRestartGroup.updateScope(new ButtonRowLambda(state, onTap, modifier, align, cellSize, $changed, $default));
        }
    }

    /**
     * Handles defaults the same way as BoardGrid, with the bits one slot lower: 4 for alignment
     * and 8 for dp.
     */
    public static final void FleetOverlay(final GameState state, Modifier modifier, Alignment alignment, Dp dp, Composer $composer, int $changed, int $default) {
        $composer = $composer.startRestartGroup(-26475492);
        int $dirty = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changedInstance(modifier) ? 32 : 16);
        int alignmentDefault = $default & 4;
        Alignment align;
        if (alignmentDefault != 0) {
            $dirty |= 0x180;
            align = alignment;
        } else if (($changed & 0x180) == 0) {
            align = alignment;
            $dirty |= $composer.changedInstance(alignment) ? 256 : 128;
        } else {
            align = alignment;
        }
        int cellSizeDefault = $default & 8;
        int $dirty2;
        Dp cellSize;
        if (cellSizeDefault != 0) {
            $dirty2 = $dirty | 0xc00;
            cellSize = dp;
        } else {
            cellSize = dp;
            $dirty2 = $dirty | ($composer.changedInstance(dp) ? 2048 : 1024);
        }
        // 1170 = 2 + 16 + 128 + 1024: all four slots the same and no force.
        if ($composer.shouldExecute(($dirty2 & 0x493) != 1170, $dirty2 & 1)) {
            if (alignmentDefault != 0) {
                align = Alignment.Companion.getCenter();
            }
            if (cellSizeDefault != 0) {
                cellSize = null;
            }
            // Shows the own board with its fleet and the incoming shot, with canFire false and no
            // tap callback. The modifier bits stay at 4-6, and 0xc00 marks the constant true
            // argument static. Align moves from bits 7-9 to 28-30, and cellSize from bits 10-12 to
            // bits 1-3 of the second word.
            UiHelpers.BoardScreen(state.ownBoard, modifier, state.ownFleet, true, null, state.incomingShot, null, false, false, align, cellSize, false, null, null, $composer,
                    $dirty2 & 0x70 | 0xc00 | $dirty2 << 21 & 0x70000000, $dirty2 >> 9 & 0xe, 14800);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleContentLambda(state, modifier, align, cellSize, $changed, $default));
        }
    }

    /**
     * Picks the turn message and the hint line first, then draws both in a rounded panel. Each
     * string read sits in its own replace group with a distinct key, so switching between branches
     * stays consistent across passes.
     */
    public static final void StatusBar(final GameState state, Modifier modifier, Composer $composer, int $changed) {
        String message;
        $composer = $composer.startRestartGroup(-1177509613);
        int $dirty = $changed | ($composer.changed(state) ? 4 : 2);
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(modifier) ? 32 : 16;
        }
        if ($composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            Winner turn = state.turn;
            boolean extraShot = state.extraShot;
            // Ordinals 0 and 1 have messages of their own. Ordinals 2 and 3 share one string,
            // formatted with 1 and 2.
            switch (turn.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(-2010334852);
                    message = StringResources_androidKt.stringResource(R.string.battle_your_turn, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 1:
                    $composer.startReplaceGroup(-2010332544);
                    message = StringResources_androidKt.stringResource(R.string.battle_computer_turn, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 2:
                    $composer.startReplaceGroup(-2010330047);
                    message = StringResources_androidKt.stringResource(R.string.battle_player_turn, new Object[]{1}, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                case 3:
                    $composer.startReplaceGroup(-2010327519);
                    message = StringResources_androidKt.stringResource(R.string.battle_player_turn, new Object[]{2}, $composer, 0);
                    $composer.endReplaceGroup();
                    break;
                // Any other ordinal closes its group before throwing, which keeps the group stack
                // balanced.
                default:
                    $composer.startReplaceGroup(-2010336007);
                    $composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
            String subline;
            // The first match wins: extra shot, then cannot fire, then a pending shot, then the
            // aiming hint. A state with extraShot set and canFire false shows the extra-shot line.
            if (extraShot) {
                $composer.startReplaceGroup(-2010312675);
                subline = StringResources_androidKt.stringResource(R.string.battle_extra_shot, $composer, 0);
                $composer.endReplaceGroup();
            } else if (!state.canFire) {
                $composer.startReplaceGroup(-2010310244);
                subline = StringResources_androidKt.stringResource(R.string.battle_wait_hint, $composer, 0);
                $composer.endReplaceGroup();
            } else if (state.pendingShot != null) {
                $composer.startReplaceGroup(-2010307972);
                subline = StringResources_androidKt.stringResource(R.string.battle_fire_hint, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-2010306117);
                subline = StringResources_androidKt.stringResource(R.string.battle_aim_hint, $composer, 0);
                $composer.endReplaceGroup();
            }
            // The hint line uses the accent color only for an extra shot.
            long sublineColor = extraShot ? ColorPalette.Accent : ColorPalette.TextSecondary;
            // The clip comes before the background, so the rectangle background is drawn with
            // 14-rounded corners. The 12 and 8 padding comes after it and insets the content
            // inside the background.
            Modifier panelModifier = Layouts.padding(Backgrounds.background(ClipKt.clip(modifier, RoundedCorners.roundedCorner(14)), ColorPalette.PanelBackground, RectangleShapeKt.getRectangleShape()), 12, 8);
            // A box aligned to top-start holds a column with 2 between the two text lines.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, panelModifier);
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
            Nodes.set($composer, modifierMaterialize, setModifier);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(2), Alignment.Companion.getStart(), $composer, 6);
            int hash2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);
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
            Nodes.set($composer, modifierMaterialize2, setModifier);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle messageStyle = ((Typography) $composer.consume(localTypography)).getTitleLarge();
            TextKt.text(message, null, ColorPalette.TextPrimary, 0L, null, 0L, null, 0L, 2, false, 2, 0, messageStyle, $composer, 384, 24960, 110586);
            TextKt.text(subline, null, sublineColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, ((Typography) $composer.consume(localTypography)).getBodyMedium(), $composer, 0, 24960, 110586);
            // Closes the column, then the box.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusBarLambda($changed, 1, state, modifier));
        }
    }

    /**
     * Subtracts padding and spacing on both sides, scales by 0.2777778 and clamps the result to
     * 0..MaxBoardSize. Width 400 gives (400 - 20 - 20) × 0.2777778 ≈ 100. Width 1000 gives 960 ×
     * 0.2777778 ≈ 266.7, which is clamped to 250. Any width under 40 gives a negative value, which
     * is clamped to 0.
     */
    public static final float computeCellSize(float availableWidth) {
        float sides = 2;
        float contentWidth = (availableWidth - BoardPadding * sides - BoardSpacing * sides) * 0.2777778F;
        float size = contentWidth;
        float minimum = 0;
        float maximum = MaxBoardSize;
        // Both bounds are constants, so this throws only if MaxBoardSize is set below 0.
        if (app.units.Dp.compare(minimum, maximum) > 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + app.units.Dp.toString(maximum)
                    + " is less than minimum " + app.units.Dp.toString(minimum) + ".");
        }
        // Keep the size within 0..MaxBoardSize.
        if (app.units.Dp.compare(size, minimum) < 0) {
            size = minimum;
        } else if (app.units.Dp.compare(size, maximum) > 0) {
            size = maximum;
        }
        return size;
    }
}
