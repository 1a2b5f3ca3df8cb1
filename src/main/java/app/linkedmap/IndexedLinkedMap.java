/*
 * Adds a HashMap from key to node on top of LinkedMap so that lookups skip the list walk. put
 * appends new keys at the tail, and the index is updated on every put and remove.
 */
package app.linkedmap;

import java.util.HashMap;

public final class IndexedLinkedMap extends LinkedMap{
    /*
     * index stores the nodes to ensure quick retrieval
     */
    public final HashMap index = new HashMap();


    @Override
    public Node findNode(final Object key) {
        return (Node)this.index.get(key);
    }

    @Override
    public Object remove(final Object key) {
        // super.remove finds the node through this class's findNode, so the key has to stay in the
        // index until that call returns.
        Object removed = super.remove(key);
        this.index.remove(key);
        return removed;
    }

    public Object put(final Object key, final Object value) {
        Node node = this.findNode(key);
        // An existing key keeps its old value, and that value is returned unchanged.
        if (node != null) {
            return node.value;
        }
        node = new Node(key, value);
        ++this.size;
        Node last = this.tail;
        if (last == null) {
            this.head = node;
            this.tail = node;
        }
        else {
            last.next = node;
            node.prev = last;
            this.tail = node;
        }
        this.index.put(key, node);
        return null;
    }


}
