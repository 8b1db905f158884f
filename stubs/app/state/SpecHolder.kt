// Stand-in for the merged holder of androidx.compose.animation.core's per-dimension specs (the
// Animations of VectorizedFloatAnimationSpec, package-private) and a fling calculator (payload).
package app.state

import androidx.compose.animation.core.FloatAnimationSpec

class SpecHolder(private val kind: Int, @JvmField val payload: Any?) {
    /** Kind 13: the same float spec for every dimension. */
    fun spec(index: Int): FloatAnimationSpec = payload as FloatAnimationSpec
}
