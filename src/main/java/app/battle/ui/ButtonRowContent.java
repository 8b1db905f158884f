package app.battle.ui;

import app.game.Orientation;

import app.coroutines.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls PlacementScreens.PlacementActionRow again with the stored orientation, three callbacks and
 * the modifier. The changedBits constructor argument is not kept.
 */
public final class ButtonRowContent implements Function2 {
   public final Orientation orientation;
   public final Function0 onStart;
   public final Function0 onMiddle;
   public final Function0 onEnd;
   public final s0.l_2 modifier;

   public ButtonRowContent(Orientation orientation, Function0 onStart, Function0 onMiddle, Function0 onEnd, s0.l_2 modifier, int changedBits) {
      this.orientation = orientation;
      this.onStart = onStart;
      this.onMiddle = onMiddle;
      this.onEnd = onEnd;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changedBits) {
      i0_2 composerImpl = (i0_2) composer;
      ((Integer) changedBits).intValue();
      // 24577 is 24576 | 1: the same flags ResponsiveLayoutContent passes to PlacementActionRow,
      // with bit 0 added.
      int updatedFlags = c0.q_2.w(24577);
      PlacementScreens.PlacementActionRow(this.orientation, this.onStart, this.onMiddle, this.onEnd, this.modifier, composerImpl, updatedFlags);
      return Unit.INSTANCE;
   }
}
