/*
 * Groups an uninstantiable holder, a member-less Key type and a comparator over Keys that never
 * tells two Keys apart.
 */
package obfuscated;

import java.util.Comparator;

@AnnotationE
public final class ComparatorHolder {

    public static class ZeroComparator implements Comparator {
        // Treats every pair of keys as equal.
        @Override
        public final int compare(Object key, Object key2) {
            // A non-Key argument fails these casts with ClassCastException, and a null one fails
            // at getClass.
            Key first = (Key) key;
            ((Key) key2).getClass();
            first.getClass();
            return Double.compare(0.0, 0.0);
        }
    }

    public static class Key {
    }

    private ComparatorHolder() {
    }
}
