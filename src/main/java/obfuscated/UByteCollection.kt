/*
 * Exposes unsigned bytes as a read-only Collection, wrapping each raw byte in UnsignedByte through
 * a position-based iterator; membership checks compare raw byte values through
 * ArrayHelpers.contains.
 */
package obfuscated

/**
 * Read-only collection of unsigned bytes whose backing storage is always null.
 */
@TypeMarker
@UnsignedMarker
@InlineMarker
@ExperimentalMarker
class UByteCollection : Collection<UnsignedByte> {

    override val size: Int
        get() = throw NullPointerException()

    override fun contains(element: UnsignedByte): Boolean {
        return ArrayHelpers.contains(null, element.value)
    }

    /**
     * Calls contains once per element, so an empty argument yields true.
     */
    override fun containsAll(elements: Collection<UnsignedByte>): Boolean {
        return elements.all { it in this }
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    override fun iterator(): Iterator<UnsignedByte> {
        return UByteIterator(null)
    }

    class UByteIterator(
        val storage: ByteArray?
    ) : Iterator<UnsignedByte> {

        /**
         * Index of the next byte to return; next reads at it, then advances it.
         */
        var position = 0

        override fun hasNext(): Boolean {
            return position < storage!!.size
        }

        override fun next(): UnsignedByte {
            // Past the end, the position becomes the exception message, e.g. position 3 on a
            // three-byte array gives "3".
            if (position >= storage!!.size) {
                throw NoSuchElementException(position.toString())
            }
            return UnsignedByte(storage[position++])
        }
    }

    /**
     * Any two instances compare equal, since no per-instance state is compared.
     */
    override fun equals(other: Any?): Boolean {
        return other is UByteCollection
    }

    override fun hashCode(): Int {
        return (null as ByteArray?).contentHashCode()
    }

    override fun toString(): String {
        return "UByteArray(storage=${(null as ByteArray?).contentToString()})"
    }
}
