/*
 * Stores a list as a trie of 32-slot arrays under root, plus a tail array for the last partial
 * block. Reads walk down from shift, using 5 index bits per level, and iteration is handed to
 * VectorListIterator with the trie's height.
 */
package obfuscated

public class PersistentVector<E>(
    @JvmField public val root: Array<Any?>,
    @JvmField public val tail: Array<Any?>,
    @JvmField public val vectorSize: Int,
    @JvmField public val shift: Int,
) : AbstractIndexedList<E>(), AutofillTypeSet<E> {

    init {
        // Construction fails for 32 or fewer elements, so at least indices 0 to 31 are always
        // reached through root.
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    override val size: Int
        get() = vectorSize

    override fun get(index: Int): E {
        val size = this.vectorSize
        ListIndexChecks.checkElementIndex(index, size)
        var buffer: Array<Any?>
        // Indices past the last full 32-element block live in the tail
        if ((size - 1 and -32) <= index) {
            buffer = tail
        } else {
            buffer = root
            var level = shift
            // Each level consumes 5 bits of the index; when level reaches 0 the buffer is a leaf,
            // and the low 5 bits select the element.
            while (level > 0) {
                buffer = buffer[VectorIndexing.indexAt(index, level)] as Array<Any?>
                level -= 5
            }
        }

        @Suppress("UNCHECKED_CAST")
        return buffer[index and 31] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        ListIndexChecks.checkPositionIndex(index, vectorSize)
        // For example, a shift of 5 gives a height of 2, and a shift of 0 gives 1.
        val trieHeight = shift / 5 + 1
        return VectorListIterator<E>(index, vectorSize, trieHeight, root, tail)
    }
}
