/*
 * Lays out a result screen inside a BoxWithConstraints scope, choosing between a side-by-side and
 * a stacked arrangement from the incoming max width and height. The constructor captures padding,
 * the destroyed flag, two title texts and two callbacks. invoke reads them on each composition and
 * forwards them to ResultScreen.victoryShip, drawTitle and actionButtons. A ship size in dp is
 * derived once from the constraints and shared by both branches. Every layout node is built by
 * hand through the Composer, so each startReusableNode must meet its endNode and each
 * startReplaceGroup its endReplaceGroup in the same pass.
 */
package app.battle.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.Nodes;
import app.layouts.Arrangements;
import app.layouts.Layouts;
import app.units.Dp;
import app.units.Units;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three-argument lambda invoked with the scope, the Composer and the changed flags; all six
 * captured values are final and set only by the constructor.
 */
public final class BoxWithConstraintsContent implements Function3 {
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    /**
     * Passed as the first argument of victoryShip and as the third of drawTitle in both layouts.
     */
    public final boolean $playerDestroyed;
    /**
     * Padding added on top of fillMaxSize to the outermost row or column in both branches.
     */
    public final PaddingValues $scroll;
    public final String $subtitle;
    public final String $title;

    /**
     * Arguments arrive in a different order from the field declarations: padding first, then the
     * flag and texts, and the two callbacks last, primary before secondary.
     */
    public BoxWithConstraintsContent(PaddingValues scroll, boolean playerDestroyed, String title, String subtitle, Function0 onPrimary, Function0 onSecondary) {
        this.$scroll = scroll;
        this.$playerDestroyed = playerDestroyed;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        float dp;
        // The outer container first fills all available space, and the captured padding is then
        // applied inside it.
        Modifier baseModifier = Layouts.FillMaxSize;
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) scopeArg;
        Composer composerValue = (Composer) composerArg;
        // Unboxed changed flags; only bits 0, 1, 2 and 4 are inspected below.
        int intValue = ((Integer) changedArg).intValue();
        // Shared by the landscape text column and the portrait outer column, so both center their
        // children horizontally.
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        // Throws if the scope is null, before any Composer call is made.
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // Bits 1-2 are filled in, with 4 or 2 from changed on the box scope, only when both are clear.
        if ((intValue & 6) == 0) {
            intValue |= composerValue.changed(BoxWithConstraints) ? 4 : 2;
        }
        // False only when bits 1 and 4 are set and bit 0 is clear, e.g. 18 or 26; any other
        // pattern, such as 20 after the scope changed, makes it true.
        boolean shouldRun = (intValue & 19) != 18;
        // Bit 0 goes to shouldExecute alongside shouldRun, so the composer can decide between
        // emitting and skipping.
        int bit = intValue & 1;
        Applier holder = composerValue.getApplier();
        if (composerValue.shouldExecute(shouldRun, bit)) {
            // Side-by-side layout when the available width exceeds the height
            boolean wider = Dp.compare(Layouts.maxWidth(BoxWithConstraints), Layouts.maxHeight(BoxWithConstraints)) > 0;
            // Equal width and height compare as 0, so a square area takes the stacked branch.
            if (wider) {
                // E.g. with maxHeight 400 and maxWidth 800 the candidates are 360 and 352.
                dp = ((androidx.compose.ui.unit.Dp) ComparisonsKt.minOf(Units.dp(Layouts.maxHeight(BoxWithConstraints) * 0.9f), Units.dp(Layouts.maxWidth(BoxWithConstraints) * 0.44f))).getValue();
            } else {
                // E.g. with maxWidth 400 and maxHeight 800 the candidates are 220 and 288.
                dp = ((androidx.compose.ui.unit.Dp) ComparisonsKt.minOf(Units.dp(Layouts.maxWidth(BoxWithConstraints) * 0.55f), Units.dp(Layouts.maxHeight(BoxWithConstraints) * 0.36f))).getValue();
            }
            // dp now holds the smaller candidate, 352 and 220 in the two examples, and sizes the
            // ship in whichever branch runs.
            Modifier.Companion modifier = Modifier.Companion;
            PaddingValues expandedValue = this.$scroll;
            boolean enabled = this.$playerDestroyed;
            String titleValue = this.$title;
            String subtitleValue = this.$subtitle;
            Function0 primary = this.$onPrimary;
            Function0 secondary = this.$onSecondary;
            if (wider) {
                // Each branch opens a group with its own key and closes it with its final
                // endReplaceGroup(); keep the two paired.
                composerValue.startReplaceGroup(-582290859);
                // Scroll padding applies to the outer row only; its box and column children get
                // plain weight modifiers.
                Modifier paddedModifier = PaddingKt.padding(baseModifier, expandedValue);
                // Row children are spaced 24 apart and centered vertically.
                MeasurePolicy rowObj = RowKt.rowMeasurePolicy(Arrangements.spacedBy(24), Alignment.Companion.getCenterVertically(), composerValue, 54);
                // Every node follows the same order: the key hash and the locals are read before
                // startReusableNode(), then createNode or useNode runs, then policy, locals, hash, key
                // and modifier are set, then the children are added, then endNode() closes the node.
                int hashCode = Long.hashCode(composerValue.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerValue.getCurrentCompositionLocalMap();
                Modifier modifierS = ComposedModifierKt.materializeModifier(composerValue, paddedModifier);
                ComposeUiNode.Companion.getClass();
                // One factory instance creates the row and both of its children.
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composerValue.startReusableNode();
                // Inserting is true when the slot is new, so a node is created; on recomposition
                // the existing node is reused and only updated by the setters.
                if (composerValue.getInserting()) {
                    composerValue.createNode(nodeFactory);
                } else {
                    composerValue.useNode();
                }
                // The setters fetched here are reused for the box and column nodes below.
                Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                Nodes.set(composerValue, rowObj, policySetter);
                Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Nodes.set(composerValue, localMap, localsSetter);
                Integer integer = hashCode;
                Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Nodes.set(composerValue, integer, hashSetter);
                Function1 keyHashApplier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                Nodes.reconcile(composerValue, keyHashApplier);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                Nodes.set(composerValue, modifierS, modifierSetter);
                // The box half and the column half both take weight(1.0f), the same argument.
                Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                // The box centers the ship; false leaves the incoming min constraints unpropagated
                // to it.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode1 = Long.hashCode(composerValue.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composerValue.getCurrentCompositionLocalMap();
                Modifier modifierS1 = ComposedModifierKt.materializeModifier(composerValue, weightModifier);
                composerValue.startReusableNode();
                if (composerValue.getInserting()) {
                    composerValue.createNode(nodeFactory);
                } else {
                    composerValue.useNode();
                }
                Nodes.set(composerValue, boxMeasurePolicy, policySetter);
                Nodes.set(composerValue, localMap1, localsSetter);
                Nodes.set(composerValue, hashCode1, hashSetter);
                Nodes.reconcile(composerValue, keyHashApplier);
                Nodes.set(composerValue, modifierS1, modifierSetter);
                // The ship is the box's only child, drawn at size dp.
                ResultScreen.victoryShip(enabled, dp, composerValue, 0);
                // Closes the box, so the column below becomes the row's second child rather than a
                // child of the box.
                composerValue.endNode();
                Modifier weightModifier1 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                // The text column stacks from the top; its children are the title, a 20 spacer and
                // the buttons.
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composerValue, 48);
                int hashCode2 = Long.hashCode(composerValue.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composerValue.getCurrentCompositionLocalMap();
                Modifier modifierS2 = ComposedModifierKt.materializeModifier(composerValue, weightModifier1);
                composerValue.startReusableNode();
                if (composerValue.getInserting()) {
                    composerValue.createNode(nodeFactory);
                } else {
                    composerValue.useNode();
                }
                Nodes.set(composerValue, columnMeasurePolicy, policySetter);
                Nodes.set(composerValue, localMap2, localsSetter);
                Nodes.set(composerValue, hashCode2, hashSetter);
                Nodes.reconcile(composerValue, keyHashApplier);
                Nodes.set(composerValue, modifierS2, modifierSetter);
                ResultScreen.drawTitle(titleValue, subtitleValue, enabled, composerValue, 0);
                SpacerKt.Spacer(Layouts.height(modifier, 20), composerValue, 0);
                // Spacing is 0.0f here, against 16 in the stacked branch; the trailing 0 and 4 are
                // passed through unchanged.
                ResultScreen.actionButtons(primary, secondary, 0.0f, composerValue, 0, 4);
                // The first endNode() closes the column, the second closes the row.
                composerValue.endNode();
                composerValue.endNode();
                composerValue.endReplaceGroup();
            } else {
                // The stacked branch uses a distinct group key, so switching orientation replaces
                // the whole subtree instead of reusing landscape nodes.
                composerValue.startReplaceGroup(-581124174);
                Modifier paddedModifier = PaddingKt.padding(baseModifier, expandedValue);
                // The outer column centers its children vertically as well as horizontally.
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontalAlignment, composerValue, 54);
                int hashCode = Long.hashCode(composerValue.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerValue.getCurrentCompositionLocalMap();
                Modifier modifierS = ComposedModifierKt.materializeModifier(composerValue, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composerValue.startReusableNode();
                if (composerValue.getInserting()) {
                    composerValue.createNode(nodeFactory);
                } else {
                    composerValue.useNode();
                }
                Function2 policySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                Nodes.set(composerValue, columnMeasurePolicy, policySetter);
                Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Nodes.set(composerValue, localMap, localsSetter);
                Integer integer = hashCode;
                Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Nodes.set(composerValue, integer, hashSetter);
                Function1 keyHashApplier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                Nodes.reconcile(composerValue, keyHashApplier);
                Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                Nodes.set(composerValue, modifierS, modifierSetter);
                // Unlike the landscape branch, the ship sits directly in the column without a
                // wrapping box.
                ResultScreen.victoryShip(enabled, dp, composerValue, 0);
                // 16 is used both for the spacer under the ship and as the button spacing passed
                // to actionButtons.
                float spacing = 16;
                SpacerKt.Spacer(Layouts.height(modifier, spacing), composerValue, 0);
                ResultScreen.drawTitle(titleValue, subtitleValue, enabled, composerValue, 0);
                SpacerKt.Spacer(Layouts.height(modifier, 24), composerValue, 0);
                // The button column uses widthIn(max = 520), not the padded scroll modifier.
                Modifier widthModifier = Layouts.widthIn(520);
                // Despite its name this is a column policy, with top arrangement and start
                // alignment.
                MeasurePolicy rowMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerValue, 0);
                int hashCode1 = Long.hashCode(composerValue.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composerValue.getCurrentCompositionLocalMap();
                Modifier modifierS1 = ComposedModifierKt.materializeModifier(composerValue, widthModifier);
                composerValue.startReusableNode();
                if (composerValue.getInserting()) {
                    composerValue.createNode(nodeFactory);
                } else {
                    composerValue.useNode();
                }
                Nodes.set(composerValue, rowMeasurePolicy, policySetter);
                Nodes.set(composerValue, localMap1, localsSetter);
                Nodes.set(composerValue, hashCode1, hashSetter);
                Nodes.reconcile(composerValue, keyHashApplier);
                Nodes.set(composerValue, modifierS1, modifierSetter);
                // 0x180 and 0 take the place of the 0 and 4 used in the landscape call.
                ResultScreen.actionButtons(primary, secondary, spacing, composerValue, 0x180, 0);
                // Closes the button column; the next endNode closes the outer column.
                composerValue.endNode();
                composerValue.endNode();
                composerValue.endReplaceGroup();
            }
        } else {
            // Reached when shouldExecute returns false; no nodes are emitted on this pass.
            composerValue.skipToGroupEnd();
        }
        // Unit is returned on both the emitting and the skipping path.
        return Unit.INSTANCE;
    }
}
