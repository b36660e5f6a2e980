/*
 * Read-only list view over an AutofillTypeSet that covers fromIndex until toIndex without copying
 * elements. The range is checked against the source size when the view is built. Reads shift the
 * index by fromIndex, and nested subList calls map back onto the same source.
 */
package obfuscated

public interface SubListView<E> : List<E>, SubListBase<E> {
    public class SubListViewImpl<E>(
        public val source: AutofillTypeSet<E>,
        public val fromIndex: Int,
        toIndex: Int
    ) : AbstractListBase<E>(), SubListView<E> {
        public val _size: Int

        override val size: Int
            get() = _size

        init {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            // The size is fixed when the view is built, so later changes to the source size are
            // not tracked.
            _size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            ListIndexChecks.checkElementIndex(index, _size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, _size)
            // Example: for a view from 2 to 8, subList(1, 3) covers source indexes 3 and 4.
            return SubListViewImpl(
                source,
                this@SubListViewImpl.fromIndex + fromIndex,
                this@SubListViewImpl.fromIndex + toIndex
            )
        }
    }
}
