package app.battleship

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.board.BoardHolder
import app.state.SharedStateHolder
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.Board
import app.game.Cell
import app.game.BoardRules
import app.game.GameMode
import app.game.Orientation
import app.game.Placement
import app.game.ShipType
import app.game.NoShot
import app.game.Hit
import app.game.Miss
import app.game.Sunk
import app.game.ShotOutcome
import app.game.Player
import app.util.markSunkAt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BattleViewModel(@JvmField val sounds: SoundManager) : ViewModel() {
    @JvmField val uiState = MutableStateFlow<GameUiState>(MenuState)
    val state: StateFlow<GameUiState> = uiState.asStateFlow()

    @JvmField var mode = GameMode.VS_COMPUTER
    private var boardOne = BoardHolder(2)
    @JvmField var boardTwo = BoardHolder(2)
    @JvmField var turnState: SharedStateHolder? = null
    @JvmField var orientation = Orientation.HORIZONTAL
    @JvmField var placementCell: Cell? = null
    @JvmField var nextShip: ShipType? = null
    @JvmField var needsReveal = false
    private var playerShot = Player.ONE
    @JvmField var placementSide = Player.ONE
    @JvmField var lastResult = ShotResult.NONE
    @JvmField var pendingCell: Cell? = null
    @JvmField var activeShot: Shot? = null
    @JvmField var incomingShot: Shot? = null
    @JvmField var shotCounter = 0
    private var enemyBoardCache: Board? = null
    private var ownBoardCache: Board? = null
    private var winner: Winner? = null
    @JvmField var generation = 0
    @JvmField val history = SharedStateHolder(7)
    @JvmField var aiJob: Job? = null
    private var timerJob: Job? = null
    private var shotJob: Job? = null

    constructor() : this(SoundManager())

    override fun onCleared() {
        cancelPending()
    }

    fun cancelPending() {
        aiJob?.cancel()
        aiJob = null
        shotJob?.cancel()
        shotJob = null
        timerJob?.cancel()
        timerJob = null
        // Clearing both shots and the caches keeps emitState from waiting on an animation that
        // will never finish.
        activeShot = null
        incomingShot = null
        clearTurnCache()
        // Invalidate queued shot work before leaving or changing modes.
        generation++
    }

    fun clearTurnCache() {
        enemyBoardCache = null
        ownBoardCache = null
        winner = null
    }

    /** Emit the duel state for the side currently viewing the boards. */
    fun emitState() {
        val holder = turnState ?: return
        val first = holder.first as BoardHolder
        val second = holder.second as BoardHolder
        val mirrorBoard = when (playerShot) {
            Player.ONE -> first
            Player.TWO -> second
        }
        val opponent = if (playerShot == Player.ONE) Player.TWO else Player.ONE
        val shooterBoard = when (opponent) {
            Player.ONE -> first
            Player.TWO -> second
        }
        // An AIM phase does not freeze the boards; only an impact phase needs the cached boards.
        val shown = (activeShot ?: incomingShot)?.takeIf { it.phase != ShotPhase.AIM }
        // While a shot is on screen, only redraw once both boards are cached.
        if (shown != null && (enemyBoardCache == null || ownBoardCache == null)) return
        val enemyBoard = enemyBoardCache ?: shooterBoard.view(false)
        val ownBoard = ownBoardCache ?: mirrorBoard.view(true)
        // During a shot the winner label captured before firing is used, so the label cannot
        // change mid-animation.
        val label = winner ?: when {
            mode == GameMode.VS_COMPUTER && holder.third == Player.ONE -> Winner.YOU
            mode == GameMode.VS_COMPUTER -> Winner.COMPUTER
            holder.third == Player.ONE -> Winner.PLAYER_ONE
            else -> Winner.PLAYER_TWO
        }
        val incoming = incomingShot
        val outgoing = activeShot
        uiState.value = GameState(
            mode,
            playerShot,
            label,
            enemyBoard,
            ownBoard,
            mirrorBoard.placements.toList(),
            shipCounts(enemyBoard),
            shipCounts(ownBoard),
            pendingCell,
            lastResult,
            needsReveal,
            incoming,
            outgoing,
            holder.fourth == null && holder.third == playerShot && outgoing == null && incoming == null,
        )
    }

    /** Emit the placement screen with the cursor, orientation, next ship and legality. */
    fun emitPlacement() {
        val holder = activeBoard()
        val remaining = ShipType.entries.map { FleetEntry(it, remainingCount(it)) }
        val cell = placementCell
        val ship = nextShip
        var canPlace = false
        val legalCells: List<Cell>
        // No preview when the cursor is missing, no ship is chosen, or the cursor sits on an
        // existing ship.
        if (cell != null && ship != null && holder.findShipAtCell(cell) == null) {
            val placement = Placement(holder.maxShipId(), ship, cell, orientation)
            // The preview keeps the on-board cells even when the placement is illegal, so an
            // overlapping or clipped ship still shows.
            legalCells = placement.cells.filter { BoardRules.isOnBoard(it) }
            if (remainingCount(ship) > 0 && holder.canPlace(placement)) {
                canPlace = true
            }
        } else {
            legalCells = emptyList()
        }
        uiState.value = PlacementState(
            mode,
            placementSide,
            holder.view(true),
            holder.placements.toList(),
            remaining,
            ship,
            orientation,
            legalCells,
            canPlace,
            holder.isComplete(),
        )
    }

    fun fireShot(cell: Cell) {
        val holder = turnState ?: return
        // Cache the boards before fireAt changes them, so the shot animates over the pre-shot
        // boards until it finishes.
        cacheBoards()
        val shot = holder.fireAt(cell)
        pendingCell = null
        lastResult = ShotResult.NONE
        needsReveal = false
        val outcome = nextTarget(shot.outcome)
        if (outcome == null) {
            // A shot without effect keeps the turn open.
            clearTurnCache()
            emitState()
            return
        }
        shotCounter++
        val id = shotCounter
        activeShot = Shot(cell, outcome, id)
        emitState()
        sounds.play(SoundEffect.FIRE)
        // Only one outgoing animation runs at a time; starting a new one drops the old one.
        shotJob?.cancel()
        val fire = generation
        shotJob = viewModelScope.launch {
            // After the animation: the result, then the turn passes, the computer plays or the
            // result shows.
            ConnectionStateLambda(this@BattleViewModel, cell, shot, outcome, id, fire)(this)
        }
    }

    fun nextUnsunkShip(): ShipType? {
        // Types are checked in declaration order; null once every type is fully placed on the
        // active board.
        return ShipType.entries.firstOrNull {
            remainingCount(it) > 0
        }
    }

    fun showMenu() {
        cancelPending()
        uiState.value = MenuState
    }

    /** Keep the boards currently on screen so shot animations draw over them. */
    fun cacheBoards() {
        val current = uiState.value as? GameState ?: return
        enemyBoardCache = current.enemyBoard
        ownBoardCache = current.ownBoard
        winner = current.turn
    }

    /** The computer found no cell to fire at: its turn loop ends. */
    fun onNoTarget() {
        aiJob?.cancel()
    }

    /** Run [action] after [delayMillis] unless the game was reset meanwhile. */
    fun schedule(delayMillis: Long, action: () -> Unit) {
        // Only the latest scheduled action can fire; an earlier pending one is cancelled.
        timerJob?.cancel()
        val scheduled = generation
        timerJob = viewModelScope.launch {
            delay(delayMillis)
            if (generation == scheduled) action()
        }
    }

    fun announce(player: Player, message: MessageKind) {
        uiState.value = MessageState(player, message)
        sounds.play(SoundEffect.BELL)
    }

    fun trySetPlacementSide(side: Player): Boolean {
        if (mode == GameMode.VS_COMPUTER && side != Player.ONE) return false
        if (!boardOne.isComplete() || !boardTwo.isComplete()) return false
        var holder = turnState
        // The turn defaults to player one until the shared turn state exists; only the side whose
        // turn it is may take the view.
        val current = holder?.third as Player? ?: Player.ONE
        if (side != current) return false
        if (holder == null) {
            // The shared turn state is created lazily, once both boards are complete.
            holder = SharedStateHolder(mode, boardOne, boardTwo)
            turnState = holder
        }
        // The game already has a winner.
        if (holder.fourth != null) return false
        playerShot = side
        pendingCell = null
        lastResult = ShotResult.NONE
        needsReveal = false
        incomingShot = null
        activeShot = null
        clearTurnCache()
        emitState()
        return true
    }

    fun startMatch(newMode: GameMode) {
        // Cancel first, so jobs still in flight see the new generation and stay silent.
        cancelPending()
        mode = newMode
        boardOne = BoardHolder(2)
        boardTwo = BoardHolder(2)
        (history.second as LinkedHashSet<*>).clear()
        (history.third as LinkedHashSet<*>).clear()
        (history.fourth as ArrayList<*>).clear()
        turnState = null
        orientation = Orientation.HORIZONTAL
        placementCell = null
        pendingCell = null
        lastResult = ShotResult.NONE
        needsReveal = false
        incomingShot = null
        activeShot = null
        playerShot = Player.ONE
        placementSide = Player.ONE
        when (newMode) {
            GameMode.VS_COMPUTER -> {
                placementSide = Player.ONE
                placementCell = null
                nextShip = nextUnsunkShip()
                emitPlacement()
            }

            GameMode.PASS_AND_PLAY -> announce(Player.ONE, MessageKind.PLACEMENT)
        }
    }

    fun activeBoard(): BoardHolder {
        val placementSide = if (placementSide == Player.ONE) boardOne else boardTwo
        return placementSide
    }

    fun remainingCount(type: ShipType): Int {
        val service = activeBoard()
        val placed = service.placements.toList().count { it.type == type }
        // The number allowed of each type is its fleet count, so a type of count 3 with one placed
        // leaves 2.
        val remaining = type.count - placed
        return remaining
    }

    /** First animation phase for a shot outcome, or null when nothing happened. */
    fun nextTarget(outcome: ShotOutcome): ShotPhase? {
        val phases = when (outcome) {
            NoShot -> emptyList()
            Miss -> listOf(ShotPhase.MISS)
            Hit -> listOf(ShotPhase.HIT)
            is Sunk -> listOf(ShotPhase.HIT, ShotPhase.SUNK)
        }
        return phases.firstOrNull()
    }

    /** Play the shot animation and its sounds; a sunk ship gets an extra phase. */
    suspend fun performShot(
        incoming: Boolean,
        cell: Cell,
        outcome: ShotOutcome,
        phase: ShotPhase,
        id: Int,
    ) {
        // The sound plays at the impact point, and the wait then runs to the end of the phase's
        // full duration.
        delay(phase.impactMillis)
        val effect = when (phase) {
            ShotPhase.AIM -> null
            ShotPhase.MISS -> SoundEffect.SPLASH
            ShotPhase.HIT -> SoundEffect.HIT
            ShotPhase.SUNK -> SoundEffect.SUNK
        }
        if (effect != null) {
            sounds.play(effect)
        }
        delay(phase.durationMillis - phase.impactMillis)
        // Only a sinking gets the extra phase. The cached board is marked sunk and the shot
        // switches to SUNK with the ship's cells, so the next redraw shows the wreck.
        val sunk = outcome as? Sunk ?: return
        if (incoming) {
            ownBoardCache = ownBoardCache?.let { markSunkAt(it, cell) }
        } else {
            enemyBoardCache = enemyBoardCache?.let { markSunkAt(it, cell) }
        }
        val sunkShot = Shot(cell, ShotPhase.SUNK, id, sunk.ship.cells, sunk.border)
        if (incoming) {
            incomingShot = sunkShot
        } else {
            activeShot = sunkShot
        }
        emitState()
        delay(ShotPhase.SUNK.impactMillis)
        sounds.play(SoundEffect.SUNK)
        // The sunk phase takes 900 ms in total, counted from its own emit, with the sound at its
        // impact point.
        delay(900 - ShotPhase.SUNK.impactMillis)
    }

    private fun shipCounts(board: Board): List<FleetEntry> {
        return ShipType.entries.map { FleetEntry(it, board.counts[it] ?: 0) }
    }

    /** Map the shot outcome to the result shown to the player. */
    fun toShotResult(outcome: ShotOutcome): ShotResult {
        val result = when (outcome) {
            NoShot -> ShotResult.NONE
            Miss -> ShotResult.MISS
            Hit -> ShotResult.HIT
            is Sunk -> ShotResult.SUNK
        }
        return result
    }

    companion object {
        private val AI_DELAY = maxOf(850, 850)
    }
}
