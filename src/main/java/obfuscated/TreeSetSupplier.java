/*
 * Supplies a new, empty TreeSet on every get call.
 */
package obfuscated;

import java.util.TreeSet;

class TreeSetSupplier implements Supplier<Object> {
    public TreeSetSupplier() {
    }

    @Override
    public final Object get() {
        return new TreeSet<>();
    }
}
