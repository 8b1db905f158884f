// Stand-in for androidx.compose.ui.text.input.InputMethodManagerImpl, whose view is private, as
// app.dispatch.ViewTaskRunner (task 0) reads it.
package app.dispatch

import android.view.View

class InputMethodController(val view: View)
