/*
 * Keeps rectangles in a growable packed long array and ties each new entry to its parent by
 * recording, on the parent, how far away its latest child lies. It can shift a parent's subtree by
 * a delta and report the bounds of the first entry with a given id. auxData is grown alongside
 * packed and serves translate as an explicit stack.
 */
package app.board;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Flat list of entries, three longs each: the first two pack a coordinate pair
 * each (high and low 32 bits), the third packs the entry id (bits 0-24), the
 * parent id (bits 25-49), the span of the entry's children (bits 50-59) and
 * flag bits 60-63.
 */
public final class RectList {

    /**
     * Same length as packed after every growth; translate uses it as a stack of packed work items.
     */
    public Object auxData;

    public Object packed;
    /**
     * Count of longs in use, three per entry, not the number of entries.
     */
    public int size;

    /**
     * Bit 0x20 of mask discards parentId so the entry gets no parent; searchStart is always -1, so
     * any parent search starts at the previous entry.
     */
    public static void addEntryDefault(RectList holder, int id, int left, int top, int right, int bottom, int parentId, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int mask) {
        if ((mask & 0x20) != 0) {
            parentId = -1;
        }
        holder.addEntry(id, left, top, right, bottom, parentId, firstFlag, secondFlag, thirdFlag, -1);
    }

    public void addEntry(int id, int left, int top, int right, int bottom, int parentId, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int searchStart) {
        long[] buf = (long[]) this.packed;
        int i = this.size;

        int newSize = i + 3;
        this.size = newSize;

        int len = buf.length;
        // Grows once the new size reaches the length, e.g. length 6 with size 3 reaches 6 and
        // doubles to 12; the new length is never below newSize.
        if (len <= newSize) {
            int newLen = Math.max(len * 2, newSize);
            long[] copy = Arrays.copyOf(buf, newLen);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            this.packed = copy;

            long[] auxCopy = Arrays.copyOf((long[]) this.auxData, newLen);
            Intrinsics.checkNotNullExpressionValue(auxCopy, "copyOf(...)");
            this.auxData = auxCopy;
        }

        buf = (long[]) this.packed;

        // Masking the low half keeps a negative top, e.g. -1, from sign-extending over left in the
        // high 32 bits.
        buf[i] = (long) left << 32 | top & 0xffffffffL;
        buf[i + 1] = (long) right << 32 | bottom & 0xffffffffL;

        // Bit 60 is always set, and the child span starts at 0 until a later child records one.
        long meta = (long) (thirdFlag ? 1 : 0) << 63 | (long) (secondFlag ? 1 : 0) << 62 | (long) (firstFlag ? 1 : 0) << 61 | (long) 1 << 60
                | (long) Math.min(0, 1023) << 50;
        // A parentId of -1 is stored as 0x1ffffff, all 25 bits set.
        int parent = parentId & 0x1ffffff;
        buf[i + 2] = meta | (long) parent << 25 | id & 0x1ffffff;

        // Entries without a parent skip the backward search.
        if (parentId >= 0) {
            if (searchStart == -1) {
                searchStart = i - 3;
            }
            // Walk back to the parent entry and record how far its children reach
            for (; searchStart >= 0; searchStart -= 3) {
                int metaIndex = searchStart + 2;
                long parentMeta = buf[metaIndex];
                // Matches on the id in bits 0-24 of earlier entries.
                if (((int) parentMeta & 0x1ffffff) == parent) {
                    // Example: a parent at index 0 and a new entry at index 9 give a span of 3;
                    // the mask keeps bits 60-63 and 0-49 and replaces only the span.
                    int distance = (i - searchStart) / 3;
                    buf[metaIndex] = parentMeta & 0xF003FFFFFFFFFFFFL | (long) Math.min(distance, 1023) << 50;
                    return;
                }
            }
        }
    }

    /**
     * index is a work item: the id to match in bits 0-24, the start index in the array in bits
     * 25-49 and the span in bits 50-59.
     */
    public void translate(int dx, int dy, long index) {
        long[] buf = (long[]) this.packed;
        long[] stack = (long[]) this.auxData;

        stack[0] = index;
        int stackSize = 1;

        while (stackSize > 0) {
            stackSize--;
            long item = stack[stackSize];
            int parent = (int) item & 0x1ffffff;
            int i = (int) (item >> 25) & 0x1ffffff;
            int span = (int) (item >> 50) & 0x3ff;
            // A span saturated at 1023 scans to the end of the list; otherwise the scan covers
            // span entries from the start index.
            int end = span == 1023 ? this.size : span * 3 + i;
            if (i < 0) {
                break;
            }
            for (; i < buf.length - 2 && i < end; i += 3) {
                int metaIndex = i + 2;
                long meta = buf[metaIndex];
                if (((int) (meta >> 25) & 0x1ffffff) == parent) {
                    long first = buf[i];
                    int secondIndex = i + 1;
                    long second = buf[secondIndex];
                    // dx shifts the high coordinate of each pair and dy the low one, e.g. (10, 20)
                    // with dx 5 and dy -3 becomes (15, 17).
                    buf[i] = (int) first + dy & 0xffffffffL | (long) ((int) (first >> 32) + dx) << 32;
                    buf[secondIndex] = (int) second + dy & 0xffffffffL | (long) ((int) (second >> 32) + dx) << 32;
                    // Copies bit 63 into bit 60 without clearing bit 60.
                    buf[metaIndex] = (meta >> 63 & 1L) << 60 | meta;
                    // Entries with children are pushed so their subtree is moved too
                    if (((int) (meta >> 50) & 0x3ff) > 0) {
                        // The pushed item keeps this entry's id in bits 0-24 and its span and flag
                        // bits in bits 50-63, and starts its scan at the next entry.
                        stack[stackSize] = 0xFFFC000001FFFFFFL & meta | (long) (i + 3 & 0x1ffffff) << 25;
                        stackSize++;
                    }
                }
            }
        }
    }

    /**
     * Only the low 25 bits of packedKey are compared with entry ids; the first match receives
     * left, top, right and bottom and ends the search, and with no match the listener is never
     * called.
     */
    public void dispatchHit(int packedKey, Function4 listener) {
        int key = packedKey & 33554431;
        long[] packed = (long[]) this.packed;
        int size = this.size;
        for (int i = 0; i < packed.length - 2 && i < size; i += 3) {
            if (((int) packed[i + 2] & 33554431) == key) {
                long first = packed[i];
                long second = packed[i + 1];
                listener.invoke((int) (first >> 32), (int) first, (int) (second >> 32), (int) second);
                return;
            }
        }
    }
}
