package obfuscated

import java.util.Comparator

/**
 * Orders items by the index that the locator reports for their keys.
 */
@ClassMarker
class KeyComparator2<T>(
    @JvmField val keyExtractor: IndexLocator
) : Comparator<LazyItemsSnapshot> {

    /**
     * Equal indexes compare as 0, so such items keep their input order only under a stable sort.
     */
    override fun compare(a: LazyItemsSnapshot, b: LazyItemsSnapshot): Int {
        val keyA = a.key

        return compareValues(
            keyExtractor.indexOf(keyA),
            keyExtractor.indexOf(b.key)
        )
    }
}
