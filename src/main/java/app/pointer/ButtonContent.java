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
    public final int color;
    public final TextStyle textStyle;

    public ButtonContent(String text, int color, TextStyle textStyle) {
        this.text = text;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        RowScope scope = (RowScope)object;
        Composer composer = (Composer)object2;
        int changed = (Integer)object3;
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // The text is emitted only when composer.shouldExecute accepts these bits. Otherwise the
        // else branch calls composer.skipToGroupEnd().
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            int textAlign = 3;
            String string = this.text;
            int n = this.color;
            TextStyle textStyle = this.textStyle;
            // Centred, ellipsized after n lines (the captured int), in the given style.
            TextKt.text(string, null, 0L, 0L, 0, null, null, 0L, null, textAlign, 0L, 2, false, n, 0, textStyle, composer, 0, 0, 0x55FE);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
