package app.game.ui;

import app.audio.SoundSettings;

import s3.m_2;

/**
 * Both kinds call toggleMute(), so kind has no effect on behavior and any int value works.
 */
public final class CallbackAction implements f4.a_2 {
    public final int kind;
    public final SoundSettings target;

    public CallbackAction(SoundSettings soundSettings, int kind) {
        this.kind = kind;
        this.target = soundSettings;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.target.toggleMute();
                break;
            default:
                this.target.toggleMute();
                break;
        }
        return m_2.a;
    }
}
