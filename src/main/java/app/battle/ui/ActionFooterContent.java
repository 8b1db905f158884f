package app.battle.ui;

import app.battleship.PlacementState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls PlacementScreens.PlacementScreen again with the stored state and callbacks. It always
 * passes updateChangedFlags(1), and the changedBits constructor argument is not kept.
 */
public final class ActionFooterContent implements Function2 {
   public final PlacementState state;
   public final Function1 onBoardPrimary;
   public final Function1 onBoardSecondary;
   public final Function1 onFleetSelect;
   public final Function0 onConfirm;
   public final Function0 onActionRowStart;
   public final Function0 onActionRowMiddle;
   public final Function0 onActionRowEnd;

   /**
    * onFleetSelect comes before onConfirm here, matching PlacementScreen's parameter order.
    * ResponsiveLayoutContent takes them the other way round.
    */
   public ActionFooterContent(PlacementState state, Function1 onBoardPrimary, Function1 onBoardSecondary, Function1 onFleetSelect, Function0 onConfirm, Function0 onActionRowStart, Function0 onActionRowMiddle, Function0 onActionRowEnd, int changedBits) {
      this.state = state;
      this.onBoardPrimary = onBoardPrimary;
      this.onBoardSecondary = onBoardSecondary;
      this.onFleetSelect = onFleetSelect;
      this.onConfirm = onConfirm;
      this.onActionRowStart = onActionRowStart;
      this.onActionRowMiddle = onActionRowMiddle;
      this.onActionRowEnd = onActionRowEnd;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      Composer composerImpl = (Composer) composer;
      ((Integer) changedBits).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      PlacementScreens.PlacementScreen(this.state, this.onBoardPrimary, this.onBoardSecondary, this.onFleetSelect, this.onConfirm, this.onActionRowStart, this.onActionRowMiddle, this.onActionRowEnd, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
