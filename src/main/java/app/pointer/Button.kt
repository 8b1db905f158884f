/*
 * Draws a 48 dp clickable Surface for the toggles, with the caller's content centred in it and
 * panel and text colours from ColorPalette. The shape follows iconKind, and the accessibility
 * description is attached through a semantics block built from description.
 */
@file:Suppress("UNCHECKED_CAST")

package app.pointer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ui.ColorPalette

/**
 * The round toggle button (language, sound): [content] centred in a 48 dp button described by
 * [description]. [iconKind] 0 is a label (rounded square), any other an icon (circle).
 */
@Composable
fun Button(description: String, iconKind: Int, onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    // Remembered per description, so the semantics lambda is rebuilt only when the text changes,
    // not on every recomposition.
    Surface(
        onClick = onClick,
        modifier = modifier.size(48.dp).semantics(properties = remember(description) { ToggleSemanticsLambda(description, 0) } as SemanticsPropertyReceiver.() -> Unit),
        shape = if (iconKind == 0) RoundedCornerShape(12.dp) else CircleShape,
        color = Color(ColorPalette.PanelBackground.toULong()),
        contentColor = Color(ColorPalette.TextPrimary.toULong()),
    ) {
        // The Box centres content inside the fixed 48 dp square, whatever its own size.
        Box(contentAlignment = Alignment.Center) { content() }
    }
}
