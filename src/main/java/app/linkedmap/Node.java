/*
 * Key and value are fixed; only the links change. setValue throws instead of changing the entry.
 */
package app.linkedmap;

import java.util.Map;

/**
 * One entry of a LinkedMap, linked to its neighbours in insertion order.
 */
public class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node prev;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object o) {
        // Matches another Node with equal key and value. hashCode XORs the same two hashes, so
        // equal nodes hash alike. Both methods call into key and value, which must therefore be
        // non-null.
        return o == this || o instanceof Node && key.equals(((Node) o).key) && value.equals(((Node) o).value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
