// Stand-ins for the private state of androidx.compose.runtime.Recomposer (stateLock, closeCause,
// _state, runnerJob, recomposerInfo, known compositions, the running-recomposers flow and its
// removeRunning) and for the private lambdas of Recomposer.recompositionRunner (the apply observer
// and the body run in coroutineScope), as MergedSuspendLambda (case 0) uses them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.NULL

class RecomposerCore {
    val stateLock = Any()
    var closeCause: Throwable? = null
    val stateFlow = MutableStateFlow(Recomposer.State.Inactive)
    var runnerJob: Job? = null
    val info = Any()
    val compositions = mutableListOf<Any?>()
    val appliedChanges = mutableListOf<Set<Any>>()
    var resumeContinuation: Any? = null

    fun pendingResume(): Any? = resumeContinuation

    fun knownCompositions(): List<Any?> = compositions.toList()

    companion object {
        val runningInfos = RunningInfos(PersistentOrderedSet.emptyOf<Any?>())
    }
}

/** A state flow's compare-and-set, as StateFlowImpl.updateState does it. */
class RunningInfos(initial: Any) {
    @Volatile
    var value: Any = initial

    fun updateState(expected: Any?, new: Any): Boolean = synchronized(this) {
        if (expected != null && value != expected) return false
        value = new
        true
    }
}

object RunningInfo {
    fun removeRunning(info: Any?) {
        while (true) {
            val current = RecomposerCore.runningInfos.value as PersistentOrderedSet<Any?>
            val updated = current.remove(info)
            if (current === updated || RecomposerCore.runningInfos.updateState(current, updated)) return
        }
    }
}

/** The apply observer: records each applied change set for the recomposer. */
class RecomposerCallback(val kind: Int, val core: RecomposerCore) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        synchronized(core.stateLock) { core.appliedChanges.add(changed) }
    }
}

/** Runs the recomposer's block with its parent frame clock inside the runner's scope. */
class RecomposeBody(val block: Any?, val frameClock: Any?, val unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (block as suspend CoroutineScope.(Any?) -> Any?).invoke(scope, frameClock ?: NULL)
}
