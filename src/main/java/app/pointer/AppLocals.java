package app.pointer;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.game.ui.DefaultProviderFactory;

/** The room the language and sound toggles take over each screen (wide layout by default). */
public abstract class AppLocals {
    public static final ProvidableCompositionLocal<ToggleReserve> LocalToggleReserve =
            CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderFactory(6));
}
