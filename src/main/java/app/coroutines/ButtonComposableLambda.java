/*
 * Implements two composable lambdas in one class, picked by kind: kind 6 draws its string value as
 * text, and any other kind re-runs ButtonTheme with its stored content and flags.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.material.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.ButtonTheme;

/**
 * Composable lambdas chosen by kind: 6 the language button's label (the language code), 9 the
 * ButtonTheme restart.
 */
public final class ButtonComposableLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object value;

    public ButtonComposableLambda(int changed, int kind, Object value) {
        this.kind = kind;
        this.changed = changed;
        this.value = value;
    }

    /**
     * changed is read only by the ButtonTheme branch, so this constructor gives it 0.
     */
    public ButtonComposableLambda(int kind, Object value) {
        this(0, kind, value);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        switch (this.kind) {
            case 6:
                // Low bits equal to 2 mean nothing changed, so unless the composer must run anyway
                // the text is skipped.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    TextKt.text((String) this.value, null, 0L, 0L, 0, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, composer, 0, 0, 0xFFFE);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                // ORing 1 into changed forces the restarted ButtonTheme to recompose instead of
                // skipping.
                ButtonTheme.ButtonTheme((Function2) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
