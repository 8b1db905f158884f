// Stand-in for the draw parameters of androidx.compose.ui.graphics.drawscope.CanvasDrawScope that
// BoardHolder's DrawContext part writes as fields (the real ones are Kotlin properties, size mangled).
package app.draw

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawHolder {
    @JvmField val params = Params()

    class Params {
        @JvmField var paintStyle: Canvas? = null
        @JvmField var textColor: Density? = null
        @JvmField var textSize: LayoutDirection? = null
        @JvmField var lastUpdate: Long = 0L
    }
}
