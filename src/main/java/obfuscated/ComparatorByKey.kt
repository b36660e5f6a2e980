/*
 * Orders elements by casting each to Number, taking its Long value, and comparing the
 * keySelector.getValue results with CollectionUtils.compareValues.
 */
package obfuscated

import java.util.Comparator

@GeneratedMarker
class ComparatorByKey<T>(val keySelector: SharedPrefsKey): Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return CollectionUtils.compareValues(keySelector.getValue((a as Number).toLong()), keySelector.getValue((b as Number).toLong()))
    }
}
