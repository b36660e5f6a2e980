/*
 * Orders count-table entries by their count field, smaller counts first, using compareValues.
 */
package obfuscated

import java.util.Comparator

@Retained
class ByCountComparator<T> : Comparator<CountTable.Entry<*>> {
    override fun compare(
        entry0: CountTable.Entry<*>,
        entry1: CountTable.Entry<*>,
    ): Int = compareValues(entry0.count, entry1.count)
}
