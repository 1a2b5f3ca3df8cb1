/*
 * Keeps one key's values and the multimap's bookkeeping in step. Each change made through the view
 * updates the wrapped collection and the multimap's totalSize. It puts the key in the map when the
 * key gains its first value and removes the key when it empties. remove and clear come from
 * AbstractCollection, which removes through iterator(), so WrappedListIterator.remove does their
 * bookkeeping.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * The values of one key of a MapBasedMultimap as a collection that keeps the multimap's map and
 * total in step; a view of part of it (a sub-list) points at the outermost wrapper as ancestor.
 */
public class WrappedCollection extends AbstractCollection {
    public final MapBasedMultimap multimap;
    public final Object key;
    /**
     * Not final because refreshIfEmpty swaps in the collection the map currently holds for the
     * key.
     */
    public Collection delegate;
    /**
     * Null for the outermost wrapper. A sub-view sends every map update to it, since the outermost
     * delegate is the collection stored in the map.
     */
    public final WrappedCollection ancestor;

    public WrappedCollection(MapBasedMultimap multimap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    /** Once the key's values were emptied and the map got a new collection for it, uses that one. */
    public void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
        } else if (delegate.isEmpty()) {
            Collection current = (Collection) multimap.map.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    /** Puts the key's collection into the map when it gets its first value. */
    public void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            multimap.map.put(key, delegate);
        }
    }

    /** Takes the key out of the map when its last value is gone. */
    public void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            multimap.map.remove(key);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }

    @Override
    public boolean add(Object value) {
        refreshIfEmpty();
        // Read before adding so that the key is put in the map on the first value only. Adding to
        // an empty key raises totalSize, say from 0 to 1, and puts the key; later adds only raise
        // the total.
        boolean wasEmpty = delegate.isEmpty();
        boolean added = delegate.add(value);
        if (added) {
            multimap.totalSize++;
            if (wasEmpty) {
                addToMap();
            }
        }
        return added;
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this, delegate.iterator());
    }
}
