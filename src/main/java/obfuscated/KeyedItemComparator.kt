/*
 * Orders KeyedItem values by key through compareValues, which sorts a null key before non-null
 * keys.
 */
package obfuscated

import java.util.Comparator

@TypeMarker
class KeyedItemComparator<T> : Comparator<KeyedItem> {

    override fun compare(a: KeyedItem, b: KeyedItem) = compareValues(a.key, b.key)

}
