package lifecycle;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.LifecycleOwner;

import app.game.ui.DefaultProviderFactory;

import kotlin.Deprecated;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LifecycleOwnerLocals {
    /**
     * Assigned once during class initialisation and never null afterwards, because a fallback
     * always fills it.
     */
    public static final ProvidableCompositionLocal LocalLifecycleOwner;

    static {
        // Looks up the platform's local reflectively; an accessor carrying the Deprecated annotation is not used.
        Object owner;
        try {
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Method method = classLoader
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            boolean annotated = false;
            // Any Deprecated annotation on the accessor skips the invoke. owner then stays null and
            // the fallback is used.
            for (Annotation annotation : annotations) {
                if (annotation instanceof Deprecated) {
                    annotated = true;
                    break;
                }
            }
            owner = null;
            if (!annotated) {
                Object local = method.invoke(null, new Object[0]);
                // The returned value is used only if it is a ProvidableCompositionLocal.
                if (local instanceof ProvidableCompositionLocal) {
                    owner = local;
                }
            }
        }
        catch (Throwable throwable) {
            owner = ResultKt.createFailure(throwable);
        }
        // A failure is discarded. A null result falls back to a static local built from
        // DefaultProviderFactory(4).
        ProvidableCompositionLocal local = (ProvidableCompositionLocal) (owner instanceof Result.Failure ? null : owner);
        if (local == null) {
            DefaultProviderFactory defaultFactory = new DefaultProviderFactory(4);
            local = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
        }
        LocalLifecycleOwner = local;
    }
}
