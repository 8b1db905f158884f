/*
 * Runs one of nineteen suspend bodies as a single resumable state machine: the constructor's
 * variant picks the body, and label records where that body stopped. invoke calls create to build
 * a fresh instance for the arguments, then starts it by calling invokeSuspend with a success of
 * Unit; each later resume re-enters invokeSuspend, which switches first on variant and then on
 * label. data and captured carry each body's inputs, and some bodies overwrite data so a value
 * survives a suspension. Each body sets label before its suspending call so that a resume lands on
 * the step after it, and a label the body does not expect throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.relocation.bringIntoView
import app.battleship.Shot
import common.DragController
import common.DragDelta
import coroutinesupport.CoroutineSupport
import coroutinesupport.animateTo
import coroutinesupport.collect
import coroutinesupport.emit
import coroutinesupport.first
import coroutinesupport.flowCollect
import coroutinesupport.join
import coroutinesupport.onScrollStopped
import coroutinesupport.receive
import coroutinesupport.reset
import coroutinesupport.scroll
import coroutinesupport.scrollBy
import coroutinesupport.snapTo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.tigr.navyfleetbattle.R

// Several suspend lambdas merged into one class: variant selects the body,
// label is the point where the body resumes
class MultiBodyContinuation(var data: Any?, val captured: Any?, continuation: Continuation<Any?>?, val variant: Int): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the selected body, starting at 0 for a fresh instance. Each suspending
     * call stores the next value first, so the following invokeSuspend call continues just after
     * that call.
     */
    var label: Int = 0

    /**
     * Leaves data null; create uses this form for the variants that fill data from invoke's first
     * argument right after construction.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>?, variant: Int) : this(null, captured, continuation, variant)

    /**
     * Called once to start and once per resume with the outcome of the last suspending call;
     * result.getOrThrow rethrows a failure from that call into the body before anything else runs.
     * Returns COROUTINE_SUSPENDED when the awaited call suspended, and otherwise the body's final
     * value, which is Unit for every variant except 6.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // data is the flow and captured the produce-state scope that the
                        // ProduceStateCollector wraps; the body ends with Unit only once
                        // collection returns.
                        val flow = data as Flow<Any?>
                        val collector = ProduceStateCollector(captured as ProduceStateScope<Any?>, 1)
                        label = 1
                        val bodyResult = flow.collect(collector, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                // Two steps on the Animatable in data: snap it to 0, then, if captured holds a
                // Shot, animate it to 1. Label 1 continues with the second step, and label 2 means
                // the second step has finished.
                val animatable = data as Animatable<Float, AnimationVector1D>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Snapping first means the animation to 1 always starts from 0, whatever
                        // value an earlier run left behind.
                        if (animatable.snapTo(0.0f, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null shot ends the body after the first animation, with the value left at 0.
                val holder = captured as Shot? ?: return Unit
                val inner = holder.phase
                // The shot's phase duration becomes the tween length: for example, a
                // durationMillis of 450 gives a 450 ms tween to 1 with LinearOutSlowInEasing.
                val spec = tween<Float>(inner.durationMillis.toInt(), easing = LinearOutSlowInEasing)
                label = 2
                // label is 2 before this call, so a resume after the animation reaches the label 2
                // branch, which returns Unit without starting it again.
                if (animateTo(animatable, 1.0f, spec, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Emits the hover Enter interaction from captured into the source in data.
                        // The emit runs in a suspend lambda started with this as its completion,
                        // so its result or failure comes back into invokeSuspend at label 1.
                        val source = data as MutableInteractionSource
                        val interaction = captured as HoverInteraction.Enter
                        label = 1
                        val bodyResult = suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same steps as variant 2, for the matching hover Exit interaction.
                        val source = data as MutableInteractionSource
                        val interaction = captured as HoverInteraction.Exit
                        label = 1
                        val bodyResult = suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> {
                // Event loop for drag deltas: receives from owner.events and passes each delta to
                // owner.dispatchMouseWheelScroll, until the scope in data is no longer active or a
                // step throws.
                val owner = captured as DragController
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = data as CoroutineScope
                    }

                    // data holds the scope across suspensions, so both resume points read it back
                    // from there.
                    1, 2 -> scope = data as CoroutineScope
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var value: Any? = null
                    // At label 1 this is the received event. At label 2 it is the result of
                    // dispatchMouseWheelScroll, which is dropped because needReceive is true.
                    if (label != 0) value = result.getOrThrow()
                    // label 1 resumes with a received event, labels 0 and 2 wait for the next one
                    var needReceive = label != 1
                    // Each pass handles one event: receive (skipped once, right after a label 1
                    // resume that already carries the event), then dispatch. After a dispatch,
                    // needReceive is true, so the next pass receives again.
                    while (true) {
                        if (needReceive) {
                            // Activity is checked only before a receive, so a cancelled scope ends
                            // the loop at the next event boundary, and receivingJob is then
                            // cleared below.
                            if (!scope.coroutineContext.isActive) break
                            val channel = owner.events
                            // The scope is written back into data before each suspension because
                            // data is the only slot that keeps it across a resume.
                            data = scope
                            label = 1
                            value = channel.receive(this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        needReceive = true
                        val event = value as DragDelta
                        // Threshold and speed are converted to pixels with the owner's current
                        // density on every event, so a density change applies from the next delta
                        // on.
                        val first = with(owner.density) { DragController.AnimationThreshold.toPx() }
                        val second = with(owner.density) { DragController.AnimationSpeed.toPx() }
                        val state = owner.scrollLogic
                        data = scope
                        label = 2
                        // Dispatch runs in a suspend lambda with this as its completion; when it
                        // suspends, the resume arrives at label 2, whose result is ignored, and
                        // the loop goes back to receiving.
                        if (suspend { owner.dispatchMouseWheelScroll(state, event, first, second) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // owner.receivingJob is cleared on failure and on normal exit alike, so it never
                    // outlives this body.
                    owner.receivingJob = null
                    throw e
                }
                // Normal exit, reached only when the scope has stopped being active.
                owner.receivingJob = null
                Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Runs the block in captured on the scrolling logic of the
                        // UserScrollReceiver in data, at MutatePriority.UserInput.
                        val state = (data as UserScrollReceiver).scrollingLogic
                        val block = captured as Function2<*, *, *>
                        label = 1
                        val bodyResult = state.scroll(MutatePriority.UserInput, block, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            6 -> {
                val job: Job
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Starts a companion job in the scope from data, then waits for one value
                        // from the channel in captured. The job is cancelled on every exit path:
                        // when receive throws, when the resume carries a failure, and after a
                        // value arrives.
                        job = CoroutineSupport.launch(data as CoroutineScope, null, FrameBusyLoop(2, null), 3)
                        val received = try {
                            val channel: ReceiveChannel<Any?> = captured as ReceiveChannel<Any?>
                            // data switches from the scope to the job so the label 1 branch can
                            // still reach the job to cancel it after resuming.
                            data = job
                            label = 1
                            channel.receive(this)
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                        if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        value = received
                    }

                    1 -> {
                        job = data as Job
                        value = try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            job.cancel(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The received value itself is the body's result, returned after the job is
                // cancelled.
                job.cancel(null)
                value
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Reports the end of a drag to the scrolling logic of the state in
                        // captured, with the drag velocity negated on both axes when drag.reverse
                        // is set.
                        val drag = data as DragStoppedEvent
                        val sign = if (drag.reverse) -1.0f else 1.0f
                        val state = (captured as ScrollableNodeState).scrollingLogic
                        val packed = drag.velocity
                        // packed holds x in the high 32 bits and y in the low 32. For example, x =
                        // 3f and y = -2f with drag.reverse set become -3f and 2f.
                        val scaledX = Float.fromBits((packed shr 32).toInt()) * sign
                        // The mask below matters for a negative y such as -2f: its raw bits have
                        // the top bit set, and without the mask toLong would fill the high 32 bits
                        // and overwrite x when the two halves are or-ed together.
                        val scaledY = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // pack both floats back into one long, x in the high bits
                        val offset = (scaledX.toRawBits().toLong() shl 32) or
                            (scaledY.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        // The rebuilt velocity is passed with false as the second argument; the
                        // body ends with Unit once the call returns.
                        val bodyResult = state.onScrollStopped(offset, false, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // target.reset starts only after the job finishes. If the job wait fails,
                        // target.reset is skipped.
                        val job = data as Job
                        label = 1
                        if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At this point the join has returned. Label 2 means reset has finished, so a
                // resume there returns Unit at once.
                val target = captured as PressGestureScopeImpl
                label = 2
                if (target.reset(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Collects the state flow in data into a MergedFlowCollector bound to the
                        // MotionDurationScaleState in captured.
                        val flow: Flow<Any?> = data as StateFlow<Any?>
                        val collector = MergedFlowCollector(0, captured as MotionDurationScaleState)
                        label = 1
                        val bodyResult = flow.collect(collector, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once the collection returns, this body always ends by throwing, so it never
                // returns normally.
                throw KotlinNothingValueException()
            }
            10 -> {
                // Waits for the first currentState of the recomposer in data that
                // ShutDownPredicate accepts, then removes the recomposer from the
                // composition-context tag of the view in captured.
                val compositionContext = data as Recomposer
                val v = (captured as View)
                // Clears the tag only while the view still points at this recomposer, so a
                // different context set on the view meanwhile is left in place.
                fun clearCompositionContext() {
                    if (v.compositionContext === compositionContext) {
                        v.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                // The tag is cleared on every exit: after first returns, when the call itself
                // throws, and when the resume carries a failure.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val bodyResult = try {
                            label = 1
                            first(compositionContext.currentState, ShutDownPredicate(2, null, 0), this)
                        } catch (e: Throwable) {
                            clearCompositionContext()
                            throw e
                        }
                        if (bodyResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        clearCompositionContext()
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                clearCompositionContext()
                Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Asks the responder node in data to bring the rectangle from captured
                        // into view. The function itself is passed, not a Rect computed here.
                        val source = data as BringIntoViewResponderNode
                        val target = captured as () -> Rect?
                        label = 1
                        val bodyResult = suspend { source.bringIntoView(target) }.startCoroutineUninterceptedOrReturn(this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Collects the operator's upstream through flowCollect, wrapping the
                        // producer scope in a SendingCollector so each value is sent to the
                        // producer's channel.
                        val producer = data as ProducerScope<Any?>
                        val flow = captured as ChannelFlowOperator<Any?, Any?>
                        label = 1
                        val bodyResult = flow.flowCollect(SendingCollector(producer), this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same as variant 12, except that values go straight to the collector in
                        // data instead of a producer channel.
                        val collector = data as FlowCollector<Any?>
                        val flow = captured as ChannelFlowOperator<Any?, Any?>
                        label = 1
                        val bodyResult = flow.flowCollect(collector, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Emits the single value taken from invoke's first argument into the
                        // collector in captured.
                        val item = data
                        val collector = captured as FlowCollector<Any?>
                        label = 1
                        val bodyResult = collector.emit(item, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            15 -> {
                // Scrolls the tracker back by its current scrollAmount, then clears the
                // in-progress flag and runs the Runnable in captured. If scrollBy fails, neither
                // of those later steps runs.
                val owner = data as ScrollCaptureState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = owner.scrollTracker
                        label = 1
                        // The delta is the negated amount: a scrollAmount of 120 gives
                        // scrollBy(-120), which is meant to bring the tracker back to zero.
                        val bodyResult = animation.scrollBy(0.0f - animation.scrollAmount, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after scrollBy has returned, either directly or through a label 1
                // resume.
                owner.listener.scrollCaptureInProgress.value = false
                (captured as Runnable).run()
                Unit
            }
            // Collects the interactions of the RippleNodeState in captured into a RippleCollector
            // together with the scope from data; a resume at label 1 ends the body with Unit.
            16 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val scope = data as CoroutineScope
                    val owner = captured as RippleNodeState
                    val flow = owner.interactionSource.interactions
                    val collector = RippleCollector(owner, scope)
                    label = 1
                    flow.collect(collector, this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Animates the state layer's animatedAlpha down to 0 using the
                        // AnimationSpec in captured.
                        val animatable = (data as StateLayerState).animatedAlpha as Animatable<Float, AnimationVector1D>
                        val spec = captured as AnimationSpec<Float>
                        label = 1
                        val bodyResult = animateTo(animatable, 0.0f, spec, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> when (label) {
                0 -> {
                    result.getOrThrow()
                    // Variant 18 and any other value: collects the interactions of the source in
                    // data into a MergedFlowCollector bound to the SnapshotStateList in captured.
                    val flow = (data as MutableInteractionSource).interactions
                    val collector = MergedFlowCollector(1, captured as SnapshotStateList<Any?>)
                    label = 1
                    flow.collect(collector, this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * Builds a new instance with create and runs it until its first suspension or its end. b must
     * be the caller's continuation, or the cast throws.
     */
    override operator fun invoke(a: Any?, b: Any?): Any? = when (variant) {
        // Variant 9's body either suspends or throws, so when invokeSuspend returns, its value is
        // dropped and COROUTINE_SUSPENDED is reported to the caller.
        9 -> {
            (create(a, b as Continuation<*>) as MultiBodyContinuation).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
        else -> (create(a, b as Continuation<*>) as MultiBodyContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies captured and the variant into a new instance with completion as its continuation.
     * Variants 4, 6, 12, 13, 14 and 16 take data from value, the first argument of invoke; all
     * others copy this instance's data and ignore value. Any variant past 17 becomes 18, which
     * runs the same else body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val b = completion as Continuation<Any?>
        return when (variant) {
            0 -> MultiBodyContinuation(data, captured, b, 0)
            1 -> MultiBodyContinuation(data, captured, b, 1)
            2 -> MultiBodyContinuation(data, captured, b, 2)
            3 -> MultiBodyContinuation(data, captured, b, 3)
            4 -> MultiBodyContinuation(captured, b, 4).also { it.data = value }
            5 -> MultiBodyContinuation(data, captured, b, 5)
            6 -> MultiBodyContinuation(captured, b, 6).also { it.data = value }
            7 -> MultiBodyContinuation(data, captured, b, 7)
            8 -> MultiBodyContinuation(data, captured, b, 8)
            9 -> MultiBodyContinuation(data, captured, b, 9)
            10 -> MultiBodyContinuation(data, captured, b, 10)
            11 -> MultiBodyContinuation(data, captured, b, 11)
            12 -> MultiBodyContinuation(captured, b, 12).also { it.data = value }
            13 -> MultiBodyContinuation(captured, b, 13).also { it.data = value }
            14 -> MultiBodyContinuation(captured, b, 14).also { it.data = value }
            15 -> MultiBodyContinuation(data, captured, b, 15)
            16 -> MultiBodyContinuation(captured, b, 16).also { it.data = value }
            17 -> MultiBodyContinuation(data, captured, b, 17)
            else -> MultiBodyContinuation(data, captured, b, 18)
        } as Continuation<Unit>
    }
}
