// Stand-in for androidx.emoji2.text.flatbuffer.MetadataItem as BoardHolder.hasGlyph reads it: the
// real table offset, buffer and position are protected. A flatbuffer table at position in buffer.
package app.buffers

import java.nio.ByteBuffer

class MetadataItem(@JvmField val buffer: ByteBuffer, @JvmField val position: Int) {
    /** The field's offset from the table start, read from the vtable; 0 when the field is absent. */
    fun offset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}
