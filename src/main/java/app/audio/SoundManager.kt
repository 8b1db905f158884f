package app.audio

import android.media.AudioManager
import android.media.ToneGenerator

/** Plays each [SoundEffect] as a short tone unless [settings] is muted. */
class SoundManager(private val settings: SoundSettings = SoundSettings()) {
    private val tones by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

    fun play(effect: SoundEffect) {
        if (settings.soundOn.value) tones.startTone(effect.tone, effect.millis)
    }
}
