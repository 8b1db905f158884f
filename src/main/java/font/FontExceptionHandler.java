package font;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Created once, as FontExceptionHandlerHolder.handler, with CoroutineExceptionHandler.Key as its key.
 */
public final class FontExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Exceptions from font loading are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public FontExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
