package app.collections;

import app.state.StateHolder;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import u3.e_2;

/**
 * Instances act either as iterators over an e_2 (map, index, lastReturned, expectedModCount) or as
 * a bounded view over a ByteBuffer. The role is fixed by how the subclass fills the fields.
 */
public abstract class AbstractHashIterator {
    // Holds either the iterated map or a ByteBuffer, depending on which role the subclass uses.
    public Object map;
    public int index;
    public int lastReturned;
    public int expectedModCount;

    public AbstractHashIterator() {
        // The first instance built creates the shared StateHolder, and every later instance reuses
        // it.
        if (StateHolder.instance == null) {
            StateHolder.instance = new StateHolder(11);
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
        if (((e_2) this.map).k != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipInvalidEntries() {
        // Slots whose f value is negative are skipped. The loop always stops at i, so index never
        // passes it.
        while (this.index < ((e_2) this.map).i && ((e_2) this.map).f[this.index] < 0) {
            this.index++;
        }
    }

    public boolean hasNext() {
        return this.index < ((e_2) this.map).i;
    }

    public void remove() {
        e_2 mapBuilder = ((e_2) this.map);
        checkForComodification();
        // -1 means there is no current element. Because it is reset below, a second remove()
        // without an intervening next() throws.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        mapBuilder.b();
        mapBuilder.k(this.lastReturned);
        this.lastReturned = -1;
        // Resync after this iterator's own change, so the next check does not throw on it.
        this.expectedModCount = mapBuilder.k;
    }

    // The int only gives this constructor its own signature.
    public AbstractHashIterator(int tag) {}
}
