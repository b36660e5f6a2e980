/*
 * Read-only view of a window of a parent list. Indices are shifted by offset and bounded by
 * length, and the view shares the parent's backing array rather than copying it.
 */
package obfuscated;

final class ImmutableSubList extends ReadOnlyList {
    public final transient int length;

    final ReadOnlyList parent;
    public final transient int offset;

    public ImmutableSubList(ReadOnlyList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // Index i maps to parent index i + offset. With offset 2 and length 3, get(0) reads parent
        // index 2 and get(2) reads parent index 4.
        return this.parent.get(i + this.offset);
    }

    @Override
    public final ReadOnlyList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        ReadOnlyList list = this.parent;
        int start = this.offset;
        // Asks the parent directly with shifted bounds, so views do not stack on each other. With
        // offset 2, subList(1, 3) asks the parent for 3 to 5.
        return list.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        // Positions in the backing array add this offset to the parent's own start.
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }
}
