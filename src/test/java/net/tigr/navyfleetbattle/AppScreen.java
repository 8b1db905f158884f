/*
 * Drives the real MainActivity under Robolectric. The constructor and turn() build or recreate it
 * through one ActivityController and then idle(), so each reading starts on a settled screen.
 * Every reading and click goes through nodes(), which lists the Compose root's unmerged semantics
 * tree in pre-order. That tree keeps a button's texts on child nodes, so buttons() gathers texts
 * from below a clickable node and click() climbs from a matched text to a clickable ancestor.
 */
package net.tigr.navyfleetbattle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity started as Android starts it, read and worked through the Compose semantics tree. */
public final class AppScreen {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    public MainActivity activity;

    public AppScreen() {
        // setup() takes the activity through create, start, resume and becoming visible before the
        // first idle.
        activity = controller.setup().get();
        idle();
    }

    /** Turns the phone: the screen takes [qualifiers] and Android recreates the activity. */
    public void turn(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        // recreate() gives a new instance, so this field is replaced. Callers such as a
        // ViewModelProvider must read it again after a turn.
        activity = controller.recreate().get();
        idle();
    }

    /** Lets the main looper run (and its clock advance) until the screen settles. */
    public void idle() {
        // idleFor advances the looper clock by 100 ms so that work posted with delays in that span
        // runs. idle() then runs whatever is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text on screen, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                    out.add(s.getText());
                }
            }
        }
        return out;
    }

    /** The content descriptions of the clickable nodes (the icon and toggle buttons). */
    public List<String> descriptions() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            // Every node with a description is read, clickable or not, and each node's description
            // is a list.
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                out.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
            }
        }
        return out;
    }

    /** The labels of the buttons: each clickable node's description, or else its texts. */
    public List<String> buttons() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            // A described node gives only its description. A clickable node without one is
            // labelled by its own and its descendants' texts joined with spaces, so texts "Two"
            // and "players" below it give "Two players".
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
                out.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
            } else if (config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                List<String> label = new ArrayList<>();
                collect(node, label);
                out.add(String.join(" ", label));
            }
        }
        return out;
    }

    /** Clicks the clickable node that shows [label] as text or description, then lets the screen settle. */
    public void click(String label) {
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            // Texts match as a substring of the text list's string form, so a longer text
            // containing the label also matches. Descriptions match only as a whole list element.
            boolean match = (config.contains(SemanticsProperties.INSTANCE.getText())
                    && config.get(SemanticsProperties.INSTANCE.getText()).toString().contains(label))
                    || (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label));
            if (!match) {
                continue;
            }
            // The first match in tree order that has a clickable self or ancestor is clicked. A
            // match with nothing clickable above it is passed over and the search goes on.
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<Function0<Boolean>> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    action.getAction().invoke();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no clickable " + label + " in " + texts() + " " + descriptions());
    }

    /** The system back button. */
    public void back() {
        // With no enabled back callback, this reaches the activity's default back handling, which
        // finishes it. The menu test expects exactly that.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static void collect(SemanticsNode node, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    public List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        walk(root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    /**
     * Searches depth-first for the first ViewRootForTest, which Compose's host view implements,
     * and gives null when the hierarchy holds none.
     */
    private static ViewRootForTest root(View v) {
        if (v instanceof ViewRootForTest) {
            return (ViewRootForTest) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewRootForTest r = root(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
