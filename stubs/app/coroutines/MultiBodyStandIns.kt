// Stand-ins for the private library lambdas and state that MultiBodyContinuation's library
// variants use: the collectAsState collector (v0), the userScroll receiver (v5), the busyReceive
// frame loop (v6), the drag-stopped event and ScrollableNode's scrolling logic (v7), the
// MotionDurationScaleImpl and the merged flow collectors (v9, v18), Recomposer.join's predicate
// (v10), ComposeScrollCaptureCallback's scroll tracker and listener (v15), RippleNode's
// interaction source and collector (v16) and the ripple StateLayer's alpha (v17).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateCollector(val scope: ProduceStateScope<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}

internal class UserScrollReceiver(val scrollingLogic: ScrollingLogic)

/** Keeps frames coming while a wheel event is awaited. */
class FrameBusyLoop(val kind: Int, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) withFrameNanos { }
    }
}

class DragStoppedEvent(val velocity: Long, val reverse: Boolean)

internal class ScrollableNodeState(val scrollingLogic: ScrollingLogic)

class MotionDurationScaleState : MotionDurationScale {
    var job: kotlinx.coroutines.Job? = null
    private val scale = mutableFloatStateOf(1f)
    override var scaleFactor: Float
        get() = scale.floatValue
        set(value) {
            scale.floatValue = value
        }
}

/** kind 0 sets a duration scale; kind 1 keeps a list of the interactions in progress. */
class MergedFlowCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            (target as MotionDurationScaleState).scaleFactor = value as Float
            return
        }
        val list = target as SnapshotStateList<Any?>
        when (value) {
            is HoverInteraction.Exit -> list.remove(value.enter)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is DragInteraction.Stop -> list.remove(value.start)
            is DragInteraction.Cancel -> list.remove(value.start)
            else -> list.add(value)
        }
    }
}

class ShutDownPredicate(val kind: Int, val unused: Any?, val label: Int) : suspend (Recomposer.State) -> Boolean {
    override suspend fun invoke(state: Recomposer.State): Boolean = state == Recomposer.State.ShutDown
}

class ScrollTracker(private val scroll: suspend (Float) -> Float) {
    var scrollAmount = 0f

    suspend fun scrollBy(delta: Float) {
        scrollAmount += scroll(delta)
    }
}

class ScrollCaptureListener {
    val scrollCaptureInProgress: MutableState<Boolean> = mutableStateOf(false)
}

class ScrollCaptureState(val scrollTracker: ScrollTracker, val listener: ScrollCaptureListener)

class RippleNodeState(val interactionSource: InteractionSource) {
    val interactions = mutableListOf<Interaction>()
}

class RippleCollector(val owner: RippleNodeState, val scope: CoroutineScope) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        owner.interactions.add(value)
    }
}

class StateLayerState(val animatedAlpha: Animatable<Float, AnimationVector1D>)
