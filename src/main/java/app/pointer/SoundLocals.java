package app.pointer;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.audio.SoundManager;
import app.game.ui.DefaultProviderFactory;

/** The SoundManager the root provides; the toggles and buttons play through it. */
public abstract class SoundLocals {
    public static final ProvidableCompositionLocal<SoundManager> localSoundManager =
            CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderFactory(5));
}
