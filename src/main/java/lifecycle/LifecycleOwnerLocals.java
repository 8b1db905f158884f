package lifecycle;

import androidx.lifecycle.u_2;

import app.game.ui.b_2;

import app.coroutines.v1;
import app.coroutines.w2_2;

import g4.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import o.m0_2;

import s3.i_2;

public abstract class LifecycleOwnerLocals {
    /**
     * Assigned once during class initialisation and never null afterwards, because a fallback
     * always fills it.
     */
    public static final v1 LocalLifecycleOwner;

    static {
        // Looks up the platform's local reflectively; an accessor carrying the s3.a_2 annotation is not used.
        Object owner;
        try {
            ClassLoader classLoader = u_2.class.getClassLoader();
            j_2.b(classLoader);
            Method method = classLoader
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            boolean annotated = false;
            // Any s3.a_2 annotation on the accessor skips the invoke. owner then stays null and
            // the fallback is used.
            for (Annotation annotation : annotations) {
                if (annotation instanceof s3.a_2) {
                    annotated = true;
                    break;
                }
            }
            owner = null;
            if (!annotated) {
                Object local = method.invoke(null, new Object[0]);
                // The returned value is used only if it is a v1.
                if (local instanceof v1) {
                    owner = local;
                }
            }
        }
        catch (Throwable throwable) {
            owner = m0_2.s(throwable);
        }
        // An owner of type i_2 is discarded. A null result falls back to a w2_2 built from b_2(4).
        v1 local = (v1) (owner instanceof i_2 ? null : owner);
        if (local == null) {
            b_2 defaultFactory = new b_2(4);
            local = new w2_2(defaultFactory);
        }
        LocalLifecycleOwner = local;
    }
}
