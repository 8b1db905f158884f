/*
 * Creates the app's long-lived objects once and hands them to the Compose root. onCreate takes the
 * array that onRetainCustomNonConfigurationInstance returned from the previous instance, or builds
 * a new SoundSettings, a SoundManager over it and a SettingsController. The same array is retained
 * again at the next change, so its slot order must match between where it is built and where it is
 * read. The view model comes from a ViewModelProvider whose factory passes it the SoundManager.
 * Root nests the button theme, the localized content and the screen, which follows the view
 * model's state flow.
 */
package net.tigr.navyfleetbattle;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.audio.SoundManager;
import app.audio.SoundSettings;
import app.battleship.BattleViewModel;
import app.battleship.MenuState;
import app.foundation.Backgrounds;
import app.game.ui.ActionHandler;
import app.game.ui.ComposableContent;
import app.navy.ui.UiHelpers;
import app.settings.SettingsController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.ButtonTheme;
import ui.ColorPalette;

/**
 * The app's start: one SoundSettings, SoundManager and SettingsController, and the game's view model.
 * The three are kept across a recreation (a turn of the phone), as the view model is.
 */
public final class MainActivity extends ComponentActivity {
    /**
     * Slot 0 holds the SoundSettings, slot 1 the SoundManager and slot 2 the SettingsController;
     * the casts below rely on this order.
     */
    private Object[] kept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first start, when no earlier instance retained anything.
        kept = (Object[]) getLastCustomNonConfigurationInstance();
        if (kept == null) {
            SoundSettings created = new SoundSettings();
            kept = new Object[] {created, new SoundManager(created), new SettingsController()};
        }
        SoundSettings soundSettings = (SoundSettings) kept[0];
        SoundManager soundManager = (SoundManager) kept[1];
        SettingsController settings = (SettingsController) kept[2];
        // The factory builds a BattleViewModel for any request; the cast throws if another class
        // is asked for.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new BattleViewModel(soundManager));
            }
        };
        // Scoped to the activity, so after a rotation the stored view model is returned and the
        // factory is not called again; it keeps the SoundManager it was built with, which is why
        // that manager is retained too.
        BattleViewModel viewModel = new ViewModelProvider(this, factory).get(BattleViewModel.class);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1_537_004_331, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    Root(viewModel, soundManager, soundSettings, settings, composer, 0);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return kept;
    }

    /**
     * The root: theme, language, system back to the menu, and a
     * BoxWithConstraints holding ComposableContent with the screen state, the language and the
     * sound-on states.
     */
    static void Root(BattleViewModel viewModel, SoundManager soundManager, SoundSettings soundSettings, SettingsController settings, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1_537_004_332);
        // The view model's state flow becomes Compose state, and reading it inside the screen
        // lambda recomposes that lambda when the state changes.
        State uiState = SnapshotStateKt.collectAsState(viewModel.getState(), null, composer, 0, 1);
        Function2 screen = (Function2) ComposableLambdaKt.rememberComposableLambda(-1_537_004_333, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
            // System back is taken over on every screen except the menu; there it goes to the
            // system.
            UiHelpers.backHandler(!(uiState.getValue() instanceof MenuState), new ActionHandler(viewModel, 4), c, 0);
            Modifier background = Backgrounds.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ColorPalette.Color01, RectangleShapeKt.getRectangleShape());
            // The content gets both the controllers and their language and sound-on states, so the
            // states can be read during composition.
            ComposableContent content = new ComposableContent(soundManager, viewModel, uiState, settings, soundSettings, settings.getLanguage(), soundSettings.getSoundOn());
            BoxWithConstraintsKt.BoxWithConstraints(background, null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1_537_004_334, true, content, c, 54), c, 3072, 6);
            return Unit.INSTANCE;
        }, composer, 54);
        Function2 themed = (Function2) ComposableLambdaKt.rememberComposableLambda(-1_537_004_335, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
            // The screen is wrapped so its strings resolve in the chosen language; getSettings
            // reads the language state, so a toggle recomposes this lambda and a new localized
            // context is built.
            UiHelpers.LocalizedContent(settings.getSettings(), screen, c, 48);
            return Unit.INSTANCE;
        }, composer, 54);
        // Nesting order from the outside: button theme, then localized content, then the screen.
        ButtonTheme.ButtonTheme(themed, composer, 6);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // When only this scope recomposes, Compose calls Root again with the same captured
            // objects.
            scope.updateScope((c, ch) -> {
                Root(viewModel, soundManager, soundSettings, settings, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
