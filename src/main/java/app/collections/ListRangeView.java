/*
 * Presents a contiguous slice of an immutable list without copying it, mapping each view index to
 * a source index by a fixed offset. The constructor checks the range against the source size, and
 * sub-slicing builds a new view on the same source rather than wrapping this one.
 */
package app.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;

import java.util.List;

import kotlin.collections.AbstractList;

/**
 * A view of source indices [offset, offset + size). E.g. from 2 to 5 gives size 3, and get(0)
 * reads source index 2.
 */
public final class ListRangeView extends AbstractList {
    public final int offset;
    public final ImmutableList source;

    public final int size;

    public ListRangeView(ImmutableList source, int from, int to) {
        super();
        this.source = source;
        this.offset = from;
        // The range is checked against the source size before size is computed from it.
        ListImplementation.checkRangeIndexes$runtime(from, to, source.size());
        this.size = to - from;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        ListImplementation.checkElementIndex$runtime(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int from, int to) {
        ListImplementation.checkRangeIndexes$runtime(from, to, this.size);
        int start = this.offset;
        // Bounds are shifted by offset onto the source, so views never chain; e.g. offset 2 with
        // subList(1, 3) covers source indices 3 to 5.
        return new ListRangeView(this.source, from + start, start + to);
    }
}
