package app.pointer

import app.navy.ui.pointToCell

import androidx.compose.ui.geometry.Offset

import androidx.compose.foundation.gestures.PressGestureScope

import androidx.compose.ui.input.pointer.PointerInputScope

import androidx.compose.runtime.State

// Meldet beim Drücken die umgerechnete Position und nach dem Loslassen null
class PointerDragLambda(
    private val pointerScope: PointerInputScope,
    private val gutterPx: Float?,
    private val onPressState: State<*>,
) : suspend (PressGestureScope, Offset) -> Unit {

    /**
     * The listener in onPressState is read again after release, so a listener replaced during the
     * press receives the null, not the one that got the cell.
     */
    override suspend operator fun invoke(scope: PressGestureScope, position: Offset) {
        // Gemessene Größe: Breite und Höhe der Zeigerfläche
        val size = pointerScope.size
        val calculated = pointToCell(
            position,
            size.width,
            size.height,
            gutterPx
        )

        (onPressState.value as (Any?) -> Unit)(calculated)

        // Warten, bis der Finger den Schirm verlässt
        scope.awaitRelease()

        (onPressState.value as (Any?) -> Unit)(null)
    }
}
