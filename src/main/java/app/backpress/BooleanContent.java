/*
 * Wraps a flag and a callback as a function of a composer and changed flags that calls
 * UiHelpers.backHandler with them.
 */
package app.backpress;

import app.navy.ui.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final boolean flag;
    public final Function0 content;

    public BooleanContent(boolean flag, Function0 function0, int flags) {
        this.flag = flag;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's changed flags are only cast and null-checked above; backHandler is always
        // given updateChangedFlags(1) instead.
        UiHelpers.backHandler(this.flag, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
