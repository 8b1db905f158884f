// Stand-in for the private predicate FlowKt__ShareKt$launchSharing$1$1 of kotlinx.coroutines.flow
// ({ it > 0 }), as app.coroutine.SuspendTask (variant 6) uses it.
package app.flow

class CountPredicate(val kind: Int, val unused: Any?) : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > 0
}
