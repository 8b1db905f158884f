/*
 * Tests the game flow below the UI by calling ActionHandler and BoardInteractionHandler directly
 * on a BattleViewModel built around a SoundSettings, then reading vm.state. The handlers are
 * picked by integer kinds, and the tests show which kind leads to which state. For example, kind 9
 * opens a placement against the computer, and two board taps of kind 3 on a cell aim and then
 * fire. Animated steps run on the main looper, so the tests advance its clock in 50 ms steps and
 * poll for the wanted state. An @After idle drains what is left.
 */
package app.battleship

import android.os.Looper
import app.audio.SoundManager
import app.audio.SoundSettings
import app.board.BoardHolder
import app.game.Cell
import app.game.GameMode
import app.game.Orientation
import app.game.Placement
import app.game.Player
import app.game.ShipType
import app.game.ui.ActionHandler
import app.game.ui.BoardInteractionHandler
import app.settings.Language
import app.settings.SettingsController
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator

/** The game flow as the screens' handlers drive it: ActionHandler / BoardInteractionHandler kinds. */
@RunWith(RobolectricTestRunner::class)
class BattleFlowTest {
    /**
     * Kept in a field so a test can mute the same settings object the SoundManager was built with.
     */
    private val settings = SoundSettings()
    private val vm = BattleViewModel(SoundManager(settings))

    private fun action(kind: Int) = ActionHandler(vm, kind).invoke()
    private fun tap(kind: Int, value: Any?) = BoardInteractionHandler(vm, kind).invoke(value)
    /**
     * A getter, so each read sees the current state and not a value captured once.
     */
    private val state get() = vm.state.value

    /** Runs what a state write left on the main looper, so no later test finds Compose's dispatcher waiting on it. */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run for [millis] of its clock, in small steps. */
    private fun idle(millis: Long) = repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun idleUntil(check: () -> Boolean) {
        // Up to 2000 checks with 50 ms after each, which is at most 100 simulated seconds.
        repeat(2000) {
            if (check()) return
            idle(50)
        }
        throw AssertionError("state never reached: $state")
    }

    @Suppress("UNCHECKED_CAST")
    private fun ships(board: BoardHolder) = (board.primary as List<Placement>).flatMap { it.cells }

    @Suppress("UNCHECKED_CAST")
    private fun shots(board: BoardHolder) = board.secondary as Set<Cell>

    private fun boardOf(player: Player) = (if (player == Player.ONE) vm.turnState!!.first else vm.turnState!!.second) as BoardHolder

    private fun water(board: BoardHolder): Cell {
        val ships = ships(board)
        return (0 until 100).map { Cell(it % 10, it / 10) }.first { it !in ships }
    }

    private fun startBattleVsComputer() {
        // Uses the kinds as the first test shows them: 9 opens placement against the computer, 7
        // fills the fleet at random, and 10 confirms it and starts the battle.
        action(9)
        action(7)
        action(10)
    }

    /** Fires at every ship cell of [target]'s board, waiting out each animation. */
    private fun sinkFleetOf(target: Player) {
        for (cell in ships(boardOf(target))) {
            idleUntil { (state as? GameState)?.canFire == true || state is ResultState }
            // Returns without tapping once the game has ended.
            if (state is ResultState) return
            tap(3, cell)
            tap(3, cell)
        }
    }

    @Test
    fun placementAgainstTheComputerStartsTheBattle() {
        action(9)
        var placement = state as PlacementState
        assertEquals(GameMode.VS_COMPUTER, placement.mode)
        assertEquals(listOf(1, 2, 3, 4), placement.fleet.map { it.remaining })
        assertEquals(ShipType.BATTLESHIP, placement.selectedType)

        tap(1, Cell(0, 0))
        placement = state as PlacementState
        assertEquals(listOf(Cell(0, 0), Cell(1, 0), Cell(2, 0), Cell(3, 0)), placement.placedShips.single().cells)
        assertEquals(ShipType.CRUISER, placement.selectedType)
        // A ship may not touch another: (4, 1) is next to the battleship.
        tap(1, Cell(4, 1))
        assertEquals(1, (state as PlacementState).placedShips.size)
        // Tapping a placed ship picks it up.
        tap(1, Cell(2, 0))
        placement = state as PlacementState
        assertTrue(placement.placedShips.isEmpty())
        assertEquals(ShipType.BATTLESHIP, placement.selectedType)

        // After this action the orientation reads VERTICAL, so the battleship goes down from (5,
        // 5) and ends at (5, 8).
        action(6)
        tap(1, Cell(5, 5))
        placement = state as PlacementState
        assertEquals(Orientation.VERTICAL, placement.orientation)
        assertEquals(Cell(5, 8), placement.placedShips.single().cells.last())
        // Ready with only one ship placed keeps the placement open.
        action(10)
        assertTrue(state is PlacementState)

        action(7)
        assertTrue((state as PlacementState).allPlaced)
        // Kind 8 removes every placed ship.
        action(8)
        assertTrue((state as PlacementState).placedShips.isEmpty())
        action(7)
        action(10)
        val game = state as GameState
        assertEquals(Player.ONE, game.viewer)
        assertEquals(Winner.YOU, game.turn)
        assertTrue(game.canFire)
        assertEquals(listOf(1, 2, 3, 4), game.enemyCounts.map { it.remaining })
        assertEquals(20, ships(vm.boardTwo).size)
    }

    @Test
    fun aMissPassesTheTurnAndTheComputerPlaysUntilItMisses() {
        startBattleVsComputer()
        val target = water(vm.boardTwo)
        tap(3, target)
        assertEquals(target, (state as GameState).pendingShot)
        action(12)
        val firing = state as GameState
        assertFalse(firing.canFire)
        // Firing starts an outgoing MISS animation and consumes pendingShot. canFire stays false
        // meanwhile.
        assertEquals(ShotPhase.MISS, firing.outgoingShot!!.phase)
        assertNull(firing.pendingShot)

        idleUntil { (state as GameState).turn == Winner.COMPUTER }
        assertEquals(ShotResult.MISS, (state as GameState).lastResult)
        idleUntil { (state as GameState).incomingShot != null }
        idleUntil { (state as GameState).canFire }
        val own = boardOf(Player.ONE)
        // Own-board shots that are not on a ship are misses. Exactly one means the computer fired
        // until its first miss and then stopped.
        val misses = shots(own).filter { it !in ships(own) }
        assertEquals(1, misses.size)
        assertEquals(Winner.YOU, (state as GameState).turn)
        // The player's only shot so far is the aimed water cell.
        assertTrue(shots(vm.boardTwo) == setOf(target))
    }

    @Test
    fun hitsKeepTheTurnAndTheLastSinkShowsTheResult() {
        startBattleVsComputer()
        val cell = ships(vm.boardTwo).first()
        tap(3, cell)
        tap(3, cell)
        idleUntil { (state as GameState).canFire }
        val afterHit = state as GameState
        assertTrue(afterHit.extraShot)
        assertEquals(Winner.YOU, afterHit.turn)
        assertTrue(afterHit.lastResult == ShotResult.HIT || afterHit.lastResult == ShotResult.SUNK)

        sinkFleetOf(Player.TWO)
        idleUntil { state is ResultState }
        val result = state as ResultState
        assertEquals(Player.ONE, result.winner)
        assertTrue(result.playerWon)
        assertTrue(result.game.enemyCounts.all { it.remaining == 0 })
        // The computer never fired, because every hit kept the player's turn until the fleet was
        // sunk.
        assertTrue(shots(boardOf(Player.ONE)).isEmpty())

        // Kind 0 starts a new placement in the same mode, and kind 1 then returns to the menu.
        action(0)
        assertEquals(GameMode.VS_COMPUTER, (state as PlacementState).mode)
        action(1)
        assertEquals(MenuState, state)
    }

    @Test
    fun twoPlayersHandTheDeviceOver() {
        action(2)
        assertEquals(MessageState(Player.ONE, MessageKind.PLACEMENT), state)
        action(11)
        assertEquals(Player.ONE, (state as PlacementState).player)
        action(7)
        action(10)
        assertEquals(MessageState(Player.TWO, MessageKind.PLACEMENT), state)
        action(11)
        assertEquals(Player.TWO, (state as PlacementState).player)
        action(7)
        action(10)
        assertEquals(MessageState(Player.ONE, MessageKind.BATTLE), state)
        action(11)
        assertEquals(Winner.PLAYER_ONE, (state as GameState).turn)

        val miss = water(boardOf(Player.TWO))
        tap(3, miss)
        action(12)
        // In two-player mode a miss hands the device to player 2 through a MessageState and not an
        // opponent's turn.
        idleUntil { state is MessageState }
        assertEquals(MessageState(Player.TWO, MessageKind.BATTLE), state)
        action(11)
        val game = state as GameState
        assertEquals(Player.TWO, game.viewer)
        assertEquals(Winner.PLAYER_TWO, game.turn)
        assertTrue(game.canFire)

        sinkFleetOf(Player.ONE)
        idleUntil { state is ResultState }
        val result = state as ResultState
        assertEquals(Player.TWO, result.winner)
        // A win by player TWO reports playerWon as false.
        assertFalse(result.playerWon)
    }

    @Test
    fun rulesOpenFromTheMenuAndGoBack() {
        action(3)
        assertEquals(RulesState, state)
        action(5)
        assertEquals(MenuState, state)
    }

    @Test
    fun mutedSoundPlaysNothing() {
        action(9)
        // reset clears the tones played so far, so the count covers only the next rotate press.
        ShadowToneGenerator.reset()
        action(6)
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
        settings.toggleMute()
        assertFalse(settings.soundOn.value)
        action(6)
        // Still one tone: the second rotate after muting plays nothing.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
    }

    @Test
    fun languageToggles() {
        val controller = SettingsController()
        assertEquals(Language.ENGLISH, controller.language.value)
        controller.toggle()
        assertEquals(Language.RUSSIAN, controller.language.value)
        controller.toggle()
        // Two toggles return to English, which is read here through controller.settings.
        assertEquals(Language.ENGLISH, controller.settings.language)
    }
}
