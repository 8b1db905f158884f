/*
 * A no-argument callback that calls toggle() on its SettingsController. Both branches run the same
 * call, so the kind value does not change what happens.
 */
package app.game.ui;

import app.settings.SettingsController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {
    public final int kind;
    public final SettingsController target;

    public RunnableAction(SettingsController settingsController, int kind) {
        this.kind = kind;
        this.target = settingsController;
    }

    @Override
    public final Object invoke() {
        // Every kind reaches toggle() once and then returns Unit.
        switch (this.kind) {
            case 0:
                this.target.toggle();
                break;
            default:
                this.target.toggle();
                break;
        }
        return Unit.INSTANCE;
    }
}
