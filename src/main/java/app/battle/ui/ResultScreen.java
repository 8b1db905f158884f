package app.battle.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import battleship.BattleResult;

import charset.Charsets;

import common.Components;

import app.pointer.SoundToggleLambda;
import app.pointer.ToggleDispatchLambda;
import app.pointer.ToggleHostLambda;
import controls.ToggleLocals;
import app.pointer.ToggleReserve;

import core.Unit;

import errors.UnsupportedCommandException;

import foundation.Modifiers;

import functions.Action;
import functions.Callback;

import app.game.GameMode;
import app.game.Player;

import graphics.ColorOps;
import graphics.PathFactory;
import graphics.PathWrapper;
import graphics.Shadow;

import input.PointerInputMarker;
import input.PointerInputModifier;
import input.PointerInputs;

import internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import lambdas.ComposableLambdas;

import layout.Layouts;
import layout.PaddingValues;

import material.TextKt;
import material.Typography;
import material.TypographyLocals;

import modifier.Modifier;
import modifier.ModifierCompanion;

import net.tigr.navyfleetbattle.R;

import painting.PathDrawer;

import path.ArcRelCommand;
import path.ArcToCommand;
import path.CloseCommand;
import path.CubicRelCommand;
import path.CubicToCommand;
import path.HorizontalCommand;
import path.HorizontalRelCommand;
import path.LineRelCommand;
import path.LineToCommand;
import path.MoveRelCommand;
import path.MoveToCommand;
import path.PathCommand;
import path.PathParser;
import path.QuadRelCommand;
import path.QuadToCommand;
import path.SmoothCubicCommand;
import path.SmoothCubicRelCommand;
import path.SmoothQuadCommand;
import path.SmoothQuadRelCommand;
import path.VerticalCommand;
import path.VerticalRelCommand;

import resources.StringResources;

import app.coroutines.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocal;
import runtime.EmptyMarker;
import runtime.RecomposeScope;

import style.TextLayoutParams;

import text.TextStyleCopy;
import app.board.ValueDecoder;

import ui.ColorPalette;

/**
 * Holds the composables of the battle result screen. All members are static and the class is
 * abstract, so it is never instantiated directly.
 */
public abstract class ResultScreen {

    // Offset is packed as two floats: x = 0, y = 3.
    public static final Shadow defaultTextStyle = new Shadow(ColorOps.color(0xCC000000L), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(3.0f) & 0xffffffffL), 12.0f);

    public static final void actionButtons(Action onPlayAgain, Action onToMenu, float spacing, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-40363027);
        // Each parameter takes its own slot in dirty. 4 means changed and 2 means unchanged for
        // onPlayAgain, 32/16 for onToMenu and 256/128 for spacing.
        int dirty = (composer.changedInstance(onPlayAgain) ? 4 : 2) | changed | (composer.changedInstance(onToMenu) ? 32 : 16);
        if ((defaults & 4) != 0) {
            // When the default is used, both spacing bits (384) are set and no comparison is made.
            // If the caller already set either bit in changed, that value is taken as given.
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(spacing) ? 256 : 128;
        }
        // (dirty & 147) != 146 is false only when all three slots read unchanged (146 = 2 + 16 +
        // 128) and bit 1 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            if ((defaults & 4) != 0) {
                spacing = (float) 14;
            }
            // Shifting by 3 moves onPlayAgain's bits (4/2) into the button's second slot (32/16).
            // onToMenu's bits already sit there, so the second button masks with 112 without
            // shifting.
            Components.button(StringResources.stringResource(R.string.action_play_again, composer), onPlayAgain, Layouts.DefaultButtonColors, false, ColorPalette.Color09, 0L, (float) 66, null, 0.0f, 1, null, composer, (dirty << 3) & 112 | 0x30186180, 0, 1448);
            Layouts.spacer(composer, Layouts.padding(ModifierCompanion.INSTANCE, spacing));
            Components.button(StringResources.stringResource(R.string.action_to_menu, composer), onToMenu, Layouts.DefaultButtonColors, false, 0L, 0L, (float) 66, null, 0.0f, 1, null, composer, (dirty & 112) | 0x30180180, 0, 1464);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope keeps the original arguments so that this group can be recomposed on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleHostLambda(onPlayAgain, onToMenu, spacing, changed, defaults);
        }
    }

    /**
     * Shows the result title and hint on a surface and passes both actions on to the panel
     * content.
     */
    public static final void resultPanel(BattleResult battleResult, Action onPlayAgain, Action onToMenu, Composer composer, int changed) {
        boolean playerWon = battleResult.playerWon;
        Intrinsics.checkNotNullParameter(onPlayAgain, "onPlayAgain");
        Intrinsics.checkNotNullParameter(onToMenu, "onToMenu");
        composer.startRestartGroup(388690047);
        boolean resultChanged = composer.changedInstance(battleResult);
        int secondPlayer = 2;
        int dirty = changed | (resultChanged ? 4 : 2) | (composer.changedInstance(onPlayAgain) ? 32 : 16) | (composer.changedInstance(onToMenu) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ToggleReserve toggleReserve = (ToggleReserve) composer.consume(ToggleLocals.reserve);
            // The top padding follows the reserve height from ToggleLocals, and the other sides
            // are 20.
            PaddingValues paddingValues = new PaddingValues((float) 20, toggleReserve.height, (float) 20, (float) 20);
            // A victory is dropped only for a loss against the computer. Two-player games always
            // count as a victory here.
            int vsComputer = battleResult.match.mode == GameMode.VS_COMPUTER ? 1 : 0;
            boolean isVictory = true;
            if (vsComputer != 0 && !playerWon) {
                isVictory = false;
            }
            String title;
            if (vsComputer == 0) {
                // Each branch has its own group key, so the composer keeps their slots apart when
                // the mode or the outcome changes.
                composer.startReplaceableGroup(-131006316);
                // In two-player mode the title names the winner's number: 1 for Player.ONE and 2
                // for any other value.
                title = StringResources.stringResource(R.string.result_player_won, new Object[]{battleResult.winner == Player.ONE ? 1 : secondPlayer}, composer);
                composer.endReplaceableGroup(false);
            } else if (playerWon) {
                composer.startReplaceableGroup(-131001726);
                title = StringResources.stringResource(R.string.result_win, composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-131000061);
                title = StringResources.stringResource(R.string.result_lose, composer);
                composer.endReplaceableGroup(false);
            }
            String hint;
            if (vsComputer == 0) {
                composer.startReplaceableGroup(-130997233);
                hint = StringResources.stringResource(R.string.result_two_players_hint, composer);
                composer.endReplaceableGroup(false);
            } else if (playerWon) {
                composer.startReplaceableGroup(-130994809);
                hint = StringResources.stringResource(R.string.result_win_hint, composer);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-130992984);
                hint = StringResources.stringResource(R.string.result_lose_hint, composer);
                composer.endReplaceableGroup(false);
            }
            Modifier panelModifier = Modifiers.background(Layouts.DefaultShape, ColorPalette.Color15, ColorOps.Transparent);
            Object remembered = composer.rememberedValue();
            // The handler is stored on first composition only and reused on every later pass.
            if (remembered == ComposerKt.Empty) {
                remembered = DefaultPointerHandler.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            PointerInputMarker pointerMarker = PointerInputs.empty;
            // The pointer input is keyed on Unit.INSTANCE, a key that never changes between
            // passes.
            Layouts.surface(panelModifier.then(new PointerInputModifier(Unit.INSTANCE, null, handler, 6)), null, ComposableLambdas.composableLambda(-611011863, new BoxWithConstraintsContent(paddingValues, isVictory, title, hint, onPlayAgain, onToMenu), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleDispatchLambda(battleResult, onPlayAgain, onToMenu, changed, 3);
        }
    }

    /**
     * Draws the victory ship from a raw path resource at the given size when visible, or a
     * placeholder otherwise.
     */
    public static final void victoryShip(boolean visible, float size, Composer composer, int changed) {
        // Every throwable, including an IOException from reading the resource, is routed through
        // sneakyThrow, so this method needs no throws clause.
        try {
            composer.startRestartGroup(-631835844);
            int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changed(size) ? 32 : 16);
            // This is the same test with two slots: 19 = 1 + 2 + 16 and 18 = 2 + 16.
            if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
                EmptyMarker empty = ComposerKt.Empty;
                // The hidden and visible states use separate group keys, so toggling visible does
                // not mix their remembered slots.
                if (visible) {
                    composer.startReplaceableGroup(1820114303);
                    Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
                    boolean resourcesChanged = composer.changed(resources);
                    Object remembered = composer.rememberedValue();
                    // The path is read and parsed only on first composition or when the Resources
                    // instance changes. Otherwise the remembered PathWrapper is reused.
                    if (resourcesChanged || remembered == empty) {
                        InputStream inputStream = resources.openRawResource(R.raw.victory_ship_path);
                        Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        String pathData;
                        try {
                            StringWriter stringWriter = new StringWriter();
                            char[] buffer = new char[8192];
                            // read returns -1 at the end of the stream, so the whole raw resource
                            // is collected into one string in chunks of 8192 chars.
                            for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                                stringWriter.write(buffer, 0, read);
                            }
                            pathData = stringWriter.toString();
                            Intrinsics.checkNotNullExpressionValue(pathData, "toString(...)");
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                Components.closeFinally(bufferedReader, error);
                            }
                        }
                        bufferedReader.close();

                        // Parse the SVG path data into path commands.
                        float[] numbers = new float[64];
                        ArrayList commands = new ArrayList<>();
                        int length = pathData.length();
                        int start = 0;
                        // Leading and trailing characters with code 32 or less are trimmed before
                        // scanning.
                        while (start < length && Intrinsics.compare(pathData.charAt(start), 32) <= 0) {
                            start++;
                        }
                        while (length > start && Intrinsics.compare(pathData.charAt(length - 1), 32) <= 0) {
                            length--;
                        }
                        int count = 0;
                        while (start < length) {
                            char command;
                            int next;
                            // Find the next command letter (any letter except 'e').
                            while (true) {
                                next = start + 1;
                                command = pathData.charAt(start);
                                int lower = command | 0x20;
                                // `command | 0x20` folds ASCII upper case onto lower case. The
                                // product is zero or negative only for codes 97 to 122, 'a' to
                                // 'z'. For 'M', 77 | 32 = 109 and (109 - 122) * (109 - 97) = -156,
                                // so it counts as a command. 'e' (101) is left out because it is
                                // the exponent inside numbers such as 1e-3, and every other
                                // character is skipped.
                                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                                    break;
                                }
                                // If the text ends without another letter, the '\0' marker is set,
                                // and since next is then past the last character the outer loop
                                // ends.
                                if (next >= length) {
                                    command = '\0';
                                    break;
                                }
                                start = next;
                            }
                            if (command != '\0') {
                                int lower = command | 0x20;
                                // 'z' and 'Z' take no numbers, so nothing is parsed and count
                                // keeps its earlier value, which the close case ignores.
                                if (lower != 122) {
                                    while (next < length && Intrinsics.compare(pathData.charAt(next), 32) <= 0) {
                                        next++;
                                    }
                                    int isArc = lower == 97 ? 1 : 0;
                                    count = 0;
                                    float value;
                                    do {
                                        long result;
                                        // Positions 3 and 4 after an arc letter are the large-arc
                                        // and sweep flags, which may be written with no separator,
                                        // so only one character is read for each. "a5 5 0 115 5"
                                        // then yields the flags 1 and 1 and the end point 5,5.
                                        if (isArc != 0 && 3 <= count && count < 5) {
                                            // Arc flags are single characters.
                                            result = PathParser.parseNumber(next, Math.min(next + 1, length), pathData);
                                        } else {
                                            result = PathParser.parseNumber(next, length, pathData);
                                        }
                                        // The high 32 bits hold the index where parsing stopped
                                        // and the low 32 bits hold the float's raw bits. NaN means
                                        // no number was found, and that ends this command's
                                        // argument list.
                                        next = (int) (result >>> 32);
                                        value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                                        if (!Float.isNaN(value)) {
                                            int newCount = count + 1;
                                            numbers[count] = value;
                                            // The buffer doubles as soon as it is full, so
                                            // numbers[count] never overruns. After the 64th value
                                            // it grows to 128.
                                            if (newCount >= numbers.length) {
                                                float[] grown = new float[newCount * 2];
                                                System.arraycopy(numbers, 0, grown, 0, numbers.length);
                                                numbers = grown;
                                            }
                                            count = newCount;
                                        }
                                        // Whitespace (code 32 or less) and commas both separate
                                        // numbers.
                                        while (next < length && (Intrinsics.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ',')) {
                                            next++;
                                        }
                                    } while (next < length && !Float.isNaN(value));
                                }
                                // Each command repeats for every complete group of arguments and
                                // drops a trailing partial group. For example, 'L' with five
                                // numbers adds two lines and ignores the fifth.
                                switch (command) {
                                    case 'A':
                                        for (int i = 0; i <= count - 7; i += 7) {
                                            // A flag is true for any nonzero value.
                                            commands.add(new ArcToCommand(numbers[i], numbers[i + 1], numbers[i + 2], Float.compare(numbers[i + 3], 0.0f) != 0, Float.compare(numbers[i + 4], 0.0f) != 0, numbers[i + 5], numbers[i + 6]));
                                        }
                                        break;
                                    case 'C':
                                        for (int i = 0; i <= count - 6; i += 6) {
                                            commands.add(new CubicToCommand(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3], numbers[i + 4], numbers[i + 5]));
                                        }
                                        break;
                                    case 'H':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new HorizontalCommand(numbers[i]));
                                        }
                                        break;
                                    case 'L':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new LineToCommand(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    // Only the first pair moves the pen; every later pair becomes
                                    // an implicit line command of the same absolute or relative
                                    // kind.
                                    case 'M':
                                        if (count - 2 >= 0) {
                                            commands.add(new MoveToCommand(numbers[0], numbers[1]));
                                            for (int i = 2; i <= count - 2; i += 2) {
                                                commands.add(new LineToCommand(numbers[i], numbers[i + 1]));
                                            }
                                        }
                                        break;
                                    case 'Q':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new QuadToCommand(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 'S':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new SmoothCubicCommand(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 'T':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new SmoothQuadCommand(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'V':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new VerticalCommand(numbers[i]));
                                        }
                                        break;
                                    case 'Z':
                                    case 'z':
                                        commands.add(CloseCommand.INSTANCE);
                                        break;
                                    case 'a':
                                        for (int i = 0; i <= count - 7; i += 7) {
                                            commands.add(new ArcRelCommand(numbers[i], numbers[i + 1], numbers[i + 2], Float.compare(numbers[i + 3], 0.0f) != 0, Float.compare(numbers[i + 4], 0.0f) != 0, numbers[i + 5], numbers[i + 6]));
                                        }
                                        break;
                                    case 'c':
                                        for (int i = 0; i <= count - 6; i += 6) {
                                            commands.add(new CubicRelCommand(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3], numbers[i + 4], numbers[i + 5]));
                                        }
                                        break;
                                    case 'h':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new HorizontalRelCommand(numbers[i]));
                                        }
                                        break;
                                    case 'l':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new LineRelCommand(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'm':
                                        if (count - 2 >= 0) {
                                            commands.add(new MoveRelCommand(numbers[0], numbers[1]));
                                            for (int i = 2; i <= count - 2; i += 2) {
                                                commands.add(new LineRelCommand(numbers[i], numbers[i + 1]));
                                            }
                                        }
                                        break;
                                    case 'q':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new QuadRelCommand(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 's':
                                        for (int i = 0; i <= count - 4; i += 4) {
                                            commands.add(new SmoothCubicRelCommand(numbers[i], numbers[i + 1], numbers[i + 2], numbers[i + 3]));
                                        }
                                        break;
                                    case 't':
                                        for (int i = 0; i <= count - 2; i += 2) {
                                            commands.add(new SmoothQuadRelCommand(numbers[i], numbers[i + 1]));
                                        }
                                        break;
                                    case 'v':
                                        for (int i = 0; i <= count - 1; i++) {
                                            commands.add(new VerticalRelCommand(numbers[i]));
                                        }
                                        break;
                                    default:
                                        // Any letter that passes the scan but is not a path
                                        // command, such as 'b', ends up here and aborts loading
                                        // the path.
                                        throw new IllegalArgumentException("Unknown command for: " + command);
                                }
                                start = next;
                            } else {
                                start = next;
                            }
                        }

                        // Build the Android path from the commands.
                        PathWrapper pathWrapper = PathFactory.create();
                        Path path = pathWrapper.path;
                        Path.FillType fillType = path.getFillType();
                        Path.FillType evenOdd = Path.FillType.EVEN_ODD;
                        // The fill type is read before the rewind and set again after it: even-odd
                        // stays even-odd, and anything else becomes winding.
                        int wasEvenOdd = fillType == evenOdd ? 1 : 0;
                        path.rewind();
                        path.setFillType(wasEvenOdd != 1 ? Path.FillType.WINDING : evenOdd);
                        // prevInstruction is the command handled in the previous pass and decides
                        // whether a smooth curve reflects the last control point. Before the first
                        // pass it is the first command itself, or a close command when the list is
                        // empty.
                        PathCommand prevInstruction = commands.isEmpty() ? CloseCommand.INSTANCE : (PathCommand) commands.get(0);
                        int commandCount = commands.size();
                        int index = 0;
                        // currentX/Y is the pen position, controlX/Y is the last control point,
                        // and segmentStartX/Y is the start of the current subpath, which a close
                        // returns the pen to. All are absolute.
                        float segmentStartX = 0.0f;
                        float currentX = 0.0f;
                        float currentY = 0.0f;
                        float controlX = 0.0f;
                        float controlY = 0.0f;
                        float segmentStartY = 0.0f;
                        while (index < commandCount) {
                            PathCommand pathCommand = (PathCommand) commands.get(index);
                            if (pathCommand instanceof CloseCommand) {
                                path.close();
                                currentX = segmentStartX;
                                controlX = currentX;
                                controlY = segmentStartY;
                                currentY = controlY;
                            } else if (pathCommand instanceof MoveRelCommand) {
                                MoveRelCommand moveRelCommand = (MoveRelCommand) pathCommand;
                                float dx = moveRelCommand.dx;
                                currentX += dx;
                                float dy = moveRelCommand.dy;
                                currentY += dy;
                                path.rMoveTo(dx, dy);
                                segmentStartX = currentX;
                                segmentStartY = currentY;
                            } else if (pathCommand instanceof MoveToCommand) {
                                MoveToCommand moveToCommand = (MoveToCommand) pathCommand;
                                segmentStartX = moveToCommand.x;
                                currentY = moveToCommand.y;
                                path.moveTo(segmentStartX, currentY);
                                segmentStartY = currentY;
                                currentX = segmentStartX;
                            } else if (pathCommand instanceof LineRelCommand) {
                                LineRelCommand lineRelCommand = (LineRelCommand) pathCommand;
                                float dy = lineRelCommand.dy;
                                float dx = lineRelCommand.dx;
                                path.rLineTo(dx, dy);
                                currentX += dx;
                                currentY += dy;
                            } else if (pathCommand instanceof LineToCommand) {
                                LineToCommand lineToCommand = (LineToCommand) pathCommand;
                                currentY = lineToCommand.y;
                                currentX = lineToCommand.x;
                                pathWrapper.lineTo(currentX, currentY);
                            } else if (pathCommand instanceof HorizontalRelCommand) {
                                float dx = ((HorizontalRelCommand) pathCommand).dx;
                                path.rLineTo(dx, 0.0f);
                                currentX += dx;
                            } else if (pathCommand instanceof HorizontalCommand) {
                                currentX = ((HorizontalCommand) pathCommand).x;
                                pathWrapper.lineTo(currentX, currentY);
                            } else if (pathCommand instanceof VerticalRelCommand) {
                                float dy = ((VerticalRelCommand) pathCommand).dy;
                                path.rLineTo(0.0f, dy);
                                currentY += dy;
                            } else if (pathCommand instanceof VerticalCommand) {
                                currentY = ((VerticalCommand) pathCommand).y;
                                pathWrapper.lineTo(currentX, currentY);
                            } else if (pathCommand instanceof CubicRelCommand) {
                                CubicRelCommand cubicRelCommand = (CubicRelCommand) pathCommand;
                                path.rCubicTo(cubicRelCommand.x1, cubicRelCommand.y1, cubicRelCommand.x2, cubicRelCommand.y2, cubicRelCommand.x, cubicRelCommand.y);
                                // The control point is made absolute from the pen position before
                                // the pen moves. Doing it afterwards would shift it by the
                                // segment's end offset.
                                controlX = cubicRelCommand.x2 + currentX;
                                controlY = cubicRelCommand.y2 + currentY;
                                currentX += cubicRelCommand.x;
                                currentY += cubicRelCommand.y;
                            } else if (pathCommand instanceof CubicToCommand) {
                                CubicToCommand cubicToCommand = (CubicToCommand) pathCommand;
                                path.cubicTo(cubicToCommand.x1, cubicToCommand.y1, cubicToCommand.x2, cubicToCommand.y2, cubicToCommand.x, cubicToCommand.y);
                                controlX = cubicToCommand.x2;
                                controlY = cubicToCommand.y2;
                                currentX = cubicToCommand.x;
                                currentY = cubicToCommand.y;
                            } else if (pathCommand instanceof SmoothCubicRelCommand) {
                                float reflectedX;
                                float reflectedY;
                                // The reflected first control point, relative to the pen, is pen
                                // minus last control. Pen (10,10) with control (8,6) gives (2,4),
                                // which is (12,14) in absolute terms. Without a preceding cubic it
                                // is (0,0), the pen itself.
                                if (prevInstruction.isCubic) {
                                    reflectedX = currentX - controlX;
                                    reflectedY = currentY - controlY;
                                } else {
                                    reflectedX = 0.0f;
                                    reflectedY = 0.0f;
                                }
                                SmoothCubicRelCommand smoothCubicRelCommand = (SmoothCubicRelCommand) pathCommand;
                                path.rCubicTo(reflectedX, reflectedY, smoothCubicRelCommand.x2, smoothCubicRelCommand.y2, smoothCubicRelCommand.x, smoothCubicRelCommand.y);
                                controlX = smoothCubicRelCommand.x2 + currentX;
                                controlY = smoothCubicRelCommand.y2 + currentY;
                                currentX += smoothCubicRelCommand.x;
                                currentY += smoothCubicRelCommand.y;
                            } else if (pathCommand instanceof SmoothCubicCommand) {
                                // currentX and currentY briefly hold the reflected control point 2
                                // * pen - control, e.g. 2 * (10,10) - (8,6) = (12,14), and are
                                // then overwritten with the end point. If the previous command was
                                // not cubic, the pen itself is used as the control point.
                                if (prevInstruction.isCubic) {
                                    currentX = currentX * 2 - controlX;
                                    currentY = 2 * currentY - controlY;
                                }
                                SmoothCubicCommand smoothCubicCommand = (SmoothCubicCommand) pathCommand;
                                path.cubicTo(currentX, currentY, smoothCubicCommand.x2, smoothCubicCommand.y2, smoothCubicCommand.x, smoothCubicCommand.y);
                                controlX = smoothCubicCommand.x2;
                                controlY = smoothCubicCommand.y2;
                                currentX = smoothCubicCommand.x;
                                currentY = smoothCubicCommand.y;
                            } else if (pathCommand instanceof QuadRelCommand) {
                                QuadRelCommand quadRelCommand = (QuadRelCommand) pathCommand;
                                float y = quadRelCommand.y;
                                float x = quadRelCommand.x;
                                float y1 = quadRelCommand.y1;
                                float x1 = quadRelCommand.x1;
                                path.rQuadTo(x1, y1, x, y);
                                controlX = x1 + currentX;
                                controlY = y1 + currentY;
                                currentX += x;
                                currentY += y;
                            } else if (pathCommand instanceof QuadToCommand) {
                                QuadToCommand quadToCommand = (QuadToCommand) pathCommand;
                                currentY = quadToCommand.y;
                                currentX = quadToCommand.x;
                                controlY = quadToCommand.y1;
                                controlX = quadToCommand.x1;
                                path.quadTo(controlX, controlY, currentX, currentY);
                            } else if (pathCommand instanceof SmoothQuadRelCommand) {
                                float reflectedX;
                                float reflectedY;
                                if (prevInstruction.isQuad) {
                                    reflectedX = currentX - controlX;
                                    reflectedY = currentY - controlY;
                                } else {
                                    reflectedX = 0.0f;
                                    reflectedY = 0.0f;
                                }
                                SmoothQuadRelCommand smoothQuadRelCommand = (SmoothQuadRelCommand) pathCommand;
                                float y = smoothQuadRelCommand.y;
                                float x = smoothQuadRelCommand.x;
                                path.rQuadTo(reflectedX, reflectedY, x, y);
                                // The reflected control point is stored in absolute form so that a
                                // chain of smooth quadratics keeps reflecting from it.
                                controlX = reflectedX + currentX;
                                controlY = reflectedY + currentY;
                                currentX += x;
                                currentY += y;
                            } else if (pathCommand instanceof SmoothQuadCommand) {
                                if (prevInstruction.isQuad) {
                                    currentX = currentX * 2 - controlX;
                                    currentY = 2 * currentY - controlY;
                                }
                                SmoothQuadCommand smoothQuadCommand = (SmoothQuadCommand) pathCommand;
                                float y = smoothQuadCommand.y;
                                float x = smoothQuadCommand.x;
                                path.quadTo(currentX, currentY, x, y);
                                // The stored control point is the reflected point just used, so
                                // the next smooth quadratic reflects from it.
                                controlY = currentY;
                                currentY = y;
                                controlX = currentX;
                                currentX = x;
                            } else if (pathCommand instanceof ArcRelCommand) {
                                ArcRelCommand arcRelCommand = (ArcRelCommand) pathCommand;
                                // controlY temporarily holds the arc's absolute end y, because
                                // arcTo takes absolute start and end points. Afterwards the
                                // control point collapses onto the end point.
                                float endX = arcRelCommand.dx + currentX;
                                controlY = arcRelCommand.dy + currentY;
                                PathParser.arcTo(pathWrapper, currentX, currentY, endX, controlY, arcRelCommand.radiusX, arcRelCommand.radiusY, arcRelCommand.rotation, arcRelCommand.largeArc, arcRelCommand.sweep);
                                currentX = endX;
                                controlX = currentX;
                                currentY = controlY;
                            } else if (pathCommand instanceof ArcToCommand) {
                                double startX = currentX;
                                ArcToCommand arcToCommand = (ArcToCommand) pathCommand;
                                controlY = arcToCommand.y;
                                currentX = arcToCommand.x;
                                PathParser.arcTo(pathWrapper, startX, currentY, currentX, controlY, arcToCommand.radiusX, arcToCommand.radiusY, arcToCommand.rotation, arcToCommand.largeArc, arcToCommand.sweep);
                                controlX = currentX;
                                currentY = controlY;
                            } else {
                                // Any other command subtype stops the build with an exception.
                                throw new UnsupportedCommandException();
                            }
                            index++;
                            prevInstruction = pathCommand;
                        }

                        // Move the ship into place and scale it by 0.35278 in x and y.
                        float[] matrixValues = ColorOps.identityMatrix();
                        ColorOps.translate(matrixValues, 789.21387f, 247.2672f);
                        // Only indices 0 to 7 are scaled, while 8 to 11 keep factor 1. The values
                        // at 12 and 13, which go into Android's translate slots below, are never
                        // scaled.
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
                        if (pathWrapper.matrix == null) {
                            pathWrapper.matrix = new Matrix();
                        }
                        Matrix matrix = pathWrapper.matrix;
                        Intrinsics.checkNotNull(matrix);
                        // The values are copied out first because the packing below overwrites
                        // indices 0 to 8 in place. Indices 9 to 15 are never written.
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
                        matrixValues[1] = v4;
                        matrixValues[2] = v12;
                        matrixValues[3] = v1;
                        matrixValues[4] = v5;
                        matrixValues[5] = v13;
                        matrixValues[6] = v3;
                        matrixValues[7] = v7;
                        matrixValues[8] = v15;
                        matrix.setValues(matrixValues);
                        matrixValues[0] = v0;
                        matrixValues[1] = v1;
                        matrixValues[2] = v2;
                        matrixValues[3] = v3;
                        matrixValues[4] = v4;
                        matrixValues[5] = v5;
                        matrixValues[6] = v6;
                        matrixValues[7] = v7;
                        matrixValues[8] = v8;
                        Matrix transform = pathWrapper.matrix;
                        Intrinsics.checkNotNull(transform);
                        path.transform(transform);
                        // The transformed path is cached in the composition and also used by the
                        // drawing code right below.
                        composer.updateRememberedValue(pathWrapper);
                        remembered = pathWrapper;
                    }
                    PathWrapper shipPath = (PathWrapper) remembered;
                    Modifier shipModifier = Layouts.box(Layouts.sized(size));
                    boolean pathChanged = composer.changedInstance(shipPath);
                    Object drawer = composer.rememberedValue();
                    // The drawer is rebuilt only when the remembered path instance changes.
                    if (pathChanged || drawer == empty) {
                        drawer = new PathDrawer(6, shipPath);
                        composer.updateRememberedValue(drawer);
                    }
                    Modifiers.applyTo(shipModifier, (Callback) drawer, composer, 0);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(1820591579);
                    // When hidden, an offset placeholder built from the same size is emitted
                    // instead, and its callback is created only once.
                    Modifier placeholderModifier = Layouts.offset(ModifierCompanion.INSTANCE, size);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ValueDecoder(16);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifiers.applyTo(placeholderModifier, (Callback) remembered, composer, 48);
                    composer.endReplaceableGroup(false);
                }
            } else {
                composer.skipToGroupEnd();
            }
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateBlock = new SpacedToggleContent(visible, size, changed);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws the title above the hint, both with the defaultTextStyle shadow. The title's colour
     * depends on highlighted.
     */
    public static final void drawTitle(String title, String hint, boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(1169427333);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(hint) ? 32 : 16) | (composer.changed(highlighted) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            CompositionLocal typographyLocal = TypographyLocals.LocalTypography;
            TextStyleCopy titleStyle = TextStyleCopy.copy$default(((Typography) composer.consume(typographyLocal)).body, 0L, 0L, null, null, 0L, defaultTextStyle, 0L, null, 16769023);
            TextLayoutParams textLayoutParams = new TextLayoutParams(3);
            TextKt.text(title, null, highlighted ? ColorPalette.Color07 : ColorPalette.Color05, 0L, null, 0L, textLayoutParams, 0L, 0, false, 0, 0, titleStyle, composer, dirty & 14, 0, 130042);
            Layouts.spacer(composer, Layouts.padding(ModifierCompanion.INSTANCE, (float) 10));
            TextStyleCopy hintStyle = TextStyleCopy.copy$default(((Typography) composer.consume(typographyLocal)).subtitle, 0L, 0L, null, null, 0L, defaultTextStyle, 0L, null, 16769023);
            TextLayoutParams textLayoutParams2 = new TextLayoutParams(3);
            // Shifting by 3 moves hint's bits (32/16) down to the first slot (4/2) for the text
            // call.
            TextKt.text(hint, null, ColorPalette.Color06, 0L, null, 0L, textLayoutParams2, 0L, 0, false, 0, 0, hintStyle, composer, (dirty >> 3) & 14 | 0x180, 0, 130042);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SoundToggleLambda(changed, title, hint, highlighted);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException. The cast is unchecked and erased, so
        // the original throwable is thrown unchanged, and the declared return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
