/*
 * Checks that IndexedLinkedMap keeps entries in insertion order for iteration, toString, equals
 * and hashCode, and that an iterator taken before removals still walks only the entries that
 * remain.
 */
package app.linkedmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Iterator;
import java.util.Map;
import org.junit.Test;

public class LinkedMapTest {

    /**
     * Builds a map in argument order, each key mapped to its upper-case form.
     */
    private static IndexedLinkedMap of(String... keys) {
        IndexedLinkedMap map = new IndexedLinkedMap();
        for (String key : keys) {
            map.put(key, key.toUpperCase());
        }
        return map;
    }

    @Test
    public void keepsInsertionOrderAndItsIteratorsSurviveRemovals() {
        IndexedLinkedMap map = of("a", "b", "c", "d");
        assertEquals("A", map.put("a", "other"));
        assertEquals("[a=A, b=B, c=C, d=D]", map.toString());

        // The iterator is taken before b and d are removed.
        Iterator it = map.iterator();
        assertEquals("a", ((Map.Entry) it.next()).getKey());
        map.remove("b");
        map.remove("d");
        // Removed entries are skipped: after a comes c, and d's removal leaves nothing after it.
        assertEquals("c", ((Map.Entry) it.next()).getKey());
        assertFalse(it.hasNext());

        assertNull(map.remove("b"));
        // size is read as a field, not through a method.
        assertEquals(2, map.size);
        assertEquals(of("a", "c"), map);
        assertEquals(of("a", "c").hashCode(), map.hashCode());
        // Equality depends on order: the same entries inserted as c then a are not equal.
        assertNotEquals(of("c", "a"), map);
        assertEquals("[a=A, c=C]", map.toString());
    }
}
