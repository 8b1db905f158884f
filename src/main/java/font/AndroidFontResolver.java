/*
 * Turns a font family, weight, style and synthesis into a platform Typeface. resolve applies the
 * interceptor's weight adjustment, builds a TypefaceRequest and calls loadTypeface. loadTypeface
 * checks the shared cache under its lock, creates the typeface outside the lock through
 * PlatformTypefaces, then locks again and stores the result if no entry appeared meanwhile.
 * Results come back as TypefaceResult, which exposes the typeface as Compose State.
 */
package font;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.font.PlatformFontLoader;
import androidx.compose.ui.text.platform.DispatcherKt;
import androidx.compose.ui.text.platform.SynchronizedObject;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class AndroidFontResolver implements FontFamilyResolver {
    public final PlatformFontLoader typefaceLoader;
    public final AndroidFontResolveInterceptor interceptor;
    /**
     * This is TypefaceDefaults.defaultCache, so every resolver instance reads and writes the same
     * entries.
     */
    public final TypefaceRequestCache cache;
    public final FontExceptionHandlerHolder scope;
    /**
     * Supplies the PlatformTypefaces instance that loadTypeface uses to create typefaces.
     */
    public final PlatformFontFamilyTypefaceAdapter lruMap;

    public AndroidFontResolver(PlatformFontLoader typefaceLoader, AndroidFontResolveInterceptor interceptor) {
        TypefaceRequestCache defaultTypefaceCache = TypefaceDefaults.defaultCache;
        TypefaceRequestCache typefaceCache = TypefaceDefaults.defaultCache;
        FontExceptionHandlerHolder holder =
            new FontExceptionHandlerHolder();
        FontExceptionHandler handler = FontExceptionHandlerHolder.handler;
        CoroutineDispatcher context = DispatcherKt.getFontCacheManagementDispatcher();
        handler.getClass();
        CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(handler, context)
            .plus(EmptyCoroutineContext.INSTANCE)
            .plus(SupervisorKt.SupervisorJob(null)));
        PlatformFontFamilyTypefaceAdapter lruCache = new PlatformFontFamilyTypefaceAdapter();
        this.typefaceLoader = typefaceLoader;
        this.interceptor = interceptor;
        this.cache = defaultTypefaceCache;
        this.scope = holder;
        this.lruMap = lruCache;
        Function1<TypefaceRequest, Object> createDefaultTypeface = request -> this.loadTypeface(new TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceLoaderCacheKey)).getValue();
    }

    /**
     * Two threads that miss at the same time may both load. Only the first to reach the second
     * lock stores its result, and each thread returns the result it built.
     */
    public final TypefaceResult loadTypeface(TypefaceRequest typefaceRequest) {
        TypefaceRequestCache cache = this.cache;
        // Cache reads and writes lock on cache.lock. Removal also takes lru.lock inside that lock, so
        // any path that holds both locks must take them in the same order.
        synchronized (((SynchronizedObject) cache.lock)) {
            TypefaceResult first = (TypefaceResult) ((LruCache) cache.resultCache).get(typefaceRequest);
            if (first != null) {
                if (first.cacheable) {
                    return first;
                }
                // Drop the non-cacheable entry before loading again.
                LruCache lru = (LruCache) cache.resultCache;
                synchronized (lru.lock) {
                    LruHashMap map = lru.map;
                    map.getClass();
                    Object removed = ((LinkedHashMap) map.map).remove(typefaceRequest);
                    if (removed != null) {
                        // Keeps the count in lru.size in step with the map. It is decremented only
                        // when an entry was actually removed.
                        lru.size--;
                    }
                }
            }
        }
        // construct stays null only when no branch handled the family. The throw that follows is
        // caught by the catch below and wrapped again.
        TypefaceResult construct = null;
        try {
            this.scope.getClass();
            FontFamily fontFamily = typefaceRequest.fontFamily;
            PlatformTypefaces loader = (PlatformTypefaces) this.lruMap.platformTypefaceResolver;
            int fontStyle = typefaceRequest.fontStyle;
            FontWeight weight = typefaceRequest.fontWeight;
            Typeface typeface = null;
            int handled = 0;
            // Null and DefaultFontFamily take the default branch and GenericFontFamily goes
            // through loader.createNamed. Any other family leaves handled at 0 and ends in
            // "Could not load font".
            if (fontFamily != null && !(fontFamily instanceof DefaultFontFamily)) {
                // Only family, weight and style reach the loaders; fontSynthesis and
                // resourceLoaderCacheKey affect only the cache key.
                if (fontFamily instanceof GenericFontFamily) {
                    typeface = loader.createNamed((GenericFontFamily) fontFamily,
                        weight, fontStyle);
                    handled = 1;
                }
            } else {
                // loader.kind chooses which static loader handles the default family. Both receive a
                // null family with the requested weight and style.
                switch (loader.kind) {
                    case 15: {
                        typeface = PlatformTypefaces.createAndroidTypefaceApi28(null, weight, fontStyle);
                        handled = 1;
                        break;
                    }
                    default: {
                        typeface = PlatformTypefaces.createAndroidTypefaceUsingTypefaceStyle(null, weight, fontStyle);
                        handled = 1;
                        break;
                    }
                }
            }
            if (handled != 0) {
                // TypefaceResult always sets cacheable to true, so every result built here passes
                // the cacheable checks.
                construct = new TypefaceResult(typeface);
            }
            if (construct == null) {
                throw new IllegalStateException("Could not load font");
            }
        }
        catch (Exception e) {
            // Any exception from the loaders, including the IllegalStateException above, becomes a
            // new IllegalStateException with the original as its cause.
            throw new IllegalStateException("Could not load font", e);
        }
        TypefaceResult result = construct;
        synchronized (((SynchronizedObject) cache.lock)) {
            Object first = ((LruCache) cache.resultCache).get(
                typefaceRequest);
            // The result is stored only if the slot is still empty, so an entry written by another
            // thread during loading is kept.
            if (first == null && result.cacheable) {
                ((LruCache) cache.resultCache).put(typefaceRequest, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolve(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        AndroidFontResolveInterceptor androidFontResolveInterceptor = this.interceptor;
        androidFontResolveInterceptor.getClass();
        int weightAdjustment = androidFontResolveInterceptor.fontWeightAdjustment;
        // For example, an adjustment of 300 turns weight 800 into 1000, since 1100 is clamped. An
        // adjustment of -500 turns 400 into 1, since -100 is clamped.
        if (weightAdjustment != 0 && weightAdjustment != Integer.MAX_VALUE) {
            FontWeight w = new FontWeight(RangesKt.coerceIn(
                (int) (weightAdjustment + fontWeight.weight), 1, 1000));
            fontWeight = w;
        }
        this.typefaceLoader.getClass();
        // resourceLoaderCacheKey is null here, so these requests are told apart only by family,
        // weight, style and synthesis.
        return this.loadTypeface(new TypefaceRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, null));
    }
}
