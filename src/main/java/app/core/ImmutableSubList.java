/*
 * Read-only window of length elements starting at offset within a source ImmutableList. Element
 * reads, start and end indexes, and the backing array are all taken from the source.
 */
package app.core;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList source;
    public final transient int offset;

    public ImmutableSubList(ImmutableList source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // With offset 2 and length 3, get(0) reads source.get(2), while get(3) throws
        // IndexOutOfBoundsException before the source is touched.
        Preconditions.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final int startIndex() {
        return this.source.startIndex() + this.offset;
    }

    @Override
    public final int totalSize() {
        return this.source.startIndex() + this.offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Bounds are checked against this view and then shifted by offset, so the source builds
        // the new list from its own indexes rather than from this view.
        return this.source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
