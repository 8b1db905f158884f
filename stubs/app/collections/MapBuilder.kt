// Stand-in for kotlin.collections.builders.MapBuilder as AbstractHashIterator uses it: the real
// modCount, length, presenceArray and removeEntryAt are private. Only those members, plus the
// public checkIsMutable.
package app.collections

class MapBuilder(capacity: Int) {
    @JvmField var presenceArray = IntArray(capacity)
    @JvmField var length = 0
    @JvmField var modCount = 0
    @JvmField var isReadOnly = false

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    // Marks the slot free (a negative presence value), as the real removeEntryAt does.
    fun removeEntryAt(index: Int) {
        presenceArray[index] = -1
        modCount++
    }
}
