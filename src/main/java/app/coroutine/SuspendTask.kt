@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
@file:OptIn(ExperimentalComposeApi::class)

package app.coroutine

import android.graphics.Rect
import android.view.ScrollCaptureSession

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.capture.ScrollCaptureHandler
import app.coroutines.MergedSuspendLambda
import app.coroutines.MotionDurationScaleState
import app.flow.CommandSource
import app.flow.CountPredicate
import app.flow.RestartingBlock
import app.flow.internal.OperatorFlow
import app.flowops.TransformedFlow
import app.foundation.DragGestureBlock
import app.runtime.ChangeCheck
import app.runtime.RunLoopBlock
import app.ui.ScaleReader

import common.DragController
import common.DragDelta
import common.ScrollLogic

import java.util.function.Consumer

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * One class carries eight coroutine bodies, and variant picks which one runs. The same fields hold
 * different objects for each variant. Local values that must survive a suspension are written back
 * into input, extra and first before each suspending call.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    var first: Any? = null
    val second: Any?
    var state = 0
    var input: Any? = null
    var extra: Any? = null
    val variant: Int

    constructor(first: MutableState<*>, second: InfiniteTransition, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.variant = 1
        this.first = first
        this.second = second
    }

    constructor(input: Any?, extra: Any?, first: Any?, second: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.input = input
        this.extra = extra
        this.first = first
        this.second = second
    }

    /**
     * input is left null here; create fills it in from the call argument.
     */
    constructor(extra: Any?, first: Any?, second: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.extra = extra
        this.first = first
        this.second = second
    }

    constructor(second: DragController, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        this.variant = 3
        this.second = second
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a new instance through create, so the body always starts at state 0 and
        // never reuses the state of this instance.
        val switchResult = if (this.variant == 1) {
            (this.create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
            // The variant 1 body never returns a value of its own, so the caller always sees a
            // suspension for it.
            COROUTINE_SUSPENDED
        } else {
            (this.create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
        }
        return switchResult
    }

    /**
     * Copies the captured fields into a new task. Variants 1, 2, 3 and 5 also store the call
     * argument in input; the other variants drop it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.variant) {
            0 -> SuspendTask(this.input, this.extra as Animatable<*, *>, this.first as State<*>, this.second as State<*>, completion, 0)
            1 -> {
                val task = SuspendTask(this.first as MutableState<*>, this.second as InfiniteTransition, completion)
                task.input = value
                task
            }
            2 -> {
                val task = SuspendTask(this.extra as PointerInputScope, this.first as Function3<*, *, *, *>, this.second as Function1<*, *>, completion, 2)
                task.input = value
                task
            }
            3 -> {
                val task = SuspendTask(this.second as DragController, completion)
                task.input = value
                task
            }
            4 -> SuspendTask(this.input as Ref.ObjectRef<*>, this.extra as Recomposer, this.first as LifecycleOwner, this.second as LifecycleEventObserver, completion, 4)
            5 -> {
                val task = SuspendTask(this.extra as Flow<*>, this.first as MutableSharedFlow<*>, this.second as Float?, completion, 5)
                task.input = value
                task
            }
            6 -> SuspendTask(this.input as SharingStarted, this.extra as Flow<*>, this.first as MutableSharedFlow<*>, this.second as Float?, completion, 6)
            else -> SuspendTask(this.input as ScrollCaptureHandler, this.extra as ScrollCaptureSession, this.first as Rect, this.second as Consumer<*>, completion, 7)
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // Animates towards the new target, then reports the resulting value
                val target = input
                val animation = extra as Animatable<Any?, AnimationVector>
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // If the animation already targets this value, nothing animates and the
                        // callback is not called.
                        if (target == animation.targetValue) {
                            return Unit
                        }
                        val specState = first as State<*>
                        val spec = specState.value as AnimationSpec<Any?>
                        state = 1
                        if (suspend { animation.animateTo(target, spec) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The callback is read from its state only after the animation ends, so the latest
                // one is used. A null callback is skipped.
                val callbackState = second as State<*>
                val callback = callbackState.value as Function1<Any?, Any?>?
                callback?.invoke(animation.value)
                return Unit
            }
            1 -> {
                // Runs on every frame; while the scale is zero, waits until it turns positive
                var frameScale: Ref.FloatRef
                var scope: CoroutineScope
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        scope = input as CoroutineScope
                        frameScale = Ref.FloatRef()
                        // Starts at 1 so the first frame is awaited before any wait on the scale.
                        frameScale.element = 1.0f
                    }
                    1 -> {
                        frameScale = extra as Ref.FloatRef
                        scope = input as CoroutineScope
                        result.getOrThrow()
                        // Coming back from a frame wait with the scale at 0 blocks on the scale
                        // flow before the next frame.
                        if (frameScale.element == 0.0f) {
                            val reader = ScaleReader(2, scope)
                            val block = MergedSuspendLambda(reader, null, 1)
                            val scaleFlow = flow(block as suspend FlowCollector<Float>.() -> Unit)
                            val predicate = ScalePredicate(2, null)
                            input = scope
                            extra = frameScale
                            state = 2
                            if (suspend { scaleFlow.first(predicate) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    2 -> {
                        frameScale = extra as Ref.FloatRef
                        scope = input as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loop only leaves by suspending, so this body never completes normally.
                while (true) {
                    val frameState = first as MutableState<*>
                    val frameTarget = second as InfiniteTransition
                    val callback = FrameCallback(frameState, frameTarget, frameScale, scope)
                    input = scope
                    extra = frameScale
                    state = 1
                    if (context[InfiniteAnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    // If the frame wait completes without suspending, the loop goes straight on to
                    // the next frame in the same call.
                    if (suspend { context.monotonicFrameClock.withFrameNanos(callback) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        break
                    }
                    // A scale of 0 after a frame pauses the loop until the scale flow reports a
                    // value the predicate accepts. It then carries on in state 2.
                    if (frameScale.element == 0.0f) {
                        val reader = ScaleReader(2, scope)
                        val block = MergedSuspendLambda(reader, null, 1)
                        val scaleFlow = flow(block as suspend FlowCollector<Float>.() -> Unit)
                        val predicate = ScalePredicate(2, null)
                        input = scope
                        extra = frameScale
                        state = 2
                        if (suspend { scaleFlow.first(predicate) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                return COROUTINE_SUSPENDED
            }
            2 -> {
                val inputScope = extra as PointerInputScope
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scope = input as CoroutineScope
                        val tracker = PressGestureScopeImpl(inputScope)
                        // Dragging is detected with a tracker bound to this input scope. The task
                        // finishes when detection returns.
                        val block = DragGestureBlock(scope, tracker, first as Function3<Any?, Any?, Any?, Any?>, second as Function1<Any?, Any?>, null)
                        state = 1
                        if (suspend { inputScope.awaitEachGesture(block.gesture) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                // Processes queued events while the scope stays active
                val processor = second as DragController
                val scope: CoroutineScope
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        scope = input as CoroutineScope
                    }
                    1 -> {
                        val target = first as ScrollLogic
                        val pending = extra as DragController
                        scope = input as CoroutineScope
                        try {
                            result.getOrThrow()
                            val event = result.getOrThrow() as DragDelta
                            input = scope
                            // extra and first are cleared before processing, so the task does not
                            // hold on to the processor and target while it is suspended in
                            // process.
                            extra = null
                            first = null
                            state = 2
                            if (suspend { pending.dispatchMouseWheelScroll(target, event, with(pending.density) { DragController.AnimationThreshold.toPx() }, with(pending.density) { DragController.AnimationSpeed.toPx() }) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // receivingJob is reset on every exit, whether by failure, by
                            // cancellation through a thrown exception, or by the scope becoming
                            // inactive.
                            processor.receivingJob = null
                            throw e
                        }
                    }
                    2 -> {
                        scope = input as CoroutineScope
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            processor.receivingJob = null
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The active state is checked again before each receive, so an inactive scope
                    // ends the loop after the current event.
                    while (scope.coroutineContext.isActive) {
                        val target = processor.scrollLogic
                        val events = processor.events
                        input = scope
                        extra = processor
                        first = target
                        state = 1
                        // Receive may return the event directly. In that case it is processed in
                        // the same pass without suspending.
                        val received = suspend { events.receive() }.startCoroutineUninterceptedOrReturn(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        val event = received as DragDelta
                        input = scope
                        extra = null
                        first = null
                        state = 2
                        if (suspend { processor.dispatchMouseWheelScroll(target, event, with(processor.density) { DragController.AnimationThreshold.toPx() }, with(processor.density) { DragController.AnimationSpeed.toPx() }) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    processor.receivingJob = null
                    throw e
                }
                processor.receivingJob = null
                return Unit
            }
            4 -> {
                // The observer is removed however the run ends
                val watcher = second as LifecycleEventObserver
                val owner = first as LifecycleOwner
                val driver = extra as Recomposer
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // A controller, if present, gets a job that is a child of the driver's
                        // parent job before the run loop starts.
                        val controller = (input as Ref.ObjectRef<*>).element as MotionDurationScaleState?
                        if (controller != null) {
                            controller.job = Job(driver.effectCoroutineContext.job)
                        }
                        try {
                            state = 1
                            val block = RunLoopBlock(driver, null)
                            val clock = context.monotonicFrameClock
                            // The run loop runs in the driver's effect context, with the frame
                            // clock of this coroutine.
                            if (suspend { withContext(driver.effectCoroutineContext[MonotonicFrameClock]!!, MergedSuspendLambda(driver, block, clock, null, 0) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // The observer is removed on failure here and again on resume.
                            // Together with the removal after normal completion, it is detached
                            // exactly once on every path.
                            owner.lifecycle.removeObserver(watcher)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            owner.lifecycle.removeObserver(watcher)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                owner.lifecycle.removeObserver(watcher)
                return Unit
            }
            5 -> {
                // Reacts to a single sharing command
                val shared = first as MutableSharedFlow<Any?>
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val ordinal = (input as SharingCommand).ordinal
                        // Ordinal 0 collects upstream into the shared state. Ordinal 1 does
                        // nothing. Ordinal 2 resets the shared state to the initial value.
                        when (ordinal) {
                            0 -> {
                                val upstream = extra as Flow<Any?>
                                state = 1
                                if (suspend { upstream.collect(shared) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            1 -> {
                            }
                            2 -> {
                                val initialValue = second as Float?
                                if ((initialValue as Any?) === NO_VALUE) {
                                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                                }
                                shared.tryEmit(initialValue)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                // Starts collecting the upstream according to the sharing strategy
                val upstream = extra as Flow<Any?>
                val shared = first as MutableSharedFlow<Any?>
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val started = input as SharingStarted
                        // An eager start collects upstream into the shared state at once.
                        // Finishing that collection ends the task.
                        if (started === SharingStarted.Eagerly) {
                            state = 1
                            if (suspend { upstream.collect(shared) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        if (started !== SharingStarted.Lazily) {
                            val counts = shared.subscriptionCount
                            val commands = CommandSource(started, null)
                            Channel.Factory
                            val emptyContext: CoroutineContext = EmptyCoroutineContext
                            val suspendMode = BufferOverflow.SUSPEND
                            // The strategy turns the stream of subscriber counts into sharing
                            // commands. The commands pass through two distinct steps, so a command
                            // repeated in a row does not restart the upstream.
                            val commandFlow = OperatorFlow(commands, counts, emptyContext, -2, suspendMode)
                            val changeCheck = ChangeCheck(2, null, 1)
                            val distinctCommands = TransformedFlow(20, commandFlow, changeCheck).distinctUntilChanged().distinctUntilChanged()
                            // Each command runs in a fresh variant 5 task. RestartingBlock wraps
                            // it so that a newer command can replace one still running.
                            val restartable = SuspendTask(upstream, shared, second as Float?, null, 5)
                            // State 4, like state 3, only has to check the result on resume and
                            // then finish.
                            state = 4
                            val restartingBlock = RestartingBlock(restartable, null)
                            var overflow = suspendMode
                            val latestFlow = OperatorFlow(restartingBlock, distinctCommands, emptyContext, -2, overflow)
                            val fusedContext = latestFlow.context
                            emptyContext.plus(fusedContext)
                            var capacity = 0
                            val flowOverflow = latestFlow.overflow
                            val flowCapacity = latestFlow.capacity
                            // With the SUSPEND overflow, the special capacities -2 and -3 leave
                            // capacity at 0, and any other negative value becomes Int.MAX_VALUE.
                            // For example, the -2 passed above gives 0, so the fused operator gets
                            // capacity 0.
                            if (overflow == BufferOverflow.SUSPEND) {
                                if (flowCapacity != -3 && flowCapacity != -2) {
                                    capacity = flowCapacity
                                    if (capacity < 0) {
                                        capacity = Int.MAX_VALUE
                                    }
                                }
                                overflow = flowOverflow
                            }
                            // A new operator is built only when the fused parameters differ
                            val fused = if (fusedContext != fusedContext || capacity != flowCapacity || overflow != flowOverflow) {
                                OperatorFlow(latestFlow.transform, latestFlow.source, fusedContext, capacity, overflow)
                            } else {
                                latestFlow
                            }
                            if (suspend { fused.collect(NopCollector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        // A lazy start waits for the first subscriber count the predicate accepts,
                        // then collects once in state 3 and never stops.
                        val counts = shared.subscriptionCount
                        val predicate = CountPredicate(2, null)
                        state = 2
                        if (suspend { counts.first(predicate) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    2 -> result.getOrThrow()
                    3, 4 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state = 3
                if (suspend { upstream.collect(shared) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Captures the requested area and hands the result back as an Android rect
                val response: Any?
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val handler = input as ScrollCaptureHandler
                        val session = extra as ScrollCaptureSession
                        val area = first as Rect
                        // The Android rect is copied edge for edge into IntRect, so (left, top,
                        // right, bottom) keeps the same values.
                        val bounds = IntRect(area.left, area.top, area.right, area.bottom)
                        state = 1
                        response = suspend { handler.requestImage(session, bounds) }.startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        response = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The consumer only receives a rect after the image request succeeds. On failure,
                // throwOnFailure throws first and the consumer is never called.
                val captured = response as IntRect
                (second as Consumer<Any?>).accept(captured.toAndroidRect())
                return Unit
            }
        }
    }
}
