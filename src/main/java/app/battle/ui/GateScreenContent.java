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
 * Calls PlacementScreens.FleetItem again with the stored config, enabled flag, mode, content and
 * modifier.
 */
public final class GateScreenContent implements Function2 {
   public final FleetEntry config;
   public final boolean enabled;
   public final Orientation mode;
   public final Function0 content;
   public final Modifier modifier;

   /**
    * changedBits is not kept, and invoke always passes updateChangedFlags(1), whatever value is given here.
    */
   public GateScreenContent(FleetEntry config, boolean enabled, Orientation mode, Function0 content, Modifier modifier, int changedBits) {
      this.config = config;
      this.enabled = enabled;
      this.mode = mode;
      this.content = content;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      Composer composerImpl = (Composer) composer;
      ((Integer) changedBits).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      PlacementScreens.FleetItem(this.config, this.enabled, this.mode, this.content, this.modifier, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
