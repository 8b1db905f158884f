package app.battle.ui;

import app.board.x_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import o.j2_2;

public final class DefaultPointerHandler implements PointerInputEventHandler {
    public static final DefaultPointerHandler INSTANCE = new DefaultPointerHandler();

    @Override
    public final Object invoke(k1.s_2 scope, w3.c_2 continuation) {
        // x_2(17) and the trailing 7 are passed through unchanged.
        Object obj = j2_2.d(scope, null, new x_2(17), continuation, 7);
        // A suspended result is returned as is so the caller resumes later; otherwise the unit
        // value is returned.
        if (obj == x3.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return s3.m_2.a;
    }
}
