/*
 * Orders EntryList entries by value using compareValues, which ranks null values first.
 */
package obfuscated

import java.util.Comparator

@ClassTag
class EntryValueComparator<T> : Comparator<EntryList.Entry> {
    override fun compare(a: EntryList.Entry?, b: EntryList.Entry?): Int {
        return compareValues(a!!.value, b!!.value)
    }
}
