/*
 * Abstract immutable set that views a backing map's entries, where subclasses supply the map and
 * membership, size and hash code are all answered by querying that map instead of storing entries.
 */
package obfuscated;

import java.util.Map;

abstract class AbstractMapEntrySet extends ImmutableSet {
    public abstract BackingMap getBackingMap();

    @Override
    public final int hashCode() {
        return CollectionHashes.setHashCode(getBackingMap().entrySet());
    }

    @Override
    public final boolean isHashCodeFast() {
        // The hash walks every map entry on each call, so callers are told it is not cheap.
        return false;
    }

    public AbstractMapEntrySet() {
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // An entry matches only if its key maps to a non-null value equal to the entry's
            // value, so a null value never matches.
            Object value = getBackingMap().get(entry.getKey());
            if (value != null && value.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return getBackingMap().entries.size();
    }
}
