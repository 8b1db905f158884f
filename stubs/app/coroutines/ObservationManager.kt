// Stand-in for the read-observation manager of a snapshotFlow (absent from the runtime jar), as
// MergedSuspendLambda (case 1) and state.ReadTracker use it: each registered queue gets every
// applied change set.
package app.coroutines

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel

open class ObservationManager {
    private val queues = mutableListOf<Channel<Any?>>()
    private var handle = Snapshot.registerApplyObserver { changed, _ ->
        synchronized(queues) { queues.toList() }.forEach { it.trySend(changed) }
    }

    fun register(queue: Channel<Any?>) {
        synchronized(queues) { if (queue !in queues) queues.add(queue) }
    }

    fun unregister(queue: Channel<Any?>) {
        synchronized(queues) { queues.remove(queue) }
    }

    fun dispose() {
        handle.dispose()
    }
}

class DefaultObservationManager : ObservationManager()
