package app.util

import app.game.Board
import app.game.BoardRules
import app.game.Cell
import app.game.CellState

/**
 * Marks the ship through [cell] as SUNK on a board snapshot: the cell itself and the hit or shown
 * ship cells joined to it in a line (ships never touch, so these are the ship's cells).
 */
fun markSunkAt(board: Board, cell: Cell): Board {
    val marks = board.marks.toMutableList()
    val open = ArrayDeque(listOf(cell))
    while (open.isNotEmpty()) {
        val c = open.removeFirst()
        marks[c.y * BoardRules.SIZE + c.x] = CellState.SUNK
        for (n in listOf(Cell(c.x - 1, c.y), Cell(c.x + 1, c.y), Cell(c.x, c.y - 1), Cell(c.x, c.y + 1))) {
            if (BoardRules.isOnBoard(n) && marks[n.y * BoardRules.SIZE + n.x].let { it == CellState.HIT || it == CellState.SHIP }) {
                open.add(n)
            }
        }
    }
    return board.copy(marks = marks)
}
