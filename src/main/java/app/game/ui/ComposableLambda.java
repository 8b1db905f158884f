package app.game.ui;

import app.board.n0_2;

import app.audio.SoundSettings;

import app.battleship.MessageState;
import app.battleship.PlacementState;

import app.controls.SettingsBar;

import app.navy.ui.UiHelpers;

import app.battle.ui.HandoffScreens;
import app.battle.ui.PlacementScreens;

import app.settings.SettingsController;
import app.settings.SettingsState;

import app.coroutines.i0_2;
import app.coroutines.j2_2;
import app.coroutines.k2_2;
import app.coroutines.q_2;
import app.coroutines.w1_2;
import app.coroutines.y1_2;

import m0.k_2;

import o1.q0_2;
import o1.z_2;

import r.t_2;

import s0.l_2;

import s3.m_2;

import z.j0_2;

/**
 * kind picks the composable call or slot operation to run. first and second hold its two captured
 * arguments, and each case casts them to the types it expects.
 */
public final class ComposableLambda implements f4.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    // The leading int only gives this constructor its own signature.
    public ComposableLambda(int tag, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i0_2 composer = (i0_2) obj;
                ((Integer) obj2).getClass();
                SettingsBar.SettingsButtons((SoundSettings) this.first, (SettingsController) this.second, composer, q_2.w(1));
                return m_2.a;
            case 1:
                i0_2 composer2 = (i0_2) obj;
                ((Integer) obj2).getClass();
                q_2.a((w1_2) this.first, (m0.e_2) this.second, composer2, q_2.w(9));
                return m_2.a;
            case 2:
                k_2 target = (k_2) this.first;
                f0.k_2 slots = (f0.k_2) this.second;
                int index = (Integer) obj;
                // Dispatch is by runtime type, and k2_2 values are left untouched. Since k2_2 is
                // tested first, a value that is also j2_2 or y1_2 is skipped.
                if (obj2 instanceof c0.h_2) {
                    c0.h_2 group = (c0.h_2) obj2;
                    target.f.b(group);
                } else if (!(obj2 instanceof k2_2)) {
                    if (obj2 instanceof j2_2) {
                        // q_2.t runs before d, and the y1_2 branch keeps the same order.
                        q_2.t(slots, index, obj2);
                        target.d((j2_2) obj2);
                    } else if (obj2 instanceof y1_2) {
                        q_2.t(slots, index, obj2);
                        ((y1_2) obj2).d();
                    }
                }
                return m_2.a;
            case 3:
                i0_2 composer3 = (i0_2) obj;
                ((Integer) obj2).getClass();
                UiHelpers.LocalizedContent((SettingsState) this.first, (m0.e_2) this.second, composer3, q_2.w(49));
                return m_2.a;
            case 4:
                i0_2 composer4 = (i0_2) obj;
                ((Integer) obj2).getClass();
                HandoffScreens.handoffScreen((MessageState) this.first, (f4.a_2) this.second, composer4, q_2.w(1));
                return m_2.a;
            case 5:
                i0_2 composer5 = (i0_2) obj;
                ((Integer) obj2).getClass();
                PlacementScreens.PlacementHeader((PlacementState) this.first, (l_2) this.second, composer5, q_2.w(1));
                return m_2.a;
            case 6:
                z_2 measure = (z_2) this.first;
                m0.e_2 content = (m0.e_2) this.second;
                q0_2 measureScope = (q0_2) obj;
                l2.a_2 constraints = (l2.a_2) obj2;
                t_2 scope = new t_2(measureScope, constraints.a);
                // The arguments are ordered to match case 7's casts: first as m0.e_2, second as
                // t_2.
                ComposableLambda inner = new ComposableLambda(7, content, scope);
                return measure.e(measureScope, measureScope.Q(new m0.e_2(-431986394, true, inner)), constraints.a);
            case 7:
                int changed = (Integer) obj2;
                // The skip rule has the same shape as the one in ComposableContent: the call is
                // skipped only when changed & 3 equals exactly 2.
                if (((i0_2) obj).P(changed & 1, (changed & 3) != 2)) {
                    ((m0.e_2) this.first).d((t_2) this.second, (i0_2) obj, 0);
                } else {
                    ((i0_2) obj).S();
                }
                return m_2.a;
            // Kind 8 and every unlisted kind end up here.
            default:
                i0_2 composer6 = (i0_2) obj;
                ((Integer) obj2).getClass();
                j0_2.a((n0_2) this.first, (m0.e_2) this.second, composer6, q_2.w(1));
                return m_2.a;
        }
    }

    /**
     * Case 6 builds its kind-7 instance through this constructor.
     */
    public ComposableLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
