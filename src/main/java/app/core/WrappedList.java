package app.core;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view over the values stored under one key of a MapBasedMultimap; every size-changing call
 * keeps root.totalSize in step with the delegate.
 */
public class WrappedList extends WrappedCollection implements List {
    public final MapBasedMultimap root;

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int n) {
        refreshIfEmpty();
        return new WrappedListIterator(this, n);
    }

    public WrappedList(MapBasedMultimap multimap, Object key, List list, WrappedCollection ancestor) {
        super(multimap, key, list, ancestor);
        this.root = multimap;
    }

    @Override
    public final void add(int n, Object object) {
        this.refreshIfEmpty();
        // Emptiness is read before inserting, because the list must be registered through addToMap
        // only when this insert gives it its first element.
        boolean bl = this.delegate.isEmpty();
        ((List)this.delegate).add(n, object);
        this.root.totalSize = this.root.totalSize + 1;
        boolean bl2 = bl;
        if (bl2) {
            this.addToMap();
        }
    }

    @Override
    public final boolean addAll(int n, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int n2 = this.size();
        boolean bl = ((List)this.delegate).addAll(n, collection);
        if (bl) {
            // The count added comes from the size difference, e.g. size 3 before and 5 after adds
            // 2 to the multimap total.
            int added = this.delegate.size() - n2;
            this.root.totalSize += added;
            // A list that was empty before this call is registered through addToMap.
            if (n2 == 0) {
                this.addToMap();
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public final Object get(int n) {
        this.refreshIfEmpty();
        return ((List)this.delegate).get(n);
    }

    @Override
    public final int indexOf(Object object) {
        this.refreshIfEmpty();
        return ((List)this.delegate).indexOf(object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        this.refreshIfEmpty();
        return ((List)this.delegate).lastIndexOf(object);
    }

    @Override
    public final Object remove(int n) {
        this.refreshIfEmpty();
        Object object = ((List)this.delegate).remove(n);
        this.root.totalSize = this.root.totalSize - 1;
        this.removeIfEmpty();
        return object;
    }

    @Override
    public final Object set(int n, Object object) {
        this.refreshIfEmpty();
        return ((List)this.delegate).set(n, object);
    }

    @Override
    public final List subList(int n, int n2) {
        this.refreshIfEmpty();
        List list = ((List)this.delegate).subList(n, n2);
        // Nested sublists all point at the outermost wrapper as ancestor, never at an intermediate
        // sublist.
        WrappedCollection ancestor = this.ancestor == null ? this : this.ancestor;
        MapBasedMultimap multimap = this.root;
        Object key = this.key;
        return list instanceof RandomAccess ? new WrappedRandomAccessList(multimap, key, list, ancestor) : new WrappedList(multimap, key, list, ancestor);
    }
}
