package app.pointer;

import app.battle.ui.PlacementScreens;
import app.battle.ui.ResultScreen;
import app.common.Shared;
import app.battleship.PlacementState;
import app.model.ResultState;
import app.settings.Language;
import app.coroutines.i0_2;
import o.w1_2;
import o.y1_2;

/**
 * Restart or update callback chosen by kind: 0 LanguageSwitch, 1 twoActionRow, 2 FleetList, 3
 * resultPanel, anything else a float accumulation. The three Object fields take different types
 * for each kind.
 */
public final class ToggleDispatchLambda implements f4.e_2 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * kind is taken from file, and it is not stored. The first argument goes into second and the
     * second into first, which matches how case 0 reads them.
     */
    public ToggleDispatchLambda(Object second1, s3.c_2 action, Object third1, int it, int file) {
        super();
        this.kind = file;
        this.second = second1;
        this.first = action;
        this.third = third1;
    }
    @Override
    public final Object f(Object input, Object extra) {
        switch (this.kind) {
            case 0:
                // Always passes c0.q_2.w(1) instead of the caller's flags.
                LanguageToggle.LanguageSwitch(
                        (Language)this.second,
                        (f4.a_2)this.first,
                        (s0.l_2)this.third,
                        (i0_2)input,
                        c0.q_2.w(1)
                );
                break;
            case 1:
                Shared.twoActionRow(
                        (f4.a_2)this.first, (f4.a_2)this.second, (f4.a_2)this.third, (i0_2)input, c0.q_2.w(1));
                break;
            case 2:
                PlacementScreens.FleetList(
                        (PlacementState)this.second, (f4.c_2)this.first, (s0.l_2)this.third, (i0_2)input, c0.q_2.w(385));
                break;
            case 3:
                ResultScreen.resultPanel(
                        (ResultState)this.second, (f4.a_2)this.first, (f4.a_2)this.third, (i0_2)input, c0.q_2.w(1));
                break;
            default:
                g4.p_2 floatRef = (g4.p_2) this.second;
                y1_2 decay = (y1_2) this.first;
                w1_2 state = (w1_2) this.third;
                float value = (Float) input;
                // The delta is the new input minus the last accumulated value. floatRef.d grows by
                // the converted result of logic.c rather than by the raw delta, so it can trail
                // the input.
                long delta = decay.h(decay.d(value - floatRef.d));
                y1_2 logic = state.a;
                float decayValue1 = decay.d(decay.g(logic.c(logic.k, delta, 1)));
                floatRef.d += decayValue1;
                break;
        }
        return s3.m_2.a;
    }

    public ToggleDispatchLambda(f4.a_2 first1, f4.a_2 second1, f4.a_2 third1, int it) {
        this.kind = 1;
        this.first = first1;
        this.second = second1;
        this.third = third1;
    }

    /**
     * Sets kind 4. Here input must be a Float, and floatRef keeps its state between calls.
     */
    public ToggleDispatchLambda(g4.p_2 floatRef, y1_2 decay, w1_2 state) {
        this.kind = 4;
        this.second = floatRef;
        this.first = decay;
        this.third = state;
    }
}
