// Stand-in for the private lambda InfiniteTransition$run$1$1$2 of
// androidx.compose.animation.core.InfiniteTransition.run (reads the duration scale of the scope), as
// app.coroutine.SuspendTask (variant 1) uses it.
package app.ui

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

class ScaleReader(val kind: Int, val scope: CoroutineScope) : () -> Float {
    override fun invoke(): Float = scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
