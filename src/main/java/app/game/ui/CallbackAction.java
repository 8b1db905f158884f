/*
 * A no-argument callback that calls toggleMute() on its SoundSettings. Both branches do the same
 * thing, so the kind value does not change the result.
 */
package app.game.ui;

import app.audio.SoundSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final SoundSettings target;

    public CallbackAction(SoundSettings soundSettings, int kind) {
        this.kind = kind;
        this.target = soundSettings;
    }

    @Override
    public final Object invoke() {
        // Whatever kind holds, the call is the same and Unit is returned.
        switch (this.kind) {
            case 0:
                this.target.toggleMute();
                break;
            default:
                this.target.toggleMute();
                break;
        }
        return Unit.INSTANCE;
    }
}
