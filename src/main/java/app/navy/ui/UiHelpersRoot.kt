// The root's helpers: the language, system back and the rules screen.
@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.navy.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.Button
import app.pointer.AppLocals
import app.settings.Language
import app.settings.SettingsState
import java.util.Locale
import net.tigr.navyfleetbattle.R
import ui.ColorPalette

/** Gives [content] a context whose configuration has the chosen language's locale. */
@Composable
fun LocalizedContent(settings: SettingsState, content: @Composable () -> Unit) {
    // The context of the enclosing composition, which stays the delegate for everything except
    // resources.
    val base = LocalContext.current
    // Any value other than RUSSIAN falls back to English, so adding a language needs a branch
    // here.
    val locale = if (settings.language == Language.RUSSIAN) Locale("ru") else Locale.ENGLISH
    // Keyed on both base and locale so a new configuration context and Resources are built only
    // when one changes, not on every recomposition, which would hand new provided values to
    // everything below.
    val context = remember(base, locale) {
        // The configuration is copied first so setLocale changes only the copy, never the base
        // context's own configuration.
        val config = Configuration(base.resources.configuration).apply { setLocale(locale) }
        val localized = base.createConfigurationContext(config).resources
        // The wrapper delegates all calls to base except getResources, so lookups of strings and
        // other resources resolve in the chosen locale while the rest of the context behaves as
        // before.
        object : ContextWrapper(base) {
            override fun getResources(): Resources = localized
        } as Context
    }
    // All three locals are replaced together so code reading any of them sees the same localized
    // resources and configuration.
    CompositionLocalProvider(
        LocalContext provides context,
        LocalConfiguration provides context.resources.configuration,
        LocalResources provides context.resources,
        content = content,
    )
}

/** System back calls [onBack] while [enabled]; otherwise it goes to the system. */
@Composable
fun backHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

/** The rules of the game and a button back to the menu. */
@Composable
fun rulesScreen(onBack: () -> Unit) {
    // The toggles' reserved height is used as the top padding so the title starts below the
    // language and sound buttons.
    val reserve = AppLocals.LocalToggleReserve.current
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = reserve.height.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.rules_title), color = Color(ColorPalette.Accent.toULong()), style = MaterialTheme.typography.headlineMedium)
        Text(stringResource(R.string.rules_text), color = Color(ColorPalette.TextPrimary.toULong()), style = MaterialTheme.typography.bodyMedium)
        // The back button spans the column's width and calls onBack when pressed.
        Button(stringResource(R.string.action_back), onBack, Modifier.fillMaxWidth())
    }
}
