// Stand-in for the read tracker of a snapshotFlow (absent from the runtime jar), as
// MergedSuspendLambda (case 1) uses it: reads the block in a snapshot and keeps its queue
// registered with the manager.
package state

import androidx.compose.runtime.snapshots.Snapshot
import app.coroutines.ObservationManager
import kotlinx.coroutines.channels.Channel

class ReadTracker(val kind: Int, val readOnly: Boolean) {
    var manager: Any? = null

    fun readObserved(queue: Channel<Any?>, block: () -> Any?): Any? {
        (manager as ObservationManager).register(queue)
        val snapshot = Snapshot.takeSnapshot()
        try {
            return snapshot.enter(block)
        } finally {
            snapshot.dispose()
        }
    }
}
