/*
 * Delegatable node contract: receive a hit with the RectList and the event pass, and reset.
 */
package app.board;

import androidx.compose.ui.input.pointer.PointerEventPass;

import androidx.compose.ui.node.DelegatableNode;

public interface PointerHitListener extends DelegatableNode {
    void onPointerHit(RectList tracker, PointerEventPass mode);

    void reset();
}
