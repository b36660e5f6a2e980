/*
 * Base for a read-only Map. Subclasses supply get, size and the entry set, and the queries,
 * equality, hashing and printing here are built on those. Every mutating method throws
 * UnsupportedOperationException. Callers reach the entry set through entrySet, which builds it
 * once and caches it.
 */
package obfuscated;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    public static final Map.Entry[] EMPTY_ENTRY_ARRAY = new Map.Entry[0];
    /**
     * Transient, so a deserialized map starts with null here and rebuilds the view on first use.
     */
    public transient ImmutableSetView entrySetCache;

    @Override // java.util.Map
    public abstract Object get(Object obj);

    public abstract ImmutableSetView createEntrySet();

    public ImmutableSetView createKeySet() {
        throw null;
    }

    public ImmutableValues createValues() {
        throw null;
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A null result from get counts as absent, so a key mapped to null reads as missing.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return createValues().contains(obj);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Any Map is compared by entry sets, so the result rests on the entry-set view's equals
        // and not on the other map's class.
        return entrySet().equals(map.entrySet());
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // As in containsKey, a null from get counts as absent and yields the default.
        return obj3 != null ? obj3 : obj2;
    }

    @Override // java.util.Map
    public final int hashCode() {
        return SetUtil.hashCodeOf(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.util.Map
    public Set keySet() {
        return createKeySet();
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public Collection values() {
        return createValues();
    }

    @Override // java.util.Map
    public final ImmutableSetView entrySet() {
        ImmutableSetView immutableSetView = this.entrySetCache;
        if (immutableSetView != null) {
            return immutableSetView;
        }
        // The first call builds and stores the view, and later calls return that same instance.
        ImmutableSetView createEntrySet = createEntrySet();
        this.entrySetCache = createEntrySet;
        return createEntrySet;
    }

    @Override
    public final String toString() {
        int size = size();
        if (size >= 0) {
            // Reserves about eight characters per entry. The product is computed in long so it
            // cannot overflow int, and it is capped at 2^30. Size 10 gives 80; size 200,000,000
            // gives 1,073,741,824 rather than 1,600,000,000.
            StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
            sb.append('{');
            boolean z = true;
            for (Object obj : entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                // The flag is true only before the first entry, so separators fall between
                // entries, giving {a=1, b=2}.
                if (!z) {
                    sb.append(", ");
                }
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                z = false;
            }
            sb.append('}');
            return sb.toString();
        }
        // Reached only when size reports a negative count.
        throw new IllegalArgumentException(StringUtil.format(size, "size cannot be negative but was: "));
    }
}
