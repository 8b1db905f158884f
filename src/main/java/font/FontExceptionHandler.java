package font;

/**
 * Created once, as FontExceptionHandlerHolder.handler, with p4.q_2.d as its key.
 */
public final class FontExceptionHandler extends w3.a_2 implements p4.r_2 {
    // Exceptions from font loading are ignored.
    @Override
    public final void i(Throwable exception, w3.h_2 context) {
    }

    public FontExceptionHandler(w3.g_2 parent) {
        super(parent);
    }
}
