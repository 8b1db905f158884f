// Stand-in for the merged flow class FlowKt__LimitKt$dropWhile$$inlined$unsafeFlow$1 of
// kotlinx.coroutines.flow (kind 20 = dropWhile), as app.coroutine.SuspendTask (variant 6) uses it;
// collect hands on to the real dropWhile.
package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class TransformedFlow(val kind: Int, val source: Flow<Any?>, val predicate: suspend (Any?) -> Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.dropWhile(predicate).collect(collector)
}
