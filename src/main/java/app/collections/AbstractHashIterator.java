package app.collections;

import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Instances act either as iterators over a MapBuilder (map, index, lastReturned, expectedModCount) or as
 * a bounded view over a ByteBuffer. The role is fixed by how the subclass fills the fields.
 */
public abstract class AbstractHashIterator {
    // Holds either the iterated map or a ByteBuffer, depending on which role the subclass uses.
    public Object map;
    public int index;
    public int lastReturned;
    public int expectedModCount;

    public AbstractHashIterator() {
        // The first instance built creates the shared Utf8 decoder, and every later instance reuses
        // it.
        if (Utf8.getDefault() == null) {
            Utf8.setDefault(new Utf8Safe());
        }
    }

    // In the buffer role, lastReturned is the base offset and expectedModCount the length.
    public int getShortAt(int i) {
        // Offsets at or past the length read as 0 instead of going beyond the region.
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((MapBuilder) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipInvalidEntries() {
        // Slots whose presence value is negative are skipped. The loop always stops at length, so index never
        // passes it.
        while (this.index < ((MapBuilder) this.map).length && ((MapBuilder) this.map).presenceArray[this.index] < 0) {
            this.index++;
        }
    }

    public boolean hasNext() {
        return this.index < ((MapBuilder) this.map).length;
    }

    public void remove() {
        MapBuilder mapBuilder = ((MapBuilder) this.map);
        checkForComodification();
        // -1 means there is no current element. Because it is reset below, a second remove()
        // without an intervening next() throws.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        mapBuilder.checkIsMutable();
        mapBuilder.removeEntryAt(this.lastReturned);
        this.lastReturned = -1;
        // Resync after this iterator's own change, so the next check does not throw on it.
        this.expectedModCount = mapBuilder.modCount;
    }

    // The int only gives this constructor its own signature.
    public AbstractHashIterator(int tag) {}
}
