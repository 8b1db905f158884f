/*
 * Names each game sound as a ToneGenerator tone constant and a length in milliseconds, which the
 * sound manager plays together.
 */
package app.audio

import android.media.ToneGenerator

/** The game's sounds, each a short tone (no audio files exist). */
enum class SoundEffect(val tone: Int, val millis: Int) {
    /**
     * The second value is the tone's length in milliseconds; SUNK plays longest, at 400.
     */
    TAP(ToneGenerator.TONE_PROP_BEEP, 40),
    PLACE(ToneGenerator.TONE_PROP_ACK, 80),
    INVALID(ToneGenerator.TONE_PROP_NACK, 120),
    ROTATE(ToneGenerator.TONE_PROP_BEEP2, 60),
    AIM(ToneGenerator.TONE_CDMA_PIP, 60),
    FIRE(ToneGenerator.TONE_DTMF_0, 120),
    SPLASH(ToneGenerator.TONE_DTMF_1, 200),
    HIT(ToneGenerator.TONE_DTMF_9, 200),
    SUNK(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 400),
    BELL(ToneGenerator.TONE_CDMA_ONE_MIN_BEEP, 300),
}
