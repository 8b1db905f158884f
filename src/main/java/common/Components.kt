@file:JvmName("Components")

package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.audio.SoundEffect
import app.buttons.Button
import ui.ColorPalette

/** The text button under the name the result screen uses: [app.buttons.Button]. */
@Composable
fun button(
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
