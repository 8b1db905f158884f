// Stand-in for androidx.emoji2.text.DefaultGlyphChecker (package-private): asks a paint whether the
// platform font can draw the sequence.
package app.state

import android.text.TextPaint
import androidx.emoji2.text.EmojiCompat

class PaintGlyphChecker : EmojiCompat.GlyphChecker {
    @JvmField val paint = TextPaint()

    override fun hasGlyph(charSequence: CharSequence, start: Int, end: Int, sdkAdded: Int): Boolean =
        paint.hasGlyph(charSequence.subSequence(start, end).toString())

    companion object {
        @JvmField val BUILDERS = ThreadLocal<StringBuilder>()
    }
}
