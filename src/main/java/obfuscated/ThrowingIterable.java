/*
 * An Iterable whose iterator and toString both throw instead of returning.
 */
package obfuscated;

import java.util.Iterator;

final class ThrowingIterable implements Iterable {
    @Override
    public final String toString() {
        throw null;
    }

    @Override
    public final Iterator iterator() {
        throw null;
    }
}
