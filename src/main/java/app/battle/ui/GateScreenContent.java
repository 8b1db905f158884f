package app.battle.ui;

import app.battleship.FleetEntry;
import app.game.Orientation;

import app.coroutines.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PlacementScreens.FleetItem again with the stored config, enabled flag, mode, content and
 * modifier.
 */
public final class GateScreenContent implements Function2 {
   public final FleetEntry config;
   public final boolean enabled;
   public final Orientation mode;
   public final Function0 content;
   public final s0.l_2 modifier;

   /**
    * changedBits is not kept, and invoke always passes w(1), whatever value is given here.
    */
   public GateScreenContent(FleetEntry config, boolean enabled, Orientation mode, Function0 content, s0.l_2 modifier, int changedBits) {
      this.config = config;
      this.enabled = enabled;
      this.mode = mode;
      this.content = content;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      i0_2 composerImpl = (i0_2) composer;
      ((Integer) changedBits).intValue();
      int updatedFlags = c0.q_2.w(1);
      PlacementScreens.FleetItem(this.config, this.enabled, this.mode, this.content, this.modifier, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
