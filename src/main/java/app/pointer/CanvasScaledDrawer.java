/*
 * Draw callback for a Compose Canvas. It reads the canvas size from its packed long, works out
 * tick-mark geometry from count and index, and passes it to UiHelpers.drawTickMarks.
 */
package app.pointer;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.graphics.Draw;
import app.navy.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CanvasScaledDrawer implements Function1 {
    public final int count;
    public final int index;

    public final long color;
    public CanvasScaledDrawer(int count, int index, long color) {
        super();
        this.count = count;
        this.index = index;
        this.color = color;
    }
    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        // The packed size holds width in the high 32 bits and height in the low 32, both as float
        // bits. cellSize is the width divided by count, so a count of 0 gives an infinite or NaN
        // size.
        float cellSize = Float.intBitsToFloat((int) (Draw.size(scope) >> 32)) / this.count;
        float width = Float.intBitsToFloat((int) (Draw.size(scope) >> 32));
        // Example: width 100, count 10 and index 4 give cellSize 10 and cx (100 - 40) / 2 = 30,
        // which centres index cells across the width. cy centres one cell vertically in the same
        // way.
        float cx = (width - this.index * cellSize) / 2.0f;
        float cy = (Float.intBitsToFloat((int) (Draw.size(scope) & 0xffffffffL)) - cellSize) / 2.0f;
        UiHelpers.drawTickMarks(scope, this.index, cellSize, cx, cy, this.color);
        return Unit.INSTANCE;
    }
}
