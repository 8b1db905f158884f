// Stand-ins for androidx.compose.foundation.gestures.MouseWheelScrollingLogic (its scrolling logic,
// density, channel, velocity trackers, job and dispatch are private), its private
// MouseWheelScrollDelta and the axis helpers of ScrollingLogic it calls, as MergedSuspendLambda
// (case 3) and MultiBodyContinuation (variant 4) use them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class DragController(val scrollLogic: ScrollLogic, val density: Density) {
    val events = Channel<DragDelta>(Channel.UNLIMITED)
    val velocityTrackers = AxisTrackers(VelocityTracker1D(), VelocityTracker1D())
    var receivingJob: Job? = null

    /** Applies one wheel delta along the scroll axis. */
    suspend fun dispatchMouseWheelScroll(state: ScrollLogic, event: DragDelta, threshold: Float, speed: Float) {
        state.reportConsumed(state.orient(state.toAxisValue(event.offset)))
    }

    companion object {
        val AnimationThreshold = 6.dp
        val AnimationSpeed = 1.dp

        /** Takes every delta waiting in [events], summed, or null when none waits. */
        fun pollLatest(events: Channel<DragDelta>): DragDelta? {
            var sum: DragDelta? = null
            while (true) {
                val next = events.tryReceive().getOrNull() ?: return sum
                sum = sum?.merge(next) ?: next
            }
        }
    }
}

class AxisTrackers(val horizontal: VelocityTracker1D, val vertical: VelocityTracker1D)

/** A wheel delta: offset packs x in the high and y in the low 32 bits. */
class DragDelta(val offset: Long, val timeMillis: Long, val isFinal: Boolean) {
    fun merge(other: DragDelta): DragDelta {
        val x = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((other.offset shr 32).toInt())
        val y = Float.fromBits((offset and 0xffffffffL).toInt()) + Float.fromBits((other.offset and 0xffffffffL).toInt())
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        return DragDelta(packed, other.timeMillis, isFinal || other.isFinal)
    }
}

class ScrollLogic(val vertical: Boolean, val reverse: Boolean) {
    var consumed = 0f

    fun orient(value: Float): Float = if (reverse) -value else value

    fun orientForScroll(value: Float): Float = orient(value)

    fun toAxisValue(packed: Long): Float =
        Float.fromBits((if (vertical) packed and 0xffffffffL else packed shr 32).toInt())

    fun toOffset(value: Float): Offset = if (vertical) Offset(0f, value) else Offset(value, 0f)

    fun consumedValue(offset: Offset): Float = orient(if (vertical) offset.y else offset.x)

    fun reportConsumed(value: Float) {
        consumed += value
    }
}
