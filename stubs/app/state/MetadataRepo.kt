// Stand-in for androidx.emoji2.text.MetadataRepo as BoardHolder.process reads it (its root node is
// package-private).
package app.state

class MetadataRepo(@JvmField val root: TrieNode)
