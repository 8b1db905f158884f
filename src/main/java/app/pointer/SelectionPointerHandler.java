package app.pointer;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.gestures.Gestures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Pointer input for board selection. It does nothing unless selectable is true.
 */
public final class SelectionPointerHandler
implements PointerInputEventHandler {
    public final boolean selectable;
    public final Float cellSize;
    public final MutableState selectedColor;
    public final MutableState idleColor;

    public SelectionPointerHandler(boolean selectable, Float cellSize, MutableState selectedColor, MutableState idleColor) {
        this.selectable = selectable;
        this.cellSize = cellSize;
        this.selectedColor = selectedColor;
        this.idleColor = idleColor;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        if (this.selectable) {
            MutableState selectedColor = this.selectedColor;
            Float f = this.cellSize;
            PointerDragLambda pointerDragLambda = new PointerDragLambda(scope, f, selectedColor);
            MutableState idleColor = this.idleColor;
            // Both callbacks share scope and cellSize; the first gets selectedColor and the second
            // idleColor. A COROUTINE_SUSPENDED result must be returned unchanged so the coroutine
            // can resume.
            Object result = Gestures.detectTapGestures(scope, pointerDragLambda, new app.backpress.ContinuationAction(scope, f, idleColor, 1), continuation, 3);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
