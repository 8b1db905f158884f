/*
 * Checks the two-player hand-over screens and the result screen on a MainActivity built for each
 * test. The file-level suppression lets the code reach Compose members that are not public. Texts
 * and clicks go through the Compose semantics tree, found by searching the decor view for the
 * ViewRootForTest. Buttons are located by their string-resource text and clicked by invoking their
 * OnClick action directly. Shots are fired by calling BoardInteractionHandler and ActionHandler on
 * the activity's BattleViewModel. A loss is forced by writing a ResultState into vm.uiState.
 * Drawings and pointer handlers on screen are read by reflection over the fields of every modifier
 * in the layout tree.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.battle.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.HitTestResult
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.battleship.BattleViewModel
import app.battleship.GameState
import app.battleship.ResultState
import app.board.BoardHolder
import app.board.ValueDecoder
import app.game.Cell
import app.game.Placement
import app.game.Player
import app.game.ui.ActionHandler
import app.game.ui.BoardInteractionHandler
import java.time.Duration
import net.tigr.navyfleetbattle.MainActivity
import net.tigr.navyfleetbattle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import painting.PathDrawer

/** The hand-over screen and the result screen, worked on the running MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HandoffResultTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, which
     * setup() drives up to the resumed state.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * This is the same activity-scoped model the screens use, so handler calls on it show up on
     * screen.
     */
    private val vm = ViewModelProvider(activity)[BattleViewModel::class.java]

    /**
     * With the default of 0 it runs only tasks already due and leaves the clock where it is.
     */
    private fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun root(view: View = activity.window.decorView): ViewRootForTest? {
        // Searches depth-first from the decor view and returns the first view that is a
        // ViewRootForTest, or null if there is none.
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(node: SemanticsNode = root()!!.semanticsOwner.rootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects every text of every semantics node in pre-order. Nodes without a Text property add
     * nothing.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Formats the string with its arguments as the app would, for example handoff_title with 1,
     * before looking it up among the texts.
     */
    private fun shows(id: Int, vararg args: Any) = activity.getString(id, *args) in texts()

    private fun click(id: Int) {
        val text = activity.getString(id)
        // first throws if no node both shows the text and has a click action, so a missing or
        // disabled-looking button fails the test here.
        val node = nodes().first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } &&
                SemanticsActions.OnClick in n.config
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun until(check: () -> Boolean) {
        // Checks up to 4000 times, with 50 ms of looper time after each miss, which is up to 200
        // simulated seconds. On failure the message lists what is showing.
        repeat(4000) {
            if (check()) return
            idle(50)
        }
        throw AssertionError("never reached; showing ${texts()}")
    }

    private fun layoutNodes(node: LayoutNode = (root() as Owner).root): List<LayoutNode> =
        listOf(node) + node.children.flatMap { layoutNodes(it) }

    /** The values the modifiers on screen hold (a Canvas's drawing, a pointer input's handler). */
    private fun modifierValues() = layoutNodes().flatMap { it.getModifierInfo() }.flatMap { info ->
        info.modifier.javaClass.declaredFields.map { it.isAccessible = true; it.get(info.modifier) }
    }

    /**
     * turnState.first is taken as player ONE's board and second as the other's; both are cast to
     * BoardHolder.
     */
    private fun board(player: Player) = (if (player == Player.ONE) vm.turnState!!.first else vm.turnState!!.second) as BoardHolder

    @Suppress("UNCHECKED_CAST")
    private fun ships(player: Player) = (board(player).primary as List<Placement>).flatMap { it.cells }

    /**
     * Returns the first cell in row-major order that is not covered by a ship.
     */
    private fun water(player: Player) = (0 until 100).map { Cell(it % 10, it / 10) }.first { it !in ships(player) }

    /** Places both fleets at random, through the hand-over screens in a two-player game. */
    private fun placeAndStart(vsComputer: Boolean) {
        click(if (vsComputer) R.string.menu_vs_computer else R.string.menu_two_players)
        // Against the computer there is one round of Random and Ready. Two players get two rounds,
        // each opened by Ready on a hand-over screen, and then a final Ready on the hand-over
        // before the battle.
        repeat(if (vsComputer) 1 else 2) {
            if (!vsComputer) click(R.string.action_ready)
            click(R.string.action_random)
            click(R.string.action_ready)
        }
        if (!vsComputer) click(R.string.action_ready)
    }

    /** Fires at every ship of [target] as the player whose turn it is. */
    private fun sink(target: Player) {
        for (cell in ships(target)) {
            // Waits before each shot until the model reports canFire or the game has ended.
            until { (vm.state.value as? GameState)?.canFire == true || vm.state.value is ResultState }
            // Two invocations on the same cell: the first aims and the second fires.
            BoardInteractionHandler(vm, 3).invoke(cell)
            BoardInteractionHandler(vm, 3).invoke(cell)
        }
        until { vm.state.value is ResultState }
    }

    private fun lose() {
        // Declares player TWO the winner with playerWon false, without playing the battle. The
        // cast requires the current state to be a GameState.
        vm.uiState.value = ResultState(vm.state.value as GameState, Player.TWO, false)
        idle()
    }

    @Test
    fun twoPlayersGetTheHandoverBeforeEachPlacementAndTurn() {
        click(R.string.menu_two_players)
        assertTrue(shows(R.string.handoff_title, 1) && shows(R.string.handoff_placement) && shows(R.string.handoff_secret))
        click(R.string.action_ready)
        assertTrue(shows(R.string.player_label, 1) && shows(R.string.action_random))
        assertFalse(shows(R.string.handoff_secret))
        click(R.string.action_random)
        click(R.string.action_ready)
        assertTrue(shows(R.string.handoff_title, 2) && shows(R.string.handoff_placement))
        click(R.string.action_ready)
        assertTrue(shows(R.string.player_label, 2) && shows(R.string.action_random))
        click(R.string.action_random)
        click(R.string.action_ready)
        assertTrue(shows(R.string.handoff_title, 1) && shows(R.string.handoff_battle))
        click(R.string.action_ready)
        assertTrue(shows(R.string.battle_player_turn, 1))
        assertFalse(shows(R.string.handoff_secret))

        // Aims at a water cell of player TWO and fires, so the miss ends player 1's turn and a
        // hand-over follows.
        BoardInteractionHandler(vm, 3).invoke(water(Player.TWO))
        ActionHandler(vm, 12).invoke()
        until { shows(R.string.handoff_secret) }
        assertTrue(shows(R.string.handoff_title, 2) && shows(R.string.handoff_battle))
        click(R.string.action_ready)
        assertTrue(shows(R.string.battle_player_turn, 2))
    }

    @Test
    fun winningAgainstTheComputerShowsTheWinTextAndTheShip() {
        placeAndStart(vsComputer = true)
        sink(Player.TWO)
        idle()
        assertTrue(shows(R.string.result_win) && shows(R.string.result_win_hint))
        // single() requires exactly one PathDrawer among all modifier values, and its path must
        // have a non-zero width.
        val ship = modifierValues().filterIsInstance<PathDrawer>().single()
        assertTrue(ship.path.getBounds().width > 0f)
    }

    @Test
    fun losingAgainstTheComputerShowsTheLoseText() {
        placeAndStart(vsComputer = true)
        lose()
        assertTrue(shows(R.string.result_lose) && shows(R.string.result_lose_hint))
        assertFalse(shows(R.string.result_win))
        val pictures = modifierValues()
        assertTrue(pictures.none { it is PathDrawer })
        assertTrue(pictures.any { it is ValueDecoder && it.kind == 16 })
    }

    @Test
    fun aTwoPlayerWinNamesTheWinner() {
        placeAndStart(vsComputer = false)
        BoardInteractionHandler(vm, 3).invoke(water(Player.TWO))
        ActionHandler(vm, 12).invoke()
        until { shows(R.string.handoff_secret) }
        click(R.string.action_ready)
        sink(Player.ONE)
        idle()
        assertTrue(shows(R.string.result_player_won, 2) && shows(R.string.result_two_players_hint))
        assertTrue(modifierValues().any { it is PathDrawer })
    }

    @Test
    fun theBoardUnderTheResultPanelTakesNoTaps() {
        placeAndStart(vsComputer = true)
        lose()
        val owner = root() as Owner
        // Pairs each pointer-input handler found in a modifier field with that modifier's bounds
        // in the root.
        val handlers = layoutNodes().flatMap { node ->
            node.getModifierInfo().flatMap { info ->
                info.modifier.javaClass.declaredFields.mapNotNull { f ->
                    f.isAccessible = true
                    (f.get(info.modifier) as? PointerInputEventHandler)?.let { it to info.coordinates.boundsInRoot() }
                }
            }
        }
        // Every handler other than the DefaultPointerHandler instance is taken to belong to a
        // board.
        val boards = handlers.filter { it.first !== DefaultPointerHandler.INSTANCE }
        assertTrue(boards.isNotEmpty())
        for ((handler, bounds) in boards) {
            val hits = HitTestResult()
            // A hit test at each board's centre must reach the DefaultPointerHandler and never the
            // board's own handler.
            owner.root.hitTest(bounds.center, hits)
            val hit = hits.mapNotNull { (it as? SuspendingPointerInputModifierNodeImpl)?.pointerInputEventHandler }
            assertTrue(DefaultPointerHandler.INSTANCE in hit)
            assertFalse(handler in hit)
        }
    }

    @Test
    fun playAgainStartsANewGameInTheSameMode() {
        placeAndStart(vsComputer = false)
        lose()
        // After a two-player game, Play again returns to player 1's placement hand-over and not to
        // a game against the computer.
        click(R.string.action_play_again)
        assertTrue(shows(R.string.handoff_title, 1) && shows(R.string.handoff_placement))
    }

    @Test
    fun toMenuShowsTheMenu() {
        placeAndStart(vsComputer = true)
        lose()
        click(R.string.action_to_menu)
        assertTrue(shows(R.string.menu_two_players) && shows(R.string.menu_vs_computer))
        assertFalse(shows(R.string.result_lose))
    }
}
