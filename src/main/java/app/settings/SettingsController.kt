package app.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Holds the app language (English at start); the language toggle flips it. */
class SettingsController {
    private val current = mutableStateOf(Language.ENGLISH)
    val language: State<Language> get() = current
    val settings: SettingsState get() = SettingsState(current.value)

    fun toggle() {
        current.value = if (current.value == Language.RUSSIAN) Language.ENGLISH else Language.RUSSIAN
    }
}
