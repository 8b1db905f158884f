/*
 * Wraps one BattleViewModel action as a no-argument callback, chosen by the kind code given at
 * construction. invoke() switches on kind to start a match, go back to the menu, show the rules,
 * rotate, auto-place or clear ships, confirm a finished board, dismiss a message, or fire the
 * pending shot. The placement actions first check that uiState holds a PlacementState and do
 * nothing otherwise. After changing orientation, placementCell or nextShip, they call
 * emitPlacement() so the view model republishes its state. Every branch returns Unit.
 */
package app.game.ui;

import app.board.BoardHolder;

import app.battleship.BattleViewModel;
import app.battleship.GameState;
import app.battleship.MessageKind;
import app.battleship.MessageState;
import app.battleship.PlacementState;
import app.battleship.RulesState;

import app.audio.SoundEffect;

import app.game.Cell;
import app.game.GameMode;
import app.game.Orientation;
import app.game.Player;
import app.game.ShipPlacer;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind chooses which view-model action runs. Every branch returns Unit, and branches that break
 * reach the final return.
 */
public final class ActionHandler implements Function0 {
    /**
     * Values 0 to 10 have their own branches, and any other value falls to the default branch,
     * which fires the pending shot.
     */
    public final int kind;
    public final BattleViewModel viewModel;

    public ActionHandler(BattleViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Restarts the match in the mode already stored on the view model, so the same
                // mode is played again.
                viewModel.startMatch(viewModel.mode);
                break;
            case 1:
                this.viewModel.showMenu();
                break;
            case 2:
                this.viewModel.startMatch(GameMode.PASS_AND_PLAY);
                break;
            case 3:
                MutableStateFlow stateFlow = this.viewModel.uiState;
                // getClass() only makes a null flow fail here with a NullPointerException before
                // setValue runs.
                stateFlow.getClass();
                // Sets RulesState directly rather than going through showMenu().
                stateFlow.setValue(RulesState.INSTANCE);
                break;
            case 4:
                this.viewModel.showMenu();
                break;
            case 5:
                this.viewModel.showMenu();
                break;
            case 6:
                // Rotation only applies during placement. HORIZONTAL becomes VERTICAL, and any
                // other orientation becomes HORIZONTAL.
                if (viewModel.uiState.getValue() instanceof PlacementState) {
                    Orientation currentOrientation = viewModel.orientation;
                    currentOrientation.getClass();
                    Orientation horizontal = Orientation.HORIZONTAL;
                    viewModel.orientation = currentOrientation == horizontal ? Orientation.VERTICAL : horizontal;
                    viewModel.emitPlacement();
                    viewModel.sounds.play(SoundEffect.ROTATE);
                }
                return Unit.INSTANCE;
            case 7:
                if (viewModel.uiState.getValue() instanceof PlacementState) {
                    // The hover cell is cleared and nextShip is recomputed after auto-placing, so
                    // the selection does not point at the pre-fill choice.
                    ShipPlacer.autoPlace(viewModel.activeBoard());
                    viewModel.placementCell = null;
                    viewModel.nextShip = viewModel.nextUnsunkShip();
                    viewModel.emitPlacement();
                    viewModel.sounds.play(SoundEffect.PLACE);
                }
                return Unit.INSTANCE;
            case 8:
                if (viewModel.uiState.getValue() instanceof PlacementState) {
                    BoardHolder board = viewModel.activeBoard();
                    ((ArrayList) board.primary).clear();
                    ((LinkedHashSet) board.secondary).clear();
                    ((LinkedHashSet) board.tertiary).clear();
                    viewModel.placementCell = null;
                    viewModel.nextShip = viewModel.nextUnsunkShip();
                    viewModel.emitPlacement();
                }
                return Unit.INSTANCE;
            case 9:
                this.viewModel.startMatch(GameMode.VS_COMPUTER);
                break;
            case 10:
                // Confirming does nothing until the active board reports complete. With mode
                // ordinal 0, boardTwo is auto-filled and Player.ONE is handed to
                // trySetPlacementSide, falling back to the menu if that fails. With ordinal 1,
                // player TWO's placement is announced if ONE was placing, otherwise the battle is
                // announced for ONE. Any other ordinal throws.
                if (viewModel.activeBoard().isComplete()) {
                    int modeOrdinal = viewModel.mode.ordinal();
                    Player player = Player.ONE;
                    if (modeOrdinal == 0) {
                        ShipPlacer.autoPlace(viewModel.boardTwo);
                        if (!viewModel.trySetPlacementSide(player)) {
                            viewModel.showMenu();
                        }
                    } else {
                        if (modeOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (viewModel.placementSide == player) {
                            viewModel.announce(Player.TWO, MessageKind.PLACEMENT);
                        } else {
                            viewModel.announce(player, MessageKind.BATTLE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // Only a MessageState reacts here. Kind ordinal 0 makes the message's player the
                // placing side and resets the placement inputs. Ordinal 1 goes through
                // trySetPlacementSide with the menu as fallback, and other ordinals throw.
                Object value = viewModel.uiState.getValue();
                MessageState messageState = value instanceof MessageState ? (MessageState) value : null;
                if (messageState != null) {
                    Player messagePlayer = messageState.player;
                    int kindOrdinal = messageState.kind.ordinal();
                    if (kindOrdinal != 0) {
                        if (kindOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (!viewModel.trySetPlacementSide(messagePlayer)) {
                            viewModel.showMenu();
                        }
                    } else {
                        viewModel.placementSide = messagePlayer;
                        viewModel.placementCell = null;
                        viewModel.nextShip = viewModel.nextUnsunkShip();
                        viewModel.emitPlacement();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Fires only when the state is a GameState that allows firing and already holds a
                // non-null pendingShot.
                Object stateValue = viewModel.uiState.getValue();
                GameState gameState = stateValue instanceof GameState ? (GameState) stateValue : null;
                if (gameState != null && gameState.canFire) {
                    Cell cell = gameState.pendingShot;
                    if (cell != null) {
                        viewModel.fireShot(cell);
                    }
                }
                return Unit.INSTANCE;
        }
        // Reached by the cases that break: 0 to 5 and 9.
        return Unit.INSTANCE;
    }
}
