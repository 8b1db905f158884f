/*
 * Draws the fleet placement screen as Jetpack Compose functions written directly against the
 * Composer. PlacementScreen fills the available space with a BoxWithConstraints whose content is a
 * remembered ResponsiveLayoutContent holding every callback; the other functions draw the header,
 * the board, the fleet picker, the action row and the ready button. Every function has the same
 * shape: open a restart group, fold per-parameter change bits into $dirty, then either draw or
 * skip to the group end, and finally register a restart block built from the same arguments.
 * Screen data comes in read-only through a PlacementState, user input goes out through the
 * Function0/Function1 callbacks, and FleetItem sizes itself from the static values set when the
 * class loads.
 */
package app.battle.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import app.battleship.FleetEntry;
import app.battleship.PlacementState;

import app.compose.Nodes;
import app.foundation.Backgrounds;
import app.foundation.Borders;
import app.foundation.Clickables;

import app.game.Board;
import app.game.GameMode;
import app.game.Orientation;
import app.game.Player;
import app.game.ShipType;
import app.game.ui.ComposableLambda;

import app.layouts.Arrangements;
import app.layouts.Layouts;
import app.material.TextKt;

import app.navy.ui.UiHelpers;

import app.pointer.AppLocals;
import app.pointer.SoundToggleLambda;
import app.pointer.ToggleDispatchLambda;
import app.pointer.ToggleReserve;
import app.pointer.ToggleSemanticsLambda;

import app.coroutines.ButtonClickAction;

import app.shapes.RoundedCorners;
import app.text.TextStyles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import net.tigr.navyfleetbattle.R;

import ui.ColorPalette;

/**
 * The sizes here are shared by every fleet item; maxShipLength is computed once, when the class
 * loads, from ShipType.getEntries().
 */
public abstract class PlacementScreens {
   /**
    * Passed by FleetItem to OrientedFleetLayout so that every fleet item is laid out against the
    * longest ship. For example, with types of length 2 and 4 it is 4, so both items reserve room
    * for four cells.
    */
   public static final int maxShipLength;
   /**
    * Spacing handed to OrientedFleetLayout together with maxShipLength; gridPadding copies it in
    * the static block, so changing this value changes both.
    */
   public static final float gridGap;
   /**
    * Used by FleetItem as the height passed to Layouts.heightIn for each fleet card.
    */
   public static final float cellSize;
   public static final float gridPadding;

   static {
      // Longest ship length across all ship types
      EnumEntries entries = ShipType.getEntries();
      // This throws a NullPointerException if the entries are null, so class loading fails before any
      // scan runs.
      entries.getClass();
      // The scan needs a first element as its seed, so an empty entry list throws
      // NoSuchElementException here, and because this runs in a static initializer the class then
      // fails to load.
      Iterator iterator = entries.iterator();
      if (!iterator.hasNext()) {
         throw new NoSuchElementException();
      }
      // Running maximum seeded with the first type. With lengths 3, 5, 2 it goes 3, then 5, and
      // stays 5.
      int longest = ((ShipType) iterator.next()).length;
      while (iterator.hasNext()) {
         int length = ((ShipType) iterator.next()).length;
         if (longest < length) {
            longest = length;
         }
      }
      maxShipLength = longest;
      gridGap = 12;
      cellSize = 120;
      gridPadding = gridGap;
   }

   /**
    * Draws a row of three SecondaryButtons (rotate, random, clear) and attaches the current
    * orientation text to the rotate button as semantics. It forwards each callback unchanged; the
    * modifier goes to the row node.
    */
   public static final void PlacementActionRow(final Orientation orientation, final Function0 onRotate, final Function0 onRandom, final Function0 onClear, Modifier modifier, Composer composer, final int $changed) {
      composer.startRestartGroup(37912956);
      // Each parameter gets a three-bit slot: 4 in the slot means composer.changed reported a new
      // value, 2 means it is the same. orientation uses bits 0–2 of the slot pattern (value 4 or
      // 2), onRotate bits 3–5 (32 or 16), onRandom bits 6–8, onClear bits 9–11. The modifier is
      // not checked here, so its slot comes only from $changed.
      int $dirty = $changed | (composer.changed(orientation.ordinal()) ? 4 : 2) | (composer.changedInstance(onRotate) ? 32 : 16)
            | (composer.changedInstance(onRandom) ? 256 : 128) | (composer.changedInstance(onClear) ? 2048 : 1024);
      // 0x2493 keeps bit 0 and the "same" bit of five slots. The body runs unless they equal
      // 0x2492 exactly. Example: orientation changed and the callbacks are the same gives
      // 16|128|1024 = 1168, not 9362, so the row is drawn. Skipping also needs bit 13, the
      // modifier slot, to be set by the caller.
      if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
         // The orientation name is resolved first and substituted into
         // R.string.orientation_current; any orientation other than HORIZONTAL reads as vertical.
         String current = StringResources_androidKt.stringResource(R.string.orientation_current,
               new Object[]{StringResources_androidKt.stringResource(orientation == Orientation.HORIZONTAL ? R.string.orientation_horizontal
               : R.string.orientation_vertical, composer, 0)}, composer, 0);
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6), Alignment.Companion.getTop(), composer, 6);
         // Long.hashCode folds the 64-bit composite key into the int that ComposeUiNode stores.
         int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Emit the row layout node
         composer.startReusableNode();
         // On first composition a fresh node is created from the factory. On later passes the
         // existing node is reused, and the Nodes.set calls below update only the properties whose
         // values changed.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Nodes.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Nodes.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Integer boxedKey = compositeKey;
         Nodes.set(composer, boxedKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
         Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Nodes.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
         String rotateLabel = StringResources_androidKt.stringResource(R.string.action_rotate, composer, 0);
         // Rotate gets weight 1.2 and the others 1.0, so it takes 1.2/3.2, or 37.5%, of the width
         // left after the two 6-unit gaps.
         Modifier rotateModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.2F, true);
         // A new semantics block is built only when the orientation text differs or the stored
         // value equals Composer.Companion.getEmpty(). Otherwise the stored block is reused.
         boolean currentChanged = composer.changed(current);
         Object semantics = composer.rememberedValue();
         if (currentChanged || semantics == Composer.Companion.getEmpty()) {
            semantics = new ToggleSemanticsLambda(current, 1);
            composer.updateRememberedValue(semantics);
         }
         Function1 semanticsBlock = (Function1) semantics;
         // $dirty & 0x70 passes the onRotate slot straight into SecondaryButton's onClick slot, so
         // the button can skip when the callback is unchanged.
         app.buttons.SecondaryButtonKt.SecondaryButton(rotateLabel, onRotate, SemanticsModifierKt.semantics(rotateModifier, false, semanticsBlock), false, null, composer, $dirty & 0x70 | 0x6000, 8);
         // Shifting by 3 moves the onRandom slot down into bits 4–6, the button's onClick slot.
         app.buttons.SecondaryButtonKt.SecondaryButton(StringResources_androidKt.stringResource(R.string.action_random, composer, 0), onRandom, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), false, null, composer, $dirty >> 3 & 0x70 | 0x6000,
               8);
         // Shifting by 6 moves the onClear slot into the same onClick slot.
         app.buttons.SecondaryButtonKt.SecondaryButton(StringResources_androidKt.stringResource(R.string.action_clear, composer, 0), onClear, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), false, null, composer, $dirty >> 6 & 0x70, 24);
         // Closes the row node opened by startReusableNode; the three buttons must be emitted
         // between these two calls to become its children.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read in this scope can invalidate it. Otherwise
      // the scope gets ButtonRowContent with the same arguments and the original $changed, so this
      // function can be recomposed on its own.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ButtonRowContent(orientation, onRotate, onRandom, onClear, modifier, $changed));
      }
   }

   /**
    * Copies the board, placed ships, preview cells and preview validity out of placementState and
    * passes them with both cell callbacks to UiHelpers.BoardScreen. This function emits no node of
    * its own.
    */
   public static final void PlacementBoard(final PlacementState placementState, final Function1 onCellTap, final Function1 onCellPress, Modifier modifier, Composer composer, final int $changed) {
      composer.startRestartGroup(1617438384);
      // Four slots are tracked: placementState, onCellTap, onCellPress and modifier.
      // placementState is compared by instance, so a new state object counts as changed even if
      // its contents match.
      int $dirty = $changed | (composer.changedInstance(placementState) ? 4 : 2) | (composer.changedInstance(onCellTap) ? 32 : 16)
            | (composer.changedInstance(onCellPress) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
      // Mask 0x493 covers bit 0 and the "same" bits of the four slots; the body is skipped only
      // when all four are unchanged, giving 0x492.
      if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
         Board board = placementState.board;
         List placedShips = placementState.placedShips;
         Object previewCells = placementState.previewCells;
         boolean previewValid = placementState.previewValid;
         int shifted = $dirty << 3;
         // In the first flag word the modifier slot (bits 10–12) moves down to bits 4–6,
         // BoardScreen's second parameter. In the second word, $dirty << 3 moves onCellTap and
         // onCellPress up one slot each, to bits 7–9 and 10–12, and 0x30 fills the slot of the
         // constant true before them.
         UiHelpers.BoardScreen(board, modifier, placedShips, true, null, null, (List) previewCells, previewValid, false, null, null, true,
               onCellTap, onCellPress, composer, $dirty >> 6 & 0x70 | 0xc00, shifted & 0x380 | 0x30 | shifted & 0x1c00, 1840);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SummaryContent(placementState, onCellTap, onCellPress, modifier, $changed));
      }
   }

   /**
    * Draws a column with a title row, which adds a player label in pass-and-play mode, followed by
    * one hint line whose text depends on placement progress.
    */
   public static final void PlacementHeader(final PlacementState placementState, Modifier modifier, Composer composer, final int $changed) {
      composer.startRestartGroup(1813845643);
      // 0x30 marks the modifier slot without comparing it, which fits the body ignoring the
      // modifier argument.
      int $dirty = $changed | (composer.changedInstance(placementState) ? 4 : 2) | 0x30;
      Modifier restartModifier;
      // Only bit 0 and the placementState "same" bit are tested against 0x12; bit 4 is always set
      // by the 0x30 above.
      if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
         // The column is built from fillMaxWidth instead of the modifier argument, so that argument has
         // no effect on this path.
         Modifier columnModifier = Layouts.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 0.0F, ((ToggleReserve) composer.consume(AppLocals.LocalToggleReserve)).width, 0.0F);
         // Top arrangement and start alignment: the title row sits above the hint, and both are
         // aligned to the start edge.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Emit the column layout node
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         Nodes.set(composer, columnPolicy, setPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         Nodes.set(composer, columnLocals, setLocals);
         Integer boxedKey = columnKey;
         Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
         Nodes.set(composer, boxedKey, setKey);
         Function1 attach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         Nodes.reconcile(composer, attach);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         Nodes.set(composer, columnMaterialized, setModifier);
         // Title and player label are spaced 8 apart and centered vertically against each other.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(8), Alignment.Companion.getCenterVertically(), composer, 54);
         int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier emptyModifier = Modifier.Companion;
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
         // Emit the title row layout node
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Nodes.set(composer, rowPolicy, setPolicy);
         Nodes.set(composer, rowLocals, setLocals);
         // The setters fetched for the column are reused for the nested row node, since
         // ComposeUiNode supplies the same setter functions for every node.
         Nodes.set(composer, rowKey, setKey);
         Nodes.reconcile(composer, attach);
         Nodes.set(composer, rowMaterialized, setModifier);
         String title = StringResources_androidKt.stringResource(R.string.placement_title, composer, 0);
         CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
         TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
         TextKt.text(title, null, ColorPalette.Color07, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 384, 24960, 110586);
         // The player label appears only in PASS_AND_PLAY; other modes show just the title.
         if (placementState.mode == GameMode.PASS_AND_PLAY) {
            composer.startReplaceGroup(-259117268);
            // Player.ONE gives 1 and any other player gives 2.
            String playerLabel = StringResources_androidKt.stringResource(R.string.player_label, new Object[]{placementState.player == Player.ONE ? 1 : 2}, composer, 0);
            TextStyle playerStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
            TextKt.text(playerLabel, null, ColorPalette.Color05, 0L, null, 0L, null, 0L, 0, false, 1, 0, playerStyle, composer, 384, 24576, 114682);
            composer.endReplaceGroup();
         } else {
            // The empty replace group with its own key keeps the group structure parallel to the
            // other branch, so switching mode replaces that group instead of shifting later slots.
            composer.startReplaceGroup(-258779523);
            composer.endReplaceGroup();
         }
         // Ends the title row; the hint text that follows belongs to the outer column.
         composer.endNode();
         String hint;
         // allPlaced is tested first, so a finished fleet always shows the ready hint. With
         // nothing placed the select hint shows, and with some ships placed the remove hint shows.
         if (placementState.allPlaced) {
            composer.startReplaceGroup(293750478);
            hint = StringResources_androidKt.stringResource(R.string.placement_hint_ready, composer, 0);
            composer.endReplaceGroup();
         } else if (placementState.placedShips.isEmpty()) {
            composer.startReplaceGroup(293753263);
            hint = StringResources_androidKt.stringResource(R.string.placement_hint_select, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(293755535);
            hint = StringResources_androidKt.stringResource(R.string.placement_hint_remove, composer, 0);
            composer.endReplaceGroup();
         }
         TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
         TextKt.text(hint, null, ColorPalette.Color06, 0L, null, 0L, null, 0L, 0, false, 2, 0, hintStyle, composer, 384, 24576, 114682);
         // Closes the column node opened at the top of the body.
         composer.endNode();
         // After drawing, the restart block gets Modifier.Companion. After a skip it keeps the
         // caller's modifier, so both paths restart with a modifier value.
         restartModifier = emptyModifier;
      } else {
         composer.skipToGroupEnd();
         restartModifier = modifier;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposableLambda($changed, 5, placementState, restartModifier));
      }
   }

   /**
    * Builds the whole placement screen: a full-size BoxWithConstraints whose content lambda
    * receives the state and all seven callbacks through ResponsiveLayoutContent.
    */
   public static final void PlacementScreen(final PlacementState placementState, final Function1 onSelectClass, final Function1 onCellTap, final Function1 onCellPress, final Function0 onRotate, final Function0 onRandom, final Function0 onClear, final Function0 onReady, Composer composer, final int $changed) {
      // Each callback is null-checked before any composer work, so a null callback throws before a
      // restart group is opened. placementState has no such check here.
      Intrinsics.checkNotNullParameter(onSelectClass, "onSelectClass");
      Intrinsics.checkNotNullParameter(onCellTap, "onCellTap");
      Intrinsics.checkNotNullParameter(onCellPress, "onCellPress");
      Intrinsics.checkNotNullParameter(onRotate, "onRotate");
      Intrinsics.checkNotNullParameter(onRandom, "onRandom");
      Intrinsics.checkNotNullParameter(onClear, "onClear");
      Intrinsics.checkNotNullParameter(onReady, "onReady");
      composer.startRestartGroup(1921769142);
      // Eight slots, one per parameter, from bits 0–2 up to bits 21–23; onReady's "changed" value
      // is 8388608.
      int $dirty = $changed | (composer.changedInstance(placementState) ? 4 : 2) | (composer.changedInstance(onSelectClass) ? 32 : 16)
            | (composer.changedInstance(onCellTap) ? 256 : 128) | (composer.changedInstance(onCellPress) ? 2048 : 1024)
            | (composer.changedInstance(onRotate) ? 16384 : 8192) | (composer.changedInstance(onRandom) ? 131072 : 65536)
            | (composer.changedInstance(onClear) ? 1048576 : 524288) | (composer.changedInstance(onReady) ? 8388608 : 4194304);
      // 0x492493 tests bit 0 and all eight "same" bits; the content is rebuilt unless every
      // argument is unchanged.
      if (composer.shouldExecute((0x492493 & $dirty) != 4793490, $dirty & 1)) {
         ResponsiveLayoutContent content = new ResponsiveLayoutContent(placementState, onCellTap, onCellPress, onReady, onSelectClass, onRotate, onRandom, onClear);
         // rememberComposableLambda keeps one lambda instance under its key and updates its
         // captured content, so BoxWithConstraints sees a stable function across recompositions.
         BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-500832096, true, content, composer, 54), composer, 3078, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ActionFooterContent(placementState, onSelectClass, onCellTap, onCellPress, onRotate, onRandom, onClear, onReady, $changed));
      }
   }

   /**
    * Thin wrapper that resolves the ready label and forwards enabled, onClick and modifier to
    * app.buttons.ButtonKt.Button.
    */
   public static final void ReadyButton(final boolean enabled, final Function0 onClick, Modifier modifier, Composer composer, final int $changed) {
      composer.startRestartGroup(1169098237);
      int $dirty = $changed | (composer.changed(enabled) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
      if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
         // onClick keeps its slot (bits 4–6). The enabled slot moves from bits 1–3 up to bits
         // 10–12, the slot of Button's fourth parameter, which is where enabled is passed.
         app.buttons.ButtonKt.Button(StringResources_androidKt.stringResource(R.string.action_ready, composer, 0), onClick, modifier, enabled, 0L, 0L, 60, null, 0.0F, 1, null, composer,
               $dirty & 0x70 | 0x30180180 | $dirty << 9 & 0x1c00, 0, 1456);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SoundToggleLambda(enabled, onClick, modifier, $changed, 1));
      }
   }

   /**
    * Draws one weighted FleetItem per FleetEntry in a row spaced 6 apart, marking as selected the
    * entry whose type equals placementState.selectedType.
    */
   public static final void FleetList(final PlacementState placementState, final Function1 onSelectClass, Modifier modifier, Composer composer, final int $changed) {
      composer.startRestartGroup(465691557);
      int $dirty = $changed | (composer.changedInstance(placementState) ? 4 : 2) | (composer.changedInstance(onSelectClass) ? 32 : 16);
      if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(6), Alignment.Companion.getTop(), composer, 6);
         int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Emit the row layout node
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Nodes.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Nodes.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Integer boxedKey = compositeKey;
         Nodes.set(composer, boxedKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
         Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Nodes.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
         // The loop's remembered values live inside this replace group and are matched by
         // position, so reordering the fleet pairs entries with the wrong stored click actions
         // until they are rebuilt.
         composer.startReplaceGroup(-1042143804);
         List fleet = placementState.fleet;
         int size = fleet.size();
         int index = 0;
         while (index < size) {
            Object item = fleet.get(index);
            index++;
            FleetEntry entry = (FleetEntry) item;
            boolean selected = placementState.selectedType == entry.type;
            Orientation orientation = placementState.orientation;
            // Non-short-circuit | ensures composer.changed(entry) runs on every pass, keeping the
            // number of slots read per item constant. The action is rebuilt when onSelectClass's
            // slot reads 32 (changed) or when the entry differs.
            boolean invalid = ($dirty & 0x70) == 32 | composer.changed(entry);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
               // Wraps onSelectClass and the entry into a Function0, so FleetItem calls back with
               // no arguments.
               onClick = new ButtonClickAction(3, onSelectClass, entry);
               composer.updateRememberedValue(onClick);
            }
            // Every item gets weight 1.0, so n entries split the row width after gaps into n equal
            // parts.
            FleetItem(entry, selected, orientation, (Function0) onClick, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
         }
         composer.endReplaceGroup();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ToggleDispatchLambda(placementState, onSelectClass, modifier, $changed, 2));
      }
   }

   /**
    * Draws one fleet card: a rounded, bordered, clickable column holding the ship drawing, its
    * name and its remaining count. Selection and availability choose the colors.
    */
   public static final void FleetItem(final FleetEntry entry, final boolean selected, final Orientation orientation, final Function0 onClick, Modifier modifier, Composer composer, final int $changed) {
      // remaining drives both clickability and colors; it is read from entry before the restart
      // group opens.
      int remaining = entry.remaining;
      composer.startRestartGroup(-708466226);
      int $dirty = $changed | (composer.changed(entry) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
            | (composer.changed(orientation.ordinal()) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
            | (composer.changed(modifier) ? 16384 : 8192);
      if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
         ShipType shipType = entry.type;
         // A count of 0 disables the click and switches the ship to Color29 and both labels to
         // Color06. For example, remaining 2 is clickable, remaining 0 is not.
         boolean available = remaining > 0;
         Shape shape = RoundedCorners.roundedCorner(12);
         // Clipping happens before the background, so the fill follows the 12-unit rounded shape
         // even though the background itself is rectangular.
         Modifier background = Backgrounds.background(ClipKt.clip(Layouts.heightIn(modifier, cellSize), shape), selected ? ColorPalette.Color03 : ColorPalette.Color02, RectangleShapeKt.getRectangleShape());
         // The selected card gets a 3-unit border in Color07; the others get a 1-unit border in
         // Color04.
         float borderWidth = selected ? (float) 3 : 1;
         long borderColor = selected ? ColorPalette.Color07 : ColorPalette.Color04;
         SolidColor borderBrush = Borders.solidColor(borderColor);
         // The border is drawn on the clipped background before clickable is applied, so the whole
         // bordered card is the click target.
         Modifier clickable = Clickables.clickable(Borders.border(background, borderWidth, borderBrush, shape), available, onClick);
         float spacing = 3;
         Modifier padded = Layouts.padding(clickable, spacing, 6);
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         // Children are centered horizontally and spaced by the same 3 units used for horizontal
         // padding.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(spacing), centerHorizontally, composer, 54);
         int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Emit the column layout node
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Nodes.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Nodes.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Integer boxedKey = compositeKey;
         Nodes.set(composer, boxedKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
         Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Nodes.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
         int length = shipType.length;
         long shipColor = available ? ColorPalette.Color25 : ColorPalette.Color29;
         // The orientation slot moves from bits 7–9 up to bits 10–12, OrientedFleetLayout's fourth
         // parameter. 0x1b0 fills the slots of the two static arguments, maxShipLength and
         // gridGap.
         int layoutFlags = $dirty << 3 & 0x1c00 | 0x1b0;
         UiHelpers.OrientedFleetLayout(length, maxShipLength, gridGap, orientation, shipColor, null, composer, layoutFlags);
         int ordinal = shipType.ordinal();
         int nameRes;
         // Names are chosen by declaration position in ShipType, from 0 to 3. Reordering the enum
         // swaps the names, and a fifth type throws NoWhenBranchMatchedException here.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     throw new NoWhenBranchMatchedException();
                  }
                  nameRes = R.string.ship_boat;
               } else {
                  nameRes = R.string.ship_destroyer;
               }
            } else {
               nameRes = R.string.ship_cruiser;
            }
         } else {
            nameRes = R.string.ship_battleship;
         }
         String name = StringResources_androidKt.stringResource(nameRes, composer, 0);
         CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
         // The label medium style is copied with a 12sp size; it is drawn centered and limited to
         // two lines.
         TextStyle nameStyle = TextStyles.copy(((Typography) composer.consume(typographyLocal)).getLabelMedium(), 0L, TextUnitKt.getSp(12));
         TextKt.text(name, null, available ? ColorPalette.Color05 : ColorPalette.Color06, 0L, null, 0L, TextKt.textAlign(3), 0L, 2, false, 1, 0, nameStyle, composer, 0,
               24960, 109562);
         // The remaining count is formatted into R.string.fleet_count, drawn in title style, and
         // uses Color07 while ships remain.
         String count = StringResources_androidKt.stringResource(R.string.fleet_count, new Object[]{remaining}, composer, 0);
         TextStyle countStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
         TextKt.text(count, null, available ? ColorPalette.Color07 : ColorPalette.Color06, 0L, null, 0L, null, 0L, 0, false, 1, 0, countStyle, composer, 0, 24576,
               114682);
         // Closes the card column; the ship layout and both texts above are its children.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart block holds the same entry, selection, orientation, callback and modifier,
         // so this single card can be recomposed without its parent.
         scope.updateScope(new GateScreenContent(entry, selected, orientation, onClick, modifier, $changed));
      }
   }
}
