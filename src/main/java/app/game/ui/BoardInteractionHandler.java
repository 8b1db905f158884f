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

/**
 * kind 0 selects a ship type, kind 1 taps a cell during placement, kind 2 tracks the hovered cell,
 * and every other kind aims or fires.
 */
public final class BoardInteractionHandler implements Function1 {
    public final int kind;
    public final BattleViewModel viewModel;

    public BoardInteractionHandler(BattleViewModel battleViewModel, int kind) {
        this.kind = kind;
        this.viewModel = battleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ShipType shipType = (ShipType) obj;
                Intrinsics.checkNotNullParameter(shipType, "it");
                BattleViewModel battleViewModel = this.viewModel;
                // The selection is ignored outside placement or when no ships of that type remain.
                if ((battleViewModel.uiState.getValue() instanceof PlacementState) && battleViewModel.remainingCount(shipType) > 0) {
                    battleViewModel.nextShip = shipType;
                    battleViewModel.emitPlacement();
                    battleViewModel.sounds.play(SoundEffect.TAP);
                }
                return Unit.INSTANCE;
            case 1:
                Cell cell = (Cell) obj;
                Intrinsics.checkNotNullParameter(cell, "it");
                BattleViewModel battleViewModel2 = this.viewModel;
                SoundManager soundManager = battleViewModel2.sounds;
                if (battleViewModel2.uiState.getValue() instanceof PlacementState) {
                    BoardHolder boardHolderActiveBoard = battleViewModel2.activeBoard();
                    // Tapping a placed ship picks it up: every placement with its id is removed,
                    // and its type becomes nextShip for re-placement.
                    Placement placement = boardHolderActiveBoard.findShipAtCell(cell);
                    battleViewModel2.placementCell = null;
                    if (placement != null) {
                        int shipId = placement.id;
                        ArrayList arrayList = (ArrayList) boardHolderActiveBoard.primary;
                        Intrinsics.checkNotNullParameter(arrayList, "<this>");
                        // Compact the list in place, keeping every placement with another id.
                        int lastIndex = CollectionsKt.getLastIndex(arrayList);
                        int index = 0;
                        // lastIndex is -1 for an empty list, so the loop is skipped and index
                        // stays 0. Example: ids [3,5,3] with shipId 3 moves 5 to slot 0 and leaves
                        // writeIndex at 1.
                        if (lastIndex >= 0) {
                            int writeIndex = 0;
                            while (true) {
                                Object element = arrayList.get(index);
                                Placement existing = (Placement) element;
                                Intrinsics.checkNotNullParameter(existing, "it");
                                if (existing.id != shipId) {
                                    if (writeIndex != index) {
                                        arrayList.set(writeIndex, element);
                                    }
                                    writeIndex++;
                                }
                                if (index == lastIndex) {
                                    // index now holds the count of kept placements, that is, the
                                    // new size.
                                    index = writeIndex;
                                    break;
                                }
                                index++;
                            }
                        }
                        // Drop the leftover tail behind the kept placements.
                        if (index < arrayList.size()) {
                            // Removing from the end means no remaining element shifts. In the
                            // [3,5,3] example, slots 2 and then 1 are removed, leaving [5].
                            int removeIndex = CollectionsKt.getLastIndex(arrayList);
                            if (index <= removeIndex) {
                                while (true) {
                                    arrayList.remove(removeIndex);
                                    if (removeIndex == index) {
                                        break;
                                    }
                                    removeIndex--;
                                }
                            }
                        }
                        battleViewModel2.nextShip = placement.type;
                        battleViewModel2.emitPlacement();
                        soundManager.play(SoundEffect.PLACE);
                    } else {
                        // Falls back to the next unsunk ship when none is selected. null there
                        // means nothing is left to place, so only INVALID plays.
                        ShipType shipTypeNextUnsunkShip = battleViewModel2.nextShip;
                        if (shipTypeNextUnsunkShip == null) {
                            shipTypeNextUnsunkShip = battleViewModel2.nextUnsunkShip();
                        }
                        if (shipTypeNextUnsunkShip == null) {
                            battleViewModel2.emitPlacement();
                            soundManager.play(SoundEffect.INVALID);
                        } else {
                            boolean placed = false;
                            if (battleViewModel2.remainingCount(shipTypeNextUnsunkShip) > 0) {
                                // The placement is built regardless; canPlaceShip alone decides
                                // whether it is added.
                                Placement placement2 = new Placement(boardHolderActiveBoard.maxShipId(), shipTypeNextUnsunkShip, cell, battleViewModel2.orientation);
                                if (boardHolderActiveBoard.canPlaceShip(placement2)) {
                                    boardHolderActiveBoard.addShip(placement2);
                                    placed = true;
                                }
                            }
                            // This is rechecked after adding, so nextShip advances as soon as the
                            // last ship of this type is placed.
                            if (battleViewModel2.remainingCount(shipTypeNextUnsunkShip) <= 0) {
                                battleViewModel2.nextShip = battleViewModel2.nextUnsunkShip();
                            }
                            battleViewModel2.emitPlacement();
                            soundManager.play(placed ? SoundEffect.PLACE : SoundEffect.INVALID);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Cell cell2 = (Cell) obj;
                BattleViewModel battleViewModel3 = this.viewModel;
                // State is emitted only when the hovered cell actually changes, so repeated hovers
                // over the same cell cause no re-emission.
                if ((battleViewModel3.uiState.getValue() instanceof PlacementState) && !Intrinsics.areEqual(battleViewModel3.placementCell, cell2)) {
                    battleViewModel3.placementCell = cell2;
                    battleViewModel3.emitPlacement();
                }
                return Unit.INSTANCE;
            default:
                Cell cell3 = (Cell) obj;
                Intrinsics.checkNotNullParameter(cell3, "it");
                BattleViewModel battleViewModel4 = this.viewModel;
                Object value = battleViewModel4.uiState.getValue();
                GameState gameState = value instanceof GameState ? (GameState) value : null;
                // marks is row-major with rows of 10: cell x=3, y=2 reads index 23. Only cells
                // still UNKNOWN can be aimed at.
                if (gameState != null && gameState.canFire && (CellState) gameState.enemyBoard.marks.get(cell3.y * BoardRules.SIZE + cell3.x) == CellState.UNKNOWN) {
                    // Two taps are needed: the first on a cell aims and plays AIM, and a second
                    // tap on that same cell fires.
                    if (Intrinsics.areEqual(battleViewModel4.pendingCell, cell3)) {
                        battleViewModel4.fireShot(cell3);
                    } else {
                        battleViewModel4.pendingCell = cell3;
                        battleViewModel4.needsReveal = false;
                        battleViewModel4.emitState();
                        battleViewModel4.sounds.play(SoundEffect.AIM);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
