/*
 * Factory that returns a new, empty, insertion-ordered LinkedHashSet on every create call.
 */
package obfuscated;

import java.util.LinkedHashSet;

class LinkedHashSetSupplier implements InstanceFactory<Object> {
    public LinkedHashSetSupplier() {
    }

    @Override
    public final Object create() {
        return new LinkedHashSet();
    }
}
