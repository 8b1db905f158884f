// Stand-in for androidx.compose.ui.platform.DerivedSize (private constructor): the window size in
// pixels (packed IntSize) and in dp, as app.dispatch.ViewTaskRunner (task 7) builds it.
package platform

import androidx.compose.ui.unit.DpSize

class WindowSizeInfo(val pxSize: Long, val dpSize: DpSize)
