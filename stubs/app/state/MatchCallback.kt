// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (package-private): told of each
// matched emoji; result() is what the processing returns.
package app.state

interface MatchCallback {
    fun onMatch(text: CharSequence, start: Int, end: Int, metadata: EmojiMetadata?): Boolean

    fun result(): Any?
}
