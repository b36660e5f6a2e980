/*
 * Orders SortKeys.Key objects by their integer order field, smallest first; any other argument
 * type fails the cast with ClassCastException.
 */
package obfuscated;

import java.util.Comparator;

class AscendingOrderComparator implements Comparator {

    public AscendingOrderComparator() {
    }

    @Override
    public final int compare(Object obj, Object other) {
        SortKeys.Key key = (SortKeys.Key) obj;
        SortKeys.Key otherKey = (SortKeys.Key) other;
        return Integer.compare(key.order, otherKey.order);
    }
}
