/*
 * Builds one Material color scheme at class load from ColorPalette and ColorDarkTokens values, and
 * offers a composable that shows caller content inside MaterialTheme with that scheme and
 * Typography.typography. The composable wraps its work in a restart group: it either runs the
 * theme or skips to the group end, then registers a ButtonComposableLambda so the runtime can run
 * it again with the same content.
 */
package ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.coroutines.ButtonComposableLambda;
import app.material.ColorDarkTokens;
import app.material.Themes;

import kotlin.jvm.functions.Function2;

public abstract class ButtonTheme {

    /**
     * Created once by the static block and shared by every ButtonTheme call.
     */
    public static final ColorScheme buttonStyle;

    static {
        // The arguments are positional, each filling one color role in the order
        // Themes.colorScheme expects, so swapping two lines swaps their roles;
        // ColorPalette.Color05 fills several roles.
        buttonStyle = Themes.colorScheme(
                ColorPalette.Color07,
                ColorPalette.Color01,
                ColorPalette.Color08,
                ColorPalette.Color05,
                ColorDarkTokens.InversePrimary,
                ColorPalette.Color03,
                ColorPalette.Color05,
                ColorPalette.Color03,
                ColorPalette.Color05,
                ColorPalette.Color12,
                ColorPalette.Color01,
                ColorDarkTokens.TertiaryContainer,
                ColorDarkTokens.OnTertiaryContainer,
                ColorPalette.Color01,
                ColorPalette.Color05,
                ColorPalette.Color02,
                ColorPalette.Color05,
                ColorPalette.Color03,
                ColorPalette.Color05,
                ColorPalette.Color07,
                ColorDarkTokens.InverseSurface,
                ColorDarkTokens.InverseOnSurface,
                ColorPalette.Color10,
                ColorPalette.Color05,
                ColorPalette.Color11,
                ColorPalette.Color05,
                ColorPalette.Color04,
                ColorPalette.Color04,
                ColorDarkTokens.Scrim,
                ColorDarkTokens.SurfaceBright,
                ColorDarkTokens.SurfaceContainer,
                ColorDarkTokens.SurfaceContainerHigh,
                ColorDarkTokens.SurfaceContainerHighest,
                ColorDarkTokens.SurfaceContainerLow,
                ColorDarkTokens.SurfaceContainerLowest,
                ColorDarkTokens.SurfaceDim,
                ColorDarkTokens.PrimaryFixed,
                ColorDarkTokens.PrimaryFixedDim,
                ColorDarkTokens.OnPrimaryFixed,
                ColorDarkTokens.OnPrimaryFixedVariant,
                ColorDarkTokens.SecondaryFixed,
                ColorDarkTokens.SecondaryFixedDim,
                ColorDarkTokens.OnSecondaryFixed,
                ColorDarkTokens.OnSecondaryFixedVariant,
                ColorDarkTokens.TertiaryFixed,
                ColorDarkTokens.TertiaryFixedDim,
                ColorDarkTokens.OnTertiaryFixed,
                ColorDarkTokens.OnTertiaryFixedVariant
        );
    }

    /**
     * content is the composable body handed on to MaterialTheme, and changed carries the caller's
     * change flags that decide whether the body may be skipped.
     */
    public static final void ButtonTheme(Function2 content, Composer composer, int changed) {
        // Both branches below must reach the endRestartGroup call that closes this group.
        composer = composer.startRestartGroup(-377542291);
        // The body runs only when shouldExecute allows it, judged from the low two bits of changed;
        // otherwise skipToGroupEnd skips it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.material3.Typography typo = Typography.typography;
            // Passing null as the second argument leaves MaterialTheme's shapes at their default.
            MaterialThemeKt.MaterialTheme(buttonStyle, null, typo, content, composer, 3462, 2);
        } else {
            // Skipping keeps what the previous run produced in place.
            composer.skipToGroupEnd();
        }
        // Only when endRestartGroup returns a scope does it get a ButtonComposableLambda built from the
        // same changed and content; a null scope stores nothing.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonComposableLambda(changed, 9, content));
        }
    }
}
