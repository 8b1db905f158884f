@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stand-in for androidx.compose.ui.spatial.RectManager, whose dispatchToken is private, as
// app.dispatch.ViewTaskRunner (else task) uses it: dispatch hands on to the real dispatchCallbacks.
package positioning

class PositionDispatcher(private val rectManager: Any) {
    var pendingRequest: Any? = null

    fun dispatch() {
        (rectManager as androidx.compose.ui.spatial.RectManager).dispatchCallbacks()
    }
}
