// Stand-in for androidx.compose.ui.text.input.TextInputServiceAndroid, whose view is private, as
// app.dispatch.ViewTaskRunner (task 1) reads it.
package app.dispatch

import android.view.View

class InputConnectionHolder(val view: View)
