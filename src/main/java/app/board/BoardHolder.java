/*
 * Holds three untyped slots whose meaning depends on the constructor that built the holder, and
 * each method casts the slots to the types it needs. As a Compose applier over layout nodes,
 * primary is the root, secondary a stack of parents and tertiary the current node. down and up
 * push and pop that stack, while insert, move, remove and reuse act on the current node. Built
 * with kind 2, it keeps a battleship board of placements and two cell sets, used by canPlace,
 * addShip, isSunk and buildBoard. Other shapes give a per-thread value, three invalidation queues,
 * a chain of state snapshots and an emoji trie matcher.
 */
package app.board;

import android.graphics.Paint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.LruCache;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableIntSet;
import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.Thread_androidKt;
import androidx.compose.runtime.internal.Thread_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.autofill.PlatformAutofillManager;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.node.DepthSortedSet;
import androidx.compose.ui.node.Invalidation;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.spatial.RectManager;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.emoji2.text.EmojiCompat.GlyphChecker;
import app.buffers.MetadataItem;
import app.draw.DrawHolder;
import app.game.Board;
import app.game.BoardRules;
import app.game.Cell;
import app.game.CellState;
import app.game.Placement;
import app.game.ShipType;
import app.layout.LayoutNodeFields;
import app.state.EmojiMetadata;
import app.state.MatchCallback;
import app.state.MetadataRepo;
import app.state.PaintGlyphChecker;
import app.state.ProcessState;
import app.state.TrieNode;
import app.threads.ThreadMap;
import app.tracking.ContentTracker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class BoardHolder implements Applier<Object> {
    /**
     * Role depends on the constructor: root node, placement list, State, thread-map reference, a
     * depth-sorted queue or a map; a method used on the wrong shape fails at its cast or on a null
     * slot.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public BoardHolder(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * These setters and the matching getters below all reach the draw parameters of the DrawHolder
     * kept in tertiary.
     */
    public void setPaintStyle(Canvas style) {
        ((DrawHolder) this.tertiary).params.paintStyle = style;
    }

    public void setTextColor(Density color) {
        ((DrawHolder) this.tertiary).params.textColor = color;
    }

    public void setTextSize(LayoutDirection textSize) {
        ((DrawHolder) this.tertiary).params.textSize = textSize;
    }

    public void setLastUpdate(long update) {
        ((DrawHolder) this.tertiary).params.lastUpdate = update;
    }

    /**
     * Linear scan in list order, so the first placement whose cells contain the cell wins; null
     * when no ship covers it.
     */
    public Placement findShipAtCell(Cell cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        for (Placement p : (ArrayList<Placement>) this.primary) {
            if (p.cells.contains(cell)) return p;
        }
        return null;
    }

    /**
     * primary maps a tag to a list of callbacks; the callback in tertiary is dropped from the list
     * under the tag in secondary, and the list is stored back only if something remains in it.
     */
    public void removeCurrentListener() {
        MutableScatterMap map = (MutableScatterMap) this.primary;
        String tag = (String) this.secondary;
        List<Function0> set = (List<Function0>) map.get(tag);
        if (set != null) set.remove((Function0) this.tertiary);
        if (set != null && !set.isEmpty()) {
            map.set(tag, set);
        }
    }

    /**
     * Children are inserted into whatever node tertiary currently points at, so inserts must
     * follow the down call for their parent.
     */
    @Override
    public void insertBottomUp(int index, Object value) {
        LayoutNode node = (LayoutNode) value;
        ((LayoutNode) this.tertiary).insertAt$ui(index, node);
    }

    /**
     * The stack in secondary lets up return to this parent; every down needs a matching up.
     */
    @Override
    public void down(Object value) {
        // Save current node, switch to the incoming one
        ((ArrayList<Object>) this.secondary).add(this.tertiary);
        this.tertiary = value;
    }

    /**
     * Recycles the current node in place: it clears placement, detaches or undeactivates its
     * modifiers, gives it a new semantics id, rekeys the owner's lookups, reattaches the modifiers
     * and schedules measure and layout again.
     */
    @Override
    public void reuse() {
        LayoutNode node = (LayoutNode) this.tertiary;

        NodeChain slots = node.getNodes$ui();
        // Precondition: reuse is only valid on a node that is attached to an owner.
        if (!node.isAttached()) InlineClassHelperKt.throwIllegalArgumentException("onReuse is only expected on attached node");

        LayoutNodeSubcompositionsState semanticsNode = node.getSubcompositionsState$ui();
        if (semanticsNode != null) semanticsNode.onReuse();

        // Cleared so the node must be placed again before it counts as placed.
        LayoutNodeFields.setPlaced(node, false);

        // A deactivated node only needs its flag cleared; otherwise each of the three passes below
        // walks the whole chain from head to child before the next pass begins, so every attached
        // modifier is reset before any detach runs.
        if (node.isDeactivated()) {
            LayoutNodeFields.setDeactivated(node, false);
        } else {
            Modifier.Node head = slots.getHead$ui();
            Modifier.Node child = head;
            while (child != null) {
                if (child.isAttached()) child.reset$ui();
                child = child.getChild$ui();
            }

            child = head;
            while (child != null) {
                if (child.isAttached()) child.runDetachLifecycle$ui();
                child = child.getChild$ui();
            }

            child = head;
            while (child != null) {
                if (child.isAttached()) child.markAsDetached$ui();
                child = child.getChild$ui();
            }
        }

        // The node gets a fresh id; the owner's lookups are moved to it
        int oldId = node.getSemanticsId();
        // The rectangle entry is removed while the node still carries its old id.
        Owner rootOwner = node.getOwner$ui();
        if (rootOwner != null) {
            RectManager rectManager = ((AndroidComposeView) rootOwner).getRectManager();
            if (rectManager != null) {
                rectManager.remove(node);
            }
        }
        // oldId is kept so the owner's map and the autofill tracker can drop the old key.
        node.setSemanticsId(SemanticsModifierKt.generateSemanticsId());
        Owner root = node.getOwner$ui();
        if (root != null) {
            AndroidComposeView layoutNodes = (AndroidComposeView) root;
            // Rekeys the owner's id-to-node map: the old id is removed and the node is stored
            // under its new id.
            layoutNodes.getLayoutNodes().remove(oldId);
            layoutNodes.getLayoutNodes().set(node.getSemanticsId(), node);
        }

        // Reattachment walks from the tail up through the parents, the reverse of the detach
        // walks, before the attach lifecycle runs.
        Modifier.Node inner = slots.getTail$ui();
        while (inner != null) {
            inner.markAsAttached$ui();
            inner = inner.getParent$ui();
        }
        slots.runAttachLifecycle();

        // Semantics are invalidated only when the chain reports nodes matching mask 8.
        if (slots.has$ui(8)) node.invalidateSemantics$ui();

        // Passing the node itself reschedules its own measure or layout.
        node.rescheduleRemeasureOrRelayout$ui(node);

        Owner owner = node.getOwner$ui();
        if (owner != null) {
            // The tracked old id is reported hidden; the new id is tracked and reported visible
            // only when the node's semantics include a content type.
            ContentTracker rule = ContentTracker.of(((AndroidComposeView) owner).get_autofillManager$ui());
            if (rule != null) {
                View fm = rule.view;
                PlatformAutofillManager focusTarget = rule.registry;
                MutableIntSet nodes = rule.trackedIds;
                if (nodes.remove(oldId)) focusTarget.notifyViewVisibilityChanged(fm, oldId, false);
                SemanticsConfiguration newFocusTarget = node.getSemanticsConfiguration();
                if (newFocusTarget != null &&
                    newFocusTarget.getProps$ui().contains(SemanticsProperties.INSTANCE.getContentType())) {
                    nodes.add(node.getSemanticsId());
                    focusTarget.notifyViewVisibilityChanged(fm, node.getSemanticsId(), true);
                }
            }
        }

        // The owner is read again, and the rectangle manager is told the node's position changed
        // so it records the node under its new id.
        owner = node.getOwner$ui();
        if (owner != null) {
            RectManager rectManager = ((AndroidComposeView) owner).getRectManager();
            if (rectManager != null) rectManager.onLayoutPositionChanged(node, true);
        }
    }

    @Override
    public void insertTopDown(int i, Object value) {
        LayoutNode node = (LayoutNode) value;
    }

    @Override
    public void onEndChanges() {
        // Notification goes through the root's owner, so it is skipped while the root is not
        // attached.
        Owner owner = ((LayoutNode) this.primary).getOwner$ui();
        if (owner != null) ((AndroidComposeView) owner).onEndApplyChanges();
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNode) this.tertiary).move$ui(from, to, count);
    }

    @Override
    public Object getCurrent() {
        return this.tertiary;
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNode) this.tertiary).removeAt$ui(index, count);
    }

    /**
     * Restores the parent saved by down; an up with no matching down throws because the stack is
     * empty.
     */
    @Override
    public void up() {
        // Switch back to parent node
        this.tertiary = CollectionsKt.removeLast((ArrayList<Object>) this.secondary);
    }

    /**
     * Sorts a node into the three queues by the ordinal of the tag. Ordinals 0 and 1 add it to
     * primary or secondary and also to tertiary. Ordinals 2 and 3 add it only to tertiary when it
     * has a lookahead root, otherwise only to primary or secondary. Any other ordinal throws.
     */
    public void enqueue(LayoutNode node, Invalidation tag) {
        DepthSortedSet focusedParent = (DepthSortedSet) this.primary;
        DepthSortedSet nonFocusedParent = (DepthSortedSet) this.secondary;
        DepthSortedSet child = (DepthSortedSet) this.tertiary;

        switch (tag.ordinal()) {
            case 0:
                focusedParent.add(node);
                child.add(node);
                break;
            case 1:
                nonFocusedParent.add(node);
                child.add(node);
                break;
            case 2:
                if (node.getLookaheadRoot$ui() != null) {
                    child.add(node);
                } else {
                    focusedParent.add(node);
                }
                break;
            case 3:
                if (node.getLookaheadRoot$ui() != null) {
                    child.add(node);
                } else {
                    nonFocusedParent.add(node);
                }
                break;
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Builds a row-major grid where index r * SIZE + c holds Cell(c, r), so x is the column and y
     * the row. Checks run in priority order: a hit cell of a sunk ship is SUNK, not HIT, and an
     * unhit ship cell shows as UNKNOWN when showShips is false, hiding the fleet.
     */
    public Board buildBoard(boolean showShips) {
        Set<Cell> hitCells = (Set<Cell>) this.secondary;
        List<Placement> placements = (List<Placement>) this.primary;

        List<Placement> sunk = new ArrayList<>();
        for (Placement placement : placements) if (isSunk(placement)) sunk.add(placement);

        Set<Cell> sunkCells = new HashSet<>();
        for (Placement s : sunk) sunkCells.addAll(s.cells);
        Set<Cell> shipCells = new HashSet<>();
        for (Placement placement : placements) shipCells.addAll(placement.cells);

        List<CellState> grid = new ArrayList<>(BoardRules.SIZE * BoardRules.SIZE);

        for (int r = 0; r < BoardRules.SIZE; r++) {
            for (int c = 0; c < BoardRules.SIZE; c++) {
                Cell cell = new Cell(c, r);
                CellState state;

                if (sunkCells.contains(cell)) {
                    state = CellState.SUNK;
                } else if (shipCells.contains(cell) && hitCells.contains(cell)) {
                    state = CellState.HIT;
                } else if (shipCells.contains(cell)) {
                    state = showShips ? CellState.SHIP : CellState.UNKNOWN;
                } else if (hitCells.contains(cell) ||
                           ((Set<Cell>)this.tertiary).contains(cell)) {
                    state = CellState.EMPTY;
                } else state = CellState.UNKNOWN;

                grid.add(state);
            }
        }

        // remaining counts unsunk placements per type, one for each ship, in enum order kept by
        // the LinkedHashMap. Example: two ships of a type with one sunk gives 1.
        EnumEntries<ShipType> types = ShipType.getEntries();
        Map<ShipType, Integer> remaining = new LinkedHashMap<>(
            Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(types, 10)), 16));
        Iterator<ShipType> iterator = types.iterator();
        while (iterator.hasNext()) {
            ShipType t = (ShipType) iterator.next();
            int remainingLength =
                placements.stream()
                    .filter(s -> s.type == t && !isSunk(s)).mapToInt(s -> 1).sum();
            remaining.put(t, remainingLength);
        }

        return new Board(grid, remaining, sunk);
    }

    /**
     * Rejects any off-board cell, then any candidate cell within one step, including diagonals, of
     * an existing ship cell, so ships never touch. Example: existing (2,2) and candidate (3,3)
     * gives dx 1 and dy 1, so it is rejected; candidate (4,2) gives dx 2, so it is allowed.
     */
    public boolean canPlace(Placement candidate) {
        Intrinsics.checkNotNullParameter(candidate, "ship");
        for (Cell cell : candidate.cells) if (!BoardRules.isOnBoard(cell)) return false;
        for (Placement p : (List<Placement>) this.primary) {
            for (Cell c : p.cells) {
                for (Cell n : candidate.cells)
                    if (Math.abs(c.x - n.x) <= 1 && Math.abs(c.y - n.y) <= 1) return false;
            }
        }
        return true;
    }

    /**
     * Empties the parent stack, makes the root current again and removes all the root's children.
     */
    public void clear() {
        // Return to the root and remove all of its children
        ArrayList<Object> stack = (ArrayList<Object>)this.secondary;
        stack.clear();
        Object root = this.primary;
        this.tertiary = root;
        ((LayoutNode)root).removeAll$ui();
    }

    /**
     * The main thread reads tertiary directly with no lock; other threads look up their id in the
     * current snapshot of the map and get null if they never set a value.
     */
    public Object get() {
        long id = Thread_jvmKt.currentThreadId();
        if (id == Thread_androidKt.getMainThreadId()) return this.tertiary;
        var m = ((AtomicReference<ThreadMap>)this.primary).get();
        int i = m.indexOf(id);
        return (i >= 0) ?  m.values[i] : null;
    }

    /**
     * Returns the paint style.
     */
    public Canvas getPaintStyle() {
        return ((DrawHolder) this.tertiary).params.paintStyle;
    }

    /**
     * Returns the last update time.
     */
    public long getLastUpdate() {
        return ((DrawHolder) this.tertiary).params.lastUpdate;
    }

    /**
     * The low two bits of flags cache the result: 0 means not checked, 2 means the paint has the
     * glyph and 1 means it lacks it. The check therefore runs at most once per metadata, and bit 4
     * is kept when the result is written.
     */
    public boolean hasGlyph(CharSequence text, int start, int end, EmojiMetadata result) {
        if ((result.flags & 3) == 0) {
            GlyphChecker cache = (GlyphChecker) this.tertiary;
            MetadataItem item = result.getMetadataItem();
            int offset = item.offset(8);
            if (offset != 0) {
                ((ByteBuffer) item.buffer).getShort(offset + item.position);
            }
            PaintGlyphChecker checker = (PaintGlyphChecker) cache;
            ThreadLocal builders = PaintGlyphChecker.BUILDERS;
            // One StringBuilder per thread is reused and cleared, so the text range start to end
            // is copied without a new builder on each call.
            if (builders.get() == null) builders.set(new StringBuilder());
            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);

            for (int c = start; c < end; c++) builder.append(text.charAt(c));

            Paint paint = checker.paint;
            String s = builder.toString();
            int apiLevel = Build.VERSION.SDK_INT;
            boolean hasGlyph = paint.hasGlyph(s);
            int r = result.flags & 4;
            result.flags = hasGlyph
                ? (r | 2) : (r | 1);
        }

        // True only when a check recorded that the glyph exists.
        return (result.flags & 3) == 2;
    }

    /**
     * First compares the total number of placements with the fleet size, then requires each type's
     * count to equal its count exactly. Example: the right total made of one type too many and
     * another too few still fails.
     */
    public boolean isFleetComplete() {
        List<Placement> placements = (List<Placement>) this.primary;
        if (placements.size() != ShipType.fleet.size()) return false;
        Iterator<ShipType> iterator = ShipType.getEntries().iterator();
        while (iterator.hasNext()) {
            ShipType t = (ShipType) iterator.next();
            int count = placements == null ? 0 :
                placements.stream().filter(p -> p.type == t)
                    .mapToInt(p -> 1).sum();
            if (count != t.count) return false;
        }
        return true;
    }

    /**
     * True while any of the three queues still holds a node.
     */
    public boolean hasPending() {
        return !(
            ((DepthSortedSet) this.primary).isEmpty() &&
            ((DepthSortedSet) this.tertiary).isEmpty() &&
            ((DepthSortedSet) this.secondary).isEmpty()
        );
    }

    /**
     * Compares the State's current value by identity with the snapshot taken at construction. When
     * they match, the answer comes from the linked holder, and a chain ending in null yields
     * false.
     */
    public boolean hasChanged() {
        var v = (
            (State) this.primary
        ).getValue() == this.tertiary;
        if (v) {
            return this.secondary != null && ((BoardHolder) this.secondary).hasChanged();
        } else return true;
    }

    /**
     * A placement with no cells counts as sunk; otherwise every one of its cells must be in the
     * hit set kept in secondary.
     */
    public boolean isSunk(Placement placement) {
        List<Cell> cells = placement.cells;
        if (cells != null && cells.isEmpty()) return true;

        for (Cell cell : cells) {
            if (!((Set<Cell>) this.secondary).contains(cell)) return false;
        }
        return true;
    }

    /**
     * One above the largest id, or 0 when there are no placements. Example: ids 0 and 3 give 4.
     */
    public int nextShipId() {
        var maxID = ((List<Placement>) this.primary)
            .stream().max(Comparator.comparingInt(p -> p.id))
            .map(p -> p.id).orElse(-1);
        return maxID + 1;
    }

    public void addShip(Placement placement) {
        Intrinsics.checkNotNullParameter(placement, "ship");
        // A placement whose id is already present is ignored, as is one that canPlace rejects, and
        // neither case reports anything to the caller.
        for (Placement p : (List<Placement>) this.primary) if (p.id == placement.id) return;
        if (canPlace(placement))
            ((List<Placement>) this.primary).add(placement);
    }

    // The names the view model and the placement handler use for the members above.
    public Board view(boolean showShips) { return buildBoard(showShips); }

    public List<Placement> getPlacements() { return (List<Placement>) this.primary; }

    public boolean isComplete() { return isFleetComplete(); }

    /**
     * Returns nextShipId's value, which is one above the largest id.
     */
    public int maxShipId() { return nextShipId(); }

    public boolean canPlaceShip(Placement placement) { return canPlace(placement); }

    /**
     * Walks the trie in the repo kept in secondary one code point at a time, passing each finished
     * sequence to the callback until the range ends, maxMatches is reached or the callback returns
     * false.
     */
    public Object process(CharSequence text, int start, int end, int maxMatches, boolean replaceAll, MatchCallback callback) {
        final ProcessState processState = new ProcessState(
            (TrieNode) ((MetadataRepo) this.secondary).root);
        int codePoint = Character.codePointAt(text, start);
        int matches = 0;
        boolean keepGoing = true;

        outer:
        while (true) {
            int matchStart = start;

            while (start < end
                   && matches < maxMatches
                   && keepGoing) {
                final SparseArray children = processState.current.children;
                final TrieNode node = children == null ? null : (TrieNode) children.get(codePoint);
                int action;

                // Outside a match, a missing child restarts the scan and a found child opens a
                // match with a count of 1; inside a match, a found child extends it.
                if (processState.state != 2) {
                    if (node == null) {
                        processState.reset();
                        action = 1;
                    } else {
                        processState.state = 2;
                        processState.current = node;
                        processState.matchCount = 1;
                        action = 2;
                    }
                } else if (node != null) {
                    processState.current = node;
                    processState.matchCount = processState.matchCount + 1;
                    // Inside a match this selector ends it without emitting anything, while the
                    // emoji selector below is consumed without moving in the trie.
                    action = 2;
                } else if (codePoint == 65038) {
                    // text presentation selector
                    processState.reset();
                    action = 1;
                } else if (codePoint == 65039) {
                    // emoji presentation selector
                    action = 2;
                } else if (processState.current.metadata == null) {
                    processState.reset();
                    action = 1;
                } else if (processState.matchCount == 1) {
                    if (!processState.canFlush()) {
                        processState.reset();
                        action = 1;
                    } else {
                        processState.flushNode = processState.current;
                        processState.reset();
                        action = 3;
                    }
                } else {
                    processState.flushNode = processState.current;
                    processState.reset();
                    action = 3;
                }

                processState.lastCodePoint = codePoint;

                switch (action) {
                    case 1:
                        // The scan resumes one code point after matchStart, so a failed partial
                        // match is retried from the next position.
                        start = Character.charCount(
                            Character.codePointAt(text, matchStart)) + matchStart;
                        if (start < end) codePoint = Character.codePointAt(text, start);
                        continue outer;
                    case 2:
                        start += Character.charCount(codePoint);
                        if (start < end) codePoint = Character.codePointAt(text, start);
                        break;
                    case 3:
                        // The match is reported when replaceAll is set or the paint lacks the
                        // glyph. The scan then restarts at start, so the code point that ended the
                        // match is examined again from the root.
                        if (replaceAll || !hasGlyph(text, matchStart, start, processState.flushNode.metadata)) {
                            // Matched
                            keepGoing = callback.onMatch(text, matchStart, start, processState.flushNode.metadata);
                            matches++;
                        }
                        continue outer;
                }
            }

            // A match still open when the range ends is flushed under the same rules, but the
            // callback's return value is ignored here.
            if (processState.state == 2 && processState.current.metadata != null &&
                    (processState.matchCount > 1 || processState.canFlush()) &&
                    matches < maxMatches &&
                    keepGoing &&
                    (replaceAll || !hasGlyph(text, matchStart, start, processState.current.metadata))) {
                callback.onMatch(text, matchStart, start, processState.current.metadata);
            }

            return callback.result();
        }
    }

    /**
     * The main thread writes tertiary directly. Other threads lock on the object in secondary and
     * either overwrite their own entry or publish a new map built by with, so get can read without
     * a lock.
     */
    public void set(Object value) {
        long id = Thread_jvmKt.currentThreadId();
        if (id == Thread_androidKt.getMainThreadId()) {
            this.tertiary = value;
            return;
        }

        synchronized (this.secondary) {
            var m = ((AtomicReference<ThreadMap>)this.primary).get();
            int i = m.indexOf(id);
            if (i >= 0) m.values[i] = value;
            else ((AtomicReference<ThreadMap>)this.primary).set(m.with(id, value));
        }
    }

    /**
     * The value read here is the snapshot that hasChanged compares against.
     */
    public BoardHolder(State typeface, BoardHolder holder) {
        this.primary = typeface;
        this.secondary = holder;
        this.tertiary = typeface.getValue();
    }

    /**
     * The root starts as the current node, with an empty parent stack.
     */
    public BoardHolder(LayoutNode node) {
        this.primary = (Object) node;
        this.secondary = new ArrayList<Object>();
        this.tertiary = (Object) node;
    }

    /**
     * Kind 2 gives board state, 5 an LRU cache of 20 entries, 7 three weak maps, 8 the per-thread
     * map with its lock object, and 10 three depth-sorted queues. Any other kind gets only an
     * int-keyed map in primary.
     */
    public BoardHolder(int kind) {
        switch (kind) {
            case 2:
                this.primary = new ArrayList<Placement>();
                this.secondary = new LinkedHashSet<Cell>();
                this.tertiary = new LinkedHashSet<Cell>();
                break;

            case 5:
                this.tertiary = new LruCache(20);
                break;

            case 7:
                this.primary = new WeakHashMap<Object, Object>();
                this.secondary = new WeakHashMap<Object, Object>();
                this.tertiary = new WeakHashMap<Object, Object>();
                break;

            case 8: {
                this.primary = new AtomicReference<>(ThreadMap.EMPTY);
                this.secondary = new Object();
                break;
            }
            case 10:
                this.primary = new DepthSortedSet(false);
                this.secondary = new DepthSortedSet(false);
                this.tertiary = new DepthSortedSet(false);
                break;
            default:
                this.primary = new MutableIntObjectMap(8);
                break;
        }
    }

	/**
	 * All three slots stay null until assigned.
	 */
	public BoardHolder() {}
}
