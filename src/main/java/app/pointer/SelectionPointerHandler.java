package app.pointer;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.gestures.Gestures;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Pointer input for board selection. It does nothing unless interactive is true.
 */
public final class SelectionPointerHandler
implements PointerInputEventHandler {
    public final boolean interactive;
    public final Float gutter;
    public final MutableState onPressState;
    public final MutableState onTapState;

    public SelectionPointerHandler(boolean interactive, Float gutter, MutableState onPressState, MutableState onTapState) {
        this.interactive = interactive;
        this.gutter = gutter;
        this.onPressState = onPressState;
        this.onTapState = onTapState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        if (this.interactive) {
            MutableState onPressState = this.onPressState;
            Float gutter = this.gutter;
            PointerDragLambda pointerDragLambda = new PointerDragLambda(scope, gutter, onPressState);
            MutableState onTapState = this.onTapState;
            // Both callbacks share scope and gutter; the first gets onPressState and the second
            // onTapState. A COROUTINE_SUSPENDED result must be returned unchanged so the coroutine
            // can resume.
            Object result = Gestures.detectTapGestures(scope, pointerDragLambda, new app.backpress.ContinuationAction(scope, gutter, onTapState, 1), continuation, 3);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
