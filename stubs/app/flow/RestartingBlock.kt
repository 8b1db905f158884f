// Stand-in for the private mapLatest body FlowKt__MergeKt$mapLatest$1 of kotlinx.coroutines.flow
// (emits what the action gives for each value), as app.coroutine.SuspendTask (variant 6) uses it.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class RestartingBlock(val action: Any?, val unused: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit((action as suspend (Any?) -> Any?).invoke(value))
    }
}
