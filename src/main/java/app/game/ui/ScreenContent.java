package app.game.ui;

import app.board.h0_2;
import app.board.x_2;

import app.audio.SoundSettings;

import app.battle.ui.BattleScreenKt;
import app.battle.ui.MessageScreenKt;
import app.battle.ui.PlacementScreens;
import app.battle.ui.ResultScreen;

import app.battleship.BattleViewModel;
import app.battleship.GameState;
import app.battleship.MenuState;
import app.battleship.MessageState;
import app.battleship.PlacementState;
import app.battleship.ResultState;
import app.battleship.RulesState;
import app.battleship.ScreenState;

import app.language.Language;
import app.language.LanguageController;

import app.menu.MenuScreenKt;

import app.pointer.LanguageToggle;
import app.pointer.SoundToggle;

import app.navy.ui.UiHelpers;

import app.coroutines.e1_2;
import app.coroutines.f_2;
import app.coroutines.i0_2;
import app.coroutines.j_2;
import app.coroutines.q_2;
import app.coroutines.s1;
import app.coroutines.v2_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o.m0_2;

import q1.w_2;

import r.n0_2;
import r.o0_2;

import s0.l_2;

/**
 * Draws the screen that matches the current ScreenState, then the language and sound toggles.
 * useRail decides the order and layout of the two toggles.
 */
public final class ScreenContent implements Function2 {
    public final BattleViewModel viewModel;
    public final boolean useRail;
    public final l_2 modifier;
    public final e1_2 uiState;
    public final LanguageController onAction;
    public final SoundSettings listener;
    public final v2_2 contentState;
    public final v2_2 flagState;

    public ScreenContent(BattleViewModel battleViewModel, boolean useRail, l_2 modifier, e1_2 uiState, LanguageController languageController, SoundSettings soundSettings, v2_2 contentState, v2_2 flagState) {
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
        i0_2 composer = (i0_2) composerArg;
        int changedFlags = (Integer) changedArg;
        // needsUpdate is false only when the low two bits equal 2 (for example 2 or 6). Bit 0 is
        // passed on separately as `forced`.
        boolean needsUpdate = (changedFlags & 3) != 2;
        int forced = changedFlags & 1;
        h0_2 boardHolder = composer.a_3;
        if (composer.P(forced, needsUpdate)) {
            // The state is read once, so the branch chosen and the data handed to it come from the
            // same value.
            ScreenState screenState = (ScreenState) this.uiState.getValue();
            boolean isMenu = screenState instanceof MenuState;
            BattleViewModel battleViewModel = this.viewModel;
            f_2 empty = j_2.a;
            // Show the screen matching the current UI state
            if (isMenu) {
                composer.W(-651972744);
                boolean vmChanged = composer.h(battleViewModel);
                Object cached = composer.M();
                // A handler is rebuilt only when the view model reported a change or the slot
                // still holds the `empty` sentinel. Otherwise the earlier instance is reused, so
                // the screen receives the same handler objects across passes.
                if (vmChanged || cached == empty) {
                    // Handlers differ only by their integer argument. The menu uses 9, 2 and 3, in
                    // the order the menu screen takes them.
                    cached = new ActionHandler(battleViewModel, 9);
                    composer.f0(cached);
                }
                Function0 firstAction = (Function0) cached;
                boolean vmChanged2 = composer.h(battleViewModel);
                Object cached2 = composer.M();
                if (vmChanged2 || cached2 == empty) {
                    cached2 = new ActionHandler(battleViewModel, 2);
                    composer.f0(cached2);
                }
                Function0 secondAction = (Function0) cached2;
                boolean vmChanged3 = composer.h(battleViewModel);
                Object cached3 = composer.M();
                if (vmChanged3 || cached3 == empty) {
                    cached3 = new ActionHandler(battleViewModel, 3);
                    composer.f0(cached3);
                }
                MenuScreenKt.menuScreen(firstAction, secondAction, (Function0) cached3, composer, 0);
                composer.p(false);
            } else if (screenState instanceof RulesState) {
                composer.W(-651963670);
                boolean vmChanged4 = composer.h(battleViewModel);
                Object cached4 = composer.M();
                if (vmChanged4 || cached4 == empty) {
                    cached4 = new ActionHandler(battleViewModel, 5);
                    composer.f0(cached4);
                }
                UiHelpers.rulesScreen((Function0) cached4, composer, 0);
                composer.p(false);
            } else if (screenState instanceof PlacementState) {
                composer.W(-651960387);
                // The cast is safe because of the instanceof check above. The placement screen
                // receives three one-argument board handlers and four no-argument handlers.
                PlacementState placementState = (PlacementState) screenState;
                boolean vmChanged5 = composer.h(battleViewModel);
                Object cached5 = composer.M();
                if (vmChanged5 || cached5 == empty) {
                    cached5 = new BoardInteractionHandler(battleViewModel, 0);
                    composer.f0(cached5);
                }
                Function1 firstBoardAction = (Function1) cached5;
                boolean vmChanged6 = composer.h(battleViewModel);
                Object cached6 = composer.M();
                if (vmChanged6 || cached6 == empty) {
                    cached6 = new BoardInteractionHandler(battleViewModel, 1);
                    composer.f0(cached6);
                }
                Function1 secondBoardAction = (Function1) cached6;
                boolean vmChanged7 = composer.h(battleViewModel);
                Object cached7 = composer.M();
                if (vmChanged7 || cached7 == empty) {
                    cached7 = new BoardInteractionHandler(battleViewModel, 2);
                    composer.f0(cached7);
                }
                Function1 thirdBoardAction = (Function1) cached7;
                boolean vmChanged8 = composer.h(battleViewModel);
                Object cached8 = composer.M();
                if (vmChanged8 || cached8 == empty) {
                    cached8 = new ActionHandler(battleViewModel, 6);
                    composer.f0(cached8);
                }
                Function0 firstPlacementAction = (Function0) cached8;
                boolean vmChanged9 = composer.h(battleViewModel);
                Object cached9 = composer.M();
                if (vmChanged9 || cached9 == empty) {
                    cached9 = new ActionHandler(battleViewModel, 7);
                    composer.f0(cached9);
                }
                Function0 secondPlacementAction = (Function0) cached9;
                boolean vmChanged10 = composer.h(battleViewModel);
                Object cached10 = composer.M();
                if (vmChanged10 || cached10 == empty) {
                    cached10 = new ActionHandler(battleViewModel, 8);
                    composer.f0(cached10);
                }
                Function0 thirdPlacementAction = (Function0) cached10;
                boolean vmChanged11 = composer.h(battleViewModel);
                Object cached11 = composer.M();
                if (vmChanged11 || cached11 == empty) {
                    cached11 = new ActionHandler(battleViewModel, 10);
                    composer.f0(cached11);
                }
                // The handler arguments are passed in creation order: board handlers 0, 1, 2, then
                // actions 6, 7, 8, 10.
                PlacementScreens.placementScreen(placementState, firstBoardAction, secondBoardAction, thirdBoardAction, firstPlacementAction, secondPlacementAction, thirdPlacementAction, (Function0) cached11, composer, 0);
                composer.p(false);
            } else if (screenState instanceof MessageState) {
                composer.W(-651943073);
                MessageState messageState = (MessageState) screenState;
                boolean vmChanged12 = composer.h(battleViewModel);
                Object cached12 = composer.M();
                if (vmChanged12 || cached12 == empty) {
                    cached12 = new ActionHandler(battleViewModel, 11);
                    composer.f0(cached12);
                }
                MessageScreenKt.messageScreen(messageState, (Function0) cached12, composer, 0);
                composer.p(false);
            } else if (screenState instanceof GameState) {
                // A running game gets one board handler (kind 3) and one action handler (kind 12).
                composer.W(-651937583);
                GameState gameState = (GameState) screenState;
                boolean vmChanged13 = composer.h(battleViewModel);
                Object cached13 = composer.M();
                if (vmChanged13 || cached13 == empty) {
                    cached13 = new BoardInteractionHandler(battleViewModel, 3);
                    composer.f0(cached13);
                }
                Function1 boardAction = (Function1) cached13;
                boolean vmChanged14 = composer.h(battleViewModel);
                Object cached14 = composer.M();
                if (vmChanged14 || cached14 == empty) {
                    cached14 = new ActionHandler(battleViewModel, 12);
                    composer.f0(cached14);
                }
                BattleScreenKt.battleScreen(gameState, boardAction, (Function0) cached14, composer, 0);
                composer.p(false);
            } else if (screenState instanceof ResultState) {
                // The result state draws the finished game's board first, then the result screen.
                composer.W(1265149950);
                ResultState resultState = (ResultState) screenState;
                GameState finishedGame = resultState.game;
                // These two handlers do not depend on the view model. They are created only while
                // the slot is empty and then kept for good.
                Object cached15 = composer.M();
                if (cached15 == empty) {
                    cached15 = new x_2(10);
                    composer.f0(cached15);
                }
                Function1 resultBoardAction = (Function1) cached15;
                Object cached16 = composer.M();
                if (cached16 == empty) {
                    cached16 = new DefaultProviderFactory(0);
                    composer.f0(cached16);
                }
                // This battleScreen call passes 432 as its last argument, while the running-game
                // call passes 0.
                BattleScreenKt.battleScreen(finishedGame, resultBoardAction, (Function0) cached16, composer, 432);
                boolean vmChanged15 = composer.h(battleViewModel);
                Object cached17 = composer.M();
                if (vmChanged15 || cached17 == empty) {
                    // The result screen's two actions are handler kinds 0 and 1.
                    cached17 = new ActionHandler(battleViewModel, 0);
                    composer.f0(cached17);
                }
                Function0 firstResultAction = (Function0) cached17;
                boolean vmChanged16 = composer.h(battleViewModel);
                Object cached18 = composer.M();
                if (vmChanged16 || cached18 == empty) {
                    cached18 = new ActionHandler(battleViewModel, 1);
                    composer.f0(cached18);
                }
                ResultScreen.resultScreen(resultState, firstResultAction, (Function0) cached18, composer, 0);
                composer.p(false);
            } else {
                // No branch matched. The group is still closed before NoWhenBranchMatchedException
                // is thrown.
                composer.W(-651973067);
                composer.p(false);
                throw new NoWhenBranchMatchedException();
            }
            // Language and sound toggles; their order depends on useRail
            if (this.useRail) {
                composer.W(1265876683);
                s0.c_2 n = s0.a_2.n;
                o0_2 policy = n0_2.a(r.g_2.a, n, composer, 48);
                // Long.hashCode folds the high half into the low half. For example, 0x1_00000002
                // gives 1 ^ 2 = 3.
                int keyHash = Long.hashCode(composer.T);
                s1 localValues = composer.l();
                l_2 composedModifier = m0_2.S(composer, this.modifier);
                q1.f_2.b.getClass();
                w_2 nodeFactory = q1.e_2.b;
                composer.Y();
                // composer.S selects between k(nodeFactory) and i0() before the same property
                // steps run.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                // Policy, local values, key hash, g and modifier are applied in this order,
                // matching the other branch.
                q_2.v(composer, q1.e_2.e, policy);
                q_2.v(composer, q1.e_2.d, localValues);
                Integer keyHashValue = keyHash;
                q_2.v(composer, q1.e_2.f, keyHashValue);
                q_2.r(composer, q1.e_2.g);
                q_2.v(composer, q1.e_2.c, composedModifier);
                // Language and sound flag are read from their states on every pass. This keeps the
                // toggles showing current values even when their handlers are reused.
                Language language = (Language) this.contentState.getValue();
                boolean languageChanged = composer.h(this.onAction);
                Object cachedLanguageAction = composer.M();
                // The language handler is rebuilt only when onAction changed. The rail uses kind 0
                // and the other layout uses kind 1.
                if (languageChanged || cachedLanguageAction == empty) {
                    cachedLanguageAction = new RunnableAction(this.onAction, 0);
                    composer.f0(cachedLanguageAction);
                }
                LanguageToggle.languageToggle(language, (Function0) cachedLanguageAction, null, composer, 0);
                boolean soundEnabled = (Boolean) this.flagState.getValue();
                boolean soundChanged = composer.h(this.listener);
                Object cachedSoundAction = composer.M();
                // The sound handler is rebuilt only when listener changed. The rail uses kind 0
                // and the other layout uses kind 1.
                if (soundChanged || cachedSoundAction == empty) {
                    cachedSoundAction = new CallbackAction(this.listener, 0);
                    composer.f0(cachedSoundAction);
                }
                SoundToggle.soundToggle(soundEnabled, (Function0) cachedSoundAction, null, composer, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(1266322308);
                s0.b_2 p = s0.a_2.p;
                r.w_2 columnPolicy = r.u_2.a(r.g_2.b, p, composer, 48);
                int keyHash2 = Long.hashCode(composer.T);
                s1 localValues2 = composer.l();
                l_2 composedModifier2 = m0_2.S(composer, this.modifier);
                q1.f_2.b.getClass();
                w_2 nodeFactory2 = q1.e_2.b;
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory2);
                } else {
                    composer.i0();
                }
                q_2.v(composer, q1.e_2.e, columnPolicy);
                q_2.v(composer, q1.e_2.d, localValues2);
                Integer keyHashValue2 = keyHash2;
                q_2.v(composer, q1.e_2.f, keyHashValue2);
                q_2.r(composer, q1.e_2.g);
                q_2.v(composer, q1.e_2.c, composedModifier2);
                boolean soundEnabled2 = (Boolean) this.flagState.getValue();
                boolean soundChanged2 = composer.h(this.listener);
                Object cachedSoundAction2 = composer.M();
                if (soundChanged2 || cachedSoundAction2 == empty) {
                    cachedSoundAction2 = new CallbackAction(this.listener, 1);
                    composer.f0(cachedSoundAction2);
                }
                SoundToggle.soundToggle(soundEnabled2, (Function0) cachedSoundAction2, null, composer, 0);
                Language language2 = (Language) this.contentState.getValue();
                boolean languageChanged2 = composer.h(this.onAction);
                Object cachedLanguageAction2 = composer.M();
                if (languageChanged2 || cachedLanguageAction2 == empty) {
                    cachedLanguageAction2 = new RunnableAction(this.onAction, 1);
                    composer.f0(cachedLanguageAction2);
                }
                LanguageToggle.languageToggle(language2, (Function0) cachedLanguageAction2, null, composer, 0);
                composer.p(true);
                composer.p(false);
            }
        } else {
            // When P reports that nothing needs drawing, S() is called instead and no screen is
            // emitted.
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
