// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer as BoardHolder.hasGlyph uses it: the real
// glyph cache field and metadata item are private. flags bits 0-1: glyph unknown (0), absent (1), present (2).
package app.state

import app.buffers.MetadataItem

class EmojiMetadata(private val item: MetadataItem) {
    @JvmField var flags = 0

    fun getMetadataItem(): MetadataItem = item
}
