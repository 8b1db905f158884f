package app.battleship

import app.game.GameMode
import app.game.Player

/** kind 0 hands the device to [player]; kind 1 shows the result with [player] as the winner. */
class TurnCallback(
    private val viewModel: BattleViewModel,
    private val player: Player,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            viewModel.announce(player, MessageKind.BATTLE)
            return
        }
        val game = viewModel.uiState.value as? GameState ?: return
        val playerWon = viewModel.mode == GameMode.VS_COMPUTER && player == Player.ONE
        viewModel.uiState.value = ResultState(game, player, playerWon)
    }
}
