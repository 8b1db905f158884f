package font;

import app.state.s_2;

public abstract class TypefaceDefaults {
    /**
     * One shared cache instance, read by every AndroidFontResolver that is constructed.
     */
    public static final s_2 defaultCache = new s_2(4);

    static {
        new a3.d_2();
    }
}
