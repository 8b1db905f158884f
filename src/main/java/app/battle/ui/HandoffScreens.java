/*
 * Draws three Compose pieces: a full-screen prompt telling a named player to take the device, a
 * square turn counter showing a number over a canvas, and a centered box whose content is built
 * from a count. Each function follows the same pattern. It opens a restart group, builds dirty
 * bits from the caller's flags and the composer's change checks, draws only when shouldExecute
 * allows and skips to the group end otherwise. It then registers a restart object holding its own
 * arguments, so the runtime can call it again with them.
 */
package app.battle.ui;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;

import app.board.ValueDecoder;

import app.battleship.MessageState;
import app.game.Player;
import app.game.ui.ComposableLambda;
import app.pointer.AppLocals;
import app.pointer.ToggleReserve;

import app.compose.Nodes;
import app.foundation.Backgrounds;
import app.layouts.Layouts;
import app.material.TextKt;
import app.material.Themes;
import app.units.Units;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import net.tigr.navyfleetbattle.R;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.platform.CompositionLocalsKt;

import ui.ColorPalette;

public abstract class HandoffScreens {

   public static final float PANEL_WIDTH = 320;
   public static final float PANEL_HEIGHT = 460;
   /**
    * Set from PANEL_HEIGHT, so changing PANEL_HEIGHT also changes this bound.
    */
   public static final float MAX_BOARD_SIZE = PANEL_HEIGHT;

   public static final void handoffScreen(MessageState messageState, Function0 onReady, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(onReady, "onReady");
      composer.startRestartGroup(-1839128720);
      // Each argument adds 4 if changed or 2 if not for messageState, and 32 or 16 for onReady.
      // With both unchanged and changed 0, dirty is 18, and the test below skips drawing.
      int dirty = (composer.changed(messageState) ? 4 : 2) | changed | (composer.changedInstance(onReady) ? 32 : 16);
      // With mask 0x13 this test is false only when bits 1 and 4 are set and bit 0 is clear (value
      // 18), which is the "both unchanged" codes 2 and 16. It then falls through to skipToGroupEnd().
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         int playerNumber;
         // Any player value other than Player.ONE, including null, is shown as player 2.
         if (messageState.player == Player.ONE) {
            playerNumber = 1;
         } else {
            playerNumber = 2;
         }
         // The player number fills the title string's format argument.
         String title = StringResources_androidKt.stringResource(R.string.handoff_title, new Object[]{playerNumber}, composer, 0);
         // Ordinal 0 selects the placement text and 1 the battle text. Any other ordinal opens and
         // closes an empty group, then throws NoWhenBranchMatchedException.
         int ordinal = messageState.kind.ordinal();
         String phaseText;
         if (ordinal != 0) {
            if (ordinal != 1) {
               // Each branch wraps its string lookup in its own replace group key, so the slot
               // table keeps the branches apart when the kind changes between passes.
               composer.startReplaceGroup(2123832996);
               composer.endReplaceGroup();
               throw new NoWhenBranchMatchedException();
            }
            composer.startReplaceGroup(2123837175);
            phaseText = StringResources_androidKt.stringResource(R.string.handoff_battle, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(2123834746);
            phaseText = StringResources_androidKt.stringResource(R.string.handoff_placement, composer, 0);
            composer.endReplaceGroup();
         }
         String secretText = StringResources_androidKt.stringResource(R.string.handoff_secret, composer, 0);
         String readyText = StringResources_androidKt.stringResource(R.string.action_ready, composer, 0);
         // Read from the composition local here and passed on to the content lambda.
         ToggleReserve toggleReserve = (ToggleReserve) composer.consume(AppLocals.LocalToggleReserve);

         // Fills the screen with a rectangle in Color01. The remembered lambda, under key
         // 2030103514, carries the player number, all four strings and onReady into
         // BattleLayoutContent.
         BoxWithConstraintsKt.BoxWithConstraints(
            Backgrounds.background(Layouts.FillMaxSize, ColorPalette.Color01, RectangleShapeKt.getRectangleShape()), null, false,
            (Function3) ComposableLambdaKt.rememberComposableLambda(2030103514, true, new BattleLayoutContent(toggleReserve, playerNumber, title, phaseText, secretText, readyText, onReady), composer, 54),
            composer, 3078, 6
         );
      } else {
         composer.skipToGroupEnd();
      }
      // endRestartGroup returns null when the runtime does not need a restart scope, and then none
      // is registered.
      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope(new ComposableLambda(
            changed, 4, messageState, onReady
         ));
      }
   }

   public static final void turnCounter(int number, float size, Composer composer, int changed) {
      composer.startRestartGroup(1857831213);
      // Bit pairs follow handoffScreen: 4 or 2 for number, 32 or 16 for size.
      int dirty = changed | (composer.changed(number) ? 4 : 2) | (composer.changed(size) ? 32 : 16);
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // The font is 52% of size, converted through LocalDensity, e.g. size 40
         // gives 20.8 before conversion.
         Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
         long fontSize = Units.toSp(density, Units.toPx(density, 0.52F * size));
         // The box is a square, size by size.
         Modifier sizedModifier = Layouts.size(Modifier.Companion, size);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, sizedModifier);

         ComposeUiNode.Companion.getClass();

         // When the composer is inserting, a new layout node is created; otherwise the existing
         // node at this position is reused. startReusableNode must be matched by the endNode call
         // below.
         Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         // The measure policy, composition locals, key hash and modifier are written onto the node
         // in this order.
         Nodes.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Nodes.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Integer keyHash = hashCode;
         Nodes.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
         Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
         Nodes.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());

         Modifier fillMaxSize = Layouts.FillMaxSize;

         // A new ValueDecoder(14) is built only when rememberedValue() yields Empty. Otherwise the
         // remembered object is used again.
         Object remembered = composer.rememberedValue();
         // A new ValueDecoder(14) is built only on the first pass. The same object then serves as
         // the Canvas draw function on later passes.
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ValueDecoder(14);
            composer.updateRememberedValue(remembered);
         }
         // Emitted before the text, so the box draws the canvas under the number.
         CanvasKt.Canvas(fillMaxSize, (Function1) remembered, composer, 54);

         // Displays number as decimal text in bold Color01, with the font size computed above.
         String text = String.valueOf(number);
         long color = ColorPalette.Color01;
         FontWeight fontWeight = FontWeight.Companion.getBold();
         TextKt.text(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
            Themes.textStyle(color, fontSize, fontWeight, 0L, 16744408), composer, 0,
            27648, 106494
         );
         // Closes the box node opened by startReusableNode.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The arguments go in the order size then number, the reverse of this method's
         // parameters.
         restartScope.updateScope(new BoardSectionContent(
            size, number, changed
         ));
      }
   }

   public static final void framedContent(int count, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(838534977);
      int dirty = (composer.changed(count) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         // dirty >> 3 & 0xe moves modifier's bits into the slot for BoxWithConstraints' first
         // argument. A changed modifier gives 32 >> 3 = 4, an unchanged one 16 >> 3 = 2. The count
         // reaches the content only through BoardSizeContent.
         BoxWithConstraintsKt.BoxWithConstraints(modifier, Alignment.Companion.getCenter(), false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1068385385, true, new BoardSizeContent(count), composer, 54), composer, dirty >> 3 & 0xe | 0xc30, 4);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope(new ActionBarContent(
            count, modifier, changed
         ));
      }
   }
}
