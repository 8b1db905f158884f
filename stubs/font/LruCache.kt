// Stand-in for androidx.collection.LruCache, whose lock, map and size are private, as
// font.AndroidFontResolver reads them. Least recently used entries go first past maxSize.
package font

class LruCache(private val maxSize: Int) {
    @JvmField val lock = Any()
    @JvmField val map = LruHashMap()
    @JvmField var size = 0

    fun get(key: Any): Any? = synchronized(lock) { map.map[key] }

    fun put(key: Any, value: Any): Any? = synchronized(lock) {
        val previous = map.map.put(key, value)
        if (previous == null) size++
        while (size > maxSize) {
            map.map.remove(map.map.keys.first())
            size--
        }
        previous
    }
}
