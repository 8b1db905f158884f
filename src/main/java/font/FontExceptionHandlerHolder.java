package font;

/**
 * Instances have no fields. The handler is static and shared by all resolvers.
 */
public final class FontExceptionHandlerHolder {
    public static final FontExceptionHandler handler;

    static {
        p4.q_2 key = p4.q_2.d;
        handler = new FontExceptionHandler(key);
    }
}
