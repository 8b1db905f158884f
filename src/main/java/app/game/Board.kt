package app.game

enum class CellState { UNKNOWN, EMPTY, SHIP, HIT, SUNK }

/** What a board shows: marks row by row (index y * 10 + x), ships afloat per type, sunk ships. */
data class Board(
    @JvmField val marks: List<CellState>,
    @JvmField val counts: Map<ShipType, Int>,
    @JvmField val sunk: List<Placement>,
)

object BoardRules {
    const val SIZE = 10

    @JvmStatic
    fun isOnBoard(cell: Cell): Boolean = cell.x in 0 until SIZE && cell.y in 0 until SIZE
}
