/*
 * Immutable map built from an empty entry list, so it holds no keys and a single-slot table, and
 * reads go through the entry set view. hashCode and toString are computed once through AbstractMap
 * and then cached.
 */
package obfuscated;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class EmptyMap extends AbstractMap {
    public final Object[] keys;
    public final int[] slots;
    public static final Comparator KEY_COMPARATOR = new KeyComparator();
    public final Set entries = new EntrySetView(this);
    public Integer cachedHashCode = null;
    public String cachedString = null;

    public EmptyMap() {
        List entryList = Collections.EMPTY_LIST;

        Iterator iterator = entryList.iterator();
        if (iterator.hasNext()) {
            ((MapEntrySpec) iterator.next()).getClass();
            // throw null raises NullPointerException; with the empty list this branch never runs.
            throw null;
        }

        int size = entryList.size();
        Object[] entryKeys = new Object[size];
        Iterator keyIterator = entryList.iterator();
        if (keyIterator.hasNext()) {
            ((MapEntrySpec) keyIterator.next()).getClass();
            throw null;
        }

        int[] entrySlots = {0};
        // size is 0 here, so the size > 16 test fails and the zero-length key array is kept as it
        // is.
        keys = size > 16 && size * 9 > 0 ? Arrays.copyOf(entryKeys, 0) : entryKeys;
        slots = entrySlots;
    }

    @Override
    public final Set entrySet() {
        return entries;
    }


    @Override public final int hashCode() {
        // Caching is not synchronized, so concurrent first calls may each compute the value before
        // one of them stores it.
        if (cachedHashCode == null) {
            cachedHashCode = super.hashCode();
        }
        return cachedHashCode;
    }

    @Override public final String toString() {
        if (cachedString == null) {
            cachedString = super.toString();
        }
        return cachedString;
    }
}
