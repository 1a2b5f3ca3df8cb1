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
     * One shared iterator is handed out for every empty list, so no new iterator is made for them.
     */
    public static final ImmutableListIterator EMPTY = new ImmutableListIterator(RegularList.EMPTY, 0);

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(int i, Object[] objArr) {
        // Writes size elements starting at objArr[i] and returns the next free index. With i = 2
        // and 3 elements, slots 2 to 4 are filled and 5 is returned. The caller must supply enough
        // room.
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Sizes already match here. Random-access lists are compared by index; other lists
                // are walked in step with iterators.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator itIterator = iterator();
                Iterator itIterator2 = list.iterator();
                while (itIterator.hasNext()) {
                    if (!itIterator2.hasNext() || !Objects.equal(itIterator.next(), itIterator2.next())) {
                        return false;
                    }
                }
                return !itIterator2.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Follows the List hash rule, starting at 1. For [a, b] the result is 31 * (31 +
            // a.hashCode()) + b.hashCode().
            i = this.get(i2).hashCode() + (i * 31);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument returns -1 without a scan, so contains(null) is always false.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(this.get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // The full range returns this, and an empty range returns the shared empty list. Any other
        // range becomes a view with no copy.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int iSize = size();
        // i may equal the size, which places the cursor after the last element.
        if (i < 0 || i > iSize) {
            Preconditions.checkPositionIndex(i, iSize, "index");
        }
        return isEmpty() ? EMPTY : new ImmutableListIterator(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
