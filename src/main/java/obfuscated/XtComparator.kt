/*
 * Orders elements by their header's order value, casting each element to ObservableState, so an
 * element of any other type throws ClassCastException.
 */
package obfuscated

import java.util.Comparator

@GeneratedMarker
class XtComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val header1 = (lhs as ObservableState).header
        val header2 = (rhs as ObservableState).header

        return ArrayUtil.compareValues(header1.order, header2.order)
    }
}
