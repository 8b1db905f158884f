/*
 * Keeps one placement state and seven callbacks so a Compose pass can draw the placement screen
 * again later from a plain two-argument function object. Each invoke casts its first argument to
 * Composer and passes every stored value unchanged to PlacementScreens.PlacementScreen. The object
 * has no mutable state, so repeated invokes draw with the same values.
 */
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
   /**
    * Set once by the constructor and final, so every invoke redraws with the same state object the
    * instance was built with.
    */
   public final PlacementState state;
   public final Function1 onSelectClass;
   public final Function1 onCellTap;
   public final Function1 onCellPress;
   public final Function0 onRotate;
   public final Function0 onRandom;
   public final Function0 onClear;
   public final Function0 onReady;

   /**
    * The callbacks come in PlacementScreen's parameter order.
    */
   public ActionFooterContent(PlacementState state, Function1 onSelectClass, Function1 onCellTap, Function1 onCellPress, Function0 onRotate, Function0 onRandom, Function0 onClear, Function0 onReady, int changedBits) {
      this.state = state;
      this.onSelectClass = onSelectClass;
      this.onCellTap = onCellTap;
      this.onCellPress = onCellPress;
      this.onRotate = onRotate;
      this.onRandom = onRandom;
      this.onClear = onClear;
      this.onReady = onReady;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      // The cast throws ClassCastException if the caller passes anything other than a Composer.
      Composer composerImpl = (Composer) composer;
      ((Integer) changedBits).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The Composer given to invoke is passed through, so the screen is drawn in the caller's
      // composition.
      PlacementScreens.PlacementScreen(this.state, this.onSelectClass, this.onCellTap, this.onCellPress, this.onRotate, this.onRandom, this.onClear, this.onReady, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
