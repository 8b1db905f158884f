package app.battle.ui;

import app.board.n0_2;
import app.board.x_2;

import app.battleship.MessageState;
import app.game.Player;
import app.game.ui.RestartBlock;
import app.pointer.PointerLocals;
import app.pointer.ToggleReserve;

import app.coroutines.i0_2;
import app.coroutines.s1;
import app.coroutines.y1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.tigr.navyfleetbattle.R;

import o.m0_2;

import o1.z_2;

import q1.w_2;

import r1.d1_2;

import ui.ColorPalette;

import z.j0_2;

public abstract class HandoffScreens {

   public static final float PANEL_WIDTH = 320;
   public static final float PANEL_HEIGHT = 460;

   /**
    * Shows the screen between turns, naming the player and the current phase. onReady must be
    * non-null or checkNotNullParameter throws; messageState is read without a null check.
    */
   public static final void handoffScreen(MessageState messageState, Function0 onReady, i0_2 composer, int changed) {
      Intrinsics.checkNotNullParameter(onReady, "onReady");
      composer.X(-1839128720);
      // messageState sets 4 or 2 in bits 1-2 and onReady sets 32 or 16 in bits 4-5. Both are ORed
      // over the caller's flags, e.g. both reported as changed gives 4 | 32 = 36.
      int dirty = (composer.f(messageState) ? 4 : 2) | changed | (composer.h(onReady) ? 32 : 16);
      // With mask 0x13 this test is false only when bits 1 and 4 are set and bit 0 is clear (value
      // 18), which is the "both unchanged" codes 2 and 16. It then falls through to S().
      if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
         int playerNumber;
         // Any player other than ONE is shown as 2.
         if (messageState.player == Player.ONE) {
            playerNumber = 1;
         } else {
            playerNumber = 2;
         }
         String title = o2.a_2.P(R.string.handoff_title, new Object[]{playerNumber}, composer);
         // Phase is matched by ordinal: 0 is placement and 1 is battle. Any further enum constant
         // reaches NoWhenBranchMatchedException, so a new phase needs its own branch here.
         int ordinal = messageState.phase.ordinal();
         String phaseText;
         if (ordinal != 0) {
            if (ordinal != 1) {
               composer.W(2123832996);
               composer.p(false);
               throw new NoWhenBranchMatchedException();
            }
            composer.W(2123837175);
            phaseText = o2.a_2.O(R.string.handoff_battle, composer);
            composer.p(false);
         } else {
            composer.W(2123834746);
            phaseText = o2.a_2.O(R.string.handoff_placement, composer);
            composer.p(false);
         }
         String secretText = o2.a_2.O(R.string.handoff_secret, composer);
         String readyText = o2.a_2.O(R.string.action_ready, composer);
         ToggleReserve toggleReserve = (ToggleReserve) composer.j(PointerLocals.toggleReserve);

         r.i_2.a(
            n.q_2.c(r.i_2.c, ColorPalette.Color01, z0.u_2.b), null,
            m0.j_2.d(2030103514, new BattleLayoutContent(toggleReserve, playerNumber, title, phaseText, secretText, readyText, onReady), composer),
            composer, 3078, 6
         );
      } else {
         composer.S();
      }
      // The stored block gets the caller's original changed flags, not dirty, together with both
      // arguments.
      y1_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new RestartBlock(
            changed, 4, messageState, onReady
         );
      }
   }

   /**
    * Draws number as a single text over a square of side size. The font is derived from the same
    * size.
    */
   public static final void turnCounter(int number, float size, i0_2 composer, int changed) {
      composer.X(1857831213);
      int dirty = changed | (composer.d(number) ? 4 : 2) | (composer.c(size) ? 32 : 16);
      if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
         // The font is 52% of size, converted through the local read from d1_2.h, e.g. size 40
         // gives 20.8 before conversion.
         long fontSize = ((l2.c_2) composer.j(d1_2.h)).q(0.52F * size);
         s0.l_2 sizedModifier = r.i_2.p(s0.i_2.a, size);
         z_2 boxPolicy = r.n_2.c(s0.a_2.h, false);
         int hashCode = Long.hashCode(composer.T);
         s1 localMap = composer.l();
         s0.l_2 materializedModifier = m0_2.S(composer, sizedModifier);

         q1.f_2.b.getClass();

         w_2 nodeConstructor = q1.e_2.b;
         composer.Y();
         if (composer.S) {
            composer.k(nodeConstructor);
         } else {
            composer.i0();
         }

         c0.q_2.v(composer, q1.e_2.e, boxPolicy);
         c0.q_2.v(composer, q1.e_2.d, localMap);
         Integer keyHash = hashCode;
         c0.q_2.v(composer, q1.e_2.f, keyHash);
         c0.q_2.r(composer, q1.e_2.g);
         c0.q_2.v(composer, q1.e_2.c, materializedModifier);

         r.y_2 fillMaxSize = r.i_2.c;

         // A new x_2(14) is built only when M() yields c0.j_2.a. Otherwise the object M() returns
         // is used again.
         Object remembered = composer.M();
         if (remembered == c0.j_2.a) {
            remembered = new x_2(14);
            composer.f0(remembered);
         }
         n.q_2.a(fillMaxSize, (Function1) remembered, composer, 54);

         String text = String.valueOf(number);
         long color = ColorPalette.Color01;
         d2.k_2 fontWeight = d2.k_2.i;
         j0_2.b(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
            new n0_2(color, fontSize, fontWeight, 0L, 16744408), composer, 0,
            27648, 106494
         );
         composer.p(true);
      } else {
         composer.S();
      }
      y1_2 restartScope = composer.r();
      if (restartScope != null) {
         // Arguments go in as size, number, changed, which is not this method's number, size
         // order.
         restartScope.d = new BoardSectionContent(
            size, number, changed
         );
      }
   }

   public static final void framedContent(int count, s0.l_2 modifier, i0_2 composer, int changed) {
      composer.X(838534977);
      int dirty = (composer.d(count) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16);
      if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
         // dirty >> 3 & 0xe moves the modifier's bits 4-5 into bits 1-2, then 0xc30 is added. For
         // example, dirty 32 gives 4, so the flags are 0xc34.
         r.i_2.a(modifier, s0.a_2.h, m0.j_2.d(-1068385385, new BoardSizeContent(count), composer), composer, dirty >> 3 & 0xe | 0xc30, 4);
      } else {
         composer.S();
      }
      y1_2 restartScope = composer.r();
      if (restartScope != null) {
         restartScope.d = new ActionBarContent(
            count, modifier, changed
         );
      }
   }
}
