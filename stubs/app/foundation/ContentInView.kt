// Stand-in for the private fields of foundation's ContentInViewNode (read by reflection), as its
// scroll lambda (ContinuationAction kind 3) uses them.
@file:JvmName("ContentInView")

package app.foundation

private fun field(node: Any, name: String): Any? =
    Class.forName("androidx.compose.foundation.gestures.ContentInViewNode").getDeclaredField(name).apply { isAccessible = true }.get(node)

fun reverseDirection(node: Any): Boolean = field(node, "reverseDirection") as Boolean

fun scrollingLogic(node: Any): Any = field(node, "scrollingLogic")!!
