// Stand-in for androidx.compose.runtime.internal.ThreadMap as BoardHolder's SnapshotThreadLocal part
// uses it: the real find and values are private. Thread ids sorted, with their values.
package app.threads

class ThreadMap(private val size: Int, private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOf(id: Long): Int = keys.binarySearch(id, 0, size).let { if (it < 0) -1 else it }

    /** A copy with id added in key order. */
    fun with(id: Long, value: Any?): ThreadMap {
        val at = -keys.binarySearch(id, 0, size) - 1
        val newKeys = LongArray(size + 1)
        val newValues = arrayOfNulls<Any?>(size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        keys.copyInto(newKeys, at + 1, at, size)
        values.copyInto(newValues, 0, 0, at)
        values.copyInto(newValues, at + 1, at, size)
        newKeys[at] = id
        newValues[at] = value
        return ThreadMap(size + 1, newKeys, newValues)
    }

    companion object {
        @JvmField val EMPTY = ThreadMap(0, LongArray(0), emptyArray())
    }
}
