package app.pointer;

import app.battle.ui.BattleScreenKt;
import app.battleship.GameState;
import app.coroutines.i0_2;

/**
 * Restart callback: kind 0 calls Button again, and kind 1 calls FleetOverlay again. The Object
 * fields change type with kind.
 */
public final class ToggleContentLambda implements f4.e_2 {
   public final int kind;
    public final Object label;
    public final s0.l_2 modifier;
    public final Object onToggle;
    public final Object content;

    public final int changed;
    public final int flags;

    public ToggleContentLambda(GameState label, s0.l_2 modifier, s0.d_2 onToggle, l2.f_2 content, int it, int composer) {
        super();
        this.kind = 1;
        this.label = label;
        this.modifier = modifier;
        this.onToggle = onToggle;
        this.content = content;
        this.changed = it;
        this.flags = composer;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        i0_2 composer;
        int flags;
        switch (this.kind) {
            case 0:
                composer = (i0_2)composerObj;
                flags = c0.q_2.w(this.flags | 1);
                // For Button, changed is passed unchanged as its int argument, and flags goes
                // through c0.q_2.w.
                ButtonKt.Button((String)this.label, this.changed, (f4.a_2)this.onToggle, this.modifier, (m0.e_2)this.content, composer, flags);

                break;
            default:
                composer = (i0_2)composerObj;
                // For FleetOverlay the roles swap: changed goes through c0.q_2.w, and flags is
                // passed last, unchanged.
                flags = c0.q_2.w(this.changed | 1);
                BattleScreenKt.FleetOverlay((GameState)this.label, this.modifier, (s0.d_2)this.onToggle, (l2.f_2)this.content, composer, flags, this.flags);

        }
        return s3.m_2.a;
    }

    /**
     * Sets kind 0. The int parameter named composer is stored in flags.
     */
    public ToggleContentLambda(String label, int it, f4.a_2 onToggle, s0.l_2 modifier, m0.e_2 content, int composer) {
        this.kind = 0;
        this.label = label;
        this.changed = it;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.content = content;
        this.flags = composer;
    }
}
