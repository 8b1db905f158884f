/*
 * Composable body run inside BoxWithConstraints. It decides whether the box is wider than tall and
 * provides the sound manager and the matching layout as composition locals. Inside them it renders
 * a ScreenContent built from the captured view model, states and settings, plus the computed
 * toggles modifier. When Compose reports nothing changed, it skips the group instead.
 */
package app.game.ui;

import app.audio.SoundManager;
import app.audio.SoundSettings;

import app.battleship.BattleViewModel;

import app.pointer.LayoutLocals;
import app.pointer.SoundLocals;

import app.settings.SettingsController;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.layouts.Layouts;
import app.units.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableContent implements Function3 {
    /**
     * The seven captured values are passed unchanged to ScreenContent. Only soundManager is also
     * provided as a composition local.
     */
    public final SoundManager soundManager;
    public final BattleViewModel viewModel;
    public final State uiState;
    public final SettingsController settings;
    public final SoundSettings soundSettings;
    public final State languageState;
    public final State soundEnabledState;

    public ComposableContent(SoundManager soundManager, BattleViewModel viewModel, State uiState, SettingsController settings, SoundSettings soundSettings, State languageState, State soundEnabledState) {
        this.soundManager = soundManager;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.settings = settings;
        this.soundSettings = soundSettings;
        this.languageState = languageState;
        this.soundEnabledState = soundEnabledState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The three Function3 arguments arrive as Objects: the box scope, the composer and the
        // changed-flags int.
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the caller left scope's change bits (mask 6) unset, they are filled in: 4 if
        // composer.changed reports a change, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when changed & 19 equals exactly 18. In that case
        // composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Comparing the two constraint sizes picks which layout is provided.
            boolean wide = Dp.compare(Layouts.maxWidth(scope), Layouts.maxHeight(scope)) > 0;
            // The toggles sit at the top end, padded by LayoutLocals.togglePadding.
            Modifier togglesModifier = Layouts.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.getTopEnd()), LayoutLocals.togglePadding);
            // Both locals are visible to everything ScreenContent composes. A square box, where
            // width is not greater than height, gets compactLayout.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{SoundLocals.localSoundManager.provides(this.soundManager), LayoutLocals.localLayout.provides(wide ? LayoutLocals.wideLayout : LayoutLocals.compactLayout)},
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1644012476, true, new ScreenContent(this.viewModel, wide, togglesModifier, this.uiState, this.settings, this.soundSettings, this.languageState, this.soundEnabledState), composer, 54),
                    composer, 56);
        } else {
            // Skipping to the group end keeps the composer's group structure intact when the body
            // does not run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
