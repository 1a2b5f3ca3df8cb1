/*
 * Returns the nodes themselves as entries, end included. Before a node is unlinked, onRemoval
 * moves the cursor and end off it.
 */
package app.linkedmap;

import java.util.Iterator;

/**
 * Walks the nodes from start to end (kind 0: forward through next, else backward through prev)
 * and stays valid while nodes are removed.
 */
public class EntryIterator implements Iterator, RemovalListener {
    public Node nextNode;
    public Node end;
    public final int kind;

    public EntryIterator(Node start, Node end, int kind) {
        this.nextNode = start;
        this.end = end;
        this.kind = kind;
    }

    /**
     * forward means toward end: next for kind 0, prev otherwise.
     */
    private Node step(Node node, boolean forward) {
        return forward == (kind == 0) ? node.next : node.prev;
    }

    private Node after(Node node) {
        return node == end || end == null ? null : step(node, true);
    }

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Object next() {
        Node result = nextNode;
        nextNode = after(nextNode);
        return result;
    }

    @Override
    public void onRemoval(Node node) {
        // end retreats before nextNode advances, so after() tests against the new end. With A-B-C,
        // end C and nextNode B, removing B gives nextNode C, and removing C instead makes end B.
        if (end == node && nextNode == node) {
            end = null;
            nextNode = null;
        }
        if (end == node) {
            end = step(end, false);
        }
        if (nextNode == node) {
            nextNode = after(nextNode);
        }
    }
}
