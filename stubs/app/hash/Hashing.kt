// Stand-in for the hash steps that ui-text's CacheTextLayoutInput.hashCode inlines, as ShipSnapshot
// (a copy of it) calls them: add the value's hash, then multiply.
package app.hash

object Hashing {
    @JvmStatic fun hashLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun hashFlag(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun hashValue(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
