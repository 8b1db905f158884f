package app.battleship

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits, then runs the callback only if the view model's generation is unchanged.
class DelayedCallbackLambda(
    private val delayMillis: Long,
    private val expectedId: Int,
    private val connector: BattleViewModel,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the wait, delay throws and the callback never runs.
        delay(
            delayMillis
        )

        // Skip the callback when a newer generation started meanwhile
        if (expectedId == connector.generation) callback();
    }
}
