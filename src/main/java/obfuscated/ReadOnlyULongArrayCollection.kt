/*
 * Presents a LongArray as a read-only Collection<ULong>. Each stored Long's bits are read back as
 * a ULong, and each queried ULong's bits are compared as a Long. Iteration uses the nested
 * iterator, which walks the same array by index.
 */
package obfuscated

import java.util.Arrays

@ApiMarkerAnnotation2
@CollectionMarker
@GeneratedMarker
@StorageMarker
class ReadOnlyULongArrayCollection : Collection<ULong> {
    // No backing array is ever assigned, so every access goes through a null storage.
    private val storage: LongArray? = null

    override val size: Int get() = storage!!.size

    override fun isEmpty(): Boolean = storage!!.isEmpty()

    override fun contains(element: ULong): Boolean = storage!!.contains(element.toLong())

    /**
     * The cast to Collection<*> lets any element that is not a ULong make the result false instead
     * of failing a cast.
     */
    override fun containsAll(elements: Collection<ULong>): Boolean =
        (elements as Collection<*>).all { it is ULong && storage!!.contains(it.toLong()) }

    override fun iterator(): Iterator<ULong> = ReadOnlyULongArrayIterator(storage)

    /**
     * == on arrays compares references, so two instances are equal only when they share one array.
     */
    override fun equals(other: Any?): Boolean = other is ReadOnlyULongArrayCollection && storage == other.storage

    override fun hashCode(): Int = Arrays.hashCode(storage)

    override fun toString(): String = "ULongArray(storage=" + Arrays.toString(storage) + ")"

    class ReadOnlyULongArrayIterator(@JvmField val storage: LongArray?) : Iterator<ULong> {
        @JvmField
        var index = 0
        override fun hasNext(): Boolean = index < storage!!.size
        override fun next(): ULong {
            if (index >= storage!!.size) throw NoSuchElementException(index.toString())
            return storage[index++].toULong()
        }
    }
}
