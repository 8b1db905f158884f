package app.battle.ui;

import app.battleship.GameState;
import app.battleship.Winner;
import app.board.TextStyleSpec;
import app.coroutines.Composer;
import app.coroutines.ComposerUtilsKt;
import app.coroutines.CompositionContext;
import app.coroutines.CompositionLocal;
import app.coroutines.RecomposeScope;
import app.coroutines.StatusBarLambda;
import app.draw.ClipKt;
import app.errors.UnknownTurnException;
import app.foundation.Backgrounds;
import app.functions.Callback;
import app.functions.CellCallback;
import app.graphics.Shapes;
import app.intrinsics.Checks;
import app.lambdas.ComposableLambdas;
import app.layout.MeasurePolicy;
import app.layouts.Arrangements;
import app.layouts.Boxes;
import app.layouts.ColumnMeasurePolicy;
import app.layouts.Columns;
import app.layouts.Layouts;
import app.modifiers.ModifierKt;
import app.navy.ui.UiHelpers;
import app.node.LayoutPolicy;
import app.node.LayoutPolicyKeys;
import app.node.NodeConstructor;
import app.node.NodeInitializer;
import app.node.NodeSetter;
import app.pointer.PointerLocals;
import app.pointer.ToggleContentLambda;
import app.pointer.ToggleReserve;
import app.resources.Resources;
import app.shapes.RoundedCorners;
import app.ui.Alignment;
import app.ui.Alignments;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.units.Dp;

import java.util.List;

import net.tigr.navyfleetbattle.R;

import ui.ColorPalette;

import app.material.TextKt;
import app.material.Typography;
import app.material.TypographyLocals;

/**
 * Composable pieces of the battle screen and a cell-size helper. Each composable follows the same
 * pattern. It opens a group and builds a dirty mask. Then it either runs its body or skips to the
 * group end. Last, it registers a restart lambda that holds the same arguments.
 */
public abstract class BattleScreenKt {
    /**
     * Padding and spacing share one value, and computeCellSize subtracts each of them twice.
     */
    public static final float BoardPadding = 10;
    public static final float BoardSpacing = BoardPadding;
    public static final float MaxBoardSize = 250;
    public static final float CompactBoardSize = 116;

    /**
     * checkParam runs before startGroup, so a null onCellTap or onFire throws before any group is
     * opened and nothing is left unbalanced.
     */
    public static final void BattleScreen(final GameState state, final CellCallback onCellTap, final Callback onFire, Composer $composer, int $changed) {
        Checks.checkParam(onCellTap, "onCellTap");
        Checks.checkParam(onFire, "onFire");
        $composer.startGroup(-839818541);
        // Each parameter gets its own bit pair, with the higher bit meaning changed: state uses
        // 4/2, onCellTap 32/16 and onFire 256/128. Bits the caller already set in $changed are
        // kept.
        int $dirty = ($composer.changed(state) ? 4 : 2) | $changed;
        // onCellTap and onFire are compared only when the caller left their slot (0x30, 0x180)
        // empty.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(onCellTap) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(onFire) ? 256 : 128;
        }
        // 0x93 keeps bits 0, 1, 4 and 7. The body is skipped only when the masked value is exactly
        // 146, which means 2, 16 and 128 are all set and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // The board-size reserve is read during composition and handed to the box content.
            ToggleReserve boardSize = (ToggleReserve) $composer.consume(PointerLocals.LocalBoardSize);
            Layouts.boxWithConstraints(Layouts.FillMaxSize, null, ComposableLambdas.composableLambda(2037426985, new BattleBoxLambda(state, onCellTap, boardSize, onFire), $composer), $composer, 3078, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart lambda receives the caller's $changed, not $dirty.
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new SectionLambda(state, onCellTap, onFire, $changed, 0);
        }
    }

    /**
     * A titled column for one fleet. isOwn picks the title and the ships are drawn below it as
     * slot rows.
     */
    public static final void BoardSection(final boolean isOwn, final List ships, final int currentTurn, final Modifier modifier, Composer $composer, final int $changed) {
        $composer.startGroup(1687324368);
        // ships sits in the second slot: 32 when changed, 16 otherwise. No other parameter is
        // compared here.
        int $dirty = $changed | ($composer.changed(ships) ? 32 : 16);
        // 0x493 keeps bits 0, 1, 4, 7 and 10. The body is skipped only at 1170, which is
        // 2|16|128|1024 with bit 0 clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(Arrangements.spacedBy(4), Alignments.Start, $composer, 6);
            int hash = Long.hashCode($composer.compoundKeyHash);
            CompositionContext compositionContext = $composer.compositionContext();
            Modifier modifierMaterialize = ModifierKt.materialize($composer, modifier);
            LayoutPolicy.Companion.getClass();
            NodeConstructor factory = LayoutPolicyKeys.Constructor;
            // A node is created only while inserting. On recomposition the existing node is reused
            // and the setters below update it.
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            ComposerUtilsKt.set($composer, LayoutPolicyKeys.SetMeasurePolicy, columnMeasurePolicy);
            ComposerUtilsKt.set($composer, LayoutPolicyKeys.SetCompositionContext, compositionContext);
            ComposerUtilsKt.set($composer, LayoutPolicyKeys.SetCompositeKeyHash, Integer.valueOf(hash));
            ComposerUtilsKt.initialize($composer, LayoutPolicyKeys.InitBlock);
            ComposerUtilsKt.set($composer, LayoutPolicyKeys.SetModifier, modifierMaterialize);
            String title = Resources.stringResource(isOwn ? R.string.battle_own_board : R.string.battle_enemy_board, $composer);
            TextStyleSpec titleStyle = ((Typography) $composer.consume(TypographyLocals.LocalTypography)).labelMedium;
            TextKt.text(title, null, ColorPalette.Accent, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer, 384, 24960, 110586);
            // From turn 4 onward 9 is passed instead of 8. The shift moves the ships bits 16/32
            // down to 2/4, and 0x180 is added on top.
            UiHelpers.SlotRows(ships, null, currentTurn, currentTurn >= 4 ? 9 : 8, $composer, $dirty >> 3 & 0xe | 0x180);
            // Closes the node opened by startNode above.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ListSectionLambda(isOwn, ships, currentTurn, modifier, $changed);
        }
    }

    /**
     * Draws the own grid with the pending shot, the enemy ships, canFire and onTap. In $default,
     * bit 8 means alignment was omitted and it becomes Center. Bit 0x10 means cellSize was omitted
     * and it becomes null.
     */
    public static final void BoardGrid(final GameState state, final CellCallback onTap, Modifier modifier, Alignment alignment, Dp dp, Composer $composer, int $changed, int $default) {
        $composer.startGroup(1375055659);
        // state (4/2), onTap (32/16) and modifier (256/128) are always compared; modifier is
        // compared by instance.
        int $dirty = ($composer.changed(state) ? 4 : 2) | $changed | ($composer.changed(onTap) ? 32 : 16) | ($composer.changedInstance(modifier) ? 256 : 128);
        int alignmentDefault = $default & 8;
        Alignment align;
        if (alignmentDefault != 0) {
            // An omitted alignment gets both of its bits, 0xc00, without any comparison.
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
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x2493) != 9362)) {
            // Defaults are applied only when the body runs. On a skip, align and cellSize keep the
            // caller's values, and the restart lambda captures those values together with
            // $default.
            if (alignmentDefault != 0) {
                align = Alignments.Center;
            }
            if (cellSizeDefault != 0) {
                cellSize = null;
            }
            // The bits are moved into BoardScreen's slots. modifier goes from 128/256 to 16/32,
            // and alignment from 1024/2048 to bits 28/29. In the second mask, cellSize goes from
            // 8192/16384 to 2/4 and onTap from 16/32 to 128/256. The state bits are dropped.
            UiHelpers.BoardScreen(state.ownGrid, modifier, null, false, state.pendingShot, state.enemyShips, null, false, false, align, cellSize, state.canFire, onTap, null, $composer,
                    $dirty2 >> 3 & 0x70 | $dirty2 << 18 & 0x70000000, $dirty2 >> 12 & 0xe | $dirty2 << 3 & 0x380, 8652);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ButtonRowLambda(state, onTap, modifier, align, cellSize, $changed, $default);
        }
    }

    /**
     * Draws the enemy grid with the own fleet and own layout. It has no tap handler and canFire is
     * false. Because there is no onTap, each slot sits one place lower than in BoardGrid. $default
     * bit 4 means alignment is omitted (Center) and bit 8 means cellSize is omitted (null).
     */
    public static final void FleetOverlay(final GameState state, Modifier modifier, Alignment alignment, Dp dp, Composer $composer, int $changed, int $default) {
        $composer.startGroup(-26475492);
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
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
            if (alignmentDefault != 0) {
                align = Alignments.Center;
            }
            if (cellSizeDefault != 0) {
                cellSize = null;
            }
            // modifier bits 16/32 stay in place, alignment 128/256 shifted left by 21 lands on
            // bits 28/29, and cellSize 1024/2048 shifted right by 9 lands on 2/4. 0xc00 is always
            // added.
            UiHelpers.BoardScreen(state.enemyGrid, modifier, state.ownFleet, true, null, state.ownLayout, null, false, false, align, cellSize, false, null, null, $composer,
                    $dirty2 & 0x70 | 0xc00 | $dirty2 << 21 & 0x70000000, $dirty2 >> 9 & 0xe, 14800);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ToggleContentLambda(state, modifier, align, cellSize, $changed, $default);
        }
    }

    /**
     * A rounded panel with a headline for whose turn it is and a hint line below it.
     */
    public static final void StatusBar(final GameState state, Modifier modifier, Composer $composer, int $changed) {
        String message;
        $composer.startGroup(-1177509613);
        int $dirty = $changed | ($composer.changed(state) ? 4 : 2);
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(modifier) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4. The body is skipped only at 18 (2|16) with bit 0 clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            Winner turn = state.turn;
            boolean extraShot = state.extraShot;
            // Ordinals 0 and 1 use their own strings. Ordinals 2 and 3 share one format string
            // with player number 1 or 2. Any other ordinal closes its group first and then throws
            // UnknownTurnException, so no text is drawn.
            switch (turn.ordinal()) {
                case 0:
                    $composer.startReplaceableGroup(-2010334852);
                    message = Resources.stringResource(R.string.battle_your_turn, $composer);
                    $composer.endGroup(false);
                    break;
                case 1:
                    $composer.startReplaceableGroup(-2010332544);
                    message = Resources.stringResource(R.string.battle_computer_turn, $composer);
                    $composer.endGroup(false);
                    break;
                case 2:
                    $composer.startReplaceableGroup(-2010330047);
                    message = Resources.stringResource(R.string.battle_player_turn, new Object[]{1}, $composer);
                    $composer.endGroup(false);
                    break;
                case 3:
                    $composer.startReplaceableGroup(-2010327519);
                    message = Resources.stringResource(R.string.battle_player_turn, new Object[]{2}, $composer);
                    $composer.endGroup(false);
                    break;
                default:
                    $composer.startReplaceableGroup(-2010336007);
                    $composer.endGroup(false);
                    throw new UnknownTurnException();
            }
            String subline;
            // Priority order: an extra shot comes before waiting, waiting comes before the fire
            // hint, and the aim hint is used only when firing is allowed and no shot is pending.
            if (extraShot) {
                $composer.startReplaceableGroup(-2010312675);
                subline = Resources.stringResource(R.string.battle_extra_shot, $composer);
                $composer.endGroup(false);
            } else if (!state.canFire) {
                $composer.startReplaceableGroup(-2010310244);
                subline = Resources.stringResource(R.string.battle_wait_hint, $composer);
                $composer.endGroup(false);
            } else if (state.pendingShot != null) {
                $composer.startReplaceableGroup(-2010307972);
                subline = Resources.stringResource(R.string.battle_fire_hint, $composer);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-2010306117);
                subline = Resources.stringResource(R.string.battle_aim_hint, $composer);
                $composer.endGroup(false);
            }
            // The accent colour is used only for the extra-shot line.
            long sublineColor = extraShot ? ColorPalette.Accent : ColorPalette.TextSecondary;
            // The clip comes before the background, so the panel fill takes the 14 dp rounded
            // shape. The 12 and 8 padding is applied inside that fill.
            Modifier panelModifier = Layouts.padding(Backgrounds.background(ClipKt.clip(modifier, RoundedCorners.roundedCorner(14)), ColorPalette.PanelBackground, Shapes.Rectangle), 12, 8);
            MeasurePolicy boxMeasurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false);
            int hash = Long.hashCode($composer.compoundKeyHash);
            CompositionContext compositionContext = $composer.compositionContext();
            Modifier modifierMaterialize = ModifierKt.materialize($composer, panelModifier);
            LayoutPolicy.Companion.getClass();
            NodeConstructor factory = LayoutPolicyKeys.Constructor;
            // This is the outer box node. The column below is its child and reuses the same
            // factory and setters.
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
            ComposerUtilsKt.set($composer, setModifier, modifierMaterialize);
            ColumnMeasurePolicy columnMeasurePolicy = Columns.columnMeasurePolicy(Arrangements.spacedBy(2), Alignments.Start, $composer, 6);
            int hash2 = Long.hashCode($composer.compoundKeyHash);
            CompositionContext compositionContext2 = $composer.compositionContext();
            Modifier modifierMaterialize2 = ModifierKt.materialize($composer, ModifierCompanion.Default);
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
            ComposerUtilsKt.set($composer, setModifier, modifierMaterialize2);
            CompositionLocal localTypography = TypographyLocals.LocalTypography;
            TextStyleSpec messageStyle = ((Typography) $composer.consume(localTypography)).titleLarge;
            TextKt.text(message, null, ColorPalette.TextPrimary, 0L, null, 0L, null, 0L, 2, false, 2, 0, messageStyle, $composer, 384, 24960, 110586);
            TextKt.text(subline, null, sublineColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, ((Typography) $composer.consume(localTypography)).bodyMedium, $composer, 0, 24960, 110586);
            // Two endGroup(true) calls: the first closes the column node and the second closes the
            // box.
            $composer.endGroup(true);
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new StatusBarLambda($changed, 1, state, modifier);
        }
    }

    /**
     * Worked examples: 400 gives (400 - 20 - 20) * 0.2777778 = 100. 1000 gives 266.7, which is
     * clamped to 250. Anything under 40 gives a negative value, which becomes 0.
     */
    public static final float computeCellSize(float availableWidth) {
        float sides = 2;
        float contentWidth = (availableWidth - BoardPadding * sides - BoardSpacing * sides) * 0.2777778F;
        Dp size = new Dp(contentWidth);
        Dp minimum = new Dp(0);
        Dp maximum = new Dp(MaxBoardSize);
        // MaxBoardSize is a constant 250, so this check throws only if that constant is set below
        // 0.
        if (minimum.compareTo(maximum) > 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        // Keep the size within 0..MaxBoardSize.
        if (size.compareTo(minimum) < 0) {
            size = minimum;
        } else if (size.compareTo(maximum) > 0) {
            size = maximum;
        }
        return size.value;
    }
}
