package net.tigr.navyfleetbattle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts MainActivity and prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppScreen screen = new AppScreen();
        System.out.println("texts:   " + screen.texts());
        System.out.println("buttons: " + screen.buttons());
    }
}
