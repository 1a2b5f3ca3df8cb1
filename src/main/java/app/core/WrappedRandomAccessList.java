/*
 * Adds only the RandomAccess marker, so callers can choose indexed loops; every operation comes
 * from WrappedList.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * A WrappedList over a list with fast access by index.
 */
public class WrappedRandomAccessList extends WrappedList implements RandomAccess {
    public WrappedRandomAccessList(MapBasedMultimap multimap, Object key, List list, WrappedCollection ancestor) {
        super(multimap, key, list, ancestor);
    }
}
