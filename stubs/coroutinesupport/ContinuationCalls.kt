// Kotlin bridge: suspend functions called with an explicit continuation, as the state machines
// call them (the JVM form, continuation last; the static forms take the receiver first).
// Each hands on to the real function and returns COROUTINE_SUSPENDED or its result.
@file:JvmName("ContinuationCalls")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package coroutinesupport

import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.Velocity
import app.capture.ScrollCaptureHandler
import app.coroutines.ScrollTracker
import app.foundation.DragGestureBlock
import common.DragController
import common.DragDelta
import common.ScrollLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

private fun <T> call(continuation: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

fun <T> Flow<T>.collect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    call(continuation) { collect(collector) }

fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? = call(continuation) { emit(value) }

fun <E> ReceiveChannel<E>.receive(continuation: Continuation<*>): Any? = call(continuation) { receive() }

/** Flow.first(predicate). */
fun <T> first(flow: Flow<T>, predicate: suspend (T) -> Boolean, continuation: Continuation<*>): Any? =
    call(continuation) { flow.first(predicate) }

internal fun <S, T> ChannelFlowOperator<S, T>.flowCollect(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    call(continuation) { flowCollect(collector) }

fun Job.join(continuation: Continuation<*>): Any? = call(continuation) { join() }

fun <R> MonotonicFrameClock.withFrameNanos(onFrame: (Long) -> R, continuation: Continuation<*>): Any? =
    call(continuation) { withFrameNanos(onFrame) }

/** Animatable.animateTo(targetValue, animationSpec). */
fun <T, V : AnimationVector> animateTo(
    animatable: Animatable<T, V>, targetValue: T, animationSpec: AnimationSpec<T>, continuation: Continuation<*>,
): Any? = call(continuation) { animatable.animateTo(targetValue, animationSpec) }

fun <T, V : AnimationVector> Animatable<T, V>.snapTo(targetValue: T, continuation: Continuation<*>): Any? =
    call(continuation) { snapTo(targetValue) }

internal fun PressGestureScopeImpl.reset(continuation: Continuation<*>): Any? = call(continuation) { reset() }

/** ScrollingLogic.scroll; [block] is a `suspend NestedScrollScope.() -> Unit`. */
internal fun ScrollingLogic.scroll(priority: MutatePriority, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
    call(continuation) { scroll(priority, block as suspend NestedScrollScope.() -> Unit) }

/** ScrollingLogic.onScrollStopped with the velocity packed (x high 32 bits, y low 32 bits). */
internal fun ScrollingLogic.onScrollStopped(velocity: Long, isMouseWheel: Boolean, continuation: Continuation<*>): Any? =
    call(continuation) { onScrollStopped(Velocity(velocity), isMouseWheel) }

fun ScrollTracker.scrollBy(delta: Float, continuation: Continuation<*>): Any? = call(continuation) { scrollBy(delta) }

/** DragController.dispatchMouseWheelScroll with the threshold and speed of its density. */
fun dispatchMouseWheelScroll(controller: DragController, target: ScrollLogic, event: DragDelta, continuation: Continuation<*>): Any? =
    call(continuation) {
        with(controller.density) {
            // The stub DragController ignores these threshold and speed values and adds the whole
            // axis delta to consumed at once, whereas the Compose wheel-scroll logic uses them to
            // decide on and pace an animated scroll.
            controller.dispatchMouseWheelScroll(target, event, DragController.AnimationThreshold.toPx(), DragController.AnimationSpeed.toPx())
        }
    }

fun requestImage(handler: ScrollCaptureHandler, session: ScrollCaptureSession, area: IntRect, continuation: Continuation<*>): Any? =
    call(continuation) { handler.requestImage(session, area) }

/** PointerInputScope.awaitEachGesture with the gesture of [block]. */
internal fun awaitEachGesture(scope: PointerInputScope, block: DragGestureBlock, continuation: Continuation<*>): Any? =
    call(continuation) { scope.awaitEachGesture(block.gesture) }
