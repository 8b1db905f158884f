package app.game

/** A square of the board: x is the column, y the row, each 0..9. */
data class Cell(@JvmField val x: Int, @JvmField val y: Int)

/** The order cells are listed in: row by row (y, then x). */
class CellOrder {
    val selectors: Array<(Cell) -> Comparable<*>?> = arrayOf({ it.y }, { it.x })
}

class CellComparator(private val order: CellOrder, private val kind: Int) : Comparator<Cell> {
    override fun compare(a: Cell, b: Cell): Int = compareValuesBy(a, b, *order.selectors)
}
