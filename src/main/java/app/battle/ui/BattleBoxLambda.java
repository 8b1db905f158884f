package app.battle.ui;

import app.board.h0_2;

import app.game.Cell;

import app.coroutines.i0_2;
import app.coroutines.s1;

import app.battleship.GameState;

import java.util.ArrayList;

import net.tigr.navyfleetbattle.R;

import o.m0_2;

import q1.w_2;

import r.e0_2;
import r.j0_2;
import r.n0_2;
import r.o0_2;
import r.p0_2;
import r.y_2;

import screen.ScreenInsets;

import widgets.Actions;

/**
 * Content block for a BoxWithConstraints scope with two variants fixed by the constructor. Variant
 * 0 lays out the battle screen from a GameState. Variant 1 lays out three actions inside j0_2
 * padding. Each call picks one of two layouts from the scope's width and height.
 */
public final class BattleBoxLambda implements f4.f_2 {
    public final int variant;
    public final Object battleState;
    public final s3.c_2 config;
    public final Object fleetConfig;
    public final f4.a_2 fireAction;

    /**
     * Sets variant 0, so d casts battleState to GameState, config to f4.c_2 and fleetConfig to
     * ScreenInsets. Note that fireAction is the last argument here but the second in the variant 1
     * constructor.
     */
    public BattleBoxLambda(GameState battleState, f4.c_2 config, ScreenInsets fleetConfig, f4.a_2 fireAction) {
        variant = 0;
        this.battleState = battleState;
        this.config = config;
        this.fleetConfig = fleetConfig;
        this.fireAction = fireAction;
    }

    @Override
    public final Object d(Object scopeObject, Object composerObject, Object changedObject) {
        switch (variant) {
            case 0:
                {
                    y_2 fillHeight = r.i_2.b;
                    y_2 fillSize = r.i_2.c;
                    GameState state = (GameState) battleState;
                    ArrayList enemyShips = state.enemyShips;
                    ArrayList playerShips = state.playerShips;
                    Cell selectedCell = state.selectedCell;
                    boolean playerTurn = state.playerTurn;
                    f4.c_2 onCellClick = (f4.c_2) config;
                    ScreenInsets insets = (ScreenInsets) fleetConfig;
                    r.t_2 scope = (r.t_2) scopeObject;
                    i0_2 composer = (i0_2) composerObject;
                    int intValue = (Integer) changedObject;
                    s0.b_2 rowAlignment = s0.a_2.o;
                    s0.c_2 columnAlignment = s0.a_2.m;
                    g4.j_2.e(scope, "$this$BoxWithConstraints");
                    if ((intValue & 6) == 0) {
                        intValue |= composer.f(scope) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    h0_2 applier = composer.a_3;
                    if (composer.P(skipFlag, changed)) {
                        int orientation = l2.f_2.a(scope.b(), scope.a());
                        f4.a_2 onFire = fireAction;
                        // wider than tall
                        if (orientation > 0) {
                            composer.W(509654898);
                            float sideWidth = BattleScreenKt.computeCellSize(scope.b());
                            float width = scope.b();
                            float height = scope.a();
                            float padding = BattleScreenKt.BoardPadding;
                            float sides = 2;
                            float spacing = BattleScreenKt.BoardSpacing;
                            // 0.55769235 is 1.45 / (1.45 + 1.15), the board's share of the two
                            // factors given to p0_2.a below. Example: width 800, padding 10,
                            // spacing 8, cell size 200 gives (800 - 20 - 16 - 200) * 0.5577 ≈
                            // 314.5.
                            float boardWidth = (width - padding * sides - spacing * sides - BattleScreenKt.computeCellSize(width)) * 0.55769235F;
                            // The gap is 8.5% of whichever value o2.a_2.y returns from the board
                            // width and the height minus top and bottom padding.
                            float gapValue = ((l2.f_2) o2.a_2.y(new l2.f_2(boardWidth), new l2.f_2(height - sides * padding))).d * 0.085F;
                            l2.f_2 gap = new l2.f_2(gapValue);
                            l2.f_2 zero = new l2.f_2(0);
                            // boardWidth goes negative when padding, spacing and the side column
                            // exceed the width. The gap is clamped here so BoardGrid never
                            // receives a negative value.
                            if (gap.compareTo(zero) < 0) {
                                gap = zero;
                            }
                            s0.l_2 paddedModifier = r.i_2.k(fillSize, padding);
                            o0_2 columnPolicy = n0_2.a(r.g_2.g(spacing), columnAlignment, composer, 6);
                            // Long.hashCode folds the long into an int, for example 0x100000002L
                            // becomes 1 ^ 2 = 3.
                            int compositeKey = Long.hashCode(composer.T);
                            s1 localMap = composer.l();
                            s0.l_2 materialized = m0_2.S(composer, paddedModifier);
                            q1.f_2.b.getClass();
                            w_2 nodeFactory = q1.e_2.b;
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            q1.d_2 setPolicy = q1.e_2.e;
                            c0.q_2.v(composer, setPolicy, columnPolicy);
                            q1.d_2 setLocals = q1.e_2.d;
                            c0.q_2.v(composer, setLocals, localMap);
                            Integer integer = compositeKey;
                            q1.d_2 setKeyHash = q1.e_2.f;
                            c0.q_2.v(composer, setKeyHash, integer);
                            q1.c_2 nodeCheck = q1.e_2.g;
                            c0.q_2.r(composer, nodeCheck);
                            q1.d_2 setModifier = q1.e_2.c;
                            c0.q_2.v(composer, setModifier, materialized);
                            // 1.45 here and 1.15 for the next container produce the 0.55769235
                            // factor in boardWidth. Change all three together.
                            s0.l_2 boardModifier = p0_2.a(1.45F).c(fillHeight);
                            s0.d_2 alignment = s0.a_2.e;
                            float gapDp;
                            // gapDp is kept so FleetOverlay receives exactly the same gap as the
                            // grid.
                            BattleScreenKt.BoardGrid(state, onCellClick, boardModifier, alignment, new l2.f_2(gapDp = gap.d), composer, 3072, 0);
                            s0.l_2 rowModifier = p0_2.a(1.15F).c(fillHeight);
                            float rowSpacing = 8;
                            r.w_2 rowPolicy = r.u_2.a(r.g_2.g(rowSpacing), rowAlignment, composer, 6);
                            int compositeKey1 = Long.hashCode(composer.T);
                            s1 localMap1 = composer.l();
                            s0.l_2 materialized1 = m0_2.S(composer, rowModifier);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            c0.q_2.v(composer, setPolicy, rowPolicy);
                            c0.q_2.v(composer, setLocals, localMap1);
                            c0.q_2.v(composer, setKeyHash, compositeKey1);
                            c0.q_2.r(composer, nodeCheck);
                            c0.q_2.v(composer, setModifier, materialized1);
                            // The weight is a positive literal, so this never triggers. A literal
                            // of zero or below would reach s.a_2.a before e0_2 is built.
                            if (!(1.0F > 0.0)) {
                                s.a_2.a("invalid weight; must be greater than zero");
                            }
                            s0.l_2 weighted = new e0_2(1.0F, false);
                            y_2 fillWidth = r.i_2.a;
                            BattleScreenKt.FleetOverlay(state, weighted.c(fillWidth), alignment, new l2.f_2(gapDp), composer, 384, 0);
                            // Fire is enabled only on the player's turn with a selected cell. A
                            // null selectedCell disables it.
                            Actions.actionButton(o2.a_2.O(R.string.action_fire, composer), onFire, fillWidth, playerTurn && selectedCell != null, composer, 384);
                            // This p(true) pairs with the Y() of the weighted container. Children
                            // emitted after it go back into the outer container.
                            composer.p(true);
                            // The side container's width uses the same computeCellSize result that
                            // was subtracted for boardWidth, so the two parts share the width. It
                            // is offset from the top by insets.topInset.
                            s0.l_2 sideModifier = r.i_2.n(r.i_2.s(sideWidth).c(fillHeight), insets.topInset, 0.0F, 13);
                            r.w_2 sidePolicy = r.u_2.a(r.g_2.g(rowSpacing), rowAlignment, composer, 6);
                            int compositeKey2 = Long.hashCode(composer.T);
                            s1 localMap2 = composer.l();
                            s0.l_2 materialized2 = m0_2.S(composer, sideModifier);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            c0.q_2.v(composer, setPolicy, sidePolicy);
                            c0.q_2.v(composer, setLocals, localMap2);
                            c0.q_2.v(composer, setKeyHash, compositeKey2);
                            c0.q_2.r(composer, nodeCheck);
                            c0.q_2.v(composer, setModifier, materialized2);
                            BattleScreenKt.StatusBar(state, fillWidth, composer, 48);
                            // Each section gets 2 here, whereas the compact layout passes 4 for
                            // the player's and 1 for the enemy's.
                            BattleScreenKt.BoardSection(false, playerShips, 2, fillWidth, composer, 3462);
                            BattleScreenKt.BoardSection(true, enemyShips, 2, fillWidth, composer, 3462);
                            // Three closings follow: the side container, the outer container, and
                            // finally p(false) for the W() that started this branch.
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.W(513209141);
                            // The compact layout uses a fixed padding of 10 and spacing of 8
                            // instead of BoardPadding and BoardSpacing.
                            s0.l_2 paddedModifier = r.i_2.k(fillSize, 10);
                            float spacing = 8;
                            r.w_2 rowPolicy = r.u_2.a(r.g_2.g(spacing), rowAlignment, composer, 6);
                            int compositeKey = Long.hashCode(composer.T);
                            s1 localMap = composer.l();
                            s0.l_2 materialized = m0_2.S(composer, paddedModifier);
                            q1.f_2.b.getClass();
                            w_2 nodeFactory = q1.e_2.b;
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            q1.d_2 setPolicy = q1.e_2.e;
                            c0.q_2.v(composer, setPolicy, rowPolicy);
                            q1.d_2 setLocals = q1.e_2.d;
                            c0.q_2.v(composer, setLocals, localMap);
                            Integer integer = compositeKey;
                            q1.d_2 setKeyHash = q1.e_2.f;
                            c0.q_2.v(composer, setKeyHash, integer);
                            q1.c_2 nodeCheck = q1.e_2.g;
                            c0.q_2.r(composer, nodeCheck);
                            q1.d_2 setModifier = q1.e_2.c;
                            c0.q_2.v(composer, setModifier, materialized);
                            s0.l_2 fillWidth = r.i_2.a;
                            // In this layout only the status bar is inset, using insets.endInset
                            // rather than topInset.
                            BattleScreenKt.StatusBar(state, r.i_2.n(fillWidth, 0.0F, insets.endInset, 11), composer, 0);
                            BattleScreenKt.BoardSection(false, playerShips, 4, fillWidth, composer, 3462);
                            if (!(1.5F > 0.0)) {
                                s.a_2.a("invalid weight; must be greater than zero");
                            }
                            // The default mask 24 is 8 + 16, the bits of the fourth and fifth
                            // arguments, which are both passed as null here.
                            BattleScreenKt.BoardGrid(state, onCellClick, new e0_2(1.5F, true).c(fillWidth), null, null, composer, 0, 24);
                            Actions.actionButton(o2.a_2.O(R.string.action_fire, composer), onFire, fillWidth, playerTurn && selectedCell != null, composer, 384);
                            if (!(1.0F > 0.0)) {
                                s.a_2.a("invalid weight; must be greater than zero");
                            }
                            s0.l_2 columnModifier = fillWidth.c(new e0_2(1.0F, true));
                            o0_2 columnPolicy = n0_2.a(r.g_2.g(spacing), columnAlignment, composer, 6);
                            int compositeKey1 = Long.hashCode(composer.T);
                            s1 localMap1 = composer.l();
                            s0.l_2 materialized1 = m0_2.S(composer, columnModifier);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            c0.q_2.v(composer, setPolicy, columnPolicy);
                            c0.q_2.v(composer, setLocals, localMap1);
                            c0.q_2.v(composer, setKeyHash, compositeKey1);
                            c0.q_2.r(composer, nodeCheck);
                            c0.q_2.v(composer, setModifier, materialized1);
                            // The default mask 12 is 4 + 8, matching the null third and fourth
                            // arguments.
                            BattleScreenKt.FleetOverlay(state, p0_2.a(1.0F).c(fillHeight), null, null, composer, 0, 12);
                            // The enemy section has a fixed width of CompactBoardSize, while the
                            // weighted column takes the remaining width.
                            BattleScreenKt.BoardSection(true, enemyShips, 1, r.i_2.s(BattleScreenKt.CompactBoardSize).c(fillHeight), composer, 3462);
                            // These close the inner column, then the outer container, then the W()
                            // group. Keep them in this order.
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        }
                    } else {
                        composer.S();
                    }
                    return s3.m_2.a;
                }
            default:
                {
                    y_2 fillWidth = r.i_2.a;
                    y_2 fillSize = r.i_2.c;
                    // In this variant battleState holds the j0_2 padding and config and
                    // fleetConfig hold the second and third actions. fireAction is the first
                    // action.
                    j0_2 padding = (j0_2) battleState;
                    f4.a_2 secondAction = (f4.a_2) config;
                    f4.a_2 thirdAction = (f4.a_2) fleetConfig;
                    r.t_2 scope = (r.t_2) scopeObject;
                    i0_2 composer = (i0_2) composerObject;
                    int intValue = (Integer) changedObject;
                    s0.b_2 rowAlignment = s0.a_2.p;
                    g4.j_2.e(scope, "$this$BoxWithConstraints");
                    if ((intValue & 6) == 0) {
                        intValue |= composer.f(scope) ? 4 : 2;
                    }
                    boolean changed = (intValue & 0x13) != 18;
                    int skipFlag = intValue & 1;
                    h0_2 applier = composer.a_3;
                    if (composer.P(skipFlag, changed)) {
                        int orientation = l2.f_2.a(scope.b(), scope.a());
                        f4.a_2 firstAction = fireAction;
                        // wider than tall
                        if (orientation > 0) {
                            composer.W(1535146810);
                            s0.l_2 paddedModifier = r.i_2.j(fillSize, padding);
                            o0_2 columnPolicy = n0_2.a(r.g_2.g(24), s0.a_2.n, composer, 54);
                            int compositeKey = Long.hashCode(composer.T);
                            s1 localMap = composer.l();
                            s0.l_2 materialized = m0_2.S(composer, paddedModifier);
                            q1.f_2.b.getClass();
                            w_2 nodeFactory = q1.e_2.b;
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            q1.d_2 setPolicy = q1.e_2.e;
                            c0.q_2.v(composer, setPolicy, columnPolicy);
                            q1.d_2 setLocals = q1.e_2.d;
                            c0.q_2.v(composer, setLocals, localMap);
                            Integer integer = compositeKey;
                            q1.d_2 setKeyHash = q1.e_2.f;
                            c0.q_2.v(composer, setKeyHash, integer);
                            q1.c_2 nodeCheck = q1.e_2.g;
                            c0.q_2.r(composer, nodeCheck);
                            q1.d_2 setModifier = q1.e_2.c;
                            c0.q_2.v(composer, setModifier, materialized);
                            // Both inner containers use factor 1.0, so they split the outer one
                            // equally.
                            s0.l_2 weighted = p0_2.a(1.0F);
                            r.e_2 arrangement = r.g_2.b;
                            r.w_2 rowPolicy = r.u_2.a(arrangement, rowAlignment, composer, 48);
                            int compositeKey1 = Long.hashCode(composer.T);
                            s1 localMap1 = composer.l();
                            s0.l_2 materialized1 = m0_2.S(composer, weighted);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            c0.q_2.v(composer, setPolicy, rowPolicy);
                            c0.q_2.v(composer, setLocals, localMap1);
                            c0.q_2.v(composer, setKeyHash, compositeKey1);
                            c0.q_2.r(composer, nodeCheck);
                            c0.q_2.v(composer, setModifier, materialized1);
                            Actions.spacer(0, composer);
                            // Compare this height of 100 with 110 in the narrower layout.
                            Actions.gap(r.i_2.f(fillWidth, 100), composer, 6);
                            composer.p(true);
                            s0.l_2 weighted1 = p0_2.a(1.0F);
                            r.w_2 rowPolicy1 = r.u_2.a(arrangement, s0.a_2.o, composer, 0);
                            int compositeKey2 = Long.hashCode(composer.T);
                            s1 localMap2 = composer.l();
                            s0.l_2 materialized2 = m0_2.S(composer, weighted1);
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            c0.q_2.v(composer, setPolicy, rowPolicy1);
                            c0.q_2.v(composer, setLocals, localMap2);
                            c0.q_2.v(composer, setKeyHash, compositeKey2);
                            c0.q_2.r(composer, nodeCheck);
                            c0.q_2.v(composer, setModifier, materialized2);
                            // Passes 0.0F with default mask 8, where the narrower layout passes 16
                            // with mask 0.
                            Actions.actionRow(firstAction, secondAction, thirdAction, 0.0F, composer, 0, 8);
                            composer.p(true);
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.W(1535836591);
                            s0.l_2 paddedModifier = r.i_2.j(fillSize, padding);
                            r.w_2 rowPolicy = r.u_2.a(r.g_2.c, rowAlignment, composer, 54);
                            int compositeKey = Long.hashCode(composer.T);
                            s1 localMap = composer.l();
                            s0.l_2 materialized = m0_2.S(composer, paddedModifier);
                            q1.f_2.b.getClass();
                            w_2 nodeFactory = q1.e_2.b;
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            c0.q_2.v(composer, q1.e_2.e, rowPolicy);
                            c0.q_2.v(composer, q1.e_2.d, localMap);
                            Integer integer = compositeKey;
                            c0.q_2.v(composer, q1.e_2.f, integer);
                            c0.q_2.r(composer, q1.e_2.g);
                            c0.q_2.v(composer, q1.e_2.c, materialized);
                            Actions.spacer(0, composer);
                            Actions.gap(r.i_2.f(fillWidth, 110), composer, 6);
                            r.i_2.c(composer, r.i_2.f(s0.i_2.a, 28));
                            // 3072 is the changed value passed for the explicit 16 argument.
                            Actions.actionRow(firstAction, secondAction, thirdAction, 16, composer, 3072, 0);
                            // Only one container was opened in this branch, so a single p(true)
                            // precedes p(false).
                            composer.p(true);
                            composer.p(false);
                        }
                    } else {
                        composer.S();
                    }
                    return s3.m_2.a;
                }
        }
    }

    /**
     * Sets variant 1. All four fields are read only by d's default branch.
     */
    public BattleBoxLambda(j0_2 battleState, f4.a_2 fireAction, f4.a_2 config, f4.a_2 fleetConfig) {
        variant = 1;
        this.battleState = battleState;
        this.fireAction = fireAction;
        this.config = config;
        this.fleetConfig = fleetConfig;
    }
}
