package app.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.coroutines.e1_2;

import o.j2_2;

/**
 * Pointer input for board selection. It does nothing unless selectable is true.
 */
public final class SelectionPointerHandler
implements PointerInputEventHandler {
    public final boolean selectable;
    public final Float cellSize;
    public final e1_2 selectedColor;
    public final e1_2 idleColor;

    public SelectionPointerHandler(boolean selectable, Float cellSize, e1_2 selectedColor, e1_2 idleColor) {
        this.selectable = selectable;
        this.cellSize = cellSize;
        this.selectedColor = selectedColor;
        this.idleColor = idleColor;
    }

    @Override
    public final Object invoke(k1.s_2 scope, w3.c_2 continuation) {
        if (this.selectable) {
            e1_2 selectedColor = this.selectedColor;
            Float f = this.cellSize;
            PointerDragLambda pointerDragLambda = new PointerDragLambda(scope, f, selectedColor, null);
            e1_2 idleColor = this.idleColor;
            // Both callbacks share scope and cellSize; the first gets selectedColor and the second
            // idleColor. A COROUTINE_SUSPENDED result must be returned unchanged so the coroutine
            // can resume.
            Object result = j2_2.d(scope, pointerDragLambda, new app.backpress.ContinuationAction(scope, f, idleColor, 1), continuation, 3);
            if (result == x3.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return s3.m_2.a;
    }
}
