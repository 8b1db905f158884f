package app.battleship

import androidx.lifecycle.viewModelScope

import app.coroutines.MergedSuspendLambda
import app.game.Cell
import app.game.GameMode
import app.game.NoShot
import app.game.Player
import app.game.ShotReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Performs the shot, then updates the view model and plans the next turn
// as long as no newer generation has started.
class ConnectionStateLambda(
    private val connector: BattleViewModel,
    private val params: Cell,
    private val request: ShotReport,
    private val listener: ShotPhase,
    private val attempt: Int,
    private val maxAttempts: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val blend = request.missed
        val result = request.outcome

        // The shot is performed before the generation check, so it runs even when the rest is
        // skipped.
        connector.performShot(
            false,
            params,
            result,
            listener,
            attempt
        )

        // If the generation no longer equals maxAttempts, a newer generation has started and the
        // view model is left as it is.
        if (maxAttempts == connector.generation) {
            connector.activeShot = null
            connector.clearTurnCache()
            connector.lastResult = connector.toShotResult(result)

            val newPlayer = request.winner
            // A reveal (the extra shot) is needed only when there is no winner, the turn stays and a
            // shot was actually fired.
            connector.needsReveal =
                newPlayer == null && !blend && result !is NoShot

            if (newPlayer != null) {
                connector.emitState()

                // When there is a winner, state is emitted first and the result follows
                // 1400 ms later.
                connector.schedule(1400L,
                    TurnCallback(
                        connector,
                        newPlayer,
                        1
                    )
                )
            } else {
                connector.emitState()
                if (blend) {
                    when (connector.mode) {
                        // Restart the AI job
                        GameMode.VS_COMPUTER -> {
                            // The old AI job is cancelled first, so only one runs at a time.
                            connector.aiJob?.cancel()
                            connector.aiJob = connector.viewModelScope.launch(
                                block = MergedSuspendLambda(connector, null, 2) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Hand over to the player stored in the turn state
                        GameMode.PASS_AND_PLAY -> {
                            // A handover is scheduled after 450 ms only when the turn state holds
                            // a Player.
                            val player = connector.turnState?.tertiary as Player?
                            if (player != null) {
                                connector.schedule(450L,
                                    TurnCallback(
                                        connector,
                                        player,
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
