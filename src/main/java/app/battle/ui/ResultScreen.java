/*
 * Renders the end-of-battle result screen with Jetpack Compose. resultPanel reads the ResultState
 * and picks a title, a hint and a victory flag from the game mode and the outcome. It hands them,
 * with the two callbacks, to a BoxWithConstraints laid over a full-screen background. drawTitle
 * draws two shadowed texts, and actionButtons draws stacked play-again and to-menu buttons.
 * victoryShip reads SVG path text from a raw resource, parses it into PathNode commands, replays
 * them onto an Android path, then scales and moves the path with a matrix, and remembers the
 * result. Each composable opens a restart group, builds dirty flags from its arguments, skips its
 * body when they all report unchanged, and registers a lambda that reruns it with the same
 * arguments.
 */
package app.battle.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.vector.FastFloatParserKt;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.battleship.ResultState;
import app.buttons.ButtonKt;
import app.foundation.Backgrounds;
import app.game.GameMode;
import app.game.Player;
import app.graphics.ColorOps;
import app.layouts.Layouts;
import app.material.TextKt;
import app.pointer.AppLocals;
import app.pointer.SoundToggleLambda;
import app.pointer.ToggleDispatchLambda;
import app.pointer.ToggleHostLambda;
import app.pointer.ToggleReserve;
import app.text.TextStyles;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import net.tigr.navyfleetbattle.R;

import painting.PathDrawer;

import app.board.ValueDecoder;

import ui.ColorPalette;

/**
 * Holds the static result-screen composables and the shadow that both text styles in drawTitle
 * share.
 */
public abstract class ResultScreen {

    // Offset is packed as two floats: x = 0, y = 3.
    public static final Shadow defaultTextStyle = ColorOps.shadow(ColorKt.Color(0xCC000000L), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(3.0f) & 0xffffffffL), 12.0f);

    /**
     * Lays out two full-width buttons, play again then to menu, with a Spacer of the given height
     * between them. Bit 4 of defaults means the caller omitted spacing, and then 14 is used. The
     * labels come from string resources, so they follow the current locale.
     */
    public static final void actionButtons(Function0 onPlayAgain, Function0 onToMenu, float spacing, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-40363027);
        // Builds per-parameter change bits: onPlayAgain gets 4 when its instance changed and 2
        // when not, onToMenu gets 32 or 16, and spacing gets 256 or 128 below. Bits the caller
        // already set in changed are kept by the OR.
        int dirty = (composer.changedInstance(onPlayAgain) ? 4 : 2) | changed | (composer.changedInstance(onToMenu) ? 32 : 16);
        // An omitted spacing gets 384, which sets the 128 'same' bit without calling
        // composer.changed, so spacing alone never forces the body to run.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // Queried only when the caller has not already encoded spacing's state in the 128 and
            // 256 bits of changed.
            dirty |= composer.changed(spacing) ? 256 : 128;
        }
        // The mask 147 keeps bit 1 and the three 'same' bits 2, 16 and 128. The body is skipped
        // only when the result equals 146, meaning every parameter reported unchanged and bit 1 is
        // clear. Example: a new onToMenu instance sets 32 instead of 16, so dirty & 147 becomes
        // 130 and the buttons recompose.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 4) != 0) {
                // The default is applied inside the executing branch, after the dirty flags were
                // already computed from the raw argument.
                spacing = (float) 14;
            }
            // Shifting dirty left by 3 and masking with 112 moves onPlayAgain's bits from the 14
            // slot into the second-argument slot, because the callback is Button's second
            // parameter. This button passes ColorPalette.Color09 where the second button passes
            // 0L.
            ButtonKt.Button(StringResources_androidKt.stringResource(R.string.action_play_again, composer, 0), onPlayAgain, Layouts.FillMaxWidth, false, ColorPalette.Color09, 0L, (float) 66, null, 0.0f, 1, null, composer, (dirty << 3) & 112 | 0x30186180, 0, 1448);
            SpacerKt.Spacer(Layouts.height(Modifier.Companion, spacing), composer, 0);
            // onToMenu's bits already sit in the 112 slot, so dirty & 112 passes them through
            // unshifted.
            ButtonKt.Button(StringResources_androidKt.stringResource(R.string.action_to_menu, composer, 0), onToMenu, Layouts.FillMaxWidth, false, 0L, 0L, (float) 66, null, 0.0f, 1, null, composer, (dirty & 112) | 0x30180180, 0, 1464);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that captures the callbacks, spacing, changed and
        // defaults, so Compose can rerun actionButtons alone with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleHostLambda(onPlayAgain, onToMenu, spacing, changed, defaults));
        }
    }

    /**
     * Chooses the texts and the victory flag from battleResult and draws the full-screen panel. In
     * games against the computer, the title and hint say win or lose according to playerWon. In
     * other modes, the title names the winning player as 1 or 2 and a shared two-player hint is
     * shown.
     */
    public static final void resultPanel(ResultState battleResult, Function0 onPlayAgain, Function0 onToMenu, Composer composer, int changed) {
        boolean playerWon = battleResult.playerWon;
        Intrinsics.checkNotNullParameter(onPlayAgain, "onPlayAgain");
        Intrinsics.checkNotNullParameter(onToMenu, "onToMenu");
        composer.startRestartGroup(388690047);
        boolean resultChanged = composer.changedInstance(battleResult);
        // Player number printed in the title when the winner is not Player.ONE.
        int secondPlayer = 2;
        // Change bits per argument, each compared by instance: battleResult gets 4 or 2,
        // onPlayAgain 32 or 16, and onToMenu 256 or 128. The skip test below uses the same 147/146
        // masks as actionButtons.
        int dirty = changed | (resultChanged ? 4 : 2) | (composer.changedInstance(onPlayAgain) ? 32 : 16) | (composer.changedInstance(onToMenu) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ToggleReserve toggleReserve = (ToggleReserve) composer.consume(AppLocals.LocalToggleReserve);
            // The top padding follows the reserve height from LocalToggleReserve, and the other sides
            // are 20.
            PaddingValues paddingValues = Layouts.paddingValues((float) 20, toggleReserve.height, (float) 20, (float) 20);
            // Held as 1 or 0; every test below compares it against zero.
            int vsComputer = battleResult.game.mode == GameMode.VS_COMPUTER ? 1 : 0;
            boolean isVictory = true;
            // isVictory is false only for a lost game against the computer. Any two-player result
            // counts as a victory, whatever playerWon holds. Example: VS_COMPUTER with playerWon
            // false gives false, and any other mode gives true.
            if (vsComputer != 0 && !playerWon) {
                isVictory = false;
            }
            String title;
            if (vsComputer == 0) {
                // Each text branch sits in its own replace group, so moving between the win, lose
                // and two-player cases swaps groups instead of mismatching the slots that follow.
                composer.startReplaceGroup(-131006316);
                // The winner number fills the format argument of result_player_won: Player.ONE
                // gives 1, and any other value gives 2.
                title = StringResources_androidKt.stringResource(R.string.result_player_won, new Object[]{battleResult.winner == Player.ONE ? 1 : secondPlayer}, composer, 0);
                composer.endReplaceGroup();
            } else if (playerWon) {
                composer.startReplaceGroup(-131001726);
                title = StringResources_androidKt.stringResource(R.string.result_win, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-131000061);
                title = StringResources_androidKt.stringResource(R.string.result_lose, composer, 0);
                composer.endReplaceGroup();
            }
            String hint;
            // Makes the same three-way choice as the title, in the same order, so the title and
            // the hint always come from the same case.
            if (vsComputer == 0) {
                composer.startReplaceGroup(-130997233);
                hint = StringResources_androidKt.stringResource(R.string.result_two_players_hint, composer, 0);
                composer.endReplaceGroup();
            } else if (playerWon) {
                composer.startReplaceGroup(-130994809);
                hint = StringResources_androidKt.stringResource(R.string.result_win_hint, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-130992984);
                hint = StringResources_androidKt.stringResource(R.string.result_lose_hint, composer, 0);
                composer.endReplaceGroup();
            }
            // Fills the whole screen with ColorPalette.Color15 on a rectangle shape before the
            // pointer handling is attached.
            Modifier panelModifier = Backgrounds.background(Layouts.FillMaxSize, ColorPalette.Color15, RectangleShapeKt.getRectangleShape());
            // DefaultPointerHandler.INSTANCE is stored once in this slot. The Empty check is true
            // only on the slot's first composition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = DefaultPointerHandler.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            // Keying pointerInput on Unit.INSTANCE installs the handler once and keeps it across
            // recompositions. The content lambda is remembered under its own key and receives the
            // current padding, victory flag, texts and callbacks, so BoxWithConstraints can lay it
            // out against the measured constraints.
            BoxWithConstraintsKt.BoxWithConstraints(SuspendingPointerInputFilterKt.pointerInput(panelModifier, Unit.INSTANCE, handler), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-611011863, true, new BoxWithConstraintsContent(paddingValues, isVictory, title, hint, onPlayAgain, onToMenu), composer, 54), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets Compose rerun resultPanel alone with the same result and callbacks when this
            // scope is invalidated.
            scope.updateScope(new ToggleDispatchLambda(battleResult, onPlayAgain, onToMenu, changed, 3));
        }
    }

    /**
     * When visible is true, draws the ship outline from R.raw.victory_ship_path on a canvas sized
     * by Layouts.size with the given size. When it is false, draws a canvas of the same size with
     * a different remembered draw function, so the layout footprint stays the same. Reading and
     * parsing run inside composition, but only when the cache misses.
     */
    public static final void victoryShip(boolean visible, float size, Composer composer, int changed) {
        // The whole body is wrapped so that a checked exception from reading the resource leaves
        // through sneakyThrow without a throws clause.
        try {
            composer.startRestartGroup(-631835844);
            // visible contributes 4 or 2, and size contributes 32 or 16. The mask 19 with target
            // 18 skips the body only when both report unchanged and bit 1 is clear.
            int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changed(size) ? 32 : 16);
            if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
                // Read once and compared against each remembered slot below to detect a first
                // composition.
                Object empty = Composer.Companion.getEmpty();
                if (visible) {
                    composer.startReplaceGroup(1820114303);
                    // Resources come from LocalContext, and their identity is the cache key for
                    // the parsed path.
                    Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
                    boolean resourcesChanged = composer.changed(resources);
                    Object remembered = composer.rememberedValue();
                    // The path is read and parsed only on first composition or when the Resources
                    // instance changes. Otherwise the remembered AndroidPath is reused.
                    if (resourcesChanged || remembered == empty) {
                        // The raw file is decoded as UTF-8 text through a buffered reader with an
                        // 8192-character buffer.
                        InputStream inputStream = resources.openRawResource(R.raw.victory_ship_path);
                        Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        String pathData;
                        try {
                            StringWriter stringWriter = new StringWriter();
                            char[] buffer = new char[8192];
                            // Copies the whole stream in chunks of up to 8192 characters until
                            // read returns -1. An empty file yields an empty string, which later
                            // produces no commands.
                            for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                                stringWriter.write(buffer, 0, read);
                            }
                            pathData = stringWriter.toString();
                            Intrinsics.checkNotNullExpressionValue(pathData, "toString(...)");
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(bufferedReader, error);
                            }
                        }
                        // The success path closes the reader here. The catch branch never reaches
                        // this line, because it always rethrows.
                        bufferedReader.close();

                        // Parse the SVG path data into path commands.
                        float[] numbers = new float[64];
                        ArrayList commands = new ArrayList<>();
                        int length = pathData.length();
                        int start = 0;
                        // Trims characters at or below the space character from both ends, so
                        // leading and trailing whitespace or control characters never reach the
                        // letter scan.
                        while (start < length && Intrinsics.compare(pathData.charAt(start), 32) <= 0) {
                            start++;
                        }
                        while (length > start && Intrinsics.compare(pathData.charAt(length - 1), 32) <= 0) {
                            length--;
                        }
                        int count = 0;
                        // Each pass of this loop handles one command letter and the numbers after
                        // it, and leaves start at the first character it did not consume.
                        while (start < length) {
                            char command;
                            int next;
                            // Find the next command letter (any letter except 'e').
                            while (true) {
                                next = start + 1;
                                command = pathData.charAt(start);
                                int lower = command | 0x20;
                                // OR-ing with 0x20 lower-cases ASCII letters. The product (lower -
                                // 'z') * (lower - 'a') is zero or negative only for 'a' through
                                // 'z'. 'e' is excluded because it appears as an exponent inside
                                // numbers such as 1e-3.
                                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                                    break;
                                }
                                // Reaching the last character without finding a letter sets the
                                // '\0' sentinel. That skips command handling, and the outer loop
                                // ends because next is at the end.
                                if (next >= length) {
                                    command = '\0';
                                    break;
                                }
                                start = next;
                            }
                            if (command != '\0') {
                                int lower = command | 0x20;
                                // A close command, in either case, takes no numbers, so the number
                                // scan is skipped. count keeps its previous value, which the Z
                                // case never reads.
                                if (lower != 122) {
                                    while (next < length && Intrinsics.compare(pathData.charAt(next), 32) <= 0) {
                                        next++;
                                    }
                                    // 1 only for 'a' or 'A', and only then do count positions 3
                                    // and 4 get the one-character parse below.
                                    int isArc = lower == 97 ? 1 : 0;
                                    count = 0;
                                    float value;
                                    do {
                                        long result;
                                        // The limit applies only while count is 3 or 4, which are
                                        // the flag slots of the first arc in a group. A
                                        // one-character window lets touching flags such as "11"
                                        // parse as two separate values, 1 and 1.
                                        if (isArc != 0 && 3 <= count && count < 5) {
                                            // Arc flags are single characters.
                                            result = FastFloatParserKt.nextFloat(pathData, next, Math.min(next + 1, length));
                                        } else {
                                            // Every other number may be read up to the trimmed end
                                            // of the data.
                                            result = FastFloatParserKt.nextFloat(pathData, next, length);
                                        }
                                        // nextFloat packs its result into one long. The upper 32
                                        // bits hold the index after the number, and the lower 32
                                        // bits hold the float's raw bits.
                                        next = (int) (result >>> 32);
                                        value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                                        // A NaN value means no number was read at next. That ends
                                        // the do-while without storing anything, which is how a
                                        // command's number list stops at the next letter.
                                        if (!Float.isNaN(value)) {
                                            int newCount = count + 1;
                                            numbers[count] = value;
                                            // Grows by doubling as soon as the array is full, so
                                            // numbers[count] is always in range for the next
                                            // store. Example: storing the 64th value makes
                                            // newCount 64, and the array becomes 128 entries long.
                                            if (newCount >= numbers.length) {
                                                float[] grown = new float[newCount * 2];
                                                System.arraycopy(numbers, 0, grown, 0, numbers.length);
                                                numbers = grown;
                                            }
                                            count = newCount;
                                        }
                                        // Whitespace and commas are both treated as separators, so
                                        // "10,20" and "10 20" give the same two numbers.
                                        while (next < length && (Intrinsics.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ',')) {
                                            next++;
                                        }
                                    } while (next < length && !Float.isNaN(value));
                                }
                                // Numbers are consumed in fixed-size groups, one node per group,
                                // and a trailing partial group is dropped. Example: 'L' followed
                                // by five numbers gives two LineTo nodes and ignores the fifth,
                                // while 'C' needs six numbers per node. Upper-case letters build
                                // absolute nodes and lower-case letters build relative ones.
                                switch (command) {
                                    case 'A':
                                        for (int i = 0; i <= count - 7; i += 7) {
                                            commands.add(new PathNode.ArcTo(numbers[i], numbers[i + 1], numbers[i + 2], Float.compare(numbers[i + 3], 0.0f) != 0, Float.compare(numbers[i + 4], 0.0f) != 0, numbers[i + 5], numbers[i + 6]));
                                        }
                                        break;
                                    case 'C':
                                        for (int i = 0; i <= count - 6; i += 6) {
                                            commands.add(new PathNode.CurveTo(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3], numbers[i + 4], numbers[i + 5]));
                                        }
                                        break;
                                    case 'H':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new PathNode.HorizontalTo(numbers[i]));
                                        }
                                        break;
                                    case 'L':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new PathNode.LineTo(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'M':
                                        // The first pair becomes the move, and each further pair
                                        // becomes a LineTo, as in SVG's implicit lineto after a
                                        // move. Fewer than two numbers add nothing.
                                        if (count - 2 >= 0) {
                                            commands.add(new PathNode.MoveTo(numbers[0], numbers[1]));
                                            for (int i = 2; i <= count - 2; i += 2) {
                                                commands.add(new PathNode.LineTo(numbers[i], numbers[i + 1]));
                                            }
                                        }
                                        break;
                                    case 'Q':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new PathNode.QuadTo(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 'S':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new PathNode.ReflectiveCurveTo(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 'T':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new PathNode.ReflectiveQuadTo(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'V':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new PathNode.VerticalTo(numbers[i]));
                                        }
                                        break;
                                    case 'Z':
                                    case 'z':
                                        commands.add(PathNode.Close.INSTANCE);
                                        break;
                                    case 'a':
                                        for (int i = 0; i <= count - 7; i += 7) {
                                            commands.add(new PathNode.RelativeArcTo(numbers[i], numbers[i + 1], numbers[i + 2], Float.compare(numbers[i + 3], 0.0f) != 0, Float.compare(numbers[i + 4], 0.0f) != 0, numbers[i + 5], numbers[i + 6]));
                                        }
                                        break;
                                    case 'c':
                                        for (int i = 0; i <= count - 6; i += 6) {
                                            commands.add(new PathNode.RelativeCurveTo(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3], numbers[i + 4], numbers[i + 5]));
                                        }
                                        break;
                                    case 'h':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new PathNode.RelativeHorizontalTo(numbers[i]));
                                        }
                                        break;
                                    case 'l':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new PathNode.RelativeLineTo(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'm':
                                        // Same as 'M' but relative: each extra pair becomes a
                                        // RelativeLineTo.
                                        if (count - 2 >= 0) {
                                            commands.add(new PathNode.RelativeMoveTo(numbers[0], numbers[1]));
                                            for (int i = 2; i <= count - 2; i += 2) {
                                                commands.add(new PathNode.RelativeLineTo(numbers[i], numbers[i + 1]));
                                            }
                                        }
                                        break;
                                    case 'q':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new PathNode.RelativeQuadTo(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 's':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new PathNode.RelativeReflectiveCurveTo(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 't':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new PathNode.RelativeReflectiveQuadTo(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'v':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new PathNode.RelativeVerticalTo(numbers[i]));
                                        }
                                        break;
                                    // Any other letter, for example 'b', stops parsing with
                                    // IllegalArgumentException, which propagates out of
                                    // victoryShip during composition.
                                    default:
                                        throw new IllegalArgumentException("Unknown command for: " + command);
                                }
                                start = next;
                            } else {
                                // No letter was found, so next is at the end of the data and the
                                // outer loop ends.
                                start = next;
                            }
                        }

                        // Build the Android path from the commands.
                        AndroidPath pathWrapper = (AndroidPath) AndroidPath_androidKt.Path();
                        Path path = pathWrapper.getInternalPath();
                        Path.FillType fillType = path.getFillType();
                        Path.FillType evenOdd = Path.FillType.EVEN_ODD;
                        // The path is rewound and its fill rule reset to WINDING, unless it was
                        // already EVEN_ODD, in which case that rule is kept.
                        int wasEvenOdd = fillType == evenOdd ? 1 : 0;
                        path.rewind();
                        path.setFillType(wasEvenOdd != 1 ? Path.FillType.WINDING : evenOdd);
                        // The previous node starts as the first node itself, or as Close when
                        // there are no nodes. A leading smooth node therefore only ever mirrors
                        // the zero start values.
                        PathNode prevInstruction = commands.isEmpty() ? PathNode.Close.INSTANCE : (PathNode) commands.get(0);
                        int commandCount = commands.size();
                        int index = 0;
                        // currentX and currentY track the pen, segmentStartX and segmentStartY
                        // hold the start of the current subpath for Close, and controlX and
                        // controlY hold the last control point, which smooth curves mirror. All of
                        // them start at the origin.
                        float segmentStartX = 0.0f;
                        float currentX = 0.0f;
                        float currentY = 0.0f;
                        float controlX = 0.0f;
                        float controlY = 0.0f;
                        float segmentStartY = 0.0f;
                        while (index < commandCount) {
                            PathNode pathCommand = (PathNode) commands.get(index);
                            // Close returns the pen to the subpath start and puts the control
                            // point there too, so a smooth curve after a close does not mirror an
                            // older control point.
                            if (pathCommand instanceof PathNode.Close) {
                                path.close();
                                currentX = segmentStartX;
                                controlX = currentX;
                                controlY = segmentStartY;
                                currentY = controlY;
                            } else if (pathCommand instanceof PathNode.RelativeMoveTo) {
                                PathNode.RelativeMoveTo moveRelCommand = (PathNode.RelativeMoveTo) pathCommand;
                                float dx = moveRelCommand.getDx();
                                currentX += dx;
                                float dy = moveRelCommand.getDy();
                                currentY += dy;
                                path.rMoveTo(dx, dy);
                                segmentStartX = currentX;
                                segmentStartY = currentY;
                            } else if (pathCommand instanceof PathNode.MoveTo) {
                                PathNode.MoveTo moveToCommand = (PathNode.MoveTo) pathCommand;
                                segmentStartX = moveToCommand.getX();
                                currentY = moveToCommand.getY();
                                path.moveTo(segmentStartX, currentY);
                                segmentStartY = currentY;
                                currentX = segmentStartX;
                            } else if (pathCommand instanceof PathNode.RelativeLineTo) {
                                PathNode.RelativeLineTo lineRelCommand = (PathNode.RelativeLineTo) pathCommand;
                                float dy = lineRelCommand.getDy();
                                float dx = lineRelCommand.getDx();
                                path.rLineTo(dx, dy);
                                currentX += dx;
                                currentY += dy;
                            } else if (pathCommand instanceof PathNode.LineTo) {
                                PathNode.LineTo lineToCommand = (PathNode.LineTo) pathCommand;
                                currentY = lineToCommand.getY();
                                currentX = lineToCommand.getX();
                                pathWrapper.lineTo(currentX, currentY);
                            } else if (pathCommand instanceof PathNode.RelativeHorizontalTo) {
                                float dx = ((PathNode.RelativeHorizontalTo) pathCommand).getDx();
                                path.rLineTo(dx, 0.0f);
                                currentX += dx;
                            } else if (pathCommand instanceof PathNode.HorizontalTo) {
                                currentX = ((PathNode.HorizontalTo) pathCommand).getX();
                                pathWrapper.lineTo(currentX, currentY);
                            } else if (pathCommand instanceof PathNode.RelativeVerticalTo) {
                                float dy = ((PathNode.RelativeVerticalTo) pathCommand).getDy();
                                path.rLineTo(0.0f, dy);
                                currentY += dy;
                            } else if (pathCommand instanceof PathNode.VerticalTo) {
                                currentY = ((PathNode.VerticalTo) pathCommand).getY();
                                pathWrapper.lineTo(currentX, currentY);
                            } else if (pathCommand instanceof PathNode.RelativeCurveTo) {
                                PathNode.RelativeCurveTo cubicRelCommand = (PathNode.RelativeCurveTo) pathCommand;
                                path.rCubicTo(cubicRelCommand.getDx1(), cubicRelCommand.getDy1(), cubicRelCommand.getDx2(), cubicRelCommand.getDy2(), cubicRelCommand.getDx3(), cubicRelCommand.getDy3());
                                controlX = cubicRelCommand.getDx2() + currentX;
                                controlY = cubicRelCommand.getDy2() + currentY;
                                currentX += cubicRelCommand.getDx3();
                                currentY += cubicRelCommand.getDy3();
                            } else if (pathCommand instanceof PathNode.CurveTo) {
                                PathNode.CurveTo cubicToCommand = (PathNode.CurveTo) pathCommand;
                                path.cubicTo(cubicToCommand.getX1(), cubicToCommand.getY1(), cubicToCommand.getX2(), cubicToCommand.getY2(), cubicToCommand.getX3(), cubicToCommand.getY3());
                                controlX = cubicToCommand.getX2();
                                controlY = cubicToCommand.getY2();
                                currentX = cubicToCommand.getX3();
                                currentY = cubicToCommand.getY3();
                            } else if (pathCommand instanceof PathNode.RelativeReflectiveCurveTo) {
                                float reflectedX;
                                float reflectedY;
                                if (prevInstruction.isCurve()) {
                                    reflectedX = currentX - controlX;
                                    reflectedY = currentY - controlY;
                                } else {
                                    reflectedX = 0.0f;
                                    reflectedY = 0.0f;
                                }
                                PathNode.RelativeReflectiveCurveTo smoothCubicRelCommand = (PathNode.RelativeReflectiveCurveTo) pathCommand;
                                path.rCubicTo(reflectedX, reflectedY, smoothCubicRelCommand.getDx1(), smoothCubicRelCommand.getDy1(), smoothCubicRelCommand.getDx2(), smoothCubicRelCommand.getDy2());
                                controlX = smoothCubicRelCommand.getDx1() + currentX;
                                controlY = smoothCubicRelCommand.getDy1() + currentY;
                                currentX += smoothCubicRelCommand.getDx2();
                                currentY += smoothCubicRelCommand.getDy2();
                            } else if (pathCommand instanceof PathNode.ReflectiveCurveTo) {
                                if (prevInstruction.isCurve()) {
                                    currentX = currentX * 2 - controlX;
                                    currentY = 2 * currentY - controlY;
                                }
                                PathNode.ReflectiveCurveTo smoothCubicCommand = (PathNode.ReflectiveCurveTo) pathCommand;
                                path.cubicTo(currentX, currentY, smoothCubicCommand.getX1(), smoothCubicCommand.getY1(), smoothCubicCommand.getX2(), smoothCubicCommand.getY2());
                                controlX = smoothCubicCommand.getX1();
                                controlY = smoothCubicCommand.getY1();
                                currentX = smoothCubicCommand.getX2();
                                currentY = smoothCubicCommand.getY2();
                            } else if (pathCommand instanceof PathNode.RelativeQuadTo) {
                                PathNode.RelativeQuadTo quadRelCommand = (PathNode.RelativeQuadTo) pathCommand;
                                float y = quadRelCommand.getDy2();
                                float x = quadRelCommand.getDx2();
                                float y1 = quadRelCommand.getDy1();
                                float x1 = quadRelCommand.getDx1();
                                path.rQuadTo(x1, y1, x, y);
                                controlX = x1 + currentX;
                                controlY = y1 + currentY;
                                currentX += x;
                                currentY += y;
                            } else if (pathCommand instanceof PathNode.QuadTo) {
                                PathNode.QuadTo quadToCommand = (PathNode.QuadTo) pathCommand;
                                currentY = quadToCommand.getY2();
                                currentX = quadToCommand.getX2();
                                controlY = quadToCommand.getY1();
                                controlX = quadToCommand.getX1();
                                path.quadTo(controlX, controlY, currentX, currentY);
                            } else if (pathCommand instanceof PathNode.RelativeReflectiveQuadTo) {
                                float reflectedX;
                                float reflectedY;
                                if (prevInstruction.isQuad()) {
                                    reflectedX = currentX - controlX;
                                    reflectedY = currentY - controlY;
                                } else {
                                    reflectedX = 0.0f;
                                    reflectedY = 0.0f;
                                }
                                PathNode.RelativeReflectiveQuadTo smoothQuadRelCommand = (PathNode.RelativeReflectiveQuadTo) pathCommand;
                                float y = smoothQuadRelCommand.getDy();
                                float x = smoothQuadRelCommand.getDx();
                                path.rQuadTo(reflectedX, reflectedY, x, y);
                                controlX = reflectedX + currentX;
                                controlY = reflectedY + currentY;
                                currentX += x;
                                currentY += y;
                            } else if (pathCommand instanceof PathNode.ReflectiveQuadTo) {
                                if (prevInstruction.isQuad()) {
                                    currentX = currentX * 2 - controlX;
                                    currentY = 2 * currentY - controlY;
                                }
                                PathNode.ReflectiveQuadTo smoothQuadCommand = (PathNode.ReflectiveQuadTo) pathCommand;
                                float y = smoothQuadCommand.getY();
                                float x = smoothQuadCommand.getX();
                                path.quadTo(currentX, currentY, x, y);
                                controlY = currentY;
                                currentY = y;
                                controlX = currentX;
                                currentX = x;
                            } else if (pathCommand instanceof PathNode.RelativeArcTo) {
                                PathNode.RelativeArcTo arcRelCommand = (PathNode.RelativeArcTo) pathCommand;
                                float endX = arcRelCommand.getArcStartDx() + currentX;
                                controlY = arcRelCommand.getArcStartDy() + currentY;
                                ColorOps.drawArc(pathWrapper, currentX, currentY, endX, controlY, arcRelCommand.getHorizontalEllipseRadius(), arcRelCommand.getVerticalEllipseRadius(), arcRelCommand.getTheta(), arcRelCommand.isMoreThanHalf(), arcRelCommand.isPositiveArc());
                                currentX = endX;
                                controlX = currentX;
                                currentY = controlY;
                            } else if (pathCommand instanceof PathNode.ArcTo) {
                                double startX = currentX;
                                PathNode.ArcTo arcToCommand = (PathNode.ArcTo) pathCommand;
                                controlY = arcToCommand.getArcStartY();
                                currentX = arcToCommand.getArcStartX();
                                ColorOps.drawArc(pathWrapper, startX, currentY, currentX, controlY, arcToCommand.getHorizontalEllipseRadius(), arcToCommand.getVerticalEllipseRadius(), arcToCommand.getTheta(), arcToCommand.isMoreThanHalf(), arcToCommand.isPositiveArc());
                                controlX = currentX;
                                currentY = controlY;
                            } else {
                                // Covers any PathNode subtype other than those handled above; the
                                // parser creates only the handled types.
                                throw new NoWhenBranchMatchedException();
                            }
                            index++;
                            // Recorded after drawing, so the next smooth node tests the type of
                            // the node just drawn.
                            prevInstruction = pathCommand;
                        }

                        // Move the ship into place and scale it by 0.35278 in x and y.
                        float[] matrixValues = ColorOps.identityMatrix();
                        // The packing below reads the translation from indexes 12 and 13 of this
                        // 16-value array, which shows that the array is column-major.
                        ColorOps.translate(matrixValues, 789.21387f, 247.2672f);
                        // Indexes 0 to 3 and 4 to 7 are the first two columns. Scaling them after
                        // the translate scales the points' x and y before the translation applies.
                        // Indexes 8 to 11, the z column, are multiplied by 1 and stay unchanged.
                        matrixValues[0] *= 0.35278f;
                        matrixValues[1] *= 0.35278f;
                        matrixValues[2] *= 0.35278f;
                        matrixValues[3] *= 0.35278f;
                        matrixValues[4] *= 0.35278f;
                        matrixValues[5] *= 0.35278f;
                        matrixValues[6] *= 0.35278f;
                        matrixValues[7] *= 0.35278f;
                        matrixValues[8] *= 1.0f;
                        matrixValues[9] *= 1.0f;
                        matrixValues[10] *= 1.0f;
                        matrixValues[11] *= 1.0f;
                        // The Matrix is created lazily and kept on the wrapper through ColorOps,
                        // then fetched again for the non-null check.
                        if (ColorOps.getMatrix(pathWrapper) == null) {
                            ColorOps.setMatrix(pathWrapper, new Matrix());
                        }
                        Matrix matrix = ColorOps.getMatrix(pathWrapper);
                        Intrinsics.checkNotNull(matrix);
                        // Snapshots the entries that the 3x3 packing overwrites, plus indexes 12,
                        // 13 and 15, which it reads.
                        float v0 = matrixValues[0];
                        float v1 = matrixValues[1];
                        float v2 = matrixValues[2];
                        float v3 = matrixValues[3];
                        float v4 = matrixValues[4];
                        float v5 = matrixValues[5];
                        float v6 = matrixValues[6];
                        float v7 = matrixValues[7];
                        float v8 = matrixValues[8];
                        float v12 = matrixValues[12];
                        float v13 = matrixValues[13];
                        float v15 = matrixValues[15];
                        // Pack the 4x4 matrix into Android's 3x3 layout, then restore the array.
                        matrixValues[0] = v0;
                        // Android's setValues expects a row-major 3x3. Column-major index 4 is the
                        // x skew, 12 the x translation, 3 and 7 the perspective terms, and 15 the
                        // final scale.
                        matrixValues[1] = v4;
                        matrixValues[2] = v12;
                        matrixValues[3] = v1;
                        matrixValues[4] = v5;
                        matrixValues[5] = v13;
                        matrixValues[6] = v3;
                        matrixValues[7] = v7;
                        matrixValues[8] = v15;
                        matrix.setValues(matrixValues);
                        // Restores indexes 0 to 8 so that matrixValues matches its 4x4 values
                        // again; setValues has already copied the packed values into the Matrix.
                        matrixValues[0] = v0;
                        matrixValues[1] = v1;
                        matrixValues[2] = v2;
                        matrixValues[3] = v3;
                        matrixValues[4] = v4;
                        matrixValues[5] = v5;
                        matrixValues[6] = v6;
                        matrixValues[7] = v7;
                        matrixValues[8] = v8;
                        Matrix transform = ColorOps.getMatrix(pathWrapper);
                        Intrinsics.checkNotNull(transform);
                        // The transform is applied to the path points once, so the cached path
                        // already has its final position and scale.
                        path.transform(transform);
                        // Stored in the slot read at the top, so later compositions with the same
                        // Resources skip reading and parsing.
                        composer.updateRememberedValue(pathWrapper);
                        remembered = pathWrapper;
                    }
                    AndroidPath shipPath = (AndroidPath) remembered;
                    Modifier shipModifier = Layouts.size(Modifier.Companion, size);
                    // The draw function is keyed on the path instance, so a new path after a
                    // Resources change also gets a new PathDrawer.
                    boolean pathChanged = composer.changedInstance(shipPath);
                    Object drawer = composer.rememberedValue();
                    if (pathChanged || drawer == empty) {
                        drawer = new PathDrawer(6, shipPath);
                        composer.updateRememberedValue(drawer);
                    }
                    // Canvas calls the remembered function to draw on a surface sized by
                    // shipModifier.
                    CanvasKt.Canvas(shipModifier, (Function1) drawer, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // The hidden branch has its own replace group, so toggling visible swaps
                    // groups instead of reusing the ship's slots.
                    composer.startReplaceGroup(1820591579);
                    Modifier placeholderModifier = Layouts.size(Modifier.Companion, size);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Created on first composition and reused as the draw function for this
                        // same-sized canvas.
                        remembered = new ValueDecoder(16);
                        composer.updateRememberedValue(remembered);
                    }
                    CanvasKt.Canvas(placeholderModifier, (Function1) remembered, composer, 48);
                    composer.endReplaceGroup();
                }
            } else {
                composer.skipToGroupEnd();
            }
            // The restart lambda captures visible, size and changed, so Compose can rerun
            // victoryShip alone.
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(new SpacedToggleContent(visible, size, changed));
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from the raw resource, is rethrown unchanged.
            // sneakyThrow never returns, so this throw exists only to satisfy flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws the title in the headlineLarge style and the hint in titleMedium, both with the shared
     * shadow, separated by a Spacer of height 10. highlighted picks ColorPalette.Color07 for the
     * title instead of Color05, and the hint always uses Color06.
     */
    public static final void drawTitle(String title, String hint, boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(1169427333);
        // title and hint are compared by equality and add 4 or 2 and 32 or 16; highlighted adds
        // 256 or 128. Example: if only the hint text changes, 32 replaces 16 and the texts are
        // redrawn.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(hint) ? 32 : 16) | (composer.changed(highlighted) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
            // Copies the theme's headline style and replaces only the shadow. The same typography
            // local is consumed again below for the hint style.
            TextStyle titleStyle = TextStyles.copy(((Typography) composer.consume(typographyLocal)).getHeadlineLarge(), 0L, 0L, null, null, 0L, defaultTextStyle, 0L, null, 16769023);
            Object textLayoutParams = TextKt.textAlign(3);
            // dirty & 14 passes title's change bits to text as its first-argument bits.
            TextKt.text(title, null, highlighted ? ColorPalette.Color07 : ColorPalette.Color05, 0L, null, 0L, textLayoutParams, 0L, 0, false, 0, 0, titleStyle, composer, dirty & 14, 0, 130042);
            SpacerKt.Spacer(Layouts.height(Modifier.Companion, (float) 10), composer, 0);
            TextStyle hintStyle = TextStyles.copy(((Typography) composer.consume(typographyLocal)).getTitleMedium(), 0L, 0L, null, null, 0L, defaultTextStyle, 0L, null, 16769023);
            Object textLayoutParams2 = TextKt.textAlign(3);
            // Shifting right by 3 moves hint's 32/16 bits into the first-argument slot, because
            // hint is text's first argument here.
            TextKt.text(hint, null, ColorPalette.Color06, 0L, null, 0L, textLayoutParams2, 0L, 0, false, 0, 0, hintStyle, composer, (dirty >> 3) & 14 | 0x180, 0, 130042);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures changed and the three arguments, so drawTitle can rerun
            // alone.
            scope.updateScope(new SoundToggleLambda(changed, title, hint, highlighted));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the throwable passes through unwrapped
        // whatever its type, and the method never returns normally.
        throw (T) thrown;
    }
}
