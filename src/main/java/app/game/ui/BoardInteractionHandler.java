/*
 * Turns board input into BattleViewModel updates as a one-argument callback, with kind choosing
 * the handler. Kind 0 selects a ship type, and kind 1 handles a tap on the player's own board
 * during placement: tapping an existing ship lifts it off and reselects its type, and tapping an
 * empty cell tries to place the current ship there. Kind 2 tracks the hovered cell. Any other kind
 * aims at an enemy cell, and a second tap on the same cell fires. Each change is followed by
 * emitPlacement() or emitState() and usually a sound.
 */
package app.game.ui;

import app.board.BoardHolder;

import app.battleship.BattleViewModel;
import app.battleship.GameState;
import app.battleship.PlacementState;

import app.audio.SoundEffect;
import app.audio.SoundManager;

import app.game.BoardRules;
import app.game.Cell;
import app.game.CellState;
import app.game.Placement;
import app.game.ShipType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BoardInteractionHandler implements Function1 {
    /**
     * 0 selects a ship, 1 taps a placement cell, 2 hovers, and any other value aims or fires.
     */
    public final int kind;
    public final BattleViewModel viewModel;

    public BoardInteractionHandler(BattleViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ShipType shipType = (ShipType) obj;
                Intrinsics.checkNotNullParameter(shipType, "it");
                // A type is only selectable during placement and while remainingCount reports
                // copies left to place.
                if ((viewModel.uiState.getValue() instanceof PlacementState) && viewModel.remainingCount(shipType) > 0) {
                    viewModel.nextShip = shipType;
                    viewModel.emitPlacement();
                    viewModel.sounds.play(SoundEffect.TAP);
                }
                return Unit.INSTANCE;
            case 1:
                Cell cell = (Cell) obj;
                Intrinsics.checkNotNullParameter(cell, "it");
                SoundManager soundManager = viewModel.sounds;
                if (viewModel.uiState.getValue() instanceof PlacementState) {
                    BoardHolder board = viewModel.activeBoard();
                    // The hover cell is cleared on every placement tap, whether or not a ship is
                    // found.
                    Placement placement = board.findShipAtCell(cell);
                    viewModel.placementCell = null;
                    if (placement != null) {
                        int shipId = placement.id;
                        ArrayList placements = (ArrayList) board.primary;
                        Intrinsics.checkNotNullParameter(placements, "<this>");
                        // Compact the list in place, keeping every placement with another id.
                        int lastIndex = CollectionsKt.getLastIndex(placements);
                        int index = 0;
                        if (lastIndex >= 0) {
                            int writeIndex = 0;
                            while (true) {
                                Object element = placements.get(index);
                                Placement existing = (Placement) element;
                                Intrinsics.checkNotNullParameter(existing, "it");
                                // Worked example: ids [1,2,1,3] with shipId 1. Slots 0 and 2 are
                                // skipped, 2 is written to slot 0, and 3 is written to slot 1, so
                                // writeIndex ends at 2.
                                if (existing.id != shipId) {
                                    if (writeIndex != index) {
                                        placements.set(writeIndex, element);
                                    }
                                    writeIndex++;
                                }
                                if (index == lastIndex) {
                                    // index is reused as the new logical size. An empty list never
                                    // enters the loop and leaves index at 0, so nothing is
                                    // trimmed.
                                    index = writeIndex;
                                    break;
                                }
                                index++;
                            }
                        }
                        // Drop the leftover tail behind the kept placements.
                        if (index < placements.size()) {
                            // Removal runs from the last slot back to index, so each remove takes
                            // the current tail. In the example it removes slots 3 and 2 and leaves
                            // [2,3].
                            int removeIndex = CollectionsKt.getLastIndex(placements);
                            if (index <= removeIndex) {
                                while (true) {
                                    placements.remove(removeIndex);
                                    if (removeIndex == index) {
                                        break;
                                    }
                                    removeIndex--;
                                }
                            }
                        }
                        // The lifted ship's type becomes the selection, so the next tap can place
                        // it again.
                        viewModel.nextShip = placement.type;
                        viewModel.emitPlacement();
                        soundManager.play(SoundEffect.PLACE);
                    } else {
                        // Falls back to nextUnsunkShip() when nothing is selected. If that is null
                        // too, the tap only re-emits and plays INVALID.
                        ShipType nextShip = viewModel.nextShip;
                        if (nextShip == null) {
                            nextShip = viewModel.nextUnsunkShip();
                        }
                        if (nextShip == null) {
                            viewModel.emitPlacement();
                            soundManager.play(SoundEffect.INVALID);
                        } else {
                            boolean placed = false;
                            if (viewModel.remainingCount(nextShip) > 0) {
                                // The new placement takes its id from board.maxShipId() and uses
                                // the tapped cell and current orientation. It is added only if
                                // canPlaceShip accepts it.
                                Placement newPlacement = new Placement(board.maxShipId(), nextShip, cell, viewModel.orientation);
                                if (board.canPlaceShip(newPlacement)) {
                                    board.addShip(newPlacement);
                                    placed = true;
                                }
                            }
                            // Checked even after a failed placement, so a type with no copies left
                            // is always swapped for the next one.
                            if (viewModel.remainingCount(nextShip) <= 0) {
                                viewModel.nextShip = viewModel.nextUnsunkShip();
                            }
                            viewModel.emitPlacement();
                            soundManager.play(placed ? SoundEffect.PLACE : SoundEffect.INVALID);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Cell hoveredCell = (Cell) obj;
                // No null check here: a null cell differs from a set placementCell and so clears
                // it. Re-emitting is skipped when the cell is unchanged.
                if ((viewModel.uiState.getValue() instanceof PlacementState) && !Intrinsics.areEqual(viewModel.placementCell, hoveredCell)) {
                    viewModel.placementCell = hoveredCell;
                    viewModel.emitPlacement();
                }
                return Unit.INSTANCE;
            default:
                Cell target = (Cell) obj;
                Intrinsics.checkNotNullParameter(target, "it");
                Object value = viewModel.uiState.getValue();
                GameState gameState = value instanceof GameState ? (GameState) value : null;
                // marks is row-major: cell (x=3, y=2) reads index 2*SIZE+3. Only cells still
                // UNKNOWN can be aimed at.
                if (gameState != null && gameState.canFire && (CellState) gameState.enemyBoard.marks.get(target.y * BoardRules.SIZE + target.x) == CellState.UNKNOWN) {
                    // A second tap on the pending cell fires. A different cell moves the aim,
                    // resets needsReveal, re-emits the game state and plays AIM.
                    if (Intrinsics.areEqual(viewModel.pendingCell, target)) {
                        viewModel.fireShot(target);
                    } else {
                        viewModel.pendingCell = target;
                        viewModel.needsReveal = false;
                        viewModel.emitState();
                        viewModel.sounds.play(SoundEffect.AIM);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
