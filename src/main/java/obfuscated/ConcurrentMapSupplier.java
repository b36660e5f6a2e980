/*
 * Supplies a new, empty ConcurrentHashMap on every get call, so callers never share one.
 */
package obfuscated;

import java.util.concurrent.ConcurrentHashMap;

class ConcurrentMapSupplier implements InstanceSupplier<Object> {
    public ConcurrentMapSupplier() {}

    @Override
    public final Object get() {
        return new ConcurrentHashMap();
    }
}
