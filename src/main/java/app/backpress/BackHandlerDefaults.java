package app.backpress;

import app.game.ui.DefaultProviderFactory;

import app.coroutines.u_2;

/**
 * defaultScope is built once, when the class is loaded, from DefaultProviderFactory kind 1.
 */
public abstract class BackHandlerDefaults {
    public static final u_2 defaultScope;

    static {
        DefaultProviderFactory factory = new DefaultProviderFactory(1);
        defaultScope = new u_2(factory);
    }
}
