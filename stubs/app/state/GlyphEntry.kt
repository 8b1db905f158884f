// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (its constructor and metadata item are
// package-private): entry index of the metadata list that SharedStateHolder's emoji part indexes.
package app.state

import app.collections.AbstractHashIterator
import java.nio.ByteBuffer

class GlyphEntry(private val owner: SharedStateHolder, private val index: Int) {
    /** The entry's flatbuffer table: list vector (field 6) of the repo's metadata list, element index. */
    fun table(): AbstractHashIterator {
        val list = owner.primary as AbstractHashIterator
        val buffer = list.map as ByteBuffer
        val field = list.getShortAt(6) + list.index
        val element = field + buffer.getInt(field) + 4 + index * 4
        return Table(buffer, element + buffer.getInt(element))
    }

    /** Code point i of the entry (vector field 16). */
    fun codepointAt(i: Int): Int {
        val table = table()
        val buffer = table.map as ByteBuffer
        val field = table.getShortAt(16) + table.index
        return buffer.getInt(field + buffer.getInt(field) + 4 + i * 4)
    }

    private class Table(buffer: ByteBuffer, position: Int) : AbstractHashIterator() {
        init {
            map = buffer
            index = position
            lastReturned = position - buffer.getInt(position)
            expectedModCount = buffer.getShort(lastReturned).toInt()
        }
    }
}
