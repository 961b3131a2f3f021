/*
 * Steps through an int progression from first toward last by step, yielding values until the
 * current one equals last; an empty progression starts with hasMore false.
 */
package app.ranges;

import app.ui.tasks.h_2;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator<Integer>, y8.a_2 {
    public boolean hasMore;
    public final int last;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // Positive steps need first <= last, others first >= last; e.g. (5, 3, 1) is empty while
        // (1, 3, 1) yields 1, 2, 3, with the final 3 clearing hasMore.
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = !this.hasMore ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Integer next() {
        return Integer.valueOf(nextInt());
    }

    public int nextInt() {
        int value = this.next;
        if (value != this.last) {
            this.next = this.step + value;
        } else {
            if (!this.hasMore) {
                h_2.b();
                return 0;
            }
            this.hasMore = false;
        }
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
