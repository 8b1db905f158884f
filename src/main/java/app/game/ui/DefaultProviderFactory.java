package app.game.ui;

import app.audio.SoundManager;

import app.pointer.LayoutLocals;

import b0.n_2;

import app.coroutines.l_2;
import app.coroutines.u_2;
import app.coroutines.w2_2;

import n.e1_2;
import n.f0_2;
import n.p0_2;
import n.y0_2;

import s3.m_2;

import z.c0_2;
import z.k0_2;
import z.q_2;
import z.t_2;
import z.w_2;
import z.x_2;

/**
 * Each kind yields one default value. Kinds with no usable default throw, so a missing provider
 * fails on its first read instead of returning a placeholder.
 */
public final class DefaultProviderFactory implements f4.a_2 {
    public final int kind;

    public DefaultProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return m_2.a;
            case 1: {
                // Reading the static field loads its class, but the value itself is unused and
                // null is returned. Cases 7 and 13 to 17 follow the same pattern.
                u_2 local = c.g_2.a;
                return null;
            }
            case 2:
                // l_2.b is called before the throw, so any effect it has still happens on this
                // path.
                l_2.b("Unexpected call to default provider");
                throw new m3.c_2();
            case 3:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 4:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 5:
                return new SoundManager();
            case 6:
                return LayoutLocals.wideLayout;
            case 7: {
                u_2 local = g3.a_2.a;
                return null;
            }
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 9: {
                u_2 local = p0_2.a;
                return f0_2.a;
            }
            case 10:
                return new y0_2();
            case 11:
                return new e1_2(0);
            case 12: {
                w2_2 local = n0.b_2.a;
                return n0.a_2.d;
            }
            case 13: {
                w2_2 local = p0.e_2.a;
                return null;
            }
            case 14: {
                w2_2 local = r0.e_2.a;
                return null;
            }
            case 15: {
                w2_2 local = r0.g_2.a;
                return null;
            }
            case 16: {
                w2_2 local = v.c_2.a;
                return null;
            }
            case 17: {
                u_2 local = x.b_2.a;
                return null;
            }
            case 18:
                return x.a_2.a;
            case 19:
                // Arguments are positional: reordering them changes which value lands in which
                // slot. b0.d_2.z is passed both first and twentieth.
                return new z.h_2(b0.d_2.z, b0.d_2.j, b0.d_2.A, b0.d_2.k, b0.d_2.e, b0.d_2.E, b0.d_2.n, b0.d_2.F,
                        b0.d_2.o, b0.d_2.R, b0.d_2.t, b0.d_2.S, b0.d_2.u, b0.d_2.a, b0.d_2.g, b0.d_2.I, b0.d_2.r,
                        b0.d_2.Q, b0.d_2.s, b0.d_2.z, b0.d_2.f, b0.d_2.d, b0.d_2.b, b0.d_2.h, b0.d_2.c, b0.d_2.i,
                        b0.d_2.x, b0.d_2.y, b0.d_2.D, b0.d_2.J, b0.d_2.P, b0.d_2.K, b0.d_2.L, b0.d_2.M, b0.d_2.N,
                        b0.d_2.O, b0.d_2.B, b0.d_2.C, b0.d_2.l, b0.d_2.m, b0.d_2.G, b0.d_2.H, b0.d_2.p, b0.d_2.q,
                        b0.d_2.T, b0.d_2.U, b0.d_2.v, b0.d_2.w);
            case 20: {
                w2_2 local = z.i_2.a;
                return Boolean.TRUE;
            }
            case 21: {
                o1.g_2 local = q_2.a;
                return Boolean.TRUE;
            }
            case 22:
                // Kinds 22 and 27 differ only in the argument, 48 versus 0.
                return new l2.f_2(48);
            case 23: {
                w2_2 local = t_2.a;
                return Boolean.FALSE;
            }
            case 24:
                return w_2.a;
            case 25:
                return new x_2();
            case 26:
                return new c0_2();
            case 27:
                return new l2.f_2(0);
            case 28:
                return n_2.a;
            default:
                // Every kind not listed above, including negative values and values above 28, gets
                // a fresh instance here.
                return new k0_2(null, null, null, null, null, null, null, null, null, null, 32767);
        }
    }
}
