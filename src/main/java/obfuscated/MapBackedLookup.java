/*
 * Exact lookup backed by a map: get returns the map's value for the key, or null when the key is
 * absent.
 */
package obfuscated;

import java.util.Map;

public final class MapBackedLookup extends KeyedLookup {
    public final Map entries;

    public MapBackedLookup(Map values) {
        this.entries = values;
    }

    @Override
    public final boolean isApproximate() {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }

    @Override
    public final TypedValue3 get(LookupKey key) {
        ParameterChecks.checkNotNull(key, "key");
        // The cast requires that every value stored in the map is a TypedValue3.
        return (TypedValue3) this.entries.get(key);
    }
}
