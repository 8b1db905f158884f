package app.battle.ui;

import app.battleship.FleetEntry;
import app.battleship.PlacementState;

import app.game.ui.RestartLambda;

import app.game.Board;
import app.game.GameMode;
import app.game.Orientation;
import app.game.Player;
import app.game.ShipType;

import app.navy.ui.UiHelpers;

import app.pointer.AppLocals;
import app.pointer.SoundToggleLambda;
import app.pointer.ToggleDispatchLambda;
import app.pointer.ToggleReserve;
import app.pointer.ToggleSemanticsLambda;

import app.coroutines.g1_2;
import app.coroutines.i0_2;
import app.coroutines.s1;
import app.coroutines.w2_2;
import app.coroutines.y1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import n.x_2;

import net.tigr.navyfleetbattle.R;

import o.m0_2;

import q1.w_2;

import r.n0_2;
import r.o0_2;
import r.p0_2;

import ui.ColorPalette;

import z.j0_2;
import z.k0_2;
import z.l0_2;

import z0.h0_2;

/**
 * The sizes here are shared by every fleet item; maxShipLength is computed once, when the class
 * loads, from ShipType.ENTRIES.
 */
public abstract class PlacementScreens {
   public static final int maxShipLength;
   public static final float gridGap;
   public static final float cellSize;
   public static final float gridPadding;

   static {
      // Longest ship length across all ship types
      z3.b_2 entries = ShipType.ENTRIES;
      // This throws a NullPointerException if ENTRIES is null, so class loading fails before any
      // scan runs.
      entries.getClass();
      g4.b_2 iterator = new g4.b_2(entries);
      // With no ship types there is no maximum to take, so class loading fails here instead of
      // producing a default length of zero.
      if (!iterator.hasNext()) {
         throw new NoSuchElementException();
      }
      // The first entry seeds the maximum. The loop keeps the larger value, so for ship lengths 4,
      // 3, 2, 1 the result is 4.
      int longest = ((ShipType) iterator.next()).length;
      while (iterator.hasNext()) {
         int length = ((ShipType) iterator.next()).length;
         if (longest < length) {
            longest = length;
         }
      }
      maxShipLength = longest;
      gridGap = 12;
      cellSize = 120;
      // The padding is the same value as the gap: 12.
      gridPadding = gridGap;
   }

   public static final void PlacementActionRow(final Orientation orientation, final f4.a_2 onRotate, final f4.a_2 onRandom, final f4.a_2 onClear, s0.l_2 modifier, i0_2 composer, final int $changed) {
      composer.X(37912956);
      // Each argument sets one of two values in its own slot (4 or 2, 32 or 16, 256 or 128, 2048
      // or 1024). The slot from $changed at 0x2000 covers the modifier.
      int $dirty = $changed | (composer.d(orientation.ordinal()) ? 4 : 2) | (composer.h(onRotate) ? 32 : 16)
            | (composer.h(onRandom) ? 256 : 128) | (composer.h(onClear) ? 2048 : 1024);
      // The test is false only when bit 0 is clear and every masked slot holds its lower value: 2
      // + 16 + 128 + 1024 + 8192 = 9362.
      if (composer.P($dirty & 1, ($dirty & 0x2493) != 9362)) {
         String current = o2.a_2.P(R.string.orientation_current,
               new Object[]{o2.a_2.O(orientation == Orientation.HORIZONTAL ? R.string.orientation_horizontal
               : R.string.orientation_vertical, composer)}, composer);
         o0_2 rowPolicy = n0_2.a(r.g_2.g(6), s0.a_2.m, composer, 6);
         int compositeKey = Long.hashCode(composer.T);
         s1 locals = composer.l();
         s0.l_2 rowModifier = m0_2.S(composer, modifier);
         q1.f_2.b.getClass();
         w_2 nodeFactory = q1.e_2.b;
         // Emit the row layout node
         composer.Y();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }
         c0.q_2.v(composer, q1.e_2.e, rowPolicy);
         c0.q_2.v(composer, q1.e_2.d, locals);
         Integer boxedKey = compositeKey;
         c0.q_2.v(composer, q1.e_2.f, boxedKey);
         c0.q_2.r(composer, q1.e_2.g);
         c0.q_2.v(composer, q1.e_2.c, rowModifier);
         String rotateLabel = o2.a_2.O(R.string.action_rotate, composer);
         s0.l_2 rotateModifier = p0_2.a(1.2F);
         // A new semantics block is built only when the orientation text differs or the stored
         // value equals c0.j_2.a. Otherwise the stored block is reused.
         boolean currentChanged = composer.f(current);
         Object semantics = composer.M();
         if (currentChanged || semantics == c0.j_2.a) {
            semantics = new ToggleSemanticsLambda(current, 1);
            composer.f0(semantics);
         }
         f4.c_2 semanticsBlock = (f4.c_2) semantics;
         AtomicInteger semanticsIds = x1.l_2.a;
         // onRotate's slot (32 or 16) is passed straight into the second slot of the button's
         // flags.
         a.a_2.a(rotateLabel, onRotate, rotateModifier.c(new x1.b_2(semanticsBlock)), false, null, composer, $dirty & 0x70 | 0x6000, 8);
         // Shifting right by 3 moves onRandom's slot from 256/128 down to 32/16.
         a.a_2.a(o2.a_2.O(R.string.action_random, composer), onRandom, p0_2.a(1.0F), false, null, composer, $dirty >> 3 & 0x70 | 0x6000,
               8);
         // Shifting right by 6 moves onClear's slot from 2048/1024 down to 32/16. Unlike the other
         // two buttons, this call gets no 0x6000.
         a.a_2.a(o2.a_2.O(R.string.action_clear, composer), onClear, p0_2.a(1.0F), false, null, composer, $dirty >> 6 & 0x70, 24);
         composer.p(true);
      } else {
         composer.S();
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new ActionRowRestart(orientation, onRotate, onRandom, onClear, modifier, $changed);
      }
   }

   public static final void PlacementBoard(final PlacementState placementState, final f4.c_2 onCellTap, final f4.c_2 onCellPress, s0.l_2 modifier, i0_2 composer, final int $changed) {
      composer.X(1617438384);
      int $dirty = $changed | (composer.h(placementState) ? 4 : 2) | (composer.h(onCellTap) ? 32 : 16)
            | (composer.h(onCellPress) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024);
      // The false case needs bit 0 clear and all four slots at their lower values: 2 + 16 + 128 +
      // 1024 = 1170.
      if (composer.P($dirty & 1, ($dirty & 0x493) != 1170)) {
         Board board = placementState.board;
         List placedShips = placementState.placedShips;
         Object previewCells = placementState.previewCells;
         boolean previewValid = placementState.previewValid;
         int shifted = $dirty << 3;
         // In the first flag word, modifier's slot moves from 2048/1024 down to 32/16, matching
         // modifier as the second argument. In the second word, onCellTap's slot moves from 32/16
         // up to 256/128 and onCellPress's from 256/128 up to 2048/1024, since they are the last
         // two arguments.
         UiHelpers.BoardScreen(board, modifier, placedShips, true, null, null, (List) previewCells, previewValid, false, null, null, true,
               onCellTap, onCellPress, composer, $dirty >> 6 & 0x70 | 0xc00, shifted & 0x380 | 0x30 | shifted & 0x1c00, 1840);
      } else {
         composer.S();
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new BoardRestart(placementState, onCellTap, onCellPress, modifier, $changed);
      }
   }

   public static final void PlacementHeader(final PlacementState placementState, s0.l_2 modifier, i0_2 composer, final int $changed) {
      composer.X(1813845643);
      // The modifier slot is always given 0x30. Its 0x10 bit therefore always falls inside the
      // 0x13 mask, and only placementState's slot and bit 0 decide the test against 18.
      int $dirty = $changed | (composer.h(placementState) ? 4 : 2) | 0x30;
      s0.l_2 restartModifier;
      if (composer.P($dirty & 1, ($dirty & 0x13) != 18)) {
         // The column is built from r.i_2.a instead of the modifier argument, so that argument has
         // no effect on this path.
         s0.l_2 columnModifier = r.i_2.n(r.i_2.a, 0.0F, ((ToggleReserve) composer.j(AppLocals.LocalToggleReserve)).bottomPadding, 11);
         r.w_2 columnPolicy = r.u_2.a(r.g_2.b, s0.a_2.o, composer, 0);
         int columnKey = Long.hashCode(composer.T);
         s1 columnLocals = composer.l();
         s0.l_2 columnMaterialized = m0_2.S(composer, columnModifier);
         q1.f_2.b.getClass();
         w_2 nodeFactory = q1.e_2.b;
         // Emit the column layout node
         composer.Y();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }
         q1.d_2 setPolicy = q1.e_2.e;
         c0.q_2.v(composer, setPolicy, columnPolicy);
         q1.d_2 setLocals = q1.e_2.d;
         c0.q_2.v(composer, setLocals, columnLocals);
         Integer boxedKey = columnKey;
         q1.d_2 setKey = q1.e_2.f;
         c0.q_2.v(composer, setKey, boxedKey);
         q1.c_2 attach = q1.e_2.g;
         c0.q_2.r(composer, attach);
         q1.d_2 setModifier = q1.e_2.c;
         c0.q_2.v(composer, setModifier, columnMaterialized);
         o0_2 rowPolicy = n0_2.a(r.g_2.g(8), s0.a_2.n, composer, 54);
         int rowKey = Long.hashCode(composer.T);
         s1 rowLocals = composer.l();
         s0.i_2 emptyModifier = s0.i_2.a;
         s0.l_2 rowMaterialized = m0_2.S(composer, emptyModifier);
         // Emit the title row layout node
         composer.Y();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }
         c0.q_2.v(composer, setPolicy, rowPolicy);
         c0.q_2.v(composer, setLocals, rowLocals);
         c0.q_2.v(composer, setKey, rowKey);
         c0.q_2.r(composer, attach);
         c0.q_2.v(composer, setModifier, rowMaterialized);
         String title = o2.a_2.O(R.string.placement_title, composer);
         w2_2 typographyLocal = l0_2.a;
         a2.n0_2 titleStyle = ((k0_2) composer.j(typographyLocal)).h;
         j0_2.b(title, null, ColorPalette.Color07, 0L, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 384, 24960, 110586);
         // Only pass-and-play shows a player label. Player.ONE is shown as 1, and any other player
         // as 2.
         if (placementState.mode == GameMode.PASS_AND_PLAY) {
            composer.W(-259117268);
            String playerLabel = o2.a_2.P(R.string.player_label, new Object[]{placementState.player == Player.ONE ? 1 : 2}, composer);
            a2.n0_2 playerStyle = ((k0_2) composer.j(typographyLocal)).h;
            j0_2.b(playerLabel, null, ColorPalette.Color05, 0L, null, 0L, null, 0L, 0, false, 1, 0, playerStyle, composer, 384, 24576, 114682);
            composer.p(false);
         } else {
            composer.W(-258779523);
            composer.p(false);
         }
         composer.p(true);
         String hint;
         // The checks run in order. A fully placed fleet shows the ready hint even though
         // placedShips is not empty. The remove hint is used only once some ships are placed and
         // not all of them.
         if (placementState.allPlaced) {
            composer.W(293750478);
            hint = o2.a_2.O(R.string.placement_hint_ready, composer);
            composer.p(false);
         } else if (placementState.placedShips.isEmpty()) {
            composer.W(293753263);
            hint = o2.a_2.O(R.string.placement_hint_select, composer);
            composer.p(false);
         } else {
            composer.W(293755535);
            hint = o2.a_2.O(R.string.placement_hint_remove, composer);
            composer.p(false);
         }
         a2.n0_2 hintStyle = ((k0_2) composer.j(typographyLocal)).k;
         j0_2.b(hint, null, ColorPalette.Color06, 0L, null, 0L, null, 0L, 0, false, 2, 0, hintStyle, composer, 384, 24576, 114682);
         composer.p(true);
         // The restart gets the same fixed modifier the column was built with, so the next pass
         // lays out the same way.
         restartModifier = emptyModifier;
      } else {
         composer.S();
         restartModifier = modifier;
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new RestartLambda($changed, 5, placementState, restartModifier);
      }
   }

   public static final void PlacementScreen(final PlacementState placementState, final f4.c_2 onSelectClass, final f4.c_2 onCellTap, final f4.c_2 onCellPress, final f4.a_2 onRotate, final f4.a_2 onRandom, final f4.a_2 onClear, final f4.a_2 onReady, i0_2 composer, final int $changed) {
      g4.j_2.e(onSelectClass, "onSelectClass");
      g4.j_2.e(onCellTap, "onCellTap");
      g4.j_2.e(onCellPress, "onCellPress");
      g4.j_2.e(onRotate, "onRotate");
      g4.j_2.e(onRandom, "onRandom");
      g4.j_2.e(onClear, "onClear");
      g4.j_2.e(onReady, "onReady");
      composer.X(1921769142);
      int $dirty = $changed | (composer.h(placementState) ? 4 : 2) | (composer.h(onSelectClass) ? 32 : 16)
            | (composer.h(onCellTap) ? 256 : 128) | (composer.h(onCellPress) ? 2048 : 1024)
            | (composer.h(onRotate) ? 16384 : 8192) | (composer.h(onRandom) ? 131072 : 65536)
            | (composer.h(onClear) ? 1048576 : 524288) | (composer.h(onReady) ? 8388608 : 4194304);
      // There are eight argument slots. The false case needs each slot at its lower value,
      // 0x492492 (4793490), with bit 0 clear.
      if (composer.P($dirty & 1, (0x492493 & $dirty) != 4793490)) {
         PlacementScreenContent content = new PlacementScreenContent(placementState, onCellTap, onCellPress, onReady, onSelectClass, onRotate, onRandom, onClear);
         r.i_2.a(r.i_2.c, null, m0.j_2.d(-500832096, content, composer), composer, 3078, 6);
      } else {
         composer.S();
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new PlacementScreenRestart(placementState, onSelectClass, onCellTap, onCellPress, onRotate, onRandom, onClear, onReady, $changed);
      }
   }

   public static final void ReadyButton(final boolean enabled, final f4.a_2 onClick, s0.l_2 modifier, i0_2 composer, final int $changed) {
      composer.X(1169098237);
      int $dirty = $changed | (composer.g(enabled) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
      if (composer.P($dirty & 1, ($dirty & 0x93) != 146)) {
         // enabled's slot (4 or 2) is shifted left by 9 to 2048/1024, matching enabled as the
         // fourth argument. onClick's slot stays at 32/16.
         a.a_2.b(o2.a_2.O(R.string.action_ready, composer), onClick, modifier, enabled, 0L, 0L, 60, null, 0.0F, 1, null, composer,
               $dirty & 0x70 | 0x30180180 | $dirty << 9 & 0x1c00, 0, 1456);
      } else {
         composer.S();
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new SoundToggleLambda(enabled, onClick, modifier, $changed, 1);
      }
   }

   public static final void FleetList(final PlacementState placementState, final f4.c_2 onSelectClass, s0.l_2 modifier, i0_2 composer, final int $changed) {
      composer.X(465691557);
      int $dirty = $changed | (composer.h(placementState) ? 4 : 2) | (composer.h(onSelectClass) ? 32 : 16);
      if (composer.P($dirty & 1, ($dirty & 0x93) != 146)) {
         o0_2 rowPolicy = n0_2.a(r.g_2.g(6), s0.a_2.m, composer, 6);
         int compositeKey = Long.hashCode(composer.T);
         s1 locals = composer.l();
         s0.l_2 rowModifier = m0_2.S(composer, modifier);
         q1.f_2.b.getClass();
         w_2 nodeFactory = q1.e_2.b;
         // Emit the row layout node
         composer.Y();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }
         c0.q_2.v(composer, q1.e_2.e, rowPolicy);
         c0.q_2.v(composer, q1.e_2.d, locals);
         Integer boxedKey = compositeKey;
         c0.q_2.v(composer, q1.e_2.f, boxedKey);
         c0.q_2.r(composer, q1.e_2.g);
         c0.q_2.v(composer, q1.e_2.c, rowModifier);
         composer.W(-1042143804);
         ArrayList fleet = placementState.fleet;
         // The size is read once, so the loop covers the entries present when this pass starts.
         int size = fleet.size();
         int index = 0;
         while (index < size) {
            Object item = fleet.get(index);
            index++;
            FleetEntry entry = (FleetEntry) item;
            boolean selected = placementState.selectedType == entry.type;
            Orientation orientation = placementState.orientation;
            // The non-short-circuit | evaluates the entry check on every item, even when the
            // onSelectClass slot already holds 32.
            boolean invalid = ($dirty & 0x70) == 32 | composer.f(entry);
            Object onClick = composer.M();
            if (invalid || onClick == c0.j_2.a) {
               // Each click handler captures its own entry, so a tap selects that item's ship
               // type.
               onClick = new g1_2(3, onSelectClass, entry);
               composer.f0(onClick);
            }
            FleetItem(entry, selected, orientation, (f4.a_2) onClick, p0_2.a(1.0F), composer, 0);
         }
         composer.p(false);
         composer.p(true);
      } else {
         composer.S();
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new ToggleDispatchLambda(placementState, onSelectClass, modifier, $changed, 2);
      }
   }

   public static final void FleetItem(final FleetEntry entry, final boolean selected, final Orientation orientation, final f4.a_2 onClick, s0.l_2 modifier, i0_2 composer, final int $changed) {
      int remaining = entry.remaining;
      composer.X(-708466226);
      int $dirty = $changed | (composer.f(entry) ? 4 : 2) | (composer.g(selected) ? 32 : 16)
            | (composer.d(orientation.ordinal()) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024)
            | (composer.f(modifier) ? 16384 : 8192);
      if (composer.P($dirty & 1, ($dirty & 0x2493) != 9362)) {
         ShipType shipType = entry.type;
         // A type with no ships left (remaining 0 or less) is not clickable and is drawn in the
         // dimmed colors.
         boolean available = remaining > 0;
         u.d_2 shape = u.e_2.a(12);
         s0.l_2 background = n.q_2.c(w0.g_2.a(r.i_2.g(modifier, cellSize), shape), selected ? ColorPalette.Color03 : ColorPalette.Color02, z0.u_2.b);
         // The selected item gets a 3-wide border in Color07. Any other item gets a 1-wide border
         // in Color04.
         float borderWidth = selected ? (float) 3 : 1;
         long borderColor = selected ? ColorPalette.Color07 : ColorPalette.Color04;
         h0_2 borderBrush = new h0_2(borderColor);
         s0.l_2 clickable = n.q_2.e(background.c(new x_2(borderWidth, borderBrush, shape)), available, null, onClick, 14);
         float spacing = 3;
         s0.l_2 padded = r.i_2.l(clickable, spacing, 6);
         s0.b_2 centerHorizontally = s0.a_2.p;
         r.w_2 columnPolicy = r.u_2.a(r.g_2.g(spacing), centerHorizontally, composer, 54);
         int compositeKey = Long.hashCode(composer.T);
         s1 locals = composer.l();
         s0.l_2 columnModifier = m0_2.S(composer, padded);
         q1.f_2.b.getClass();
         w_2 nodeFactory = q1.e_2.b;
         // Emit the column layout node
         composer.Y();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }
         c0.q_2.v(composer, q1.e_2.e, columnPolicy);
         c0.q_2.v(composer, q1.e_2.d, locals);
         Integer boxedKey = compositeKey;
         c0.q_2.v(composer, q1.e_2.f, boxedKey);
         c0.q_2.r(composer, q1.e_2.g);
         c0.q_2.v(composer, q1.e_2.c, columnModifier);
         int length = shipType.length;
         long shipColor = available ? ColorPalette.Color25 : ColorPalette.Color29;
         // orientation's slot (256 or 128) is shifted left by 3 to 2048/1024, matching orientation
         // as the fourth argument. The fixed 0x1b0 covers the two constant arguments before it.
         int layoutFlags = $dirty << 3 & 0x1c00 | 0x1b0;
         // The longest length from the static scan is passed with each ship's own length. A longer
         // ShipType therefore changes what every item receives.
         UiHelpers.OrientedFleetLayout(length, maxShipLength, gridGap, orientation, shipColor, null, composer, layoutFlags);
         int ordinal = shipType.ordinal();
         int nameRes;
         // Names are chosen by declaration position in ShipType, from 0 to 3. Reordering the enum
         // swaps the names, and a fifth type throws m3.c_2 here.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     throw new m3.c_2();
                  }
                  nameRes = R.string.ship_boat;
               } else {
                  nameRes = R.string.ship_destroyer;
               }
            } else {
               nameRes = R.string.ship_cruiser;
            }
         } else {
            nameRes = R.string.ship_battleship;
         }
         String name = o2.a_2.O(nameRes, composer);
         w2_2 typographyLocal = l0_2.a;
         a2.n0_2 nameStyle = a2.n0_2.a(((k0_2) composer.j(typographyLocal)).n, 0L, a.a_2.E(12), null, null, 0L, null, 0L, null, 16777213);
         j0_2.b(name, null, available ? ColorPalette.Color05 : ColorPalette.Color06, 0L, null, 0L, new k2.k_2(3), 0L, 2, false, 1, 0, nameStyle, composer, 0,
               24960, 109562);
         String count = o2.a_2.P(R.string.fleet_count, new Object[]{remaining}, composer);
         a2.n0_2 countStyle = ((k0_2) composer.j(typographyLocal)).h;
         j0_2.b(count, null, available ? ColorPalette.Color07 : ColorPalette.Color06, 0L, null, 0L, null, 0L, 0, false, 1, 0, countStyle, composer, 0, 24576,
               114682);
         composer.p(true);
      } else {
         composer.S();
      }

      y1_2 scope = composer.r();
      if (scope != null) {
         scope.d = new GateScreenContent(entry, selected, orientation, onClick, modifier, $changed);
      }
   }
}
