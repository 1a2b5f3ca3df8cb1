package app.core;

public final class ImmutableListIterator extends IndexedIterator {
    public final ImmutableList list;

    /**
     * The size is read once here; an ImmutableList rejects every change, so it stays valid.
     */
    public ImmutableListIterator(ImmutableList immutableList, int i) {
        super(immutableList.size(), i);
        this.list = immutableList;
    }

    @Override
    public final Object get(int i) {
        return this.list.get(i);
    }
}
