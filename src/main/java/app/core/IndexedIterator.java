/*
 * One cursor, position, runs from 0 to size. next reads get(position) and then advances; previous
 * steps back and then reads, so next followed by previous returns the same element. Subclasses
 * supply only get, and Guava's UnmodifiableListIterator makes set, add and remove throw.
 */
package app.core;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;
import java.util.NoSuchElementException;

/**
 * A list iterator over the indexes 0 to size - 1 that reads each element through get(index).
 */
public abstract class IndexedIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedIterator(int size, int position) {
        // The start may equal size, which places the iterator after the last element; with size 3,
        // positions 0 to 3 pass and 4 throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
