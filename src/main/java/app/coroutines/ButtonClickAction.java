package app.coroutines;

import app.audio.SoundEffect;
import app.audio.SoundManager;
import app.battleship.FleetEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handlers chosen by kind: 2 the language button (a tap sound, then the toggle), 3 a fleet
 * list item (selects the entry's ship type).
 */
public final class ButtonClickAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ButtonClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                ((SoundManager) this.first).play(SoundEffect.TAP);
                ((Function0) this.second).invoke();
                break;
            default:
                ((Function1) this.first).invoke(((FleetEntry) this.second).type);
                break;
        }
        return Unit.INSTANCE;
    }
}
