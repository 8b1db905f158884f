/*
 * Draws an outlined button whose click plays the given sound through the composition's sound
 * manager, then runs the caller's handler; a null sound skips the tone.
 */
package app.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio.SoundEffect
import app.pointer.ButtonContent
import app.pointer.SoundLocals

/** The secondary (outlined) button; its 4 dp side padding leaves a one-line label room. */
@Composable
fun SecondaryButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, sound: SoundEffect? = SoundEffect.TAP) {
    // Read at composition, so the click plays through whichever sound manager the composition
    // provides.
    val sounds = SoundLocals.localSoundManager.current
    OutlinedButton(onClick = { sound?.let(sounds::play); onClick() }, modifier = modifier, enabled = enabled, contentPadding = PaddingValues(4.dp, 8.dp)) {
        ButtonContent(label, 1, MaterialTheme.typography.labelLarge).invoke(this, currentComposer, 0)
    }
}
