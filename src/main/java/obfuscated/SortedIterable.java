/*
 * Iterable that also exposes the Comparator defining its order.
 */
package obfuscated;

import java.util.Comparator;

interface SortedIterable extends Iterable {
    Comparator comparator();
}
