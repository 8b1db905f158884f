@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stand-in for androidx.compose.ui.layout.SubcomposeLayoutState and its
// LayoutNodeSubcompositionsState (root, reusableCount and nodeToNodeState are private), as
// app.dispatch.ViewTaskRunner (task 5) uses them.
package subcompose

import androidx.collection.MutableScatterMap
import androidx.compose.ui.node.LayoutNode

class SlotLayoutState(root: LayoutNode) {
    private val manager = Manager(root)

    fun requireManager(): Manager = manager

    class Manager(val root: LayoutNode) {
        var reusableCount = 0
        val slotStates = MutableScatterMap<LayoutNode, SlotState>()
    }
}
