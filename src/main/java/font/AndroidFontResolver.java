package font;

import app.state.s_2;

import android.graphics.Typeface;

import java.util.LinkedHashMap;

import p4.f1_2;
import p4.v_2;

public final class AndroidFontResolver implements FontFamilyResolver {
    public final a3.d_2 typefaceLoader;
    public final AndroidFontResolveInterceptor interceptor;
    public final s_2 cache;
    public final FontExceptionHandlerHolder scope;
    public final a3.p_2 lruMap;

    public AndroidFontResolver(a3.d_2 typefaceLoader, AndroidFontResolveInterceptor interceptor) {
        s_2 defaultTypefaceCache = TypefaceDefaults.defaultCache;
        s_2 typefaceCache = TypefaceDefaults.defaultCache;
        FontExceptionHandlerHolder holder =
            new FontExceptionHandlerHolder();
        FontExceptionHandler handler = FontExceptionHandlerHolder.handler;
        q4.e_2 context = h2.i_2.a;
        handler.getClass();
        v_2.a(o2.a_2.H(handler, context)
            .k(w3.i_2.d)
            .k(new f1_2(null)));
        a3.p_2 lruCache = new a3.p_2(4);
        this.typefaceLoader = typefaceLoader;
        this.interceptor = interceptor;
        this.cache = defaultTypefaceCache;
        this.scope = holder;
        this.lruMap = lruCache;
        new b5.a_2(4, this);
    }

    /**
     * Returns a cached result only when it is cacheable. Otherwise it drops the stale entry, loads
     * the typeface again, and stores the new result only if the slot is still empty.
     */
    public final TypefaceResult loadTypeface(TypefaceRequest typefaceRequest) {
        s_2 cache = this.cache;
        // Cache reads and writes lock on cache.e. Removal also takes lru.c inside that lock, so
        // any path that holds both locks must take them in the same order.
        synchronized (((a3.d_2) cache.e)) {
            TypefaceResult first = (TypefaceResult) ((i.r_2) cache.f).a(typefaceRequest);
            if (first != null) {
                if (first.cacheable) {
                    return first;
                }
                // Drop the non-cacheable entry before loading again.
                i.r_2 lru = (i.r_2) cache.f;
                synchronized (lru.c) {
                    a3.p_2 map = lru.b;
                    map.getClass();
                    Object removed = ((LinkedHashMap) map.e).remove(typefaceRequest);
                    if (removed != null) {
                        // Keeps the count in lru.d in step with the map. It is decremented only
                        // when an entry was actually removed.
                        lru.d--;
                    }
                }
            }
        }
        // Loading runs outside the cache lock, so two threads may load the same request at once.
        // The second check below keeps whichever result was stored first.
        TypefaceResult construct = null;
        try {
            this.scope.getClass();
            FontFamily fontFamily = typefaceRequest.fontFamily;
            a3.d_2 loader = (a3.d_2) this.lruMap.e;
            int fontStyle = typefaceRequest.fontStyle;
            FontWeight weight = typefaceRequest.fontWeight;
            Typeface typeface = null;
            int n = 0;
            // Null and DefaultFontFamily take the default branch and GenericFontFamily goes
            // through loader.e. Any other family leaves n at 0 and ends in "Could not load font".
            if (fontFamily != null && !(fontFamily instanceof DefaultFontFamily)) {
                if (fontFamily instanceof GenericFontFamily) {
                    typeface = loader.e((GenericFontFamily) fontFamily,
                        weight, fontStyle);
                    n = 1;
                }
            } else {
                // loader.d chooses which static loader handles the default family. Both receive a
                // null family with the requested weight and style.
                switch (loader.d) {
                    case 15: {
                        typeface = a3.d_2.c(null, weight, fontStyle);
                        n = 1;
                        break;
                    }
                    default: {
                        typeface = a3.d_2.d(null, weight, fontStyle);
                        n = 1;
                        break;
                    }
                }
            }
            if (n != 0) {
                construct = new TypefaceResult(typeface);
            }
            if (construct == null) {
                throw new IllegalStateException("Could not load font");
            }
        }
        catch (Exception e) {
            // Every exception is rewrapped here, including the one thrown just above, so callers
            // always get IllegalStateException with a cause.
            throw new IllegalStateException("Could not load font", e);
        }
        TypefaceResult result = construct;
        synchronized (((a3.d_2) cache.e)) {
            Object first = ((i.r_2) cache.f).a(
                typefaceRequest);
            // An entry stored by another thread meanwhile wins. This result is still returned but
            // is not cached.
            if (first == null && result.cacheable) {
                ((i.r_2) cache.f).b(typefaceRequest, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolve(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        AndroidFontResolveInterceptor androidFontResolveInterceptor = this.interceptor;
        androidFontResolveInterceptor.getClass();
        int n3 = androidFontResolveInterceptor.fontWeightAdjustment;
        // Integer.MAX_VALUE is treated like 0 and leaves the weight untouched.
        if (n3 != 0 && n3 != Integer.MAX_VALUE) {
            // The sum is passed with bounds 1 and 1000, FontWeight's valid range. For example,
            // Bold 700 plus 200 asks for 900.
            FontWeight w = new FontWeight(a.a_2.v(
                (int) (n3 + fontWeight.weight), 1, 1000));
            fontWeight = w;
        }
        this.typefaceLoader.getClass();
        // The cache key is always built with a null resourceLoaderCacheKey.
        return this.loadTypeface(new TypefaceRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, null));
    }
}
