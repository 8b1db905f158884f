@file:JvmName("TitleSlots")

package app.slots

import androidx.compose.runtime.Composable
import widgets.actionRow

/** The menu's three buttons under the name of their restart lambda: [widgets.actionRow]. */
@Composable
fun titleSlot(header: () -> Unit, body: () -> Unit, footer: () -> Unit, spacing: Float = 12f) =
    actionRow(header, body, footer, spacing)
