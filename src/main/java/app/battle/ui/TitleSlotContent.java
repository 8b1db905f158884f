/*
 * Keeps three slot functions, a spacing and two flag values, and on each invoke draws
 * TitleSlots.titleSlot with them through the given Composer. Unlike the placement wrappers, it
 * keeps the changed bits it was built with and uses them for every redraw.
 */
package app.battle.ui;

import app.slots.TitleSlots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleSlotContent implements Function2 {
   public final Function0 header;
   public final Function0 body;
   public final Function0 footer;
   public final float spacing;
   /**
    * Stored and used by invoke, so the caller's flags at construction time shape each later call.
    */
   public final int changedBits;
   public final int defaultBits;

   public TitleSlotContent(Function0 header, Function0 body, Function0 footer, float spacing, int changedBits, int defaultBits) {
      this.header = header;
      this.body = body;
      this.footer = footer;
      this.spacing = spacing;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerImpl = (Composer) composer;
      ((Integer) changed).intValue();
      // Bit 0 is always forced on before updateChangedFlags, e.g. stored 6 becomes 7.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      // defaultBits is passed through unchanged, while the changed flags go through
      // updateChangedFlags first.
      TitleSlots.titleSlot(this.header, this.body, this.footer, this.spacing, composerImpl, updatedFlags, this.defaultBits);
      return Unit.INSTANCE;
   }
}
