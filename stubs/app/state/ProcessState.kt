// Stand-in for androidx.emoji2.text.EmojiProcessor.ProcessorSm (package-private): the trie walk's
// state (1 idle, 2 inside a match) as BoardHolder.process drives it.
package app.state

class ProcessState(private val root: TrieNode) {
    @JvmField var state = 1
    @JvmField var current = root
    @JvmField var flushNode: TrieNode? = null
    @JvmField var matchCount = 0
    @JvmField var lastCodePoint = 0

    fun reset() {
        state = 1
        current = root
        matchCount = 0
    }

    /** A single code point flushes only with an emoji ending there and the emoji presentation selector. */
    fun canFlush(): Boolean = state == 2 && current.metadata != null && (matchCount > 1 || lastCodePoint == 0xFE0F)
}
