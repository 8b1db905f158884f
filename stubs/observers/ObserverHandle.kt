// Stand-in for the merged lambda behind androidx.compose.runtime.snapshots.ObserverHandle that
// unregisters an apply observer, as MergedSuspendLambda (case 0) builds it.
package observers

import snapshots.SnapshotGlobals

class ObserverHandle(val kind: Int, val observer: Any?) : androidx.compose.runtime.snapshots.ObserverHandle {
    override fun dispose() {
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = SnapshotGlobals.applyObservers - observer
        }
    }
}
