// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest (its transform is private,
// its flow protected), as app.coroutine.SuspendTask (variant 6) uses it; collect hands on to the real
// operator.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

class OperatorFlow(
    val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    val source: Flow<Any?>,
    val context: CoroutineContext,
    val capacity: Int,
    val overflow: BufferOverflow,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        ChannelFlowTransformLatest(transform, source, context, capacity, overflow).collect(collector)
}
