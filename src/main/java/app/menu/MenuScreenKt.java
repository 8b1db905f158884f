/*
 * Composes the main menu as a full-screen box whose content gets the three click handlers and
 * padding clear of the toggles. Handler change flags let recomposition skip, and a restart lambda
 * re-runs it with the same arguments.
 */
package app.menu;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.battle.ui.BattleBoxLambda;
import app.layouts.Layouts;
import app.pointer.AppLocals;
import app.pointer.ToggleDispatchLambda;
import app.pointer.ToggleReserve;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The main menu: title, picture and three buttons (vs computer, two players, rules). */
public final class MenuScreenKt {
    private MenuScreenKt() {
    }

    public static final void menuScreen(Function0 vsComputer, Function0 twoPlayers, Function0 rules, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1209477532);
        // Each handler gets two bits: 4, 32 or 256 if changed, else 2, 16 or 128; e.g. only rules
        // changed gives changed | 2 | 16 | 256.
        int dirty = changed | (composer.changedInstance(vsComputer) ? 4 : 2) | (composer.changedInstance(twoPlayers) ? 32 : 16) | (composer.changedInstance(rules) ? 256 : 128);
        // 147 masks the force bit and each handler's low bit; 146 means all three are unchanged
        // and not forced, so the body is skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // The layout keeps clear of the toggles: below their row (wide) or beside their column.
            ToggleReserve reserve = (ToggleReserve) composer.consume(AppLocals.LocalToggleReserve);
            // When the reserve is wider than tall, its height is the second padding value;
            // otherwise its width is the third.
            PaddingValues padding = reserve.width > reserve.height
                    ? Layouts.paddingValues(24, reserve.height, 24, 16) : Layouts.paddingValues(24, 16, reserve.width, 16);
            Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-1016624305, true,
                    new BattleBoxLambda(padding, vsComputer, twoPlayers, rules), composer, 54);
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, false, content, composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleDispatchLambda(vsComputer, twoPlayers, rules, changed));
        }
    }
}
