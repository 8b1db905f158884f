package app.pointer

import app.navy.ui.UiHelpers

import geometry.Point

import gestures.PressScope

import layout.Coordinates
import layout.NodeCoordinates

import runtime.MutableValue

// Meldet beim Drücken die umgerechnete Position und nach dem Loslassen null
class PointerDragLambda(
    private val viewConfig: Coordinates,
    private val touchSlop: Float?,
    private val stateHolder: MutableValue,
) {

    /**
     * The listener in stateHolder is read again after release, so a listener replaced during the
     * press receives the null, not the one that got the cell.
     */
    suspend operator fun invoke(scope: PressScope, position: Point) {
        // Gemessene Größe: Breite in den oberen, Höhe in den unteren 32 Bit
        val size = (viewConfig as NodeCoordinates).measuredSize
        val calculated = UiHelpers.pointToCell(
            position,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            touchSlop
        )

        (stateHolder.value as (Any?) -> Unit)(calculated)

        // Warten, bis der Finger den Schirm verlässt
        scope.awaitRelease()

        (stateHolder.value as (Any?) -> Unit)(null)
    }
}
