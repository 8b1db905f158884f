/*
 * Supplies default values, mostly for composition locals, chosen by the kind code. Some kinds
 * build a fresh object on each call: a SoundManager, a ScrollState at 0, Shapes or Typography.
 * Others return a fixed layout, colour scheme, text style, dp size, Boolean or null. Some throw to
 * report that a required local was never provided, so the default is reached only when no provider
 * exists.
 */
package app.game.ui;

import app.audio.SoundManager;

import app.pointer.LayoutLocals;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.material.Themes;
import app.units.Units;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProviderFactory implements Function0 {
    /**
     * 0 to 28 have their own branches, and any other value returns a new Typography.
     */
    public final int kind;

    public DefaultProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 is a no-op that only returns Unit.
                return Unit.INSTANCE;
            case 1: {
                // Reading the object loads its class, but the value itself is unused and null is
                // returned.
                LocalOnBackPressedDispatcherOwner local = LocalOnBackPressedDispatcherOwner.INSTANCE;
                return null;
            }
            case 2:
                // composeRuntimeError is called before the throw, so any effect it has still
                // happens on this path.
                ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 3:
                // Kinds 3, 4 and 8 throw IllegalStateException naming the missing local, so
                // reading it without a provider fails at once.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 4:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 5:
                // Each call builds a new SoundManager, so instances are not shared between calls.
                return new SoundManager();
            case 6:
                // Without a provider, the layout defaults to the wide variant.
                return LayoutLocals.wideLayout;
            case 7: {
                return null;
            }
            case 8:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 9: {
                // The default indication is private to foundation: only the local is read here.
                ProvidableCompositionLocal local = IndicationKt.getLocalIndication();
                return null;
            }
            case 10:
                return null;
            case 11:
                // A new scroll state starting at position 0 on each call.
                return new ScrollState(0);
            case 12:
                return null;
            case 13: {
                return null;
            }
            case 14: {
                return null;
            }
            case 15: {
                return null;
            }
            case 16: {
                return null;
            }
            case 17: {
                return null;
            }
            case 18:
                // The default selection colours are private to foundation.
                TextSelectionColorsKt.getLocalTextSelectionColors();
                return null;
            case 19:
                // LocalColorScheme's default: every light token.
                return Themes.lightColorScheme();
            case 20: {
                ProvidableCompositionLocal local = ColorSchemeKt.getLocalColorScheme();
                // The colour-scheme local is only read, and TRUE is returned.
                return Boolean.TRUE;
            }
            case 21:
                return Boolean.TRUE;
            case 22:
                // A 48 dp size, while kind 27 returns 0 dp.
                return Units.dp(48);
            case 23: {
                ProvidableCompositionLocal local = MaterialThemeKt.getLocalUsingExpressiveTheme();
                // The expressive-theme local is only read, and FALSE is returned.
                return Boolean.FALSE;
            }
            case 24:
                return null;
            case 25:
                return new Shapes();
            case 26:
                return null;
            case 27:
                return Units.dp(0);
            case 28:
                // Returns the shared default text style rather than building a new one.
                return TypographyTokensKt.getDefaultTextStyle();
            default:
                return new Typography();
        }
    }
}
