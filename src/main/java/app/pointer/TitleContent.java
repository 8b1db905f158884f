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

    public TitleContent(String text, Function0 content, Modifier modifier, boolean enabled, int n) {
        this.text = text;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // A fixed 385 is converted on every call instead of a captured value. The constructor's
        // int is not stored.
        int n = RecomposeScopeImplKt.updateChangedFlags(385);
        String text = this.text;
        Function0 content = this.content;
        Modifier modifier = this.modifier;
        boolean bl = this.enabled;
        widgets.Actions.actionButton(text, content, modifier, bl, composer, n);
        return Unit.INSTANCE;
    }
}
