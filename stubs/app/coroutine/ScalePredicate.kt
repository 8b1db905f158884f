// Stand-in for the private predicate InfiniteTransition$run$1$1$3 of
// androidx.compose.animation.core.InfiniteTransition.run ({ it > 0f }), as app.coroutine.SuspendTask
// (variant 1) uses it.
package app.coroutine

class ScalePredicate(val kind: Int, val unused: Any?) : suspend (Float) -> Boolean {
    override suspend fun invoke(scale: Float): Boolean = scale > 0f
}
