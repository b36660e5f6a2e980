/*
 * Orders LazyItemsSnapshot items by the index keyExtractor gives for each key, highest first. Any
 * other argument type fails the cast with ClassCastException.
 */
package obfuscated

import java.util.Comparator

@GeneratedMarker
class KeyComparator4<T>(
    val keyExtractor: IndexLocator
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val key2 = (o2 as LazyItemsSnapshot).key

        val idx2 = keyExtractor.indexOf(key2)
        val key1 = (o1 as LazyItemsSnapshot).key

        val idx1 = keyExtractor.indexOf(key1)

        // Descending by index
        return compareValues(idx2, idx1)
    }
}
