/*
 * Declares a composition local that compares values by structural equality and, when no provider
 * supplies one, takes its default from a DefaultProviderFactory built with kind 1.
 */
package app.backpress;

import app.game.ui.DefaultProviderFactory;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class BackHandlerDefaults {
    public static final ProvidableCompositionLocal defaultScope;

    static {
        DefaultProviderFactory factory = new DefaultProviderFactory(1);
        defaultScope = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory);
    }
}
