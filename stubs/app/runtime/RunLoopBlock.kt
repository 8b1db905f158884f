// Stand-in for the private run loop Recomposer$runRecomposeAndApplyChanges$2 of
// androidx.compose.runtime.Recomposer, as app.coroutine.SuspendTask (variant 4) uses it; it hands on
// to the real runRecomposeAndApplyChanges.
package app.runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope

class RunLoopBlock(val recomposer: Recomposer, val unused: Any?) : suspend (CoroutineScope, Any?) -> Any? {
    override suspend fun invoke(scope: CoroutineScope, frameClock: Any?): Any? = recomposer.runRecomposeAndApplyChanges()
}
