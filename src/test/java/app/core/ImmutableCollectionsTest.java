/*
 * Checks the library's own immutable collections against the Java collection contracts.
 * RegularList and its sublists must equal and hash like any List, bound every index by the
 * sublist's own size, and reject every change. An ImmutableSet that supplies only iterator and
 * size must equal any Set of the same elements. MultimapView must show a map's values in the map's
 * order and remove entries from that map.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ImmutableCollectionsTest {
    /**
     * Arrays.asList gives the reference List whose equals and hashCode the immutable list must
     * match.
     */
    private static final List<String> ABCDE = Arrays.asList("a", "b", "c", "d", "e");
    // ImmutableList is initialised before the array list it names, as in Guava
    private static final ImmutableListIterator SHARED_EMPTY = ImmutableList.EMPTY;

    @Test
    public void immutableListAndItsSubListsBehaveAsListsWithinTheirBounds() {
        ImmutableList list = new RegularList(ABCDE.toArray());
        assertEquals(list, ABCDE);
        assertEquals(list, new LinkedList<>(ABCDE));
        // The List contract fixes hashCode from the elements in order, so equal lists of any class
        // hash alike.
        assertEquals(ABCDE.hashCode(), list.hashCode());

        ImmutableList sub = list.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertEquals(Arrays.asList("c", "d"), sub.subList(1, 3));
        // A sublist over the whole range returns the list itself rather than a new view.
        assertSame(list, list.subList(0, 5));
        // Any empty range, whatever its offset, gives the one shared empty list.
        assertSame(RegularList.EMPTY, sub.subList(2, 2));
        // The empty list's iterator at position 0 is the shared ImmutableList.EMPTY instance.
        assertSame(SHARED_EMPTY, RegularList.EMPTY.listIterator(0));
        // Indices are relative to the sublist: "d" is at 3 in the list but at 2 in sub.
        assertEquals(2, sub.lastIndexOf("d"));
        assertEquals(-1, sub.indexOf("a"));
        // Position 3 equals sub's size, so the iterator starts past the last element and
        // previous() returns "d".
        assertEquals("d", sub.listIterator(3).previous());
        Object[] into = new Object[5];
        // The three elements land at into[2..4] and the returned 5 is the index after the last one
        // written (2 + 3).
        assertEquals(5, sub.copyInto(2, into));
        assertEquals(Arrays.asList(null, null, "b", "c", "d"), Arrays.asList(into));

        // Sub has size 3, so index 3 fails even though the backing list has an element there.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 6));
        // A position one past the size, 4 here, fails, while a position equal to the size is
        // accepted, as the call with 3 above shows.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.listIterator(4));
        assertThrows(UnsupportedOperationException.class, () -> list.add("f"));
        assertThrows(UnsupportedOperationException.class, () -> sub.set(0, "z"));
        Iterator it = list.iterator();
        it.next();
        // The iterator can't remove either, even after next() has returned an element.
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void immutableSetEqualsEverySetOfTheSameElements() {
        ImmutableList elements = new RegularList(new Object[] {"x", "y", "z"});
        // Only iterator and size are supplied; equals and hashCode come from ImmutableSet itself.
        ImmutableSet set = new ImmutableSet() {
            @Override
            public Iterator iterator() {
                return elements.iterator();
            }

            @Override
            public int size() {
                return elements.size();
            }
        };
        HashSet<String> same = new HashSet<>(Arrays.asList("z", "y", "x"));
        // Equality ignores order: the HashSet holds the same elements, listed in reverse.
        assertEquals(set, same);
        // The Set contract makes hashCode the sum of the element hashes, so order can't change it.
        assertEquals(same.hashCode(), set.hashCode());
        assertNotEquals(set, new HashSet<>(Arrays.asList("x", "y")));
        // A List holding the same elements is not a Set, so it is not equal.
        assertNotEquals(set, Arrays.asList("x", "y", "z"));
        assertThrows(UnsupportedOperationException.class, () -> set.add("w"));
    }

    @Test
    public void multimapViewShowsAndEditsTheValuesOfItsMap() {
        // LinkedHashMap iterates in insertion order, which lets the test check the order of the
        // values.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1");
        map.put("b", "2");
        map.put("c", "1");
        map.put("d", "3");
        MultimapView values = new MultimapView(map);
        // Duplicates stay: "1" appears twice because two keys map to it.
        assertEquals(Arrays.asList("1", "2", "1", "3"), new ArrayList<Object>(values));
        assertTrue(values.contains("3"));

        // Only the first entry holding "1" (key a) goes; c keeps its "1".
        assertTrue(values.remove("1"));
        assertEquals(Arrays.asList("b", "c", "d"), new ArrayList<>(map.keySet()));
        assertTrue(values.removeAll(Collections.singleton("3")));
        // Drops b=2, the only value left that is not "1", leaving c=1.
        assertTrue(values.retainAll(Collections.singleton("1")));
        assertEquals(Collections.singletonMap("c", "1"), map);
        // Clearing the view empties the backing map too.
        values.clear();
        assertTrue(map.isEmpty() && values.isEmpty());
    }
}
