// Stand-in for androidx.collection.internal.LruHashMap, whose map is private: an access-ordered
// LinkedHashMap, as font.AndroidFontResolver reads it through font.LruCache.
package font

class LruHashMap {
    @JvmField val map = LinkedHashMap<Any, Any>(0, 0.75f, true)
}
