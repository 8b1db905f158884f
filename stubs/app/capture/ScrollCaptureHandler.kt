// Stand-in for androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback (its
// onScrollCaptureImageRequest is private), as app.coroutine.SuspendTask (variant 7) uses it: draws
// the requested part of the view into the session's surface and returns the part drawn.
package app.capture

import android.view.ScrollCaptureSession
import android.view.View
import androidx.compose.ui.unit.IntRect

class ScrollCaptureHandler(val view: View) {
    suspend fun requestImage(session: ScrollCaptureSession, area: IntRect): IntRect {
        val drawn = area.intersect(IntRect(0, 0, view.width, view.height))
        val canvas = session.surface.lockHardwareCanvas()
        try {
            canvas.translate(-drawn.left.toFloat(), -drawn.top.toFloat())
            view.draw(canvas)
        } finally {
            session.surface.unlockCanvasAndPost(canvas)
        }
        return drawn
    }
}
