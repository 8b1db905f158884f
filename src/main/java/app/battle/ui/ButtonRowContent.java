/*
 * Keeps an orientation, three button callbacks and a modifier, and on each invoke draws
 * PlacementScreens.PlacementActionRow with them through the given Composer.
 */
package app.battle.ui;

import app.game.Orientation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRowContent implements Function2 {
   public final Orientation orientation;
   public final Function0 onRotate;
   public final Function0 onRandom;
   public final Function0 onClear;
   public final Modifier modifier;

   /**
    * changedBits is not stored, so no value given here reaches the row.
    */
   public ButtonRowContent(Orientation orientation, Function0 onRotate, Function0 onRandom, Function0 onClear, Modifier modifier, int changedBits) {
      this.orientation = orientation;
      this.onRotate = onRotate;
      this.onRandom = onRandom;
      this.onClear = onClear;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      Composer composerImpl = (Composer) composer;
      ((Integer) changedBits).intValue();
      // The flag value 24577 is fixed, so neither the changedBits given to invoke nor the one
      // given to the constructor affects what PlacementActionRow receives.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
      PlacementScreens.PlacementActionRow(this.orientation, this.onRotate, this.onRandom, this.onClear, this.modifier, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
