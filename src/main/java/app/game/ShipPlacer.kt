package app.game

import app.board.BoardHolder
import kotlin.random.Random

object ShipPlacer {
    /** Clears the board and places the whole fleet at random, each ship where canPlace allows. */
    @JvmStatic
    fun autoPlace(board: BoardHolder) {
        while (true) {
            (board.primary as MutableList<*>).clear()
            (board.secondary as MutableSet<*>).clear()
            (board.tertiary as MutableSet<*>).clear()
            // A crowded board can leave a ship no room; then start over.
            if (ShipType.fleet.all { place(board, it) }) return
        }
    }

    private fun place(board: BoardHolder, type: ShipType): Boolean {
        repeat(200) {
            val placement = Placement(
                board.nextShipId(),
                type,
                Cell(Random.nextInt(BoardRules.SIZE), Random.nextInt(BoardRules.SIZE)),
                Orientation.entries.random(),
            )
            if (board.canPlace(placement)) {
                board.addShip(placement)
                return true
            }
        }
        return false
    }
}
