/*
 * Stores the given array itself, so internalArray exposes that same array, with startIndex 0 and
 * totalSize equal to its length. get checks the index with Guava before reading.
 */
package app.core;

import com.google.common.base.Preconditions;

/**
 * An ImmutableList held in an array; EMPTY is the shared empty list. ImmutableList's empty iterator
 * reads EMPTY, so ImmutableList is initialised before this class is first used.
 */
public final class RegularList extends ImmutableList {
    public static final RegularList EMPTY = new RegularList(new Object[0]);
    public final transient Object[] array;

    public RegularList(Object[] array) {
        this.array = array;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to length - 1 throws IndexOutOfBoundsException; on EMPTY, every index
        // does.
        Preconditions.checkElementIndex(index, array.length);
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }

    @Override
    public Object[] internalArray() {
        return array;
    }

    @Override
    public int startIndex() {
        return 0;
    }

    @Override
    public int totalSize() {
        return array.length;
    }
}
