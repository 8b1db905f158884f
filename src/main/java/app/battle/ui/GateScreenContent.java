package app.battle.ui;

import app.battleship.FleetEntry;
import app.game.Orientation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PlacementScreens.FleetItem again with the stored entry, selected flag, orientation, click
 * handler and modifier.
 */
public final class GateScreenContent implements Function2 {
   public final FleetEntry entry;
   public final boolean selected;
   public final Orientation orientation;
   public final Function0 onClick;
   public final Modifier modifier;

   /**
    * changedBits is not kept, and invoke always passes updateChangedFlags(1), whatever value is given here.
    */
   public GateScreenContent(FleetEntry entry, boolean selected, Orientation orientation, Function0 onClick, Modifier modifier, int changedBits) {
      this.entry = entry;
      this.selected = selected;
      this.orientation = orientation;
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      Composer composerImpl = (Composer) composer;
      ((Integer) changedBits).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      PlacementScreens.FleetItem(this.entry, this.selected, this.orientation, this.onClick, this.modifier, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
