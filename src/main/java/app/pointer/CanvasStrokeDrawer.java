/*
 * Canvas draw callback that passes count and color to UiHelpers.drawTickMarks, with the canvas
 * height as the size argument and the origin at zero.
 */
package app.pointer;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.graphics.Draw;
import app.navy.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasStrokeDrawer implements Function1 {
    public final int count;
    public final long color;
    public CanvasStrokeDrawer(int count, long color) {
        super();
        this.count = count;
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScope) {
        // The cast runs before the check, so a non-DrawScope argument throws ClassCastException
        // and a null one fails the null check.
        Intrinsics.checkNotNullParameter(((DrawScope) drawScope), "$this$Canvas");
        // Despite its name, cy holds the full canvas height from the low 32 bits of the packed
        // size. It fills the argument slot that CanvasScaledDrawer fills with cellSize.
        float cy = Float.intBitsToFloat((int) (Draw.size((DrawScope) drawScope) & 0xffffffffL));
        UiHelpers.drawTickMarks((DrawScope) drawScope, this.count, cy, 0.0F, 0.0F, this.color);
        return Unit.INSTANCE;
    }
}
