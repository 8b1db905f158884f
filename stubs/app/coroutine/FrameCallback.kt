// Stand-in for the private onFrame lambda of androidx.compose.animation.core.InfiniteTransition.run
// (InfiniteTransition$run$1$1$1), as app.coroutine.SuspendTask (variant 1) uses it: each frame moves
// the transition's animations to their play time, scaled by the current duration scale.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.MotionDurationScale
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FrameCallback(
    val toolingOverride: MutableState<*>,
    val transition: InfiniteTransition,
    val durationScale: Ref.FloatRef,
    val scope: CoroutineScope,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val timeNanos = (toolingOverride.value as State<*>?)?.value as Long? ?: frameTimeNanos
        val scale = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        // A new scale restarts the animations from this frame.
        if (startTimes[transition] == null || durationScale.element != scale) {
            startTimes[transition] = frameTimeNanos
            transition.animations.forEach { it.reset() }
            durationScale.element = scale
        }
        if (scale == 0f) {
            transition.animations.forEach { it.skipToEnd() }
        } else {
            val playTimeNanos = ((timeNanos - startTimes[transition]!!) / scale).toLong()
            transition.animations.forEach { it.onPlayTimeChanged(playTimeNanos) }
        }
    }

    companion object {
        // The start time the real transition keeps in a private field.
        private val startTimes = WeakHashMap<InfiniteTransition, Long>()
    }
}
