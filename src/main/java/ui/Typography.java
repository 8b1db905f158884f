package ui;

import app.board.n0_2;

import font.k_2;

import z.k0_2;

public abstract class Typography {

    /**
     * Ten n0_2 entries in fixed order, then 18724. Each entry passes 0L, a.a_2.E of one size, a
     * k_2 field, a.a_2.E of a larger size, and the same 16646105. The second size always exceeds
     * the first, for example 46 and 52 in the first entry and 14 and 18 in the last. The entries
     * are positional, so reordering them changes which slot of k0_2 each one fills.
     */
    public static final k0_2 typography =
            new k0_2(
                    new n0_2(
                            0L,
                            a.a_2.E(46),
                            k_2.i,
                            a.a_2.E(52),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(38),
                            k_2.i,
                            a.a_2.E(44),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(32),
                            k_2.h,
                            a.a_2.E(38),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(27),
                            k_2.h,
                            a.a_2.E(33),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(23),
                            k_2.h,
                            a.a_2.E(28),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(19),
                            k_2.h,
                            a.a_2.E(24),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(18),
                            k_2.f,
                            a.a_2.E(26),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(15),
                            k_2.f,
                            a.a_2.E(21),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(20),
                            k_2.h,
                            a.a_2.E(24),
                            16646105
                    ),
                    new n0_2(
                            0L,
                            a.a_2.E(14),
                            k_2.h,
                            a.a_2.E(18),
                            16646105
                    ),
                    18724
            );
}
