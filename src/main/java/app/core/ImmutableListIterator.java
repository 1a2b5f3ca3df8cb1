/*
 * Feeds an IndexedIterator the list's size and start position, and answers each indexed read with
 * list.get.
 */
package app.core;

public final class ImmutableListIterator extends IndexedIterator {
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList list, int position) {
        super(list.size(), position);
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return this.list.get(index);
    }
}
