// Stand-in for the private globals of androidx.compose.runtime.snapshots.SnapshotKt (the lock, the
// apply observers, the global snapshot and its advance), as MergedSuspendLambda (case 0) uses them.
package snapshots

import androidx.compose.runtime.snapshots.Snapshot

object SnapshotGlobals {
    val lock = Any()
    var applyObservers: List<Any?> = emptyList()
    val currentGlobal: Snapshot get() = Snapshot.current

    fun advanceGlobal(snapshot: Snapshot) {
        if (snapshot === Snapshot.current) Snapshot.sendApplyNotifications()
    }
}
