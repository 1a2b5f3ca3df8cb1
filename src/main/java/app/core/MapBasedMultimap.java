/*
 * Holds the key-to-collection map, fixed at construction, and a public mutable totalSize that
 * starts at 0.
 */
package app.core;

import java.util.Map;

/**
 * A multimap kept as a map from each key to the collection of its values; totalSize counts the
 * values of all keys. WrappedCollection and WrappedList are its per-key views.
 */
public class MapBasedMultimap {
    public final Map map;
    public int totalSize;

    public MapBasedMultimap(Map map) {
        this.map = map;
    }
}
