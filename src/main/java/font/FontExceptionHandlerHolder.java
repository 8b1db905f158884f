/*
 * Class initialization creates the shared handler that AndroidFontResolver adds to its coroutine
 * context.
 */
package font;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontExceptionHandlerHolder {
    public static final FontExceptionHandler handler;

    static {
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        handler = new FontExceptionHandler(key);
    }
}
