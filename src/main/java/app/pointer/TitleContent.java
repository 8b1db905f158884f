/*
 * Replays a widgets.Actions.actionButton call with the captured text, content callback, modifier
 * and enabled flag whenever Compose invokes it again.
 */
package app.pointer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleContent
implements Function2 {
    public final String text;
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;

    public TitleContent(String text, Function0 content, Modifier modifier, boolean enabled, int changed) {
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flag word is the constant 385, which already has bit 0 set, whatever int is passed
        // to invoke.
        widgets.Actions.actionButton(this.text, this.content, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
