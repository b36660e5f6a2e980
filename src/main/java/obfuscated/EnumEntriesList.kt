/*
 * Read-only list view over an enum's entries array that expects the entry at index i to have
 * ordinal i. Lookups go straight to an element's ordinal instead of scanning the array.
 * Serialization writes an EnumEntriesList2 holding the same array.
 */
package obfuscated

import java.io.Serializable

@MarkerD
internal class EnumEntriesList<T : Enum<T>>(
    @NonNullAnnotation private val entries: Array<T>
) : AbstractPersistentList(), EnumEntries<T>, Serializable {

    /**
     * Java serialization writes the returned object in place of this one.
     */
    private fun writeReplace(): Any = EnumEntriesList2(entries)

    override val size: Int get() = entries.size

    /**
     * An element counts as contained only if the slot at its ordinal holds that same instance. An
     * ordinal past the end yields null from getOrNull and so gives false.
     */
    override fun contains(element: @UnsafeVariance T): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): T {
        AbstractPersistentList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: @UnsafeVariance T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each enum constant appears once, so its last index is its first.
     */
    override fun lastIndexOf(element: @UnsafeVariance T): Int = indexOf(element)

}
