package app.navy.ui

import androidx.compose.ui.geometry.Offset
import app.game.Cell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Where a touch lands on the board: a 1000 px board keeps a 100 px label gutter, cells of 90 px. */
class BoardGeometryTest {
    @Test
    fun touchesMapToCellsAndNotToTheLabels() {
        assertEquals(100f, clampCornerRadius(1000f, 100f))
        assertEquals(Cell(0, 0), pointToCell(Offset(101f, 101f), 1000, 1000, 100f))
        assertEquals(Cell(9, 2), pointToCell(Offset(999f, 300f), 1000, 1000, 100f))
        assertNull(pointToCell(Offset(50f, 500f), 1000, 1000, 100f))
        assertNull(pointToCell(Offset(500f, 1001f), 1000, 1200, 100f))
    }
}
