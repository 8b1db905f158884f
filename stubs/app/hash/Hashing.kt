// Stand-in for the hash steps that ui-text's CacheTextLayoutInput.hashCode and TypefaceRequest.hashCode
// inline, as app.board.CacheTextLayoutInput and font.TypefaceRequest (copies of them) call them: add
// the value's hash, then multiply.
package app.hash

object Hashing {
    @JvmStatic fun hashLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun hashFlag(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic fun hashValue(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
