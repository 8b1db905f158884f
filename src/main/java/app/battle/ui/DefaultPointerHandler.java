/*
 * Shared pointer-input handler that runs tap detection on the given scope, forwarding the
 * continuation so the detector can suspend.
 */
package app.battle.ui;

import app.board.ValueDecoder;
import app.gestures.Gestures;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class DefaultPointerHandler implements PointerInputEventHandler {
    public static final DefaultPointerHandler INSTANCE = new DefaultPointerHandler();

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // ValueDecoder(17) and the trailing 7 are passed through unchanged.
        Object obj = Gestures.detectTapGestures(scope, null, (Function1) new ValueDecoder(17), continuation, 7);
        // When detection suspends, the COROUTINE_SUSPENDED marker must go back to the caller
        // unchanged; any completed result becomes Unit.
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
