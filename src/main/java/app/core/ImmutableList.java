/*
 * Read-only base for random-access lists. The index-based mutators here throw
 * UnsupportedOperationException, while searching, equality, hashing and copying are built only on
 * the subclass's size() and get(index). Iteration goes through ImmutableListIterator, with one
 * shared EMPTY iterator for every empty list. subList returns this, the shared RegularList.EMPTY,
 * or an ImmutableSubList view over this list.
 */
package app.core;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator over the empty RegularList at position 0, returned for each empty list so
     * that no new iterator is allocated.
     */
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularList.EMPTY, 0);

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(int offset, Object[] array) {
        // Writes size elements starting at array[offset] and returns the next free index. With offset = 2
        // and 3 elements, slots 2 to 4 are filled and 5 is returned. The caller must supply enough
        // room.
        int size = size();
        for (int index = 0; index < size; index++) {
            array[offset + index] = get(index);
        }
        return offset + size;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            // Sizes must match first. A RandomAccess list is then compared by index, and any other
            // List by walking both iterators, with Objects.equal so that null matches only null.
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator iterator = iterator();
                Iterator otherIterator = list.iterator();
                while (iterator.hasNext()) {
                    if (!otherIterator.hasNext() || !Objects.equal(iterator.next(), otherIterator.next())) {
                        return false;
                    }
                }
                return !otherIterator.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Same 31-based formula as List.hashCode, so equal lists of other types hash alike.
            // For [1, 2]: 1*31+1 = 32, then 32*31+2 = 994. Each element's hashCode is called, so
            // elements must be non-null.
            hash = this.get(index).hashCode() + (hash * 31);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // null is never searched for and gives -1, here and in lastIndexOf alike.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            if (element.equals(this.get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (element.equals(this.get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size(). With size
        // 5, subList(0, 5) returns this, subList(2, 2) the empty list, and subList(1, 3) a view
        // with offset 1 and length 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // index may equal the size, which places the cursor after the last element.
        if (index < 0 || index > size) {
            Preconditions.checkPositionIndex(index, size, "index");
        }
        return isEmpty() ? EMPTY : new ImmutableListIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
