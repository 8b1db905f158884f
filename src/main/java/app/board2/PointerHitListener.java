package app.board2;

import k1.j_2;

import q1.h_2;

public interface PointerHitListener extends h_2 {
    /**
     * Receives the whole tracker and a mode value; reset takes nothing.
     */
    void onPointerHit(HitPathTracker tracker, j_2 mode);

    void reset();
}
