package app.battle.ui;

import app.board.h0_2;

import app.battleship.PlacementState;

import app.coroutines.i0_2;
import app.coroutines.s1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o.m0_2;

import q1.w_2;

import r.e0_2;
import r.n0_2;
import r.o0_2;
import r.p0_2;
import r.y_2;

/**
 * Placement layout that picks a side-by-side or a stacked arrangement from the available constraints.
 */
public final class ResponsiveLayoutContent implements Function3 {
   public final PlacementState state;
   public final Function1 onBoardPrimary;
   public final Function1 onBoardSecondary;
   public final Function0 onConfirm;
   public final Function1 onFleetSelect;
   public final Function0 onActionRowStart;
   public final Function0 onActionRowMiddle;
   public final Function0 onActionRowEnd;

   public ResponsiveLayoutContent(PlacementState state, Function1 onBoardPrimary, Function1 onBoardSecondary, Function0 onConfirm, Function1 onFleetSelect, Function0 onActionRowStart, Function0 onActionRowMiddle, Function0 onActionRowEnd) {
      this.state = state;
      this.onBoardPrimary = onBoardPrimary;
      this.onBoardSecondary = onBoardSecondary;
      this.onConfirm = onConfirm;
      this.onFleetSelect = onFleetSelect;
      this.onActionRowStart = onActionRowStart;
      this.onActionRowMiddle = onActionRowMiddle;
      this.onActionRowEnd = onActionRowEnd;
   }

   @Override
   public final Object invoke(Object boxConstraintsScope, Object composer, Object changedBits) {
      y_2 fillMaxSize = r.i_2.c;
      PlacementState placementState = this.state;
      // Read once here and used for the confirm button in both layouts.
      boolean confirmEnabled = placementState.confirmEnabled;
      r.t_2 constraintsScope = (r.t_2) boxConstraintsScope;
      i0_2 composerImpl = (i0_2) composer;
      int changedFlags = (Integer) changedBits;
      s0.b_2 horizontalAlignment = s0.a_2.o;

      Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
      // When the caller left bits 1-2 empty, they are filled from the constraints scope: 4 if
      // changed, 2 if not.
      if ((changedFlags & 6) == 0) {
         changedFlags |= composerImpl.f(constraintsScope) ? 4 : 2;
      }
      boolean shouldCompose = (changedFlags & 0x13) != 18;
      int skipBit = changedFlags & 1;
      h0_2 composerField = composerImpl.a_3;
      if (composerImpl.P(skipBit, shouldCompose)) {
         // A positive result takes the two-pane branch. Zero or negative takes the stacked column.
         int sizeClass = l2.f_2.a(constraintsScope.b(), constraintsScope.a());
         if (sizeClass > 0) {
            composerImpl.W(427522095);
            // The same 12 is used for the outer padding and for the gap between the board and the
            // side column.
            float outerSpacing = 12;
            s0.l_2 paddedModifier = r.i_2.k(fillMaxSize, outerSpacing);
            o0_2 rowPolicy = n0_2.a(r.g_2.g(outerSpacing), s0.a_2.m, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            s1 localMap = composerImpl.l();
            s0.l_2 materializedModifier = m0_2.S(composerImpl, paddedModifier);
            q1.f_2.b.getClass();
            w_2 nodeConstructor = q1.e_2.b;
            composerImpl.Y();
            if (composerImpl.S) {
               composerImpl.k(nodeConstructor);
            } else {
               composerImpl.i0();
            }
            q1.d_2 setMeasurePolicy = q1.e_2.e;
            c0.q_2.v(composerImpl, setMeasurePolicy, rowPolicy);
            q1.d_2 setLocalMap = q1.e_2.d;
            c0.q_2.v(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            q1.d_2 setKeyHash = q1.e_2.f;
            c0.q_2.v(composerImpl, setKeyHash, keyHash);
            q1.c_2 initBlock = q1.e_2.g;
            c0.q_2.r(composerImpl, initBlock);
            q1.d_2 setModifier = q1.e_2.c;
            c0.q_2.v(composerImpl, setModifier, materializedModifier);
            // The board and the side column get the same weight, 1.0, and both fill the height.
            s0.l_2 boardWeight = p0_2.a(1.0F);
            y_2 fillMaxHeight = r.i_2.b;
            PlacementScreens.PlacementBoard(placementState, this.onBoardPrimary, this.onBoardSecondary, boardWeight.c(fillMaxHeight), composerImpl, 0);
            s0.l_2 sideModifier = p0_2.a(1.0F).c(fillMaxHeight);
            float innerSpacing = 8;
            r.w_2 sidePolicy = r.u_2.a(r.g_2.g(innerSpacing), horizontalAlignment, composerImpl, 6);
            int sideHashCode = Long.hashCode(composerImpl.T);
            s1 sideLocalMap = composerImpl.l();
            s0.l_2 sideMaterialized = m0_2.S(composerImpl, sideModifier);
            composerImpl.Y();
            if (composerImpl.S) {
               composerImpl.k(nodeConstructor);
            } else {
               composerImpl.i0();
            }
            c0.q_2.v(composerImpl, setMeasurePolicy, sidePolicy);
            c0.q_2.v(composerImpl, setLocalMap, sideLocalMap);
            c0.q_2.v(composerImpl, setKeyHash, sideHashCode);
            c0.q_2.r(composerImpl, initBlock);
            c0.q_2.v(composerImpl, setModifier, sideMaterialized);
            PlacementScreens.PlacementHeader(placementState, null, composerImpl, 0);
            // The weight must be above zero. The constant 1.0 always passes, so s.a_2.a only runs
            // if the constant is changed to zero or below.
            if (!(1.0F > 0.0)) {
               s.a_2.a("invalid weight; must be greater than zero");
            }
            s0.l_2 listWeight = new e0_2(1.0F, true);
            y_2 fillMaxWidth = r.i_2.a;
            s0.l_2 scrollModifier = n.q_2.j(listWeight.c(fillMaxWidth), n.q_2.h(composerImpl));
            r.w_2 listPolicy = r.u_2.a(r.g_2.g(innerSpacing), horizontalAlignment, composerImpl, 6);
            int listHashCode = Long.hashCode(composerImpl.T);
            s1 listLocalMap = composerImpl.l();
            s0.l_2 listMaterialized = m0_2.S(composerImpl, scrollModifier);
            composerImpl.Y();
            if (composerImpl.S) {
               composerImpl.k(nodeConstructor);
            } else {
               composerImpl.i0();
            }
            c0.q_2.v(composerImpl, setMeasurePolicy, listPolicy);
            c0.q_2.v(composerImpl, setLocalMap, listLocalMap);
            c0.q_2.v(composerImpl, setKeyHash, listHashCode);
            c0.q_2.r(composerImpl, initBlock);
            c0.q_2.v(composerImpl, setModifier, listMaterialized);
            PlacementScreens.FleetList(placementState, this.onFleetSelect, fillMaxWidth, composerImpl, 384);
            PlacementScreens.PlacementActionRow(placementState.orientation, this.onActionRowStart, this.onActionRowMiddle, this.onActionRowEnd, fillMaxWidth, composerImpl, 24576);
            composerImpl.p(true);
            // ConfirmButton comes after the first p(true), so it sits outside the list column's
            // block but inside the side column. Moving it moves the button between columns.
            PlacementScreens.ConfirmButton(confirmEnabled, this.onConfirm, fillMaxWidth, composerImpl, 384);
            composerImpl.p(true);
            composerImpl.p(true);
            // Pairs with W(427522095). The stacked branch uses its own key 429061524.
            composerImpl.p(false);
         }
         else {
            composerImpl.W(429061524);
            // The stacked layout pads by PlacementScreens.gridPadding and spaces its children by
            // 8.
            s0.l_2 paddedModifier = r.i_2.k(fillMaxSize, PlacementScreens.gridPadding);
            r.w_2 columnPolicy = r.u_2.a(r.g_2.g(8), horizontalAlignment, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            s1 localMap = composerImpl.l();
            s0.l_2 materializedModifier = m0_2.S(composerImpl, paddedModifier);
            q1.f_2.b.getClass();
            w_2 nodeConstructor = q1.e_2.b;
            composerImpl.Y();
            if (composerImpl.S) {
               composerImpl.k(nodeConstructor);
            } else {
               composerImpl.i0();
            }
            c0.q_2.v(composerImpl, q1.e_2.e, columnPolicy);
            c0.q_2.v(composerImpl, q1.e_2.d, localMap);
            Integer keyHash = hashCode;
            c0.q_2.v(composerImpl, q1.e_2.f, keyHash);
            c0.q_2.r(composerImpl, q1.e_2.g);
            c0.q_2.v(composerImpl, q1.e_2.c, materializedModifier);
            PlacementScreens.PlacementHeader(placementState, null, composerImpl, 0);
            if (!(1.0F > 0.0)) {
               s.a_2.a("invalid weight; must be greater than zero");
            }
            // Only the board carries a weight in this column. The header, list, action row and
            // confirm button are placed without one.
            s0.l_2 boardWeight = new e0_2(1.0F, true);
            y_2 fillMaxWidth = r.i_2.a;
            PlacementScreens.PlacementBoard(placementState, this.onBoardPrimary, this.onBoardSecondary, boardWeight.c(fillMaxWidth), composerImpl, 0);
            PlacementScreens.FleetList(placementState, this.onFleetSelect, fillMaxWidth, composerImpl, 384);
            PlacementScreens.PlacementActionRow(placementState.orientation, this.onActionRowStart, this.onActionRowMiddle, this.onActionRowEnd, fillMaxWidth, composerImpl, 24576);
            PlacementScreens.ConfirmButton(confirmEnabled, this.onConfirm, fillMaxWidth, composerImpl, 384);
            composerImpl.p(true);
            composerImpl.p(false);
         }
      }

      else {
         composerImpl.S();
      }

      return Unit.INSTANCE;
   }
}
