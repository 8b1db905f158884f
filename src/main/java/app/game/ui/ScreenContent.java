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

/**
 * Draws the screen that matches the current ScreenState, then the language and sound toggles.
 * useRail decides the order and layout of the two toggles.
 */
public final class ScreenContent implements Function2 {
    public final BattleViewModel viewModel;
    public final boolean useRail;
    public final Modifier modifier;
    public final State uiState;
    public final SettingsController onAction;
    public final SoundSettings listener;
    public final State contentState;
    public final State flagState;

    public ScreenContent(BattleViewModel battleViewModel, boolean useRail, Modifier modifier, State uiState, SettingsController languageController, SoundSettings soundSettings, State contentState, State flagState) {
        this.viewModel = battleViewModel;
        this.useRail = useRail;
        this.modifier = modifier;
        this.uiState = uiState;
        this.onAction = languageController;
        this.listener = soundSettings;
        this.contentState = contentState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // needsUpdate is false only when the low two bits equal 2 (for example 2 or 6). Bit 0 is
        // passed on separately as `forced`.
        boolean needsUpdate = (changedFlags & 3) != 2;
        int forced = changedFlags & 1;
        if (composer.shouldExecute(needsUpdate, forced)) {
            // The state is read once, so the branch chosen and the data handed to it come from the
            // same value.
            GameUiState screenState = (GameUiState) this.uiState.getValue();
            boolean isMenu = screenState instanceof MenuState;
            BattleViewModel battleViewModel = this.viewModel;
            Object empty = Composer.Companion.getEmpty();
            // Show the screen matching the current UI state
            if (isMenu) {
                composer.startReplaceGroup(-651972744);
                boolean vmChanged = composer.changedInstance(battleViewModel);
                Object cached = composer.rememberedValue();
                // A handler is rebuilt only when the view model reported a change or the slot
                // still holds the `empty` sentinel. Otherwise the earlier instance is reused, so
                // the screen receives the same handler objects across passes.
                if (vmChanged || cached == empty) {
                    // Handlers differ only by their integer argument. The menu uses 9, 2 and 3, in
                    // the order the menu screen takes them.
                    cached = new ActionHandler(battleViewModel, 9);
                    composer.updateRememberedValue(cached);
                }
                Function0 firstAction = (Function0) cached;
                boolean vmChanged2 = composer.changedInstance(battleViewModel);
                Object cached2 = composer.rememberedValue();
                if (vmChanged2 || cached2 == empty) {
                    cached2 = new ActionHandler(battleViewModel, 2);
                    composer.updateRememberedValue(cached2);
                }
                Function0 secondAction = (Function0) cached2;
                boolean vmChanged3 = composer.changedInstance(battleViewModel);
                Object cached3 = composer.rememberedValue();
                if (vmChanged3 || cached3 == empty) {
                    cached3 = new ActionHandler(battleViewModel, 3);
                    composer.updateRememberedValue(cached3);
                }
                MenuScreenKt.menuScreen(firstAction, secondAction, (Function0) cached3, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof RulesState) {
                composer.startReplaceGroup(-651963670);
                boolean vmChanged4 = composer.changedInstance(battleViewModel);
                Object cached4 = composer.rememberedValue();
                if (vmChanged4 || cached4 == empty) {
                    cached4 = new ActionHandler(battleViewModel, 5);
                    composer.updateRememberedValue(cached4);
                }
                UiHelpers.rulesScreen((Function0) cached4, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof PlacementState) {
                composer.startReplaceGroup(-651960387);
                // The cast is safe because of the instanceof check above. The placement screen
                // receives three one-argument board handlers and four no-argument handlers.
                PlacementState placementState = (PlacementState) screenState;
                boolean vmChanged5 = composer.changedInstance(battleViewModel);
                Object cached5 = composer.rememberedValue();
                if (vmChanged5 || cached5 == empty) {
                    cached5 = new BoardInteractionHandler(battleViewModel, 0);
                    composer.updateRememberedValue(cached5);
                }
                Function1 firstBoardAction = (Function1) cached5;
                boolean vmChanged6 = composer.changedInstance(battleViewModel);
                Object cached6 = composer.rememberedValue();
                if (vmChanged6 || cached6 == empty) {
                    cached6 = new BoardInteractionHandler(battleViewModel, 1);
                    composer.updateRememberedValue(cached6);
                }
                Function1 secondBoardAction = (Function1) cached6;
                boolean vmChanged7 = composer.changedInstance(battleViewModel);
                Object cached7 = composer.rememberedValue();
                if (vmChanged7 || cached7 == empty) {
                    cached7 = new BoardInteractionHandler(battleViewModel, 2);
                    composer.updateRememberedValue(cached7);
                }
                Function1 thirdBoardAction = (Function1) cached7;
                boolean vmChanged8 = composer.changedInstance(battleViewModel);
                Object cached8 = composer.rememberedValue();
                if (vmChanged8 || cached8 == empty) {
                    cached8 = new ActionHandler(battleViewModel, 6);
                    composer.updateRememberedValue(cached8);
                }
                Function0 firstPlacementAction = (Function0) cached8;
                boolean vmChanged9 = composer.changedInstance(battleViewModel);
                Object cached9 = composer.rememberedValue();
                if (vmChanged9 || cached9 == empty) {
                    cached9 = new ActionHandler(battleViewModel, 7);
                    composer.updateRememberedValue(cached9);
                }
                Function0 secondPlacementAction = (Function0) cached9;
                boolean vmChanged10 = composer.changedInstance(battleViewModel);
                Object cached10 = composer.rememberedValue();
                if (vmChanged10 || cached10 == empty) {
                    cached10 = new ActionHandler(battleViewModel, 8);
                    composer.updateRememberedValue(cached10);
                }
                Function0 thirdPlacementAction = (Function0) cached10;
                boolean vmChanged11 = composer.changedInstance(battleViewModel);
                Object cached11 = composer.rememberedValue();
                if (vmChanged11 || cached11 == empty) {
                    cached11 = new ActionHandler(battleViewModel, 10);
                    composer.updateRememberedValue(cached11);
                }
                // The handler arguments are passed in creation order: board handlers 0, 1, 2, then
                // actions 6, 7, 8, 10.
                PlacementScreens.PlacementScreen(placementState, firstBoardAction, secondBoardAction, thirdBoardAction, firstPlacementAction, secondPlacementAction, thirdPlacementAction, (Function0) cached11, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof MessageState) {
                composer.startReplaceGroup(-651943073);
                MessageState messageState = (MessageState) screenState;
                boolean vmChanged12 = composer.changedInstance(battleViewModel);
                Object cached12 = composer.rememberedValue();
                if (vmChanged12 || cached12 == empty) {
                    cached12 = new ActionHandler(battleViewModel, 11);
                    composer.updateRememberedValue(cached12);
                }
                HandoffScreens.handoffScreen(messageState, (Function0) cached12, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof GameState) {
                // A running game gets one board handler (kind 3) and one action handler (kind 12).
                composer.startReplaceGroup(-651937583);
                GameState gameState = (GameState) screenState;
                boolean vmChanged13 = composer.changedInstance(battleViewModel);
                Object cached13 = composer.rememberedValue();
                if (vmChanged13 || cached13 == empty) {
                    cached13 = new BoardInteractionHandler(battleViewModel, 3);
                    composer.updateRememberedValue(cached13);
                }
                Function1 boardAction = (Function1) cached13;
                boolean vmChanged14 = composer.changedInstance(battleViewModel);
                Object cached14 = composer.rememberedValue();
                if (vmChanged14 || cached14 == empty) {
                    cached14 = new ActionHandler(battleViewModel, 12);
                    composer.updateRememberedValue(cached14);
                }
                BattleScreenKt.BattleScreen(gameState, boardAction, (Function0) cached14, composer, 0);
                composer.endReplaceGroup();
            } else if (screenState instanceof ResultState) {
                // The result state draws the finished game's board first, then the result screen.
                composer.startReplaceGroup(1265149950);
                ResultState resultState = (ResultState) screenState;
                GameState finishedGame = resultState.game;
                // These two handlers do not depend on the view model. They are created only while
                // the slot is empty and then kept for good.
                Object cached15 = composer.rememberedValue();
                if (cached15 == empty) {
                    cached15 = new ValueDecoder(10);
                    composer.updateRememberedValue(cached15);
                }
                Function1 resultBoardAction = (Function1) cached15;
                Object cached16 = composer.rememberedValue();
                if (cached16 == empty) {
                    cached16 = new DefaultProviderFactory(0);
                    composer.updateRememberedValue(cached16);
                }
                // This battleScreen call passes 432 as its last argument, while the running-game
                // call passes 0.
                BattleScreenKt.BattleScreen(finishedGame, resultBoardAction, (Function0) cached16, composer, 432);
                boolean vmChanged15 = composer.changedInstance(battleViewModel);
                Object cached17 = composer.rememberedValue();
                if (vmChanged15 || cached17 == empty) {
                    // The result screen's two actions are handler kinds 0 and 1.
                    cached17 = new ActionHandler(battleViewModel, 0);
                    composer.updateRememberedValue(cached17);
                }
                Function0 firstResultAction = (Function0) cached17;
                boolean vmChanged16 = composer.changedInstance(battleViewModel);
                Object cached18 = composer.rememberedValue();
                if (vmChanged16 || cached18 == empty) {
                    cached18 = new ActionHandler(battleViewModel, 1);
                    composer.updateRememberedValue(cached18);
                }
                ResultScreen.resultPanel(resultState, firstResultAction, (Function0) cached18, composer, 0);
                composer.endReplaceGroup();
            } else {
                // No branch matched. The group is still closed before NoWhenBranchMatchedException
                // is thrown.
                composer.startReplaceGroup(-651973067);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            // Language and sound toggles; their order depends on useRail
            if (this.useRail) {
                composer.startReplaceGroup(1265876683);
                Alignment.Vertical n = Alignment.Companion.getCenterVertically();
                MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), n, composer, 48);
                // Long.hashCode folds the high half into the low half. For example, 0x1_00000002
                // gives 1 ^ 2 = 3.
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, this.modifier);
                kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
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
                // Language and sound flag are read from their states on every pass. This keeps the
                // toggles showing current values even when their handlers are reused.
                Language language = (Language) this.contentState.getValue();
                boolean languageChanged = composer.changedInstance(this.onAction);
                Object cachedLanguageAction = composer.rememberedValue();
                // The language handler is rebuilt only when onAction changed. The rail uses kind 0
                // and the other layout uses kind 1.
                if (languageChanged || cachedLanguageAction == empty) {
                    cachedLanguageAction = new RunnableAction(this.onAction, 0);
                    composer.updateRememberedValue(cachedLanguageAction);
                }
                LanguageToggle.LanguageSwitch(language, (Function0) cachedLanguageAction, null, composer, 0);
                boolean soundEnabled = (Boolean) this.flagState.getValue();
                boolean soundChanged = composer.changedInstance(this.listener);
                Object cachedSoundAction = composer.rememberedValue();
                // The sound handler is rebuilt only when listener changed. The rail uses kind 0
                // and the other layout uses kind 1.
                if (soundChanged || cachedSoundAction == empty) {
                    cachedSoundAction = new CallbackAction(this.listener, 0);
                    composer.updateRememberedValue(cachedSoundAction);
                }
                SoundToggle.SoundToggleButton(soundEnabled, (Function0) cachedSoundAction, null, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1266322308);
                Alignment.Horizontal p = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), p, composer, 48);
                int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localValues2 = composer.getCurrentCompositionLocalMap();
                Modifier composedModifier2 = ComposedModifierKt.materializeModifier(composer, this.modifier);
                kotlin.jvm.functions.Function0 nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                Nodes.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Nodes.set(composer, localValues2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Integer keyHashValue2 = keyHash2;
                Nodes.set(composer, keyHashValue2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Nodes.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                Nodes.set(composer, composedModifier2, ComposeUiNode.Companion.getSetModifier());
                boolean soundEnabled2 = (Boolean) this.flagState.getValue();
                boolean soundChanged2 = composer.changedInstance(this.listener);
                Object cachedSoundAction2 = composer.rememberedValue();
                if (soundChanged2 || cachedSoundAction2 == empty) {
                    cachedSoundAction2 = new CallbackAction(this.listener, 1);
                    composer.updateRememberedValue(cachedSoundAction2);
                }
                SoundToggle.SoundToggleButton(soundEnabled2, (Function0) cachedSoundAction2, null, composer, 0);
                Language language2 = (Language) this.contentState.getValue();
                boolean languageChanged2 = composer.changedInstance(this.onAction);
                Object cachedLanguageAction2 = composer.rememberedValue();
                if (languageChanged2 || cachedLanguageAction2 == empty) {
                    cachedLanguageAction2 = new RunnableAction(this.onAction, 1);
                    composer.updateRememberedValue(cachedLanguageAction2);
                }
                LanguageToggle.LanguageSwitch(language2, (Function0) cachedLanguageAction2, null, composer, 0);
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
