/*
 * Keeps four untyped slots whose meaning is set by the constructor used, and serves several
 * unrelated roles with them: a two-player shooting game's turn state, a computer shooter's
 * targeting state, a lock-guarded view-model lookup, a glyph index built from binary metadata, a
 * per-dimension animation spec, and a nested-scroll fling relay. Each method casts the slots to
 * the types its matching constructor stored, so it only works on an instance built that way; any
 * other layout fails with a ClassCastException at the first cast. The animation methods allocate
 * their output vectors lazily into slots and reuse them, so each call overwrites the vector
 * returned by the previous call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.state

import android.graphics.Typeface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.internal.SynchronizedObject
import androidx.compose.animation.AndroidFlingSpline
import androidx.compose.animation.FlingCalculator
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import app.game.BoardRules
import app.game.Cell
import app.game.GameMode
import app.game.CellComparator
import app.game.CellOrder
import app.game.Hit
import app.game.Miss
import app.game.NoShot
import app.game.Placement
import app.game.Player
import app.game.ShotOutcome
import app.game.ShotReport
import app.game.Sunk
import app.collections.AbstractHashIterator
import app.dispatch.ViewTaskRunner
import app.board.BoardHolder
import app.motion.setAt
import app.motion.size
import app.support.Capability
import kotlinx.coroutines.CoroutineScope
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.random.Random
import kotlin.reflect.KClass

// Each constructor gives the four slots their own meaning.
@Suppress("UNCHECKED_CAST")
class SharedStateHolder() : VectorizedFiniteAnimationSpec<AnimationVector>, Capability {
    /**
     * Untyped storage read by every method through casts; which type each slot holds depends
     * entirely on the constructor that built the instance.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null

    // The names the view model reads the turn-state slots under; scope is the nested-scroll scope.
    val first get() = primary
    val second get() = secondary
    val third get() = tertiary
    val fourth get() = quaternary
    /**
     * Reads the same slot as fourth, so in the nested-scroll layout the fourth slot carries the
     * scope.
     */
    val scope get() = quaternary

    /** The turn state: board of ONE, board of TWO, the shooter (ONE starts), no winner. The mode is not kept. */
    constructor(mode: GameMode, one: BoardHolder, two: BoardHolder) : this() {
        // fireAt picks between these two boards by the opponent's ordinal: primary for ONE,
        // secondary for TWO.
        primary = one
        secondary = two
        // The fourth slot is left null, and fireAt reads null there as no winner yet.
        tertiary = Player.ONE
    }

    /**
     * The FloatAnimationSpec constructor routes through here to put its SpecHolder in primary; the
     * other slots stay null until the animation methods allocate their output vectors.
     */
    constructor(value: Any?) : this() {
        primary = value
    }

    constructor(i: Int) : this() {
        when (i) {
            // Layout read by nextTarget and isCandidate: the random source, the cells already
            // fired at, a set of cells isCandidate also excludes, and the hit list that nextTarget
            // extends.
            7 -> {
                primary = Random
                secondary = LinkedHashSet<Cell>()
                tertiary = LinkedHashSet<Cell>()
                quaternary = ArrayList<Cell>()
            }
            else -> {
                // For any other value, only the third slot is set and the other three stay null.
                tertiary = ViewTaskRunner(2, this)
            }
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) : this() {
        this.primary = store
        this.secondary = factory
        this.tertiary = defaultExtras
        // The lock object getViewModel synchronizes on, so lookups through one holder never create
        // two models for the same key at once.
        this.quaternary = SynchronizedObject()
    }

    constructor(typeface: Typeface?, metadataList: AbstractHashIterator) : this() {
        this.quaternary = typeface
        this.primary = metadataList
        this.tertiary = GlyphNode(1024)
        // The short read gives the field's offset inside the table, and 0 means the field is
        // absent, so the length becomes 0. For example, an offset of 8 with index 100 reads a
        // relative jump at 108; if that holds 20, the vector's length is read at 128.
        val listOffset = metadataList.getShortAt(6)
        val capacity: Int
        if (listOffset != 0) {
            val start = listOffset + metadataList.index
            val vectorStart = (metadataList.map as ByteBuffer).getInt(start) + start
            capacity = (metadataList.map as ByteBuffer).getInt(vectorStart)
        } else {
            capacity = 0
        }
        // Each entry gets two chars because one codepoint can need a surrogate pair; entry i
        // writes at position i * 2.
        this.secondary = CharArray(capacity * 2)
        // Reads the same field as the capacity, so the loop count always matches the array size.
        val countOffset = metadataList.getShortAt(6)
        val count: Int
        if (countOffset != 0) {
            val start = countOffset + metadataList.index
            val vectorStart = (metadataList.map as ByteBuffer).getInt(start) + start
            count = (metadataList.map as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val entry = GlyphEntry(this, index)
            val idTable = entry.table()
            val idOffset = idTable.getShortAt(4)
            Character.toChars(
                if (idOffset != 0) (idTable.map as ByteBuffer).getInt(idOffset + idTable.index) else 0,
                this.secondary as CharArray,
                index * 2
            )
            val lengthTable = entry.table()
            val lengthOffset = lengthTable.getShortAt(16)
            val codepointCount: Int
            if (lengthOffset != 0) {
                val start = lengthOffset + lengthTable.index
                val vectorStart = (lengthTable.map as ByteBuffer).getInt(start) + start
                codepointCount = (lengthTable.map as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // An entry with an absent or empty codepoint vector throws IllegalArgumentException
            // and aborts the whole construction.
            require(codepointCount > 0) { "invalid metadata codepoint length" }
            val root = this.tertiary as GlyphNode
            val endTable = entry.table()
            val endOffset = endTable.getShortAt(16)
            val length: Int
            if (endOffset != 0) {
                val start = endOffset + endTable.index
                val vectorStart = (endTable.map as ByteBuffer).getInt(start) + start
                length = (endTable.map as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            // The length comes from the same field that was just required to be positive, so the
            // inserted range always spans at least index 0.
            root.insert(entry, 0, length - 1)
        }
    }

    /**
     * Wraps the spec so that every per-dimension lookup through primary returns it.
     */
    constructor(v: FloatAnimationSpec) : this(SpecHolder(13, v))

    /**
     * The vector's duration is the longest one over its dimensions. For example, dimensions
     * finishing at 300 ms and 500 ms give 500 ms; a zero-size vector gives 0.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        val size = initialValue.size()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(
                duration,
                (primary as SpecHolder).spec(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i))
            )
        }
        return duration
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        // The end-velocity vector is created once and then reused. Its size, not the input's,
        // drives the loop, so later calls must pass vectors of the same dimension.
        if (quaternary as AnimationVector? == null) {
            quaternary = initialVelocity.newVector()
        }
        val size = (quaternary as AnimationVector).size()
        for (i in 0 until size) {
            (quaternary as AnimationVector).setAt(
                (primary as SpecHolder).spec(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return quaternary as AnimationVector
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // Same lazy, reused output as the end velocity, kept in the second slot.
        if (secondary as AnimationVector? == null) {
            secondary = initialValue.newVector()
        }
        val size = (secondary as AnimationVector).size()
        for (i in 0 until size) {
            (secondary as AnimationVector).setAt(
                (primary as SpecHolder).spec(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return secondary as AnimationVector
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // This slot is also the output of decayVelocity, so on one instance the two methods
        // overwrite each other's result.
        if (tertiary as AnimationVector? == null) {
            tertiary = initialVelocity.newVector()
        }
        val size = (tertiary as AnimationVector).size()
        for (i in 0 until size) {
            (tertiary as AnimationVector).setAt(
                (primary as SpecHolder).spec(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)),
                i
            )
        }
        return tertiary as AnimationVector
    }

    /**
     * Forwards to the attached node's parent when there is one. Otherwise it forwards to the
     * fallback node in the second slot, and with neither it reports Velocity.Zero as consumed.
     */
    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val node = primary as NestedScrollNode?
        val parent = node?.parentNestedScrollNode
        var result = Velocity.Zero
        if (parent == null) {
            val fallback = secondary as NestedScrollNode?
            if (fallback != null) {
                result = fallback.onPostFling(consumed, available)
            }
        } else {
            val current = (primary as NestedScrollNode?)?.parentNestedScrollNode
            result = if (current == null) {
                Velocity.Zero
            } else {
                current.onPostFling(consumed, available)
            }
        }
        return result
    }

    /**
     * Unlike the post-fling path, this has no fallback: without a parent nothing is consumed.
     */
    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val node = primary as NestedScrollNode?
        val parent = node?.parentNestedScrollNode
        val result = if (parent == null) {
            Velocity.Zero
        } else {
            parent.onPreFling(available)
        }
        return result
    }

    fun fireAt(cell: Cell): ShotReport {
        val shooter = tertiary as Player
        val winner = quaternary as Player?
        var outcome: ShotOutcome = NoShot
        // Once there is a winner, no board changes and the turn stays put; even an off-board cell
        // returns NoShot here instead of failing.
        if (winner != null) {
            return ShotReport(shooter, cell, outcome, false, winner)
        }
        val opponent = if (shooter == Player.ONE) Player.TWO else Player.ONE
        val board = when (opponent.ordinal) {
            0 -> primary as BoardHolder
            1 -> secondary as BoardHolder
            else -> throw NoWhenBranchMatchedException()
        }
        // On a board, the third slot holds cells blocked around sunk ships and the second holds
        // cells already shot.
        val blocked = board.tertiary as LinkedHashSet<Cell>
        val shots = board.secondary as LinkedHashSet<Cell>
        // An off-board cell throws IllegalArgumentException before any state is touched.
        require(BoardRules.isOnBoard(cell)) { "cell outside the board: $cell" }
        // Repeating a shot or hitting a blocked cell leaves the outcome NoShot, so the same player
        // keeps the turn.
        if (!shots.contains(cell) && !blocked.contains(cell)) {
            shots.add(cell)
            val ship = board.findShipAtCell(cell)
            if (ship == null) {
                outcome = Miss
            } else if (!board.isSunk(ship)) {
                outcome = Hit
            } else {
                val shipCells = ship.cells
                val occupied = shipCells.toHashSet()
                val surrounding = LinkedHashSet<Cell>()
                // Collects the 3x3 neighbourhood of every ship cell. For a ship on (2,3) and
                // (3,3), that is x 1..4 by y 2..4 minus the two ship cells, 10 cells, or fewer at
                // a board edge.
                for (part in shipCells) {
                    for (dy in -1 until 2) {
                        for (dx in -1 until 2) {
                            val neighbour = Cell(part.x + dx, part.y + dy)
                            if (!occupied.contains(neighbour) && BoardRules.isOnBoard(neighbour)) {
                                surrounding.add(neighbour)
                            }
                        }
                    }
                }
                val order = CellOrder()
                val sortedCells = surrounding.sortedWith(CellComparator(order, 0))
                // The ring is blocked on the opponent's board in the same sorted order that is
                // reported in Sunk.
                blocked.addAll(sortedCells)
                outcome = Sunk(ship, sortedCells)
            }
        }
        // Only a miss passes the turn; Hit and Sunk let the shooter fire again.
        val missed = outcome is Miss
        if (missed) {
            tertiary = opponent
        }
        if (outcome is Sunk) {
            val ships = board.primary as ArrayList<Placement>
            // The isEmpty guard matters because all() is true on an empty list, which would
            // otherwise crown a winner on a board with no ships.
            if (!ships.isEmpty() && ships.all { board.isSunk(it) }) {
                quaternary = shooter
            }
        }
        return ShotReport(shooter, cell, outcome, missed, quaternary as Player?)
    }

    fun nestedScope(): CoroutineScope {
        // The third slot is called as a function; a null scope throws instead of returning.
        return (tertiary as () -> CoroutineScope?).invoke()
            ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }

    /**
     * For each dimension, flingInfo gives a duration in ms and a distance. The elapsed fraction,
     * or 1 when the duration is 0, picks a spline velocity coefficient, and the result is scaled
     * to units per second. For example, coefficient 0.4, distance 500 and duration 250 give 0.4 *
     * 500 / 250 * 1000 = 800.
     */
    fun decayVelocity(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (tertiary as AnimationVector? == null) {
            tertiary = initialValue.newVector()
        }
        val size = (tertiary as AnimationVector).size()
        for (i in 0 until size) {
            val holder = primary as SpecHolder
            val velocity = initialVelocity.get(i)
            val playTimeMillis = playTimeNanos / 1000000L
            val info = (holder.payload as FlingCalculator).flingInfo(velocity)
            val duration = info.duration
            val coefficient = AndroidFlingSpline.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0F
            ).velocityCoefficient
            (tertiary as AnimationVector).setAt(
                Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F,
                i
            )
        }
        return tertiary as AnimationVector
    }

    fun getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel {
        return synchronized(quaternary as SynchronizedObject) {
            var viewModel = (primary as ViewModelStore).get(key)
            // isInstance is false for null, so a missing key takes the create branch just as a
            // model of another class does.
            if (modelClass.isInstance(viewModel)) {
                val factory = secondary as ViewModelProvider.Factory
                // A saved-state factory attaches the model's saved-state handle again.
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                viewModel as ViewModel
            } else {
                // The default extras are copied rather than changed, with the lookup key added, so
                // that factories can read which key they are creating for.
                val extras = MutableCreationExtras(tertiary as CreationExtras)
                extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)
                val factory = secondary as ViewModelProvider.Factory
                // Older factories may lack the newer create overloads.
                viewModel = try {
                    factory.create(modelClass, extras)
                } catch (e1: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e3: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // A model of another class stored under the same key is replaced; the store clears
                // the replaced one.
                (primary as ViewModelStore).put(key, viewModel)
                viewModel
            }
        }
    }

    /**
     * A cell can be fired at only if it lies on the board and is in neither the fired-at set nor
     * the excluded set.
     */
    fun isCandidate(cell: Cell): Boolean {
        return BoardRules.isOnBoard(cell) &&
            !(secondary as LinkedHashSet<Cell>).contains(cell) &&
            !(tertiary as LinkedHashSet<Cell>).contains(cell)
    }

    /**
     * Follows the current hits first. A single hit (4,4) offers (3,4), (5,4), (4,3) and (4,5);
     * hits in a line such as (3,5), (4,5), (5,5) offer only the two ends (2,5) and (6,5). Cells
     * failing isCandidate are dropped.
     */
    fun nextTarget(): Cell {
        val hits = quaternary as ArrayList<Cell>
        var candidates: List<Cell> = emptyList()
        if (!hits.isEmpty()) {
            val first = hits.first()
            if (hits.size == 1) {
                candidates = listOf(
                    Cell(first.x - 1, first.y),
                    Cell(first.x + 1, first.y),
                    Cell(first.x, first.y - 1),
                    Cell(first.x, first.y + 1)
                ).filter { isCandidate(it) }
            } else {
                val sameRow = hits.all { it.y == first.y }
                val sameColumn = hits.all { it.x == first.x }
                if (sameRow) {
                    val minX = hits.minOf { it.x }
                    val maxX = hits.maxOf { it.x }
                    candidates = listOf(Cell(minX - 1, first.y), Cell(maxX + 1, first.y))
                } else if (sameColumn) {
                    val minY = hits.minOf { it.y }
                    val maxY = hits.maxOf { it.y }
                    candidates = listOf(Cell(first.x, minY - 1), Cell(first.x, maxY + 1))
                }
                candidates = candidates.filter { isCandidate(it) }
            }
        }
        if (candidates.isEmpty()) {
            // With nothing left to follow, the hit list is dropped and every open cell is
            // collected in row-major order.
            hits.clear()
            val open = ArrayList<Cell>()
            candidates = open
            for (row in 0 until BoardRules.SIZE) {
                for (column in 0 until BoardRules.SIZE) {
                    val cell = Cell(column, row)
                    if (isCandidate(cell)) {
                        open.add(cell)
                    }
                }
            }
        }
        // Throws IllegalStateException only when every on-board cell is already used or excluded.
        check(candidates.isNotEmpty()) { "no cells left to fire at" }
        val target = candidates[(primary as Random).nextInt(candidates.size)]
        (secondary as LinkedHashSet<Cell>).add(target)
        return target
    }
}
