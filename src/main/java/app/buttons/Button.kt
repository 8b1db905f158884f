package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.audio.SoundEffect
import app.pointer.ButtonContent
import app.pointer.SoundLocals
import ui.ColorPalette

/**
 * The app's text button: [title] centred in at most [maxLines] lines, at least [height] dp high.
 * Colours are packed Color values; a [borderWidth] above 0 draws a border in the content colour.
 * [sound] plays on click before [onClick].
 */
@Composable
fun Button(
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
) {
    val sounds = SoundLocals.localSoundManager.current
    val style = textStyle ?: MaterialTheme.typography.labelLarge
    androidx.compose.material3.Button(
        onClick = { sound?.let(sounds::play); onClick() },
        modifier = modifier.heightIn(min = height.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
        ),
        border = if (borderWidth > 0f) BorderStroke(borderWidth.dp, Color(contentColor.toULong())) else null,
    ) {
        ButtonContent(title, maxLines, style).invoke(this, currentComposer, 0)
    }
}
