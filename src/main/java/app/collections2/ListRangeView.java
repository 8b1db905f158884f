package app.collections2;

import i0.c_2;

import java.util.List;

import t3.d_2;

/**
 * A view of source indices [offset, offset + size). E.g. from 2 to 5 gives size 3, and get(0)
 * reads source index 2.
 */
public final class ListRangeView extends d_2 {
    public final int offset;
    public final c_2 source;

    public final int size;

    public ListRangeView(c_2 source, int from, int to) {
        super(0);
        this.source = source;
        this.offset = from;
        a.a_2.r(from, to, source.a());
        this.size = to - from;
    }

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        a.a_2.p(index, this.size);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int from, int to) {
        a.a_2.r(from, to, this.size);
        int start = this.offset;
        return new ListRangeView(this.source, from + start, start + to);
    }
}
