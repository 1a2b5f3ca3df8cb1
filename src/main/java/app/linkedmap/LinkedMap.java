/*
 * Keeps key/value nodes in a doubly linked list with head, tail and a size counter, and hands out
 * entry iterators over it from head to tail. Each iterator created is registered in a weak-keyed
 * map. remove passes the removed node to every registered listener before unlinking it. equals
 * compares entries pairwise in list order, while hashCode just sums the entry hashes.
 */
package app.linkedmap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    /*
     * Head and tail are not set as final because operations take place within
     */
    public Node head;
    public Node tail;

    /*
     * iterators are stored as keys so that they are updated when removal occurs
     */

    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;


    /**
     * Walks the list from head and returns null when no node's key equals the argument. remove
     * calls whatever override is in place.
     */
    public Node findNode(final Object key) {
        Node node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    @Override
    public final boolean equals(final Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof LinkedMap)) {
            return false;
        }
        LinkedMap linkedMap = (LinkedMap)that;
        if (this.size != linkedMap.size) {
            return false;
        }
        Iterator iterator = this.iterator();
        Iterator otherIterator = linkedMap.iterator();
        while (iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object item = otherIterator.next();
            if (entry == null && item != null) {
                return false;
            }
            if (entry != null && !entry.equals(item)) {
                return false;
            }
        }
        if (iterator.hasNext() || otherIterator.hasNext()) {
            return false;
        }
        return true;
    }

    public Object remove(final Object key) {
        Node node = this.findNode(key);
        if (node == null) {
            return null;
        }
        --this.size;
        WeakHashMap iterators = this.iterators;
        if (!iterators.isEmpty()) {
            // Registry keys are cast to RemovalListener, and each one is called while the node's
            // prev and next links still point at its neighbours.
            for (RemovalListener listener : (Set<RemovalListener>) iterators.keySet()) {
                listener.onRemoval(node);
            }
        }
        // For example, removing B from A<->B<->C sets A.next to C and C.prev to A. Removing the
        // only node sets both head and tail to null.
        Node prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        }
        else {
            this.head = node.next;
        }
        Node next = node.next;
        if (next != null) {
            next.prev = prev;
        }
        else {
            this.tail = prev;
        }
        node.next = (node.prev = null);
        return node.value;
    }

    @Override
    public final int hashCode() {
        // Summing ignores order, so equal maps always hash alike. Two maps with the same entries
        // in a different order also hash alike, even though equals calls them unequal.
        Iterator iterator = this.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            hash += ((Map.Entry)iterator.next()).hashCode();
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        // The weak key lets an iterator leave the registry once nothing else refers to it. equals,
        // hashCode and toString each register an iterator this way.
        EntryIterator entryIterator = new EntryIterator(this.head, this.tail, 0);
        WeakHashMap iterators = this.iterators;
        iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            sb.append(((Map.Entry)iterator.next()).toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
