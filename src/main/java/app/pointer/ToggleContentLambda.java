/*
 * Restart callback for two composables, chosen by kind. Kind 0 calls ButtonKt.Button with a
 * description, an icon kind, a click action, a modifier and content. Any other value calls
 * BattleScreenKt.FleetOverlay with a game state, a modifier, an alignment and a cell size. The
 * Object fields hold different types in each form, and each constructor fixes kind so that
 * invoke's casts line up.
 */
package app.pointer;

import app.battle.ui.BattleScreenKt;
import app.battleship.GameState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
   /**
    * Always 0 or 1, depending on which constructor ran. invoke treats any non-zero value as
    * FleetOverlay.
    */
   public final int kind;
    public final Object label;
    public final Modifier modifier;
    public final Object onToggle;
    public final Object content;

    /**
     * In kind 0 this holds the icon kind and flags holds the caller's changed bits. In kind 1 they
     * hold changed and defaults.
     */
    public final int changed;
    public final int flags;

    /**
     * Sets kind 1. state goes into label, alignment into onToggle and cellSize into content, and
     * invoke casts them back for FleetOverlay.
     */
    public ToggleContentLambda(GameState state, Modifier modifier, Alignment alignment, Dp cellSize, int changed, int defaults) {
        super();
        this.kind = 1;
        this.label = state;
        this.modifier = modifier;
        this.onToggle = alignment;
        this.content = cellSize;
        this.changed = changed;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer;
        int flags;
        switch (this.kind) {
            case 0:
                composer = (Composer)composerObj;
                // The low bit is set before conversion, so for example stored flags 6 become 7.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For Button, changed is passed unchanged as its int argument, and flags goes
                // through updateChangedFlags.
                ButtonKt.Button((String)this.label, this.changed, (Function0)this.onToggle, this.modifier, (Function2)this.content, composer, flags);

                break;
            default:
                composer = (Composer)composerObj;
                // For FleetOverlay the roles swap: changed goes through updateChangedFlags, and flags is
                // passed last, unchanged.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BattleScreenKt.FleetOverlay((GameState)this.label, this.modifier, (Alignment)this.onToggle, (Dp)this.content, composer, flags, this.flags);

        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 0. iconKind is stored in changed, and changed in flags.
     */
    public ToggleContentLambda(String description, int iconKind, Function0 onClick, Modifier modifier, Function2 content, int changed) {
        this.kind = 0;
        this.label = description;
        this.changed = iconKind;
        this.onToggle = onClick;
        this.modifier = modifier;
        this.content = content;
        this.flags = changed;
    }
}
