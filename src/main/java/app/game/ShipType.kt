package app.game

/** A kind of ship: its length in cells and how many of it a fleet holds. */
enum class ShipType(@JvmField val length: Int, @JvmField val count: Int) {
    BATTLESHIP(4, 1),
    CRUISER(3, 2),
    DESTROYER(2, 3),
    BOAT(1, 4);

    companion object {
        /** One entry per ship of a complete fleet, longest first. */
        @JvmField
        val fleet: List<ShipType> = entries.flatMap { type -> List(type.count) { type } }
    }
}

enum class Orientation { HORIZONTAL, VERTICAL }

/** A ship on the board; its cells start at origin and run along x (HORIZONTAL) or y (VERTICAL). */
data class Placement(
    @JvmField val id: Int,
    @JvmField val type: ShipType,
    @JvmField val origin: Cell,
    @JvmField val orientation: Orientation,
) {
    @JvmField
    val cells: List<Cell> = List(type.length) {
        if (orientation == Orientation.HORIZONTAL) Cell(origin.x + it, origin.y) else Cell(origin.x, origin.y + it)
    }
}
