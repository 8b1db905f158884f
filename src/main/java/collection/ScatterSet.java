package collection;

import androidx.collection.LongSetKt;
import androidx.collection.ScatterMapKt;
import androidx.collection.internal.RuntimeHelpersKt;
import kotlin.collections.ArraysKt;

/**
 * Open-addressing hash set of long values. Each slot has one metadata byte, stored eight to a long,
 * and the table is probed a group of eight slots at a time.
 */
public final class ScatterSet {

    public int elementCount = 0;

    public long[] metadata = ScatterMapKt.EmptyGroup;

    public int capacity = 0;

    public int growthLeftCount = 0;

    public long[] elements = LongSetKt.getEmptyLongArray();

    /**
     * @param initialCapacity Initial number of entries to hold
     * before the container needs to expand. Must not be negative.
     */
    public ScatterSet(int initialCapacity) {
        if (initialCapacity < 0) {
            RuntimeHelpersKt.throwIllegalArgumentException("Capacity must be a positive value.");
            throw null;
        } else {
            int initialCapacity2 = ScatterMapKt.unloadedCapacity(initialCapacity);
            initializeStorage(initialCapacity2);
        }
    }

    /**
     * Checks if the value exists in the set.
     * @param value the value to seek in the set.
     * @return {@code true} if the value exists in the set, {@code false} otherwise.
     */
    public final boolean contains(long value) {
        // Scramble the hash; the upper bits pick the start of the probe, the low 7 bits are the tag.
        int i = Long.hashCode(value) * -862048943;
        // Multiplying by an odd constant and XORing the low half into the upper bits spreads keys
        // that differ in only a few bits.
        int hash = i ^ i << 16;
        int hash1 = hash >>> 7;
        int hash3 = hash & 0x7f;
        long[] metadata = this.metadata;
        int iter = 0;
        int capacity = this.capacity;

        // capacity is used as a mask, so it must be one less than a power of two; slot indices
        // wrap from capacity back to 0.
        int group3 = hash1 & capacity;
        while (true) {
            int gi = group3 >> 3;
            int count = (group3 & 7) << 3;
            // Reads the eight metadata bytes that start at slot group3, spanning two longs.
            // (-count) >> 63 zeroes the second part when count is 0, because Java masks a shift of
            // 64 to 0. For example, group3 = 10 takes bytes 2 to 7 of metadata[1] and bytes 0 to 1
            // of metadata[2].
            long curGroup = (metadata[gi] >>> count) | (metadata[gi + 1] << (64 - count) & (-count) >> 63);

            // XOR turns each byte equal to the tag into zero, and the subtract-and-mask test then
            // flags the zero bytes. It can flag false matches, which the element comparison
            // filters out.
            long high = curGroup ^ (hash3 * 72340172838076673L);
            long sub = (high - 72340172838076673L) & (~high);

            // Each set bit is the top bit of a candidate byte; m &= m - 1 drops the lowest one.
            for (long m = sub & -9187201950435737472L; m != 0; m &= m - 1) {
                int numberOfTrailingZeros = (Long.numberOfTrailingZeros(m) >> 3) + group3 & this.capacity;

                if (this.elements[numberOfTrailingZeros] == value) {
                    return numberOfTrailingZeros >= 0;
                }
            }
            // Stops at a byte with its top bit set and bit 6 clear. Full slots (top bit clear) and
            // 255 bytes keep the probe going.
            if ((curGroup & ~curGroup << 6 & -9187201950435737472L) != 0) {
                return false;
            }
            // Steps grow by 8 each round (8, 16, 24, ...), so the probe jumps further each time.
            iter += 8;
            group3 = (group3 + iter) & capacity;
        }
    }

    /**
     * Finds the first free slot along the probe sequence that starts at the given hash.
     */
    public final int findFirstAvailableSlot(int hash1) {
        int capacity = this.capacity;
        int group_index = hash1 & capacity;
        int iter = 0;

        while (true) {
            long[] metadata = this.metadata;

            int group_index1 = group_index >> 3;
            int shift = (group_index & 7) << 3;
            long current_group = (metadata[group_index1] >>> shift) | (metadata[group_index1 + 1] << (64 - shift) & (-shift) >> 63);
            // Matches bytes with the top bit set and the lowest bit clear, so the 255 end marker
            // and full slots never match.
            long bit_mask = current_group & ~current_group << 7 & -9187201950435737472L;

            if (bit_mask != 0) {
                return (Long.numberOfTrailingZeros(bit_mask) >> 3) + group_index & capacity;
            }

            iter += 8;
            group_index = (group_index + iter) & capacity;
        }
    }

    public final void initializeStorage(int initialSlots) {
        int newCapacity = 0;
        if (initialSlots > 0) {
            newCapacity = Math.max(7, ScatterMapKt.normalizeCapacity(initialSlots));
        }
        this.capacity = newCapacity;
        long[] emptyStorage;
        if (newCapacity == 0) {
            emptyStorage = ScatterMapKt.EmptyGroup;
        } else {
            // One byte per slot plus the end marker, rounded up, with a spare long so metadata[gi
            // + 1] stays in range. For example, capacity 7 gives 2 longs and capacity 15 gives 3.
            long[] newMetadata = new long[(newCapacity + 15 & (-8)) >> 3];
            ArraysKt.fill(newMetadata, -9187201950435737472L, 0, newMetadata.length);
            emptyStorage = newMetadata;
        }
        this.metadata = emptyStorage;
        // Writes 255 into the byte at index capacity, just past the last slot.
        int lastGroupIndex = newCapacity >> 3;
        long shiftBits = (newCapacity & 7) << 3;
        long fillWithEmpty = 255L << shiftBits;
        long updatedEmpty = (emptyStorage[lastGroupIndex] & (~fillWithEmpty)) | fillWithEmpty;
        emptyStorage[lastGroupIndex] = updatedEmpty;
        // Subtracts the elements already counted, so reinitializing a non-empty set leaves less
        // room.
        this.growthLeftCount = ScatterMapKt.loadedCapacity(newCapacity) - this.elementCount;
        this.elements = new long[newCapacity];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScatterSet)) {
            return false;
        }
        ScatterSet scatterSet = (ScatterSet) other;
        if (scatterSet.elementCount != this.elementCount) {
            return false;
        }
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int length1 = metadata.length - 2;
        if (length1 >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // Skips groups in which every byte has its top bit set and its lowest bit clear,
                // meaning no slot is full.
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    // The last group holds only seven real slots.
                    int slotCount = 8 - (~(i - length1) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A byte below 128 marks a full slot. Equal counts plus every element
                        // found in the other set make the two sets equal, whatever their
                        // capacities.
                        if ((255 & group) < 128 && !scatterSet.contains(elements[(i << 3) + slot])) {
                            return false;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (i == length1) {
                    return true;
                }
                i++;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A sum of element hashes, so slot order and capacity do not change it, which keeps it
        // consistent with equals.
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int length1 = metadata.length - 2;
        if (length1 >= 0) {
            int i = 0;
            int result = 0;
            while (true) {
                long group = metadata[i];
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(i - length1) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & group) < 128) {
                            result = Long.hashCode(elements[(i << 3) + slot]) + result;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (i == length1) {
                    return result;
                }
                i++;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        // An empty set prints [].
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((CharSequence) "[");
        long[] elements = this.elements;
        long[] metadata = this.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int index = 0;
            int count = 0;
            while (true) {
                long group = metadata[index];
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(index - length) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            long element = elements[(index << 3) + slot];
                            if (count == -1) {
                                stringBuilder.append((CharSequence) "...");
                                return stringBuilder.toString();
                            }
                            if (count != 0) {
                                stringBuilder.append((CharSequence) ", ");
                            }
                            stringBuilder.append(element);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (index == length) {
                    break;
                }
                index++;
            }
        }
        stringBuilder.append((CharSequence) "]");
        String stringBuilder2 = stringBuilder.toString();
        return stringBuilder2;
    }
}
