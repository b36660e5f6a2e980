/*
 * Holds one key-value pair of a SortedMap2. Entries sort by key and follow the Map.Entry rules for
 * equality and hashing. setValue first asks the owning map to check that it is mutable, then swaps
 * in the new value and returns the old one.
 */
package obfuscated;

import java.util.Map;

final class MapEntry implements Map.Entry, Comparable
{
    /**
     * The map that owns this entry; every setValue calls its checkMutable.
     */
    public final SortedMap2 owner;
    public final Comparable key;
    public Object value;
    
    public MapEntry(final SortedMap2 owner, final Comparable key, final Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final int compareTo(final Object o) {
        // Compares keys only, so entries with equal keys sort as equal whatever their values. A
        // null key here throws NullPointerException.
        return this.key.compareTo(((MapEntry)o).key);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry)o;
                // A null key equals only a null key, and any other key is compared with equals.
                // Values are then compared the same way.
                if (!(this.key == null ? (entry.getKey() == null) : this.key.equals(entry.getKey()))) {
                    return false;
                }
                if (!(this.value == null ? (entry.getValue() == null) : this.value.equals(entry.getValue()))) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        final Comparable key = this.key;
        int hashCode = 0;
        int hashCode2;
        if (key == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = key.hashCode();
        }
        final Object value = this.value;
        if (value != null) {
            hashCode = value.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0, as Map.Entry requires. An
        // entry whose key and value have the same hash therefore hashes to 0.
        return hashCode2 ^ hashCode;
    }
    
    @Override
    public final Object setValue(final Object value) {
        final int flags = SortedMap2.flags;
        // Runs before the old value is read, so a failing check leaves the entry unchanged.
        this.owner.checkMutable();
        final Object value2 = this.value;
        this.value = value;
        return value2;
    }
    
    @Override
    public final String toString() {
        // Renders as key=value, with null parts shown as "null".
        return ParcelUtil.concatThreeParts(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
