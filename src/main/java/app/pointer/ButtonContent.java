/*
 * Draws a button's label inside its RowScope. When invoked, it emits the captured text through
 * TextKt.text with the captured line limit and style, or skips the group when the composer reports
 * that nothing needs to run.
 */
package app.pointer;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import app.material.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonContent
implements Function3 {
    public final String text;
    public final int maxLines;
    public final TextStyle textStyle;

    public ButtonContent(String text, int maxLines, TextStyle textStyle) {
        this.text = text;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // A null scope makes checkNotNullParameter throw before the composer is touched.
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // The text is emitted only when composer.shouldExecute accepts these bits. Otherwise the
        // else branch calls composer.skipToGroupEnd().
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            int textAlign = 3;
            // Centred, ellipsized after maxLines lines, in the given style.
            TextKt.text(this.text, null, 0L, 0L, 0, null, null, 0L, null, textAlign, 0L, 2, false, this.maxLines, 0, this.textStyle, composer, 0, 0, 0x55FE);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
