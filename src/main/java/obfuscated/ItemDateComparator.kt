/*
 * Sorts BillData items by date, newest first, taking billAmount's date or else evnBill's; the
 * swapped compareValues arguments put null dates last.
 */
package obfuscated

import java.util.Comparator

@AnnotationD
class ItemDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val it = o2 as BillData
        val oDate =
            it.billAmount?.date ?: it.evnBill?.date
        val it2 = o1 as BillData
        val oneDate =
            it2.billAmount?.date ?: it2.evnBill?.date
        return compareValues(oDate, oneDate)
    }
}
