package app.pointer;

import app.navy.ui.UiHelpers;

public final class CanvasStrokeDrawer implements f4.c_2 {
    public final int count;
    public final long color;
    public CanvasStrokeDrawer(int count, long color) {
        super();
        this.count = count;
        this.color = color;
    }

    @Override
    public final Object i(Object drawScope) {
        g4.j_2.e(((b1.d_2) drawScope), "$this$Canvas");
        // Height is the low 32 bits of the packed size. It becomes drawTickMarks' third argument,
        // which is given no offset.
        float cy = Float.intBitsToFloat((int) (((b1.d_2) drawScope).d() & 0xffffffffL));
        UiHelpers.drawTickMarks((b1.d_2) drawScope, this.count, cy, 0.0F, 0.0F, this.color);
        return s3.m_2.a;
    }
}
