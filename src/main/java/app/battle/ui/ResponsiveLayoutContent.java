/*
 * Runs as the content of a BoxWithConstraints. It gets the constraints scope, the composer and the
 * changed flags, and draws the placement screen from one PlacementState and seven callbacks. When
 * the maximum width is larger than the maximum height, it builds a row with the board on one side
 * and a column on the other. That column holds the header, a scrollable list with the fleet and
 * the action buttons, and the ready button. In every other case it builds one column: header,
 * board, fleet list, action row, ready button. Each startReusableNode is closed by a matching
 * endNode in reverse order.
 */
package app.battle.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.battleship.PlacementState;

import app.compose.Nodes;
import app.layouts.Arrangements;
import app.layouts.Layouts;
import app.units.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Placement layout that picks a side-by-side or a stacked arrangement from the available constraints.
 */
public final class ResponsiveLayoutContent implements Function3 {
   public final PlacementState state;
   public final Function1 onCellTap;
   public final Function1 onCellPress;
   public final Function0 onReady;
   public final Function1 onSelectClass;
   public final Function0 onRotate;
   public final Function0 onRandom;
   public final Function0 onClear;

   public ResponsiveLayoutContent(PlacementState state, Function1 onCellTap, Function1 onCellPress, Function0 onReady, Function1 onSelectClass, Function0 onRotate, Function0 onRandom, Function0 onClear) {
      this.state = state;
      this.onCellTap = onCellTap;
      this.onCellPress = onCellPress;
      this.onReady = onReady;
      this.onSelectClass = onSelectClass;
      this.onRotate = onRotate;
      this.onRandom = onRandom;
      this.onClear = onClear;
   }

   @Override
   public final Object invoke(Object boxConstraintsScope, Object composer, Object changedBits) {
      Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
      PlacementState placementState = this.state;
      // Read once per invoke. The ready button is enabled only when the state reports every ship
      // placed.
      boolean confirmEnabled = placementState.allPlaced;
      BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) boxConstraintsScope;
      Composer composerImpl = (Composer) composer;
      int changedFlags = (Integer) changedBits;
      Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();

      Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
      // The composer is asked about the scope only when the caller left bits 1 and 2 (mask 6)
      // empty. It then adds 4 if the scope changed or 2 if not.
      if ((changedFlags & 6) == 0) {
         changedFlags |= composerImpl.changed(constraintsScope) ? 4 : 2;
      }
      // Drawing is skipped only when the masked value is exactly 18. For example, flags 2 give 2 &
      // 0x13 = 2, so the layout is drawn.
      boolean shouldCompose = (changedFlags & 0x13) != 18;
      int skipBit = changedFlags & 1;
      Applier composerField = composerImpl.getApplier();
      if (composerImpl.shouldExecute(shouldCompose, skipBit)) {
         // A positive result means the maximum width is greater than the maximum height. A square
         // area, such as 400 by 400, compares as 0 and takes the stacked branch.
         int sizeClass = Dp.compare(Layouts.maxWidth(constraintsScope), Layouts.maxHeight(constraintsScope));
         if (sizeClass > 0) {
            // The two branches use different replace group keys, so switching between wide and
            // tall replaces the content rather than reusing slots from the other shape.
            composerImpl.startReplaceGroup(427522095);
            float outerSpacing = 12;
            // The same 12 serves as outer padding and as the gap between board and side column.
            Modifier paddedModifier = Layouts.padding(fillMaxSize, outerSpacing);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(outerSpacing), Alignment.Companion.getTop(), composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // The node constructor taken here is reused for both nested columns below.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Nodes.set(composerImpl, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Nodes.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Nodes.set(composerImpl, keyHash, setKeyHash);
            Function1 initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Nodes.reconcile(composerImpl, initBlock);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Nodes.set(composerImpl, materializedModifier, setModifier);
            // Board and side column both get weight 1 with fill on, so they split the row's width
            // evenly. For example, 800 wide minus 24 padding and 12 gap leaves 382 each.
            Modifier boardWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            Modifier fillMaxHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            PlacementScreens.PlacementBoard(placementState, this.onCellTap, this.onCellPress, boardWeight.then(fillMaxHeight), composerImpl, 0);
            Modifier sideModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true).then(fillMaxHeight);
            float innerSpacing = 8;
            MeasurePolicy sidePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(innerSpacing), horizontalAlignment, composerImpl, 6);
            int sideHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap sideLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier sideMaterialized = ComposedModifierKt.materializeModifier(composerImpl, sideModifier);
            // Opens the side column inside the row; it stays open until the second of the three
            // endNode calls below.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            Nodes.set(composerImpl, sidePolicy, setMeasurePolicy);
            Nodes.set(composerImpl, sideLocalMap, setLocalMap);
            Nodes.set(composerImpl, sideHashCode, setKeyHash);
            Nodes.reconcile(composerImpl, initBlock);
            Nodes.set(composerImpl, sideMaterialized, setModifier);
            // The header sits at the top of the side column, outside the scrolling area.
            PlacementScreens.PlacementHeader(placementState, null, composerImpl, 0);
            // The weight must be above zero. The constant 1.0 always passes, so the throw only runs
            // if the constant is changed to zero or below.
            if (!(1.0F > 0.0)) {
               InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 inside the side column gives the list all the height left after the header
            // and the ready button.
            Modifier listWeight = new LayoutWeightElement(1.0F, true);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The scroll position is remembered across passes and starts at 0.
            Modifier scrollModifier = ScrollKt.verticalScroll(listWeight.then(fillMaxWidth), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(innerSpacing), horizontalAlignment, composerImpl, 6);
            int listHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap listLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier listMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            Nodes.set(composerImpl, listPolicy, setMeasurePolicy);
            Nodes.set(composerImpl, listLocalMap, setLocalMap);
            Nodes.set(composerImpl, listHashCode, setKeyHash);
            Nodes.reconcile(composerImpl, initBlock);
            Nodes.set(composerImpl, listMaterialized, setModifier);
            // The fleet list and the action row both scroll together inside the weighted list
            // column.
            PlacementScreens.FleetList(placementState, this.onSelectClass, fillMaxWidth, composerImpl, 384);
            PlacementScreens.PlacementActionRow(placementState.orientation, this.onRotate, this.onRandom, this.onClear, fillMaxWidth, composerImpl, 24576);
            // Closes the scrollable list column.
            composerImpl.endNode();
            // ReadyButton comes after the first p(true), so it sits outside the list column's
            // block but inside the side column. Moving it moves the button between columns.
            PlacementScreens.ReadyButton(confirmEnabled, this.onReady, fillMaxWidth, composerImpl, 384);
            // Closes the side column, then the next call closes the row. Changing this order would
            // attach later content to the wrong node.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         }
         else {
            composerImpl.startReplaceGroup(429061524);
            // The stacked branch pads by PlacementScreens.gridPadding, not the 12 used in the wide
            // branch.
            Modifier paddedModifier = Layouts.padding(fillMaxSize, PlacementScreens.gridPadding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8), horizontalAlignment, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }
            Nodes.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Nodes.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer keyHash = hashCode;
            Nodes.set(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            Nodes.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Nodes.set(composerImpl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            PlacementScreens.PlacementHeader(placementState, null, composerImpl, 0);
            if (!(1.0F > 0.0)) {
               InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Only the board is weighted here, so it takes the height left after the header, fleet
            // list, action row and ready button. Unlike the wide branch, nothing here scrolls.
            Modifier boardWeight = new LayoutWeightElement(1.0F, true);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            PlacementScreens.PlacementBoard(placementState, this.onCellTap, this.onCellPress, boardWeight.then(fillMaxWidth), composerImpl, 0);
            PlacementScreens.FleetList(placementState, this.onSelectClass, fillMaxWidth, composerImpl, 384);
            PlacementScreens.PlacementActionRow(placementState.orientation, this.onRotate, this.onRandom, this.onClear, fillMaxWidth, composerImpl, 24576);
            PlacementScreens.ReadyButton(confirmEnabled, this.onReady, fillMaxWidth, composerImpl, 384);
            // One endNode closes the single column opened in this branch.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         }
      }

      else {
         // When nothing changed, the whole group is skipped and the previous layout is kept.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
