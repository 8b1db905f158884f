// Stand-in for the window-size provider of androidx.compose.ui.platform.LazyWindowInfo, whose size
// lambda captures the compose view, as app.dispatch.ViewTaskRunner (task 7) reads it.
package platform

import android.view.View

class ViewWindowInfo(val view: View)
