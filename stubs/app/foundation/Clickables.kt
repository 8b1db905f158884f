// Kotlin bridge for Java callers: Modifier.clickable(enabled, onClick) (a $default method with a
// '-' in its JVM name).
@file:JvmName("Clickables")

package app.foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

fun clickable(m: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = m.clickable(enabled = enabled, onClick = onClick)
