/*
 * Composes the game screen for the current GameUiState, followed by a container holding the
 * language and sound toggles. Each run reads uiState, takes the branch for the state's type, and
 * passes that state plus handler objects wrapping the view model to the matching screen function.
 * Handlers live in remembered slots and are rebuilt only when the view model instance changes or
 * the slot is new. The result branch draws the finished game's board with fixed handlers before
 * its panel. useRail then chooses a row, language first, or a column, sound first; any other state
 * type throws NoWhenBranchMatchedException.
 */
package app.game.ui;

import app.board.ValueDecoder;

import app.audio.SoundSettings;

import app.battle.ui.BattleScreenKt;
import app.battle.ui.HandoffScreens;
import app.battle.ui.PlacementScreens;
import app.battle.ui.ResultScreen;

import app.battleship.BattleViewModel;
import app.battleship.GameState;
import app.battleship.MenuState;
import app.battleship.MessageState;
import app.battleship.PlacementState;
import app.battleship.ResultState;
import app.battleship.RulesState;
import app.battleship.GameUiState;

import app.settings.Language;
import app.settings.SettingsController;

import app.menu.MenuScreenKt;

import app.pointer.LanguageToggle;
import app.pointer.SoundToggle;

import app.navy.ui.UiHelpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.Nodes;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final BattleViewModel viewModel;
    /**
     * True selects a row of toggles, false a column with the two toggles in the opposite order.
     */
    public final boolean useRail;
    /**
     * Applied to the toggle container only, after materializeModifier resolves it against the
     * composer.
     */
    public final Modifier modifier;
    /**
     * Read with getValue during composition, so a new value there makes this function run again;
     * the same holds for languageState and soundEnabledState.
     */
    public final State uiState;
    /**
     * Its instance is compared with changedInstance, so passing a new controller rebuilds the
     * language handler.
     */
    public final SettingsController languageController;
    /**
     * Its instance is compared the same way for the sound handler, and soundEnabledState supplies
     * the toggle's current value.
     */
    public final SoundSettings soundSettings;
    public final State languageState;
    public final State soundEnabledState;

    public ScreenContent(BattleViewModel battleViewModel, boolean useRail, Modifier modifier, State uiState, SettingsController languageController, SoundSettings soundSettings, State languageState, State soundEnabledState) {
        this.viewModel = battleViewModel;
        this.useRail = useRail;
        this.modifier = modifier;
        this.uiState = uiState;
        this.languageController = languageController;
        this.soundSettings = soundSettings;
        this.languageState = languageState;
        this.soundEnabledState = soundEnabledState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedFlags is the second argument of this Function2; only its low two bits are
        // inspected below.
        int changedFlags = (Integer) changedArg;
        // Trace of the flags: 2 gives needsUpdate false and forced 0, 3 gives needsUpdate true and
        // forced 1, and 0 gives needsUpdate true and forced 0; shouldExecute decides from these
        // whether to compose or skip.
        boolean needsUpdate = (changedFlags & 3) != 2;
        int forced = changedFlags & 1;
        if (composer.shouldExecute(needsUpdate, forced)) {
            GameUiState screenState = (GameUiState) this.uiState.getValue();
            boolean isMenu = screenState instanceof MenuState;
            BattleViewModel battleViewModel = this.viewModel;
            // rememberedValue returns this sentinel for a slot that has never been written, so
            // comparing with it detects the first composition of each slot.
            Object empty = Composer.Companion.getEmpty();
            // Show the screen matching the current UI state
            if (isMenu) {
                // Each state type has its own replace group with a distinct key, so switching
                // screens replaces the remembered slots instead of handing one screen's cached
                // handlers to another.
                composer.startReplaceGroup(-651972744);
                // Cache pattern used for every handler: changedInstance reports whether the view
                // model differs from the one recorded last time, and a new instance or an empty
                // slot builds a fresh handler and stores it, otherwise the stored one is reused.
                boolean vsComputerStale = composer.changedInstance(battleViewModel);
                Object vsComputerHandler = composer.rememberedValue();
                if (vsComputerStale || vsComputerHandler == empty) {
                    vsComputerHandler = new ActionHandler(battleViewModel, 9);
                    composer.updateRememberedValue(vsComputerHandler);
                }
                Function0 onVsComputer = (Function0) vsComputerHandler;
                // Remembered slots are read by position, so these calls must keep the same order
                // on every run; reordering them would pair each read with another call's stored
                // value.
                boolean twoPlayersStale = composer.changedInstance(battleViewModel);
                Object twoPlayersHandler = composer.rememberedValue();
                if (twoPlayersStale || twoPlayersHandler == empty) {
                    twoPlayersHandler = new ActionHandler(battleViewModel, 2);
                    composer.updateRememberedValue(twoPlayersHandler);
                }
                Function0 onTwoPlayers = (Function0) twoPlayersHandler;
                boolean rulesStale = composer.changedInstance(battleViewModel);
                Object rulesHandler = composer.rememberedValue();
                if (rulesStale || rulesHandler == empty) {
                    rulesHandler = new ActionHandler(battleViewModel, 3);
                    composer.updateRememberedValue(rulesHandler);
                }
                // All three menu handlers come from the same ActionHandler class, differing only
                // in the kind number passed.
                MenuScreenKt.menuScreen(onVsComputer, onTwoPlayers, (Function0) rulesHandler, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof RulesState) {
                // The rules screen gets only a back handler built with the same cache pattern.
                composer.startReplaceGroup(-651963670);
                boolean backStale = composer.changedInstance(battleViewModel);
                Object backHandler = composer.rememberedValue();
                if (backStale || backHandler == empty) {
                    backHandler = new ActionHandler(battleViewModel, 5);
                    composer.updateRememberedValue(backHandler);
                }
                UiHelpers.rulesScreen((Function0) backHandler, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof PlacementState) {
                composer.startReplaceGroup(-651960387);
                // The placement branch passes the state itself plus three one-argument
                // BoardInteractionHandler callbacks and four no-argument ActionHandler callbacks.
                PlacementState placementState = (PlacementState) screenState;
                boolean selectClassStale = composer.changedInstance(battleViewModel);
                Object selectClassHandler = composer.rememberedValue();
                if (selectClassStale || selectClassHandler == empty) {
                    selectClassHandler = new BoardInteractionHandler(battleViewModel, 0);
                    composer.updateRememberedValue(selectClassHandler);
                }
                // BoardInteractionHandler objects are cast to Function1, so the screen calls them
                // with one argument; ActionHandler objects are cast to Function0.
                Function1 onSelectClass = (Function1) selectClassHandler;
                boolean cellTapStale = composer.changedInstance(battleViewModel);
                Object cellTapHandler = composer.rememberedValue();
                if (cellTapStale || cellTapHandler == empty) {
                    cellTapHandler = new BoardInteractionHandler(battleViewModel, 1);
                    composer.updateRememberedValue(cellTapHandler);
                }
                Function1 onCellTap = (Function1) cellTapHandler;
                boolean cellPressStale = composer.changedInstance(battleViewModel);
                Object cellPressHandler = composer.rememberedValue();
                if (cellPressStale || cellPressHandler == empty) {
                    cellPressHandler = new BoardInteractionHandler(battleViewModel, 2);
                    composer.updateRememberedValue(cellPressHandler);
                }
                Function1 onCellPress = (Function1) cellPressHandler;
                boolean rotateStale = composer.changedInstance(battleViewModel);
                Object rotateHandler = composer.rememberedValue();
                if (rotateStale || rotateHandler == empty) {
                    rotateHandler = new ActionHandler(battleViewModel, 6);
                    composer.updateRememberedValue(rotateHandler);
                }
                Function0 onRotate = (Function0) rotateHandler;
                boolean randomStale = composer.changedInstance(battleViewModel);
                Object randomHandler = composer.rememberedValue();
                if (randomStale || randomHandler == empty) {
                    randomHandler = new ActionHandler(battleViewModel, 7);
                    composer.updateRememberedValue(randomHandler);
                }
                Function0 onRandom = (Function0) randomHandler;
                boolean clearStale = composer.changedInstance(battleViewModel);
                Object clearHandler = composer.rememberedValue();
                if (clearStale || clearHandler == empty) {
                    clearHandler = new ActionHandler(battleViewModel, 8);
                    composer.updateRememberedValue(clearHandler);
                }
                Function0 onClear = (Function0) clearHandler;
                boolean readyStale = composer.changedInstance(battleViewModel);
                Object readyHandler = composer.rememberedValue();
                if (readyStale || readyHandler == empty) {
                    readyHandler = new ActionHandler(battleViewModel, 10);
                    composer.updateRememberedValue(readyHandler);
                }
                // All seven handlers were fetched or rebuilt above before PlacementScreen runs, so
                // the screen sees one stable set per view model.
                PlacementScreens.PlacementScreen(placementState, onSelectClass, onCellTap, onCellPress, onRotate, onRandom, onClear, (Function0) readyHandler, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof MessageState) {
                composer.startReplaceGroup(-651943073);
                // The handoff screen gets the message state and one handler from the same cache
                // pattern.
                MessageState messageState = (MessageState) screenState;
                boolean handoffReadyStale = composer.changedInstance(battleViewModel);
                Object handoffReadyHandler = composer.rememberedValue();
                if (handoffReadyStale || handoffReadyHandler == empty) {
                    handoffReadyHandler = new ActionHandler(battleViewModel, 11);
                    composer.updateRememberedValue(handoffReadyHandler);
                }
                HandoffScreens.handoffScreen(messageState, (Function0) handoffReadyHandler, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof GameState) {
                composer.startReplaceGroup(-651937583);
                // These handlers differ from the result branch, which reuses BattleScreen with
                // callbacks built without the view model.
                GameState gameState = (GameState) screenState;
                boolean battleCellTapStale = composer.changedInstance(battleViewModel);
                Object battleCellTapHandler = composer.rememberedValue();
                if (battleCellTapStale || battleCellTapHandler == empty) {
                    battleCellTapHandler = new BoardInteractionHandler(battleViewModel, 3);
                    composer.updateRememberedValue(battleCellTapHandler);
                }
                Function1 onBattleCellTap = (Function1) battleCellTapHandler;
                boolean fireStale = composer.changedInstance(battleViewModel);
                Object fireHandler = composer.rememberedValue();
                if (fireStale || fireHandler == empty) {
                    fireHandler = new ActionHandler(battleViewModel, 12);
                    composer.updateRememberedValue(fireHandler);
                }
                // The battle screen receives the state and two cached handlers; both slots sit
                // inside this branch's group, so they survive recompositions while the state stays
                // a GameState.
                BattleScreenKt.BattleScreen(gameState, onBattleCellTap, (Function0) fireHandler, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof ResultState) {
                composer.startReplaceGroup(1265149950);
                ResultState resultState = (ResultState) screenState;
                // The finished game's GameState comes from resultState.game, so the board of the
                // last game is drawn again before the result panel.
                GameState finishedGame = resultState.game;
                // These two slots are checked only for emptiness: the handlers do not capture the
                // view model, so they are created once and kept while this group stays in the
                // composition.
                Object resultCellTapHandler = composer.rememberedValue();
                if (resultCellTapHandler == empty) {
                    resultCellTapHandler = new ValueDecoder(10);
                    composer.updateRememberedValue(resultCellTapHandler);
                }
                Function1 onResultCellTap = (Function1) resultCellTapHandler;
                Object resultFireHandler = composer.rememberedValue();
                if (resultFireHandler == empty) {
                    resultFireHandler = new DefaultProviderFactory(0);
                    composer.updateRememberedValue(resultFireHandler);
                }
                BattleScreenKt.BattleScreen(finishedGame, onResultCellTap, (Function0) resultFireHandler, composer, 432);
                // Play-again and menu handlers go back to the changedInstance pattern because they
                // capture the view model.
                boolean playAgainStale = composer.changedInstance(battleViewModel);
                Object playAgainHandler = composer.rememberedValue();
                if (playAgainStale || playAgainHandler == empty) {
                    playAgainHandler = new ActionHandler(battleViewModel, 0);
                    composer.updateRememberedValue(playAgainHandler);
                }
                Function0 onPlayAgain = (Function0) playAgainHandler;
                boolean toMenuStale = composer.changedInstance(battleViewModel);
                Object toMenuHandler = composer.rememberedValue();
                if (toMenuStale || toMenuHandler == empty) {
                    toMenuHandler = new ActionHandler(battleViewModel, 1);
                    composer.updateRememberedValue(toMenuHandler);
                }
                // The result panel gets the result state and both cached handlers after the board
                // has been composed.
                ResultScreen.resultPanel(resultState, onPlayAgain, (Function0) toMenuHandler, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The group is still opened and closed before the throw so the start and end calls
                // stay paired.
                composer.startReplaceGroup(-651973067);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            // Language and sound toggles; their order depends on useRail
            if (this.useRail) {
                // Row layout: toggles start-aligned horizontally and centred vertically, with
                // language first and sound second.
                composer.startReplaceGroup(1265876683);
                Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                // The composite key is folded to an int with Long.hashCode, which XORs the high
                // and low halves; 0x100000002 becomes 1 ^ 2 = 3.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                // materializeModifier expands any composed modifiers in this.modifier using this
                // composer before the node receives it.
                Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, this.modifier);
                kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                // startReusableNode opens the container node; everything emitted until endNode
                // becomes its children.
                composer.startReusableNode();
                // composer.getInserting() selects between createNode(nodeFactory) and useNode()
                // before the same property steps run.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // Policy, local values, key hash, the deactivated-node check and modifier are applied in this order,
                // matching the other branch.
                Nodes.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Nodes.set(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Integer keyHashValue = keyHash;
                Nodes.set(composer, keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Nodes.set(composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
                Language language = (Language) this.languageState.getValue();
                boolean languageChanged = composer.changedInstance(this.languageController);
                Object cachedLanguageAction = composer.rememberedValue();
                // The language handler is rebuilt only when languageController changed. The rail uses
                // kind 0 and the other layout uses kind 1.
                if (languageChanged || cachedLanguageAction == empty) {
                    cachedLanguageAction = new RunnableAction(this.languageController, 0);
                    composer.updateRememberedValue(cachedLanguageAction);
                }
                // LanguageSwitch receives the current language and the cached handler; the column
                // layout below passes the same pair after the sound toggle.
                LanguageToggle.LanguageSwitch(language, (Function0) cachedLanguageAction, null, composer, 0);
                boolean soundEnabled = (Boolean) this.soundEnabledState.getValue();
                boolean soundChanged = composer.changedInstance(this.soundSettings);
                Object cachedSoundAction = composer.rememberedValue();
                // The sound handler is rebuilt only when soundSettings changed. The rail uses kind 0
                // and the other layout uses kind 1.
                if (soundChanged || cachedSoundAction == empty) {
                    cachedSoundAction = new CallbackAction(this.soundSettings, 0);
                    composer.updateRememberedValue(cachedSoundAction);
                }
                // SoundToggleButton gets the enabled flag read from soundEnabledState on this run.
                SoundToggle.SoundToggleButton(soundEnabled, (Function0) cachedSoundAction, null, composer, 0);
                // endNode closes the row before its replace group ends, mirroring
                // startReusableNode above.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Column layout: top-arranged and horizontally centred, with the same node setup
                // steps as the row.
                composer.startReplaceGroup(1266322308);
                Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, composer, 48);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, this.modifier);
                kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // The node property steps repeat the row branch in the same order, with the column
                // policy in place of the row one.
                Nodes.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Nodes.set(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Integer keyHashValue = keyHash;
                Nodes.set(composer, keyHashValue, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Nodes.set(composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
                // Sound comes before language here, but because this branch has its own replace
                // group the swapped slot order never mixes with the row's cached handlers.
                boolean soundEnabled = (Boolean) this.soundEnabledState.getValue();
                boolean soundChanged = composer.changedInstance(this.soundSettings);
                Object cachedSoundAction = composer.rememberedValue();
                if (soundChanged || cachedSoundAction == empty) {
                    cachedSoundAction = new CallbackAction(this.soundSettings, 1);
                    composer.updateRememberedValue(cachedSoundAction);
                }
                SoundToggle.SoundToggleButton(soundEnabled, (Function0) cachedSoundAction, null, composer, 0);
                Language language = (Language) this.languageState.getValue();
                boolean languageChanged = composer.changedInstance(this.languageController);
                Object cachedLanguageAction = composer.rememberedValue();
                if (languageChanged || cachedLanguageAction == empty) {
                    cachedLanguageAction = new RunnableAction(this.languageController, 1);
                    composer.updateRememberedValue(cachedLanguageAction);
                }
                // The column ends with the language switch, the reverse of the row.
                LanguageToggle.LanguageSwitch(language, (Function0) cachedLanguageAction, null, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // When shouldExecute reports that nothing needs drawing, skipToGroupEnd() is called
            // instead and no screen is emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
