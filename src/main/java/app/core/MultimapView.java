/*
 * A single AbstractCollection that serves as one of three views, chosen by kind: multimap entries,
 * CompactMap values, or plain Map values. Every operation switches on kind and casts source, and
 * mutations write through to the backing object. For kind 2, bulk and single removals retry key by
 * key when the inherited iterator-based removal throws UnsupportedOperationException. Branches
 * that call super rely on AbstractCollection, which works through iterator() and size().
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import com.google.common.base.Objects;
import com.google.common.collect.Iterators;
import com.google.common.collect.Multimap;

/**
 * Collection view whose source depends on {@code kind}: 0 = entries of a multimap,
 * 1 = values of a compact map, 2 = values of a plain map.
 */
public class MultimapView extends AbstractCollection {
    /**
     * Fixed at construction; it selects the cast applied to source in every method, so a source of
     * the wrong type throws ClassCastException.
     */
    public final int kind;
    public final Object source;

    public MultimapView(CompactMap map) {
        this.kind = 1;
        this.source = map;
    }

    public MultimapView(Map map) {
        this.kind = 2;
        this.source = map;
    }

    /**
     * Only valid for kind 0, where source is a Multimap.
     */
    public final void clearEntries() {
        ((Multimap) this.source).clear();
    }

    @Override
    public final void clear() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                clearEntries();
                return;
            case 1:
                ((CompactMap) source).clear();
                return;
            // Any kind other than 0 or 1 is handled as a plain Map.
            default:
                ((Map) source).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object object) {
        // Kind 1 falls to AbstractCollection's linear scan over iterator(); kind 2 delegates to
        // containsValue.
        switch (this.kind) {
            case 0:
                return containsEntry(object);
            case 2:
                return ((Map) this.source).containsValue(object);
            default:
                return super.contains(object);
        }
    }

    public final boolean containsEntry(Object object) {
        boolean found = false;
        // A non-entry argument yields false. The lookup goes through asMap, so an absent key gives
        // null instead of an empty collection, and the null check covers it.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Multimap multimap = (Multimap) this.source;
            Object key = entry.getKey();
            Object value = entry.getValue();
            Collection collection = (Collection) multimap.asMap().get(key);
            if (collection != null && collection.contains(value)) {
                found = true;
            }
        }
        return found;
    }

    public final boolean removeEntry(Object object) {
        boolean removed = false;
        // Collection.remove drops one matching value, so a duplicate value under the same key
        // survives one call.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Multimap multimap = (Multimap) this.source;
            Object key = entry.getKey();
            Object value = entry.getValue();
            Collection collection = (Collection) multimap.asMap().get(key);
            if (collection != null && collection.remove(value)) {
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public final boolean isEmpty() {
        // Kinds 0 and 1 use super.isEmpty, which tests size() == 0.
        switch (this.kind) {
            case 2:
                return ((Map) this.source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((Multimap) source).entries().iterator();
            case 1:
                CompactMap compactMap = (CompactMap) source;
                // When the CompactMap has a delegate map, its values are iterated directly;
                // otherwise the CompactMap's own values view is used.
                Map delegate = compactMap.delegateOrNull();
                return delegate != null ? delegate.values().iterator() : compactMap.values().iterator();
            default:
                // Maps each entry to its value lazily; Iterators.transform forwards remove, so
                // removing through this iterator removes the whole entry.
                return Iterators.transform(((Map) source).entrySet().iterator(), entry -> ((Map.Entry) entry).getValue());
        }
    }

    /**
     * Counts key-value pairs across all keys, not distinct keys.
     */
    public final int totalSize() {
        return ((Multimap) this.source).size();
    }

    @Override
    public final boolean remove(Object object) {
        switch (this.kind) {
            case 0:
                return removeEntry(object);
            case 2:
                boolean value;
                try {
                    // AbstractCollection.remove goes through iterator().remove(). If the map's
                    // iterator rejects that, the catch removes the first value that is equal or
                    // both null, by its key, so with {a=1, b=1} only one entry goes.
                    value = super.remove(object);
                } catch (UnsupportedOperationException e) {
                    // Fall back to removing the first entry whose value matches.
                    Map map = (Map) this.source;
                    Iterator iterator = map.entrySet().iterator();
                    Map.Entry next;
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        next = (Map.Entry) iterator.next();
                    } while (!Objects.equal(object, next.getValue()));
                    map.remove(next.getKey());
                    value = true;
                }
                return value;
            default:
                return super.remove(object);
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2:
                // Throws NullPointerException for a null argument before any work starts.
                collection.getClass();
                boolean changed;
                try {
                    changed = super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Collects the keys whose values appear in collection and then removes them by
                    // key, so every matching entry goes. With {a=1, b=2, c=1} and [1], a and c are
                    // removed.
                    HashSet keys = new HashSet();
                    Map map = (Map) this.source;
                    for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(next.getValue())) {
                            keys.add(next.getKey());
                        }
                    }
                    changed = map.keySet().removeAll(keys);
                }
                return changed;
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2:
                collection.getClass();
                boolean changed;
                try {
                    changed = super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keeps exactly the keys whose values appear in collection: {a=1, b=2} with
                    // [2] keeps only b, and an empty collection empties the map.
                    HashSet keys = new HashSet();
                    Map map = (Map) this.source;
                    for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(next.getValue())) {
                            keys.add(next.getKey());
                        }
                    }
                    changed = map.keySet().retainAll(keys);
                }
                return changed;
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return totalSize();
            case 1:
                return ((CompactMap) source).size();
            default:
                return ((Map) source).size();
        }
    }
}
