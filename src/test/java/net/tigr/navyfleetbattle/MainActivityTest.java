/*
 * Runs MainActivity through AppScreen and checks the menu, rules, language and sound toggles,
 * rotation and system back by what the screen shows. Where the screen alone cannot show where the
 * app went, state() reads the BattleViewModel's current state. The sound tests count the tones
 * that Robolectric's ShadowToneGenerator records after reset().
 */
package net.tigr.navyfleetbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.audio.SoundEffect;
import app.battleship.BattleViewModel;
import app.battleship.MessageKind;
import app.battleship.MessageState;
import app.battleship.PlacementState;
import app.game.Player;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

/** The app's start, menu, rules, toggles and back, worked on the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The provider is built on screen.activity as it is now, so after turn() it reaches the
     * recreated activity's store. There get returns the ViewModel already held.
     */
    private static Object state(AppScreen screen) {
        return new ViewModelProvider(screen.activity).get(BattleViewModel.class).getState().getValue();
    }

    @Test
    public void menuShowsTitleAndThreeButtons() {
        AppScreen screen = new AppScreen();
        assertTrue(screen.texts().toString(), screen.texts().contains("Navy Fleet Battle"));
        assertTrue(screen.buttons().toString(), screen.buttons().containsAll(Arrays.asList(
                "Play vs computer", "Two players", "Rules", "Switch to Russian", "Turn sound off")));
    }

    @Test
    public void rulesOpenAndBackReturnsToMenu() {
        AppScreen screen = new AppScreen();
        screen.click("Rules");
        assertTrue(screen.texts().toString(), screen.texts().contains("Back"));
        assertFalse(screen.texts().contains("Play vs computer"));
        screen.click("Back");
        assertTrue(screen.texts().toString(), screen.texts().contains("Play vs computer"));
    }

    @Test
    public void menuButtonsReachTheirScreens() {
        AppScreen screen = new AppScreen();
        screen.click("Play vs computer");
        assertTrue(String.valueOf(state(screen)), state(screen) instanceof PlacementState);
        assertFalse(screen.texts().contains("Play vs computer"));
        screen.back();
        screen.click("Two players");
        // Two-player mode opens on a placement message for player ONE. This check relies on
        // MessageState's equals.
        assertEquals(new MessageState(Player.ONE, MessageKind.PLACEMENT), state(screen));
    }

    @Test
    public void languageToggleSwitchesTextsToRussianAndBack() {
        AppScreen screen = new AppScreen();
        screen.click("Switch to Russian");
        // After the switch, the language toggle shows "EN" and describes a switch to English, and
        // the sound toggle's description is Russian too.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(Arrays.asList("Морской бой", "Игра с компьютером", "Правила", "EN")));
        assertTrue(screen.descriptions().toString(), screen.descriptions().containsAll(Arrays.asList("Переключить на английский", "Выключить звук")));
        screen.click("Правила");
        assertTrue(screen.texts().toString(), screen.texts().contains("Назад"));
        // Switching back while on the rules screen keeps that screen, now in English, and the
        // toggle reads "RU".
        screen.click("Переключить на английский");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(Arrays.asList("Back", "RU")));
    }

    @Test
    public void soundToggleMutesAndUnmutes() {
        AppScreen screen = new AppScreen();
        // reset() clears tones recorded earlier, so the counts below come only from this test's
        // clicks.
        ShadowToneGenerator.reset();
        screen.click("Turn sound off");
        assertTrue(screen.descriptions().toString(), screen.descriptions().contains("Turn sound on"));
        screen.click("Rules");
        screen.click("Back");
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
        screen.click("Turn sound on");
        assertTrue(screen.descriptions().toString(), screen.descriptions().contains("Turn sound off"));
        screen.click("Rules");
        // Across the unmute click and Rules, exactly one tone is recorded in all.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void turningThePhoneKeepsLanguageAndMuteForTheGameSounds() {
        AppScreen screen = new AppScreen();
        screen.click("Play vs computer");
        screen.click("Switch to Russian");
        screen.click("Выключить звук");
        // "+land" adds landscape to the current qualifiers and recreates the activity. The Russian
        // texts and the "Включить звук" description then show that language and mute both carried
        // over.
        screen.turn("+land");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(Arrays.asList("Случайно", "EN")));
        assertTrue(screen.descriptions().toString(), screen.descriptions().contains("Включить звук"));
        ShadowToneGenerator.reset();
        screen.click("Случайно");
        // Still muted after the turn, the Случайно button plays nothing. Once unmuted, it plays at
        // least one PLACE tone.
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
        screen.click("Включить звук");
        screen.click("Случайно");
        assertTrue(String.valueOf(ShadowToneGenerator.getPlayedTones()), ShadowToneGenerator.getPlayedTones().stream()
                .anyMatch(tone -> tone.type() == SoundEffect.PLACE.getTone()));
    }

    @Test
    public void systemBackReturnsToMenuAndLeavesFromIt() {
        AppScreen screen = new AppScreen();
        screen.click("Play vs computer");
        screen.back();
        assertTrue(screen.texts().toString(), screen.texts().contains("Play vs computer"));
        // The first back goes from placement to the menu without finishing, and the second, at the
        // menu, finishes the activity.
        assertFalse(screen.activity.isFinishing());
        screen.back();
        assertTrue(screen.activity.isFinishing());
    }
}
