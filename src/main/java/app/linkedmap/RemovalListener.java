/*
 * EntryIterator implements it to move off a node before the node goes.
 */
package app.linkedmap;

/**
 * Told of a node just before a LinkedMap unlinks it.
 */
public interface RemovalListener {
    void onRemoval(Node node);
}
