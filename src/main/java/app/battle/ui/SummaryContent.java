package app.battle.ui;

import app.battleship.PlacementState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls PlacementScreens.PlacementBoard again with the stored state, both board callbacks and the
 * modifier. The flags are always updateChangedFlags(1), and the changedBits constructor argument is not kept.
 */
public final class SummaryContent implements Function2 {
   public final PlacementState state;
   public final Function1 onCellTap;
   public final Function1 onCellPress;
   public final Modifier modifier;

   public SummaryContent(PlacementState state, Function1 onCellTap, Function1 onCellPress, Modifier modifier, int changedBits) {
      this.state = state;
      this.onCellTap = onCellTap;
      this.onCellPress = onCellPress;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      Composer composerImpl = (Composer) composer;
      ((Integer) changedBits).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      PlacementScreens.PlacementBoard(this.state, this.onCellTap, this.onCellPress, this.modifier, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
