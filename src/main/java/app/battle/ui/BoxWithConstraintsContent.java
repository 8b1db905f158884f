package app.battle.ui;

import app.board.h0_2;

import app.coroutines.i0_2;
import app.coroutines.s1;

import o.m0_2;

import o1.z_2;

import q1.w_2;

import r.j0_2;
import r.n0_2;
import r.o0_2;
import r.p0_2;
import r.y_2;

/**
 * Content of a constraints-aware box: lays out the ship, the title and the action buttons either
 * side by side or stacked, based on the box's two sizes.
 */
public final class BoxWithConstraintsContent implements f4.f_2 {
    public final f4.a_2 $onPrimary;
    public final f4.a_2 $onSecondary;
    public final boolean $playerDestroyed;
    public final j0_2 $scroll;
    public final String $subtitle;
    public final String $title;

    public BoxWithConstraintsContent(j0_2 scroll, boolean playerDestroyed, String title, String subtitle, f4.a_2 onPrimary, f4.a_2 onSecondary) {
        this.$scroll = scroll;
        this.$playerDestroyed = playerDestroyed;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
    }

    @Override
    public final Object d(Object object, Object object2, Object object3) {
        float dp;
        y_2 baseModifier = r.i_2.c;
        r.t_2 BoxWithConstraints = (r.t_2) object;
        i0_2 composerValue = (i0_2) object2;
        int intValue = ((Integer) object3).intValue();
        s0.b_2 horizontalAlignment = s0.a_2.p;
        g4.j_2.e(BoxWithConstraints, "$this$BoxWithConstraints");
        // Bits 1-2 are filled in, with 4 or 2 from f on the box scope, only when both are clear.
        if ((intValue & 6) == 0) {
            intValue |= composerValue.f(BoxWithConstraints) ? 4 : 2;
        }
        // False only when bits 0, 1 and 4 read exactly 0b10010: 18 gives false, while 19 or 20
        // gives true.
        boolean shouldRun = (intValue & 19) != 18;
        int bit = intValue & 1;
        h0_2 holder = composerValue.a_3;
        if (composerValue.P(bit, shouldRun)) {
            // Side-by-side layout when the available width exceeds the height
            boolean wider = l2.f_2.a(BoxWithConstraints.b(), BoxWithConstraints.a()) > 0;
            if (wider) {
                // E.g. with a()=400 and b()=800 the candidates are 360 and 352.
                dp = ((l2.f_2) o2.a_2.y(new l2.f_2(BoxWithConstraints.a() * 0.9f), new l2.f_2(BoxWithConstraints.b() * 0.44f))).d;
            } else {
                // E.g. with b()=400 and a()=800 the candidates are 220 and 288.
                dp = ((l2.f_2) o2.a_2.y(new l2.f_2(BoxWithConstraints.b() * 0.55f), new l2.f_2(BoxWithConstraints.a() * 0.36f))).d;
            }
            s0.i_2 modifier = s0.i_2.a;
            j0_2 expandedValue = this.$scroll;
            boolean enabled = this.$playerDestroyed;
            String titleValue = this.$title;
            String subtitleValue = this.$subtitle;
            f4.a_2 primary = this.$onPrimary;
            f4.a_2 secondary = this.$onSecondary;
            if (wider) {
                // Each branch opens a group with its own key and closes it with its final
                // p(false); keep the two paired.
                composerValue.W(-582290859);
                s0.l_2 paddedModifier = r.i_2.j(baseModifier, expandedValue);
                o0_2 rowObj = n0_2.a(r.g_2.g(24), s0.a_2.n, composerValue, 54);
                // Every node follows the same order: hash of T and l() are read before Y(), then k
                // or i0 runs, then policy, locals, hash, key and modifier are set, then the
                // children are added, then p(true) closes the node.
                int hashCode = Long.hashCode(composerValue.T);
                s1 localMap = composerValue.l();
                s0.l_2 modifierS = m0_2.S(composerValue, paddedModifier);
                q1.f_2.b.getClass();
                w_2 nodeFactory = q1.e_2.b;
                composerValue.Y();
                if (composerValue.S) {
                    composerValue.k(nodeFactory);
                } else {
                    composerValue.i0();
                }
                q1.d_2 policySetter = q1.e_2.e;
                c0.q_2.v(composerValue, policySetter, rowObj);
                q1.d_2 localsSetter = q1.e_2.d;
                c0.q_2.v(composerValue, localsSetter, localMap);
                Integer integer = hashCode;
                q1.d_2 hashSetter = q1.e_2.f;
                c0.q_2.v(composerValue, hashSetter, integer);
                q1.c_2 keyHashApplier = q1.e_2.g;
                c0.q_2.r(composerValue, keyHashApplier);
                q1.d_2 modifierSetter = q1.e_2.c;
                c0.q_2.v(composerValue, modifierSetter, modifierS);
                // The box half and the column half both take p0_2.a(1.0f), the same argument.
                s0.l_2 weightModifier = p0_2.a(1.0f);
                z_2 boxMeasurePolicy = r.n_2.c(s0.a_2.h, false);
                int hashCode1 = Long.hashCode(composerValue.T);
                s1 localMap1 = composerValue.l();
                s0.l_2 modifierS1 = m0_2.S(composerValue, weightModifier);
                composerValue.Y();
                if (composerValue.S) {
                    composerValue.k(nodeFactory);
                } else {
                    composerValue.i0();
                }
                c0.q_2.v(composerValue, policySetter, boxMeasurePolicy);
                c0.q_2.v(composerValue, localsSetter, localMap1);
                c0.q_2.v(composerValue, hashSetter, hashCode1);
                c0.q_2.r(composerValue, keyHashApplier);
                c0.q_2.v(composerValue, modifierSetter, modifierS1);
                BattleResultScreen.victoryShip(enabled, dp, composerValue, 0);
                composerValue.p(true);
                s0.l_2 weightModifier1 = p0_2.a(1.0f);
                r.w_2 columnMeasurePolicy = r.u_2.a(r.g_2.b, horizontalAlignment, composerValue, 48);
                int hashCode2 = Long.hashCode(composerValue.T);
                s1 localMap2 = composerValue.l();
                s0.l_2 modifierS2 = m0_2.S(composerValue, weightModifier1);
                composerValue.Y();
                if (composerValue.S) {
                    composerValue.k(nodeFactory);
                } else {
                    composerValue.i0();
                }
                c0.q_2.v(composerValue, policySetter, columnMeasurePolicy);
                c0.q_2.v(composerValue, localsSetter, localMap2);
                c0.q_2.v(composerValue, hashSetter, hashCode2);
                c0.q_2.r(composerValue, keyHashApplier);
                c0.q_2.v(composerValue, modifierSetter, modifierS2);
                BattleResultScreen.drawTitle(titleValue, subtitleValue, enabled, composerValue, 0);
                r.i_2.c(composerValue, r.i_2.f(modifier, 20));
                // This passes 0.0f with a trailing 4, while the stacked branch passes its spacing
                // with a trailing 0.
                BattleResultScreen.actionButtons(primary, secondary, 0.0f, composerValue, 0, 4);
                // The first p(true) closes the column, the second closes the row.
                composerValue.p(true);
                composerValue.p(true);
                composerValue.p(false);
            } else {
                composerValue.W(-581124174);
                s0.l_2 paddedModifier = r.i_2.j(baseModifier, expandedValue);
                r.w_2 columnMeasurePolicy = r.u_2.a(r.g_2.c, horizontalAlignment, composerValue, 54);
                int hashCode = Long.hashCode(composerValue.T);
                s1 localMap = composerValue.l();
                s0.l_2 modifierS = m0_2.S(composerValue, paddedModifier);
                q1.f_2.b.getClass();
                w_2 nodeFactory = q1.e_2.b;
                composerValue.Y();
                if (composerValue.S) {
                    composerValue.k(nodeFactory);
                } else {
                    composerValue.i0();
                }
                q1.d_2 policySetter = q1.e_2.e;
                c0.q_2.v(composerValue, policySetter, columnMeasurePolicy);
                q1.d_2 localsSetter = q1.e_2.d;
                c0.q_2.v(composerValue, localsSetter, localMap);
                Integer integer = hashCode;
                q1.d_2 hashSetter = q1.e_2.f;
                c0.q_2.v(composerValue, hashSetter, integer);
                q1.c_2 keyHashApplier = q1.e_2.g;
                c0.q_2.r(composerValue, keyHashApplier);
                q1.d_2 modifierSetter = q1.e_2.c;
                c0.q_2.v(composerValue, modifierSetter, modifierS);
                BattleResultScreen.victoryShip(enabled, dp, composerValue, 0);
                // The same 16 separates the ship from the title and is passed to the buttons.
                float spacing = 16;
                r.i_2.c(composerValue, r.i_2.f(modifier, spacing));
                BattleResultScreen.drawTitle(titleValue, subtitleValue, enabled, composerValue, 0);
                r.i_2.c(composerValue, r.i_2.f(modifier, 24));
                // The button row uses r.i_2.t(520), not the padded scroll modifier.
                s0.l_2 widthModifier = r.i_2.t(520);
                r.w_2 rowMeasurePolicy = r.u_2.a(r.g_2.b, s0.a_2.o, composerValue, 0);
                int hashCode1 = Long.hashCode(composerValue.T);
                s1 localMap1 = composerValue.l();
                s0.l_2 modifierS1 = m0_2.S(composerValue, widthModifier);
                composerValue.Y();
                if (composerValue.S) {
                    composerValue.k(nodeFactory);
                } else {
                    composerValue.i0();
                }
                c0.q_2.v(composerValue, policySetter, rowMeasurePolicy);
                c0.q_2.v(composerValue, localsSetter, localMap1);
                c0.q_2.v(composerValue, hashSetter, hashCode1);
                c0.q_2.r(composerValue, keyHashApplier);
                c0.q_2.v(composerValue, modifierSetter, modifierS1);
                BattleResultScreen.actionButtons(primary, secondary, spacing, composerValue, 0x180, 0);
                composerValue.p(true);
                composerValue.p(true);
                composerValue.p(false);
            }
        } else {
            // Reached when P returns false; no nodes are emitted on this pass.
            composerValue.S();
        }
        return s3.m_2.a;
    }
}
