package app.battleship

import app.game.Board
import app.game.Cell
import app.game.GameMode
import app.game.Orientation
import app.game.Placement
import app.game.Player
import app.game.ShipType

/** What the screen shows; [BattleViewModel.state] holds one of these. */
sealed interface GameUiState

object MenuState : GameUiState

object RulesState : GameUiState

data class PlacementState(
    @JvmField val mode: GameMode,
    @JvmField val player: Player,
    @JvmField val board: Board,
    @JvmField val placedShips: List<Placement>,
    @JvmField val fleet: List<FleetEntry>,
    @JvmField val selectedType: ShipType?,
    @JvmField val orientation: Orientation,
    @JvmField val previewCells: List<Cell>,
    @JvmField val previewValid: Boolean,
    @JvmField val allPlaced: Boolean,
) : GameUiState

/** The hand-over screen between two players on one device. */
data class MessageState(@JvmField val player: Player, @JvmField val kind: MessageKind) : GameUiState

enum class MessageKind { PLACEMENT, BATTLE }

/** The battle as [viewer] sees it: the enemy board with ships hidden, the own board with ships. */
data class GameState(
    @JvmField val mode: GameMode,
    @JvmField val viewer: Player,
    @JvmField val turn: Winner,
    @JvmField val enemyBoard: Board,
    @JvmField val ownBoard: Board,
    @JvmField val ownFleet: List<Placement>,
    @JvmField val enemyCounts: List<FleetEntry>,
    @JvmField val ownCounts: List<FleetEntry>,
    @JvmField val pendingShot: Cell?,
    @JvmField val lastResult: ShotResult,
    @JvmField val extraShot: Boolean,
    @JvmField val incomingShot: Shot?,
    @JvmField val outgoingShot: Shot?,
    @JvmField val canFire: Boolean,
) : GameUiState

data class ResultState(
    @JvmField val game: GameState,
    @JvmField val winner: Player,
    @JvmField val playerWon: Boolean,
) : GameUiState

/** Ships of [type] still to place, or still afloat. */
data class FleetEntry(@JvmField val type: ShipType, @JvmField val remaining: Int)

/** Whose turn the status bar names. */
enum class Winner { YOU, COMPUTER, PLAYER_ONE, PLAYER_TWO }
