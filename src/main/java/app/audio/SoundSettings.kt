package app.audio

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Whether sound is on; the sound toggle flips it. */
class SoundSettings {
    private val on = mutableStateOf(true)
    val soundOn: State<Boolean> get() = on

    fun toggleMute() {
        on.value = !on.value
    }
}
