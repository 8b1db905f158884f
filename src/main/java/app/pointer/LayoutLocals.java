package app.pointer;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The toggles' padding (dp) and the room they take: a row of two 48 dp buttons at the top end in
 * the wide layout, a column of them in the compact one.
 */
public abstract class LayoutLocals {
    public static final float togglePadding = 8;
    public static final ToggleReserve wideLayout = new ToggleReserve(2 * 48 + 2 * togglePadding, 48 + 2 * togglePadding);
    public static final ToggleReserve compactLayout = new ToggleReserve(48 + 2 * togglePadding, 2 * 48 + 2 * togglePadding);
    public static final ProvidableCompositionLocal<ToggleReserve> localLayout = AppLocals.LocalToggleReserve;
}
