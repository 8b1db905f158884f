package app.battleship

import androidx.lifecycle.viewModelScope

import app.game.Cell
import app.game.NoShot
import app.game.Player
import app.game.ShotReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import runtime.DeferredTask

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
        val blend = request.keepsTurn
        val result = request.result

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

            val newPlayer = request.nextPlayer
            // A reveal is needed only when there is no next player, the turn is not kept and a
            // shot was actually fired.
            connector.needsReveal =
                newPlayer == null && !blend && result !is NoShot

            if (newPlayer != null) {
                connector.emitState()

                // When there is a next player, state is emitted first and the handover follows
                // 1400 ms later.
                connector.scheduleDelayed(1400L,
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
                        GameMode.DUEL_VISIONARY -> {
                            // The old AI job is cancelled first, so only one runs at a time.
                            connector.aiJob?.cancel()
                            connector.aiJob = connector.viewModelScope.launch(
                                block = DeferredTask(connector, null, 2)
                            )
                        }
                        // Hand over to the player stored in the turn state
                        GameMode.PASS_DEVICE -> {
                            // A handover is scheduled after 450 ms only when the turn state holds
                            // a Player.
                            val player = connector.turnState?.velocityVector as Player?
                            if (player != null) {
                                connector.scheduleDelayed(450L,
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
