// Stand-in for two private flags of androidx.compose.ui.node.LayoutNode that BoardHolder.reuse (a
// copy of LayoutNode.onReuse) clears: written on the real node through reflection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.layout

import androidx.compose.ui.node.LayoutNode

object LayoutNodeFields {
    @JvmStatic
    fun setPlaced(node: LayoutNode, value: Boolean) = set(node, "isCurrentlyCalculatingSemanticsConfiguration", value)

    @JvmStatic
    fun setDeactivated(node: LayoutNode, value: Boolean) = set(node, "isDeactivated", value)

    private fun set(node: LayoutNode, name: String, value: Boolean) {
        LayoutNode::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(node, value)
    }
}
