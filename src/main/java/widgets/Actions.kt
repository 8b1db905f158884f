// The menu's parts (title, picture, the three buttons) and the action button.
@file:JvmName("Actions")
@file:Suppress("UNCHECKED_CAST")

package widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.board.ValueDecoder
import app.buttons.Button
import net.tigr.navyfleetbattle.R
import ui.ColorPalette

/** The menu title, [topPadding] dp below the top. */
@Composable
fun spacer(topPadding: Int) {
    Text(
        stringResource(R.string.menu_title),
        modifier = Modifier.fillMaxWidth().padding(top = topPadding.dp),
        color = Color(ColorPalette.TextPrimary.toULong()),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.headlineLarge,
    )
}

/** The menu picture: a ship on waves (ValueDecoder kind 15). */
@Composable
fun gap(modifier: Modifier) {
    Canvas(modifier, remember { ValueDecoder(15) } as DrawScope.() -> Unit)
}

/** The menu's three buttons: against the computer, two players, rules; [spacing] dp apart. */
@Composable
fun actionRow(vsComputer: () -> Unit, twoPlayers: () -> Unit, rules: () -> Unit, spacing: Float = 12f) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(stringResource(R.string.menu_vs_computer), vsComputer, Modifier.fillMaxWidth(), maxLines = 2)
        Button(stringResource(R.string.menu_two_players), twoPlayers, Modifier.fillMaxWidth(), maxLines = 2)
        Button(stringResource(R.string.menu_rules), rules, Modifier.fillMaxWidth(), maxLines = 2)
    }
}

/** The action button (FIRE). */
@Composable
fun actionButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) =
    Button(text, onClick, modifier, enabled)
