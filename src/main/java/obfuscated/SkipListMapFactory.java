/*
 * Supplies a new, empty ConcurrentSkipListMap on each get call, so no instance is shared.
 */
package obfuscated;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements Supplier<Object> {
    public SkipListMapFactory() {
    }

    @Override
    public final Object get() {
        return new ConcurrentSkipListMap();
    }
}
