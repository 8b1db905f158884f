package app.game.ui;

import app.audio.SoundManager;
import app.audio.SoundSettings;

import app.battleship.BattleViewModel;

import app.pointer.LayoutLocals;
import app.pointer.SoundLocals;

import app.settings.SettingsController;

import app.coroutines.e1_2;
import app.coroutines.i0_2;
import app.coroutines.q_2;
import app.coroutines.v2_2;
import app.coroutines.w1_2;

import g4.j_2;

import r.r_2;
import r.t_2;

import s0.l_2;

import s3.m_2;

public final class ComposableContent implements f4.f_2 {
    public final SoundManager actionHandler;
    public final BattleViewModel viewModel;
    public final e1_2 colorScheme;
    public final SettingsController aiController;
    public final SoundSettings pieceHandler;
    public final v2_2 selectedPieceState;
    public final v2_2 hoveredCellState;

    public ComposableContent(SoundManager soundManager, BattleViewModel battleViewModel, e1_2 colorScheme, SettingsController settingsController, SoundSettings soundSettings, e1_2 selectedPieceState, e1_2 hoveredCellState) {
        this.actionHandler = soundManager;
        this.viewModel = battleViewModel;
        this.colorScheme = colorScheme;
        this.aiController = settingsController;
        this.pieceHandler = soundSettings;
        this.selectedPieceState = selectedPieceState;
        this.hoveredCellState = hoveredCellState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        t_2 scope = (t_2) obj;
        i0_2 composer = (i0_2) obj2;
        int changed = (Integer) obj3;
        j_2.e(scope, "$this$BoxWithConstraints");
        // When the caller left scope's change bits (mask 6) unset, they are filled in: 4 if
        // composer.f reports a change, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The body is skipped only when changed & 19 equals exactly 18. In that case composer.S()
        // runs instead.
        if (composer.P(changed & 1, (changed & 19) != 18)) {
            // Comparing the two constraint sizes picks which layout is provided.
            boolean wide = l2.f_2.a(scope.b(), scope.a()) > 0;
            l_2 background = r.i_2.k(r_2.b.e(), LayoutLocals.background);
            // Both locals wrap the screen content, so everything inside reads this SoundManager
            // and the layout chosen here.
            q_2.b(new w1_2[]{SoundLocals.localSoundManager.a(this.actionHandler), LayoutLocals.localLayout.a(wide ? LayoutLocals.wideLayout : LayoutLocals.compactLayout)},
                    m0.j_2.d(1644012476, new ScreenContent(this.viewModel, wide, background, this.colorScheme, this.aiController, this.pieceHandler, this.selectedPieceState, this.hoveredCellState), composer),
                    composer, 56);
        } else {
            composer.S();
        }
        return m_2.a;
    }
}
