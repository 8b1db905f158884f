/*
 * Lays out the language switch and the sound toggle in a row, each showing the current setting and
 * bound to an action that changes it.
 */
@file:JvmName("SettingsBar")

package app.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.audio.SoundSettings
import app.game.ui.CallbackAction
import app.game.ui.RunnableAction
import app.pointer.LanguageToggle
import app.pointer.SoundToggle
import app.settings.SettingsController

/** The language and sound toggles side by side. */
@Composable
fun SettingsButtons(soundSettings: SoundSettings, settings: SettingsController) {
    Row {
        LanguageToggle.LanguageSwitch(settings.language.value, RunnableAction(settings, 0), Modifier, currentComposer, 0)
        // Reading soundOn.value here ties this row to the sound state, so muting redraws the
        // toggle.
        SoundToggle.SoundToggleButton(soundSettings.soundOn.value, CallbackAction(soundSettings, 0), Modifier, currentComposer, 0)
    }
}
