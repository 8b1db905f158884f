@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.coroutines

import app.audio.SoundEffect
import app.battleship.BattleViewModel
import app.battleship.Shot
import app.battleship.ShotPhase
import app.battleship.ShotResult
import app.battleship.TurnCallback
import app.game.NoShot
import app.game.Cell
import app.game.Hit
import app.game.Miss
import app.game.Player
import app.game.ShotReport
import app.game.Sunk
import common.DragController
import common.DragDelta
import common.ScrollLogic
import coroutinesupport.CoroutineSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import observers.ObserverHandle
import snapshots.SnapshotGlobals
import app.state.SharedStateHolder
import state.ReadTracker
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain
import androidx.compose.runtime.throwIllegalStateException
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Several suspend lambdas sharing one class, selected by [caseId]:
 * 0 runs the recomposer, 1 emits changes of an observed read,
 * 2 plays the opponent's turns, any other value follows a drag.
 */
class MergedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Case 1 always reports suspension, because its body never returns a value: it either suspends
     * or ends by throwing.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (caseId) {
        0 -> (create(p1, p2 as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
        1 -> {
            (create(p1, p2 as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
        2 -> (create(p1, p2 as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Picks which body create and invokeSuspend run; a value other than 0, 1 or 2 runs the drag
     * body, and create rebuilds it as 3.
     */
    val caseId: Int
    val source: Any?
    var result: Any? = null
    var savedState: Any? = null
    /**
     * Resume point of the state machine: 0 means a fresh start; any value a body does not expect
     * throws.
     */
    var label: Int = 0
    var scope: Any? = null
    var owner: Any? = null

    /**
     * Copies the captured fields into a fresh instance; the argument lands in owner for case 1 and
     * in result for every other case.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        0 -> {
            val lambda = MergedSuspendLambda(scope, owner, source, completion as Continuation<Any?>, 0)
            lambda.result = value
            lambda
        }
        1 -> {
            val lambda = MergedSuspendLambda(source, completion as Continuation<Any?>, 1)
            lambda.owner = value
            lambda
        }
        2 -> {
            val lambda = MergedSuspendLambda(source, completion as Continuation<Any?>, 2)
            lambda.result = value
            lambda
        }
        else -> {
            val lambda = MergedSuspendLambda(scope, owner, source, completion as Continuation<Any?>, 3)
            lambda.result = value
            lambda
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val core = scope as RecomposerCore
                val job: Job
                val observerHandle: ObserverHandle
                var failure: Throwable? = null
                if (label == 0) {
                    outcome.getOrThrow()
                    job = CoroutineSupport.jobOf((result as CoroutineScope).coroutineContext)
                    // Under stateLock, a closed, shut-down or already-running recomposer is
                    // rejected before this job is claimed as the runner.
                    synchronized(core.stateLock) {
                        val cause = core.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((core.stateFlow.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (core.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        core.runnerJob = job
                        if (core.pendingResume() != null) {
                            throwIllegalStateException("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The apply observer is added after the global snapshot advance, so earlier
                    // changes are not delivered to it.
                    val applyCallback = RecomposerCallback(3, core)
                    SnapshotGlobals.advanceGlobal(SnapshotGlobals.currentGlobal)
                    // The observer list is replaced with a new collection holding the callback,
                    // never changed in place, and only under the snapshot lock.
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = (SnapshotGlobals.applyObservers as Collection<Any?>) + applyCallback
                    }
                    observerHandle = ObserverHandle(2, applyCallback)
                    val info = core.info
                    // Appends this recomposer's info to the shared ordered set of running ones.
                    while (true) {
                        val runningFlow = RecomposerCore.runningInfos
                        var current: Any? = runningFlow.value
                        var updated = current as PersistentOrderedSet<Any?>
                        val end = EndOfChain
                        val links = updated.hashMap
                        if (!links.containsKey(info)) {
                            if (updated.isEmpty()) {
                                updated = PersistentOrderedSet(info, info, links.put(info, Links(end, end)))
                            } else {
                                val last = updated.lastElement
                                val lastLinks = links.get(last) as Links
                                updated = PersistentOrderedSet(
                                    updated.firstElement,
                                    info,
                                    links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                                )
                            }
                        }
                        // When the info is already in the set, updated is still current and the
                        // loop ends without a write.
                        if (current === updated) {
                            break
                        }
                        // A null state becomes the flow's null marker before the compare-and-set;
                        // a lost race repeats the loop on the latest value.
                        if (current == null) {
                            current = NULL
                        }
                        if (runningFlow.updateState(current, updated)) {
                            break
                        }
                    }
                    // Every scope entry in every known composition is invalidated before the body
                    // runs.
                    try {
                        val compositions = synchronized(core.stateLock) { core.knownCompositions() }
                        val size = compositions.size
                        for (index in 0 until size) {
                            for (slot in (compositions[index] as CompositionImpl).slotTable.slots) {
                                val entry = slot as? RecomposeScopeImpl
                                if (entry != null) {
                                    val composition = entry.owner
                                    if (composition != null) {
                                        composition.invalidate(entry, null)
                                    }
                                }
                            }
                        }
                        val body = RecomposeBody(owner, source, null, 0)
                        // The job and the observer handle are stored before suspending so the
                        // label-1 resume can restore them for cleanup.
                        result = job
                        savedState = observerHandle
                        label = 1
                        if (CoroutineSupport.coroutineScope(body, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // A failure is kept rather than thrown so the observer, the runner slot
                        // and the running entry are still released.
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = savedState as ObserverHandle
                    job = result as Job
                    try {
                        outcome.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs after both normal and failed completion; the runner slot is cleared
                // only if it still holds this job.
                observerHandle.dispose()
                synchronized(core.stateLock) {
                    if (core.runnerJob === job) {
                        core.runnerJob = null
                    }
                    if (core.pendingResume() != null) {
                        throwIllegalStateException("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RunningInfo.removeRunning(core.info)
                if (failure != null) {
                    // Rethrown only after cleanup; a failure in the start checks above throws
                    // before anything was registered.
                    throw failure
                }
                return Unit
            }
            1 -> {
                val block = source as () -> Any?
                val suspended = COROUTINE_SUSPENDED
                val tracker: ReadTracker
                var queue: Channel<Any?>
                var collector: FlowCollector<Any?>
                var lastValue: Any?
                var changed: Boolean
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        collector = owner as FlowCollector<Any?>
                        // Each collection gets its own tracker, manager and queue; all of them are
                        // released in the teardown below.
                        tracker = ReadTracker(3, false)
                        tracker.manager = DefaultObservationManager()
                        val created = Channel<Any?>(1)
                        queue = created
                        lastValue = null
                        try {
                            // The first read is emitted without comparison; later reads are
                            // emitted only when they differ.
                            lastValue = tracker.readObserved(created, block)
                            owner = collector
                            savedState = tracker
                            scope = created
                            result = lastValue
                            label = 1
                            val first = lastValue
                            if (suspend { collector.emit(first) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                        changed = false
                    }
                    // Labels 1 and 3 resume after an emit and wait for the queue next; label 2
                    // resumes after a receive and reads again.
                    1, 3 -> {
                        lastValue = result
                        queue = scope as Channel<Any?>
                        tracker = savedState as ReadTracker
                        collector = owner as FlowCollector<Any?>
                        try {
                            outcome.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                        changed = false
                    }
                    2 -> {
                        lastValue = result
                        queue = scope as Channel<Any?>
                        tracker = savedState as ReadTracker
                        collector = owner as FlowCollector<Any?>
                        try {
                            outcome.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                        changed = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure == null) {
                    try {
                        while (true) {
                            if (changed) {
                                val newValue = tracker.readObserved(queue, block)
                                // Compared with equals, so a change notification that yields an
                                // equal value emits nothing.
                                if (newValue != lastValue) {
                                    owner = collector
                                    savedState = tracker
                                    scope = queue
                                    result = newValue
                                    label = 3
                                    if (suspend { collector.emit(newValue) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                        return suspended
                                    }
                                    lastValue = newValue
                                    changed = false
                                } else {
                                    changed = false
                                }
                            } else {
                                owner = collector
                                savedState = tracker
                                scope = queue
                                result = lastValue
                                label = 2
                                // Each receive from the queue triggers one fresh read of the
                                // block.
                                val receiving = queue
                                if (suspend { receiving.receive() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                                changed = true
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Reached only with a failure, cancellation included, since the loop has no normal
                // exit; the queue is unregistered before the manager is disposed.
                val manager = tracker.manager as ObservationManager?
                if (manager != null) {
                    manager.unregister(queue)
                }
                val current = tracker.manager as ObservationManager?
                if (current == null) {
                    throwIllegalStateException("Called dispose on a manager that has been disposed of")
                }
                current!!.dispose()
                tracker.manager = null
                // The collection always ends by rethrowing the failure it caught.
                throw failure!!
            }
            2 -> {
                val controller = source as BattleViewModel
                val sounds = controller.sounds
                val opponent = controller.history
                val gameScope = result as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                var game: SharedStateHolder? = null
                var roundGame: SharedStateHolder? = null
                var cell: Cell? = null
                var report: ShotReport? = null
                var resumedGame: SharedStateHolder? = null
                var step: Int
                // Each label restores the locals spilled before its suspension and re-enters the
                // loop at the matching step.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            report = owner as ShotReport
                            resumedGame = savedState as SharedStateHolder
                            outcome.getOrThrow()
                            step = 3
                        } else {
                            cell = scope as Cell
                            roundGame = savedState as SharedStateHolder
                            outcome.getOrThrow()
                            step = 2
                        }
                    } else {
                        game = savedState as SharedStateHolder
                        outcome.getOrThrow()
                        step = 1
                    }
                } else {
                    outcome.getOrThrow()
                    game = controller.turnState
                    // With no game there is no turn to play.
                    if (game == null) {
                        return Unit
                    }
                    step = 0
                }
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            // Each turn waits 500 ms, and the loop stops once the scope is
                            // inactive, game.quaternary (the winner) is set or game.tertiary (the shooter) is no longer
                            // Player.TWO.
                            if (CoroutineSupport.isActive(gameScope) &&
                                (game!!.quaternary as Player?) == null &&
                                (game.tertiary as Player?) == Player.TWO
                            ) {
                                result = gameScope
                                savedState = game
                                scope = null
                                owner = null
                                label = 1
                                if (CoroutineSupport.delay(500L, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                                continue@loop
                            }
                            return Unit
                        }
                        1 -> {
                            // A failing nextTarget is handled the same way as having no target.
                            cell = runCatching { opponent.nextTarget() }.getOrNull() as Cell?
                            if (cell == null) {
                                controller.onNoTarget()
                                return Unit
                            }
                            // Each shot takes the next counter value; the aim animation and the
                            // later shot animation carry it.
                            val shotNumber = ++controller.shotCounter
                            val none = emptyList<Cell>()
                            controller.incomingShot = Shot(cell, ShotPhase.AIM, shotNumber, none, none)
                            controller.needsReveal = false
                            controller.lastResult = ShotResult.NONE
                            controller.emitState()
                            sounds.play(SoundEffect.AIM)
                            result = gameScope
                            savedState = game
                            scope = cell
                            label = 2
                            // The aim animation runs for 600 ms before the shot is fired.
                            if (CoroutineSupport.delay(600L, this) === suspended) {
                                return suspended
                            }
                            roundGame = game
                            step = 2
                            continue@loop
                        }
                        2 -> {
                            controller.cacheBoards()
                            report = roundGame!!.fireAt(cell!!)
                            val shotOutcome = report.outcome
                            val blocked = opponent.tertiary as LinkedHashSet<Any?>
                            val targets = opponent.quaternary as ArrayList<Any?>
                            val shot = opponent.secondary as LinkedHashSet<Any?>
                            // Every fired cell is recorded as shot; a miss changes nothing else.
                            shot.add(cell)
                            if (shotOutcome !is Miss) {
                                if (shotOutcome is NoShot) {
                                    blocked.add(cell)
                                } else if (shotOutcome is Hit) {
                                    // A hit is added to targets once, so repeated hits on a cell
                                    // do not duplicate it.
                                    if (!targets.contains(cell)) {
                                        targets.add(cell)
                                    }
                                } else {
                                    if (shotOutcome !is Sunk) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    // A sunk ship clears the pending targets, marks all its cells
                                    // shot and its border cells blocked.
                                    targets.clear()
                                    shot.addAll(shotOutcome.ship.cells)
                                    blocked.addAll(shotOutcome.border)
                                }
                            }
                            // Without an animation kind the round finishes at once, with no
                            // suspension.
                            val kind = controller.nextTarget(shotOutcome)
                            if (kind != null) {
                                val counter = controller.shotCounter
                                controller.incomingShot = Shot(cell, kind, counter)
                                controller.emitState()
                                sounds.play(SoundEffect.FIRE)
                                val shotNumber = controller.shotCounter
                                result = gameScope
                                savedState = roundGame
                                scope = null
                                // The report is stored so the round can finish after performShot
                                // resumes at label 3.
                                owner = report
                                label = 3
                                val shotCell = cell!!
                                if (suspend { controller.performShot(true, shotCell, shotOutcome, kind, shotNumber) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                                resumedGame = roundGame
                                step = 3
                                continue@loop
                            }
                        }
                        else -> {
                            roundGame = resumedGame
                        }
                    }
                    // Finishes the round: clears the animation, sets the status from the outcome,
                    // then stops on a winner or a finished game.
                    controller.incomingShot = null
                    controller.clearTurnCache()
                    controller.lastResult = controller.toShotResult(report!!.outcome)
                    controller.emitState()
                    val winner = report.winner
                    if (winner != null) {
                        controller.emitState()
                        // A winner is acted on 1400 ms later through a scheduled TurnCallback.
                        controller.schedule(1400L, TurnCallback(controller, winner, 1))
                        return Unit
                    }
                    if (report.missed) {
                        return Unit
                    }
                    // Otherwise the next turn starts from step 0 with the game used this round.
                    game = roundGame
                    step = 0
                }
            }
            else -> {
                val logic = owner as ScrollLogic
                val latest = source as Ref.ObjectRef<Any?>
                val drag = scope as DragController
                val suspended = COROUTINE_SUSPENDED
                var scrollScope: NestedScrollScope? = null
                var received: Any? = null
                var resumedScope: NestedScrollScope? = null
                var ref: Ref.ObjectRef<Any?>? = null
                var step: Int
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ref = savedState as Ref.ObjectRef<Any?>
                    resumedScope = result as NestedScrollScope
                    received = outcome.getOrThrow()
                    step = 1
                } else {
                    outcome.getOrThrow()
                    scrollScope = result as NestedScrollScope
                    // The drag's first delta is scrolled immediately, before waiting for any
                    // further event.
                    val delta = logic.orient(logic.toAxisValue((latest.element as DragDelta).offset))
                    val scrolling = drag.scrollLogic
                    scrolling.reportConsumed(scrolling.consumedValue(scrollScope.scrollBy(scrolling.toOffset(scrolling.orientForScroll(delta)), NestedScrollSource.UserInput)))
                    step = 0
                }
                while (true) {
                    if (step != 0) {
                        // ref is latest itself, so the received event replaces the latest delta.
                        ref!!.element = received
                        val current = latest.element as DragDelta
                        val trackers = drag.velocityTrackers
                        val time = current.timeMillis
                        // Both the received event and any polled event are fed to the velocity
                        // trackers before scrolling.
                        val packed = current.offset
                        // The offset packs x in the high and y in the low 32 bits.
                        (trackers.horizontal as VelocityTracker1D).addDataPoint(time, Float.fromBits((packed shr 32).toInt()))
                        (trackers.vertical as VelocityTracker1D).addDataPoint(time, Float.fromBits((packed and 0xffffffffL).toInt()))
                        // At most one pending event is taken and merged into the latest delta, so
                        // it scrolls together with the received one.
                        val pending = DragController.pollLatest(drag.events)
                        if (pending != null) {
                            val pendingTrackers = drag.velocityTrackers
                            val pendingTime = pending.timeMillis
                            val pendingPacked = pending.offset
                            (pendingTrackers.horizontal as VelocityTracker1D).addDataPoint(pendingTime, Float.fromBits((pendingPacked shr 32).toInt()))
                            (pendingTrackers.vertical as VelocityTracker1D).addDataPoint(pendingTime, Float.fromBits((pendingPacked and 0xffffffffL).toInt()))
                            latest.element = (latest.element as DragDelta).merge(pending)
                        }
                        val delta = logic.orient(logic.toAxisValue((latest.element as DragDelta).offset))
                        val scrolling = drag.scrollLogic
                        scrolling.reportConsumed(scrolling.consumedValue(resumedScope!!.scrollBy(scrolling.toOffset(scrolling.orientForScroll(delta)), NestedScrollSource.UserInput)))
                        scrollScope = resumedScope
                        step = 0
                        continue
                    }
                    // Checked after every scroll, so a final delta ends the drag only after it has
                    // been applied.
                    if ((latest.element as DragDelta).isFinal) {
                        return Unit
                    }
                    val events = drag.events
                    result = scrollScope
                    savedState = latest
                    label = 1
                    // Waits for the next drag event; the latest delta and the scroll scope are
                    // stored first for the label-1 resume.
                    received = CoroutineSupport.coroutineScope(MultiBodyContinuation(events, null, 6), this)
                    if (received === suspended) {
                        return suspended
                    }
                    resumedScope = scrollScope
                    ref = latest
                    step = 1
                }
            }
        }
    }

    /**
     * Used by cases 1 and 2, which capture only source; scope and owner start as null.
     */
    constructor(
        source: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        this.source = source
    }

    /**
     * Used by case 0 and the drag case, which also capture scope and owner.
     */
    constructor(scope: Any?, owner: Any?, source: Any?, completion: Continuation<Any?>?, caseId: Int) : super(
        2,
        completion
    ) {
        this.caseId = caseId
        this.scope = scope
        this.owner = owner
        this.source = source
    }
}
