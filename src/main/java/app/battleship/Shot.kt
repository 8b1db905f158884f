package app.battleship

import app.game.Cell

/** A shot on screen; a sunk ship adds its cells and the water around it. */
data class Shot(
    @JvmField val cell: Cell,
    @JvmField val phase: ShotPhase,
    @JvmField val id: Int,
    @JvmField val shipCells: List<Cell> = emptyList(),
    @JvmField val border: List<Cell> = emptyList(),
)

/** Animation phases: the sound plays at [impactMillis], the phase ends at [durationMillis]. */
enum class ShotPhase(@JvmField val impactMillis: Long, @JvmField val durationMillis: Long) {
    AIM(0, 600),
    MISS(350, 700),
    HIT(350, 700),
    SUNK(300, 900),
}

enum class ShotResult { NONE, MISS, HIT, SUNK }
