package app.game

sealed class ShotOutcome

/** The shot had no effect: repeated, at a blocked cell, or after the game was won. */
object NoShot : ShotOutcome()

object Miss : ShotOutcome()

object Hit : ShotOutcome()

/** The ship went down; border is the ring of cells around it, now known to be water. */
data class Sunk(val ship: Placement, val border: List<Cell>) : ShotOutcome()

/** missed: the turn passed to the opponent; winner: set once the last ship sank. */
data class ShotReport(
    val shooter: Player,
    val cell: Cell,
    val outcome: ShotOutcome,
    val missed: Boolean,
    val winner: Player?,
)
