/*
 * Semantics block that writes text into a node's semantics, as either the content description or
 * the state description depending on mode.
 */
package app.pointer;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleSemanticsLambda implements Function1 {
    public final int mode;
    public final String text;
   public ToggleSemanticsLambda(String label, int images) {
        super();
        // The images argument becomes mode, and invoke treats only 0 specially.
        this.mode = images;
        this.text = label;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;

        final String text = this.text;
        final SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) receiver;
        switch (mode) {
            case 0: {
                // The cast runs before this check, so a null receiver fails here, while a receiver
                // of the wrong type has already thrown ClassCastException.
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                // Mode 0 stores the text as the content description. Any other mode stores it as
                // the state description.
                SemanticsPropertiesKt.setContentDescription(scope, text);
                break;
            }
            default: {

                Intrinsics.checkNotNullParameter(
                        scope,
                        "$this$semantics"
                );
                SemanticsPropertiesKt.setStateDescription(scope, text);
            }

        }
        // Both modes return the same Unit. The receiver changes only through the setter call.
        return unit;
    }
}
