/*
 * Passes each call to the wrapped iterator. remove and add then adjust the multimap's totalSize
 * and, through the owner, the key's entry in the map. The list methods cast the wrapped iterator
 * to ListIterator, which the two WrappedList constructors obtain from the list.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Iterates the values of a WrappedCollection (list operations only over a WrappedList) and keeps
 * the multimap's map and total in step with each add and remove.
 */
public class WrappedListIterator implements ListIterator {
    public final WrappedCollection owner;
    public final Iterator delegate;

    public WrappedListIterator(WrappedList list) {
        this(list, ((List) list.delegate).listIterator());
    }

    /**
     * index is the position the cursor starts before, from 0 to the list's size.
     */
    public WrappedListIterator(WrappedList list, int index) {
        this(list, ((List) list.delegate).listIterator(index));
    }

    public WrappedListIterator(WrappedCollection owner, Iterator delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        // The wrapped remove runs first, so if it throws, the total and the map are untouched.
        // Taking the key's last value drops the key from the map.
        delegate.remove();
        owner.multimap.totalSize--;
        owner.removeIfEmpty();
    }

    @Override
    public boolean hasPrevious() {
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public Object previous() {
        return ((ListIterator) delegate).previous();
    }

    @Override
    public int nextIndex() {
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public int previousIndex() {
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public void set(Object value) {
        ((ListIterator) delegate).set(value);
    }

    @Override
    public void add(Object value) {
        // Read before the insert, after which the owner is not empty. A ListIterator add inserts
        // on every successful call, so the total rises each time.
        boolean wasEmpty = owner.isEmpty();
        ((ListIterator) delegate).add(value);
        owner.multimap.totalSize++;
        if (wasEmpty) {
            owner.addToMap();
        }
    }
}
