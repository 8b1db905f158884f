// Stand-in for androidx.emoji2.text.MetadataRepo.Node (package-private): the emoji trie that
// SharedStateHolder's emoji part fills, one child per code point.
package app.state

import android.util.SparseArray

class GlyphNode(size: Int = 1) {
    private val children = SparseArray<GlyphNode>(size)
    private var entry: GlyphEntry? = null

    /** Adds the entry's code points start..end below this node. */
    fun insert(entry: GlyphEntry, start: Int, end: Int) {
        val codepoint = entry.codepointAt(start)
        val child = children.get(codepoint) ?: GlyphNode().also { children.put(codepoint, it) }
        if (end > start) child.insert(entry, start + 1, end) else child.entry = entry
    }
}
