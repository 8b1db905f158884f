// Stand-in for androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState (private), as
// app.dispatch.ViewTaskRunner (tasks 4 and 5) uses it.
package subcompose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReusableComposition
import androidx.compose.runtime.mutableStateOf

class SlotState(var composition: ReusableComposition?) {
    var activeState: MutableState<Boolean> = mutableStateOf(true)
    var forceRecompose = false
}
