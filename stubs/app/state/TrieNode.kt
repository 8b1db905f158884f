// Stand-in for androidx.emoji2.text.MetadataRepo.Node (package-private): one code point step of the
// emoji trie, with the emoji that ends here.
package app.state

import android.util.SparseArray

class TrieNode {
    @JvmField var children: SparseArray<TrieNode>? = null
    @JvmField var metadata: EmojiMetadata? = null
}
