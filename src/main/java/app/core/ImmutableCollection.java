/*
 * A base over AbstractCollection. copyInto fills a caller's array by iteration, and internalArray
 * reports no backing array. startIndex and totalSize throw until a subclass overrides them.
 */
package app.core;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections here: they change through nothing (AbstractCollection's add
 * and an iterator without remove throw), and a list may expose the array that backs it
 * (internalArray, from startIndex up to totalSize).
 */
public abstract class ImmutableCollection extends AbstractCollection {
    /** Copies the elements into array from index offset on and returns the next free index. */
    public int copyInto(int offset, Object[] array) {
        // Nothing checks the array's length. Three elements copied at offset 2 fill indexes 2 to 4
        // and return 5, and an array that is too small throws ArrayIndexOutOfBoundsException.
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }

    /** The array behind this collection, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int totalSize() {
        throw new UnsupportedOperationException();
    }
}
