/*
 * List view over one key's values in a MapBasedMultimap, adding index-based operations to
 * WrappedCollection. Every method except addAll calls refreshIfEmpty first. Each change in size
 * adjusts root.totalSize so the multimap's overall count stays in step, and adding to an empty
 * list calls addToMap. subList returns another wrapped list for the same key and root.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedList extends WrappedCollection implements List {
    /**
     * The multimap also passed to super, kept with this type so totalSize can be updated directly.
     */
    public final MapBasedMultimap root;

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }

    public WrappedList(MapBasedMultimap multimap, Object key, List list, WrappedCollection ancestor) {
        super(multimap, key, list, ancestor);
        this.root = multimap;
    }

    @Override
    public final void add(int index, Object element) {
        this.refreshIfEmpty();
        // Captured before the insert, because the list is non-empty afterwards; only a first
        // element triggers addToMap.
        boolean wasEmpty = this.delegate.isEmpty();
        ((List)this.delegate).add(index, element);
        this.root.totalSize = this.root.totalSize + 1;
        if (wasEmpty) {
            this.addToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        // Returning early keeps an empty insert from touching totalSize or calling addToMap.
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = this.size();
        boolean changed = ((List)this.delegate).addAll(index, collection);
        if (changed) {
            // Counts the elements actually added by the change in size: oldSize 2 plus three
            // inserted gives a delegate size of 5, so totalSize rises by 3.
            int added = this.delegate.size() - oldSize;
            this.root.totalSize += added;
            if (oldSize == 0) {
                this.addToMap();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final Object get(int index) {
        this.refreshIfEmpty();
        return ((List)this.delegate).get(index);
    }

    @Override
    public final int indexOf(Object element) {
        this.refreshIfEmpty();
        return ((List)this.delegate).indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        this.refreshIfEmpty();
        return ((List)this.delegate).lastIndexOf(element);
    }

    @Override
    public final Object remove(int index) {
        this.refreshIfEmpty();
        Object removed = ((List)this.delegate).remove(index);
        // remove(int) takes exactly one element or throws first, so subtracting one is exact;
        // removeIfEmpty runs only after the count is adjusted.
        this.root.totalSize = this.root.totalSize - 1;
        this.removeIfEmpty();
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        this.refreshIfEmpty();
        // Replaces in place, so neither the size nor totalSize changes.
        return ((List)this.delegate).set(index, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        this.refreshIfEmpty();
        List list = ((List)this.delegate).subList(fromIndex, toIndex);
        // Anchors to the outermost wrapped list, so a sublist of a sublist reuses the first
        // ancestor instead of chaining.
        WrappedCollection ancestor = this.ancestor == null ? this : this.ancestor;
        MapBasedMultimap multimap = this.root;
        Object key = this.key;
        // The RandomAccess marker carries over to the wrapper only when the underlying sublist has
        // it.
        return list instanceof RandomAccess ? new WrappedRandomAccessList(multimap, key, list, ancestor) : new WrappedList(multimap, key, list, ancestor);
    }
}
