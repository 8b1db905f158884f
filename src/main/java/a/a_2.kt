// The app's button composables under the names R8 gave them (a.a_2.a/b/e).
@file:JvmName("a_2")

package a

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.audio.SoundEffect
import app.buttons.Button
import app.pointer.ButtonContent
import app.pointer.SoundLocals
import ui.ColorPalette

/** The secondary (outlined) button. */
@Composable
fun a(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, sound: SoundEffect? = SoundEffect.TAP) {
    val sounds = SoundLocals.localSoundManager.current
    OutlinedButton(onClick = { sound?.let(sounds::play); onClick() }, modifier = modifier, enabled = enabled) {
        ButtonContent(label, 1, MaterialTheme.typography.labelLarge).invoke(this, currentComposer, 0)
    }
}

/** The text button: [app.buttons.Button]. */
@Composable
fun b(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Long = ColorPalette.Color07,
    contentColor: Long = ColorPalette.Color01,
    height: Float = 56f,
    textStyle: TextStyle? = null,
    borderWidth: Float = 0f,
    maxLines: Int = 1,
    sound: SoundEffect? = SoundEffect.TAP,
) = Button(title, onClick, modifier, enabled, containerColor, contentColor, height, textStyle, borderWidth, maxLines, sound)

/** The action button (FIRE): [widgets.actionButton]. */
@Composable
fun e(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) =
    widgets.actionButton(text, onClick, modifier, enabled)
