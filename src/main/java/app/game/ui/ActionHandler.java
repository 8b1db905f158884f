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
    public final int kind;
    public final BattleViewModel viewModel;

    public ActionHandler(BattleViewModel battleViewModel, int kind) {
        this.kind = kind;
        this.viewModel = battleViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BattleViewModel battleViewModel = this.viewModel;
                // Restarts using the mode already in effect.
                battleViewModel.startMatch(battleViewModel.mode);
                break;
            case 1:
                this.viewModel.showMenu();
                break;
            case 2:
                this.viewModel.startMatch(GameMode.PASS_AND_PLAY);
                break;
            case 3:
                MutableStateFlow stateFlow = this.viewModel.uiState;
                // getClass() throws NullPointerException if uiState is null, before the write.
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
                BattleViewModel battleViewModel2 = this.viewModel;
                // Rotation is applied only during placement. Otherwise nothing changes and no
                // sound plays.
                if (battleViewModel2.uiState.getValue() instanceof PlacementState) {
                    Orientation currentOrientation = battleViewModel2.orientation;
                    currentOrientation.getClass();
                    Orientation horizontal = Orientation.HORIZONTAL;
                    // Toggles between the two orientations: HORIZONTAL becomes VERTICAL, and any
                    // other value becomes HORIZONTAL.
                    battleViewModel2.orientation = currentOrientation == horizontal ? Orientation.VERTICAL : horizontal;
                    battleViewModel2.emitPlacement();
                    battleViewModel2.sounds.play(SoundEffect.ROTATE);
                }
                return Unit.INSTANCE;
            case 7:
                BattleViewModel battleViewModel3 = this.viewModel;
                if (battleViewModel3.uiState.getValue() instanceof PlacementState) {
                    ShipPlacer.autoPlace(battleViewModel3.activeBoard());
                    // placementCell is cleared and nextShip recomputed before emitPlacement, so
                    // the emitted state matches the refilled board.
                    battleViewModel3.placementCell = null;
                    battleViewModel3.nextShip = battleViewModel3.nextUnsunkShip();
                    battleViewModel3.emitPlacement();
                    battleViewModel3.sounds.play(SoundEffect.PLACE);
                }
                return Unit.INSTANCE;
            case 8:
                BattleViewModel battleViewModel4 = this.viewModel;
                if (battleViewModel4.uiState.getValue() instanceof PlacementState) {
                    // Clearing all three collections empties the board. The follow-up steps are
                    // the same as for auto-placement, minus the sound.
                    BoardHolder boardHolderActiveBoard = battleViewModel4.activeBoard();
                    ((ArrayList) boardHolderActiveBoard.primary).clear();
                    ((LinkedHashSet) boardHolderActiveBoard.secondary).clear();
                    ((LinkedHashSet) boardHolderActiveBoard.tertiary).clear();
                    battleViewModel4.placementCell = null;
                    battleViewModel4.nextShip = battleViewModel4.nextUnsunkShip();
                    battleViewModel4.emitPlacement();
                }
                return Unit.INSTANCE;
            case 9:
                this.viewModel.startMatch(GameMode.VS_COMPUTER);
                break;
            case 10:
                BattleViewModel battleViewModel5 = this.viewModel;
                if (battleViewModel5.activeBoard().isComplete()) {
                    // Only ordinals 0 and 1 of GameMode are handled. Any other mode throws, so a
                    // new constant needs its own branch here.
                    int iOrdinal = battleViewModel5.mode.ordinal();
                    Player player = Player.ONE;
                    if (iOrdinal == 0) {
                        // In ordinal-0 mode boardTwo is filled automatically. If switching
                        // placement to Player.ONE fails, the menu is shown.
                        ShipPlacer.autoPlace(battleViewModel5.boardTwo);
                        if (!battleViewModel5.trySetPlacementSide(player)) {
                            battleViewModel5.showMenu();
                        }
                    } else {
                        if (iOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // When Player.ONE has just finished, Player.TWO is told to place ships.
                        // Otherwise the battle is announced for Player.ONE.
                        if (battleViewModel5.placementSide == player) {
                            battleViewModel5.announce(Player.TWO, MessageKind.PLACEMENT);
                        } else {
                            battleViewModel5.announce(player, MessageKind.BATTLE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 11:
                BattleViewModel battleViewModel6 = this.viewModel;
                Object value = battleViewModel6.uiState.getValue();
                MessageState messageState = value instanceof MessageState ? (MessageState) value : null;
                if (messageState != null) {
                    Player player2 = messageState.player;
                    // Ordinal 0 resumes placement for the message's player, and ordinal 1 tries to
                    // switch placement to that player. Any other kind throws.
                    int iOrdinal2 = messageState.kind.ordinal();
                    if (iOrdinal2 != 0) {
                        if (iOrdinal2 != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (!battleViewModel6.trySetPlacementSide(player2)) {
                            battleViewModel6.showMenu();
                        }
                    } else {
                        battleViewModel6.placementSide = player2;
                        battleViewModel6.placementCell = null;
                        battleViewModel6.nextShip = battleViewModel6.nextUnsunkShip();
                        battleViewModel6.emitPlacement();
                    }
                }
                return Unit.INSTANCE;
            default:
                BattleViewModel battleViewModel7 = this.viewModel;
                Object value2 = battleViewModel7.uiState.getValue();
                GameState gameState = value2 instanceof GameState ? (GameState) value2 : null;
                // Fires only when firing is allowed and a cell is aimed; otherwise this does
                // nothing.
                if (gameState != null && gameState.canFire) {
                    Cell cell = gameState.pendingShot;
                    if (cell != null) {
                        battleViewModel7.fireShot(cell);
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
