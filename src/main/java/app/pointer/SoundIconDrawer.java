/*
 * Canvas draw callback for a speaker icon, scaled to the smaller side of the canvas and centred in
 * it. It draws a rectangular body and a filled four-point cone path. Then it draws either two
 * concentric arcs as sound waves or, when crossed is true, one diagonal line in the cross colour.
 */
package app.pointer;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;

import app.graphics.Draw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.ColorPalette;

public final class SoundIconDrawer implements Function1 {
    public final boolean crossed;

    public SoundIconDrawer(boolean crossed) {
        this.crossed = crossed;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        // Every length is a fraction of size, so the icon keeps its proportions on a canvas that
        // is not square. For example, size 100 gives a body 20 wide and 30 tall.
        float size = Draw.minDimension(Draw.size(scope));
        long color = ColorPalette.iconColor;
        float cx = Float.intBitsToFloat((int) (Draw.size(scope) >> 32)) / 2.0F;
        float cy = Float.intBitsToFloat((int) (Draw.size(scope) & 0xffffffffL)) / 2.0F;

        // speaker body
        float halfBody = size * 0.15F;
        float bodyTop = cy - halfBody;
        // Top-left corner of the body, packed with x in the high 32 bits and y in the low 32, the
        // same layout the size is read with.
        long bodyOffset = (long) Float.floatToRawIntBits(cx - 0.42F * size) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL;
        long bodyWidth = Float.floatToRawIntBits(0.2F * size);
        // The size argument packs width 0.2*size high and height 0.3*size low. The body therefore
        // spans cy - 0.15*size to cy + 0.15*size.
        Draw.drawRect(scope, color, bodyOffset, Float.floatToRawIntBits(0.3F * size) & 0xffffffffL | bodyWidth << 32, null, 120);

        // speaker cone
        AndroidPath cone = (AndroidPath) AndroidPath_androidKt.Path();
        float coneBaseX = cx - 0.24F * size;
        Path path = cone.getInternalPath();
        // The cone's base runs from the body's top edge to its bottom edge (cy + halfBody), so it
        // joins the body. With size 100 the base is 30 tall and the tip edge 76 tall.
        path.moveTo(coneBaseX, bodyTop);
        float coneTipX = cx - 0.02F * size;
        float coneHalf = 0.38F * size;
        cone.lineTo(coneTipX, cy - coneHalf);
        float coneBottom = cy + coneHalf;
        cone.lineTo(coneTipX, coneBottom);
        cone.lineTo(coneBaseX, cy + halfBody);
        path.close();
        Draw.drawPath(scope, cone, color, Fill.INSTANCE);

        if (!crossed) {
            // two sound waves
            for (int i = 0; i < 2; i++) {
                // The radii are 0.19*size for i = 0 and 0.33*size for i = 1, for example 19 and 33
                // when size is 100.
                float radius = (i * 0.14F + 0.19F) * size;
                // Each arc's bounding square is centred on (cx + 0.03*size, cy), so both waves
                // share one centre.
                long topLeft = (long) Float.floatToRawIntBits(0.03F * size + cx - radius) << 32
                        | Float.floatToRawIntBits(cy - radius) & 0xffffffffL;
                float diameter = radius * 2.0F;
                // The arc sweeps 110 degrees starting at -55, so it is symmetric about the
                // positive x axis. It is drawn as a stroke 0.075*size wide.
                Draw.drawArc(scope, color, -55.0F, 110.0F, topLeft,
                        (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
                        Draw.stroke(0.075F * size, 26));
            }
        } else {
            // diagonal strike-through line
            long crossColor = ColorPalette.crossColor;
            float crossOffset = 0.36F * size;
            // The line runs from (cx - 0.36*size, cy - 0.36*size) to (cx + 0.38*size, cy +
            // 0.38*size). Its end point reuses coneHalf and coneBottom, and its width is
            // 0.11*size.
            Draw.drawLine(scope, crossColor,
                    (long) Float.floatToRawIntBits(cx - crossOffset) << 32 | Float.floatToRawIntBits(cy - crossOffset) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + coneHalf) << 32 | Float.floatToRawIntBits(coneBottom) & 0xffffffffL,
                    0.11F * size, 480);
        }
        return Unit.INSTANCE;
    }
}
