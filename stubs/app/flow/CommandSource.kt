// Stand-in for the private transformLatest body StartedWhileSubscribed$command$1 of
// kotlinx.coroutines.flow (subscriber counts to sharing commands, with no stop delay), as
// app.coroutine.SuspendTask (variant 6) uses it.
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class CommandSource(val started: Any?, val unused: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, count: Any?) {
        collector.emit(if (count as Int > 0) SharingCommand.START else SharingCommand.STOP)
    }
}
