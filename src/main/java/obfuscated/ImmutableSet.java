/*
 * Base of immutable hash-backed sets and the factory that builds them. The of factory deduplicates
 * elements into an open-addressed table sized by chooseTableSize. It returns the shared empty set,
 * a single-element set, or a hash set holding a precomputed hash code. equals uses that stored
 * hash to reject unequal hash sets early, and asList caches its list view after the first build.
 */
package obfuscated;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSet extends BaseImmutableCollection implements Set {
    public static final int ABSENT_INDEX = 0;
    public transient ImmutableList cachedAsList;

    /**
     * Builds a set from the first {@code count} elements, dropping duplicates; null elements are rejected.
     */
    public static ImmutableSet of(int count, Object... elements) {
        // Count 0 gives the shared empty set and count 1 a single-element set. For larger counts
        // the caller's array is rewritten in place: unique elements move to the front in
        // first-seen order and the tail is nulled.
        if (count != 0) {
            if (count != 1) {
                int tableSize = ImmutableSet.chooseTableSize(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniqueCount = 0;
                for (int i = 0; i < count; i++) {
                    Object element = elements[i];
                    if (element == null) {
                        throw new NullPointerException(BindingHelper.appendInt(i, "at index "));
                    }
                    int elementHash = element.hashCode();
                    // Scrambles the hash by multiply, rotate and multiply before masking; a
                    // collision probes linearly to the next slot.
                    int slot = (int) (Integer.rotateLeft((int) (elementHash * -862048943L), 15) * 461845907L);
                    while (true) {
                        int index = slot & mask;
                        Object existing = table[index];
                        if (existing == null) {
                            elements[uniqueCount] = element;
                            table[index] = element;
                            // The set hash is the sum of the unique elements' hashes, as the Set
                            // contract requires.
                            hashCode += elementHash;
                            uniqueCount++;
                            break;
                        }
                        if (existing.equals(element)) {
                            break;
                        }
                        slot++;
                    }
                }
                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object only = elements[0];
                    Objects.requireNonNull(only);
                    return new SingleElementSet(only);
                }
                int half = tableSize / 2;
                // Rebuilds from the unique elements when the table is over twice the needed size;
                // e.g. 12 inputs reduced to 3 give 32 slots, while 3 needs 8, below half of 16.
                if (ImmutableSet.chooseTableSize(uniqueCount) < half) {
                    return ImmutableSet.of(uniqueCount, elements);
                }
                Object[] stored = uniqueCount <= 0 ? Arrays.copyOf(elements, uniqueCount) : elements;
                return new ImmutableHashSet(hashCode, mask, uniqueCount, stored, table);
            }
            Object only = elements[0];
            Objects.requireNonNull(only);
            return new SingleElementSet(only);
        }
        return ImmutableHashSet.EMPTY;
    }

    /**
     * Doubles from the highest power of two below max(size, 2) until 70% of it covers the size.
     * For example, size 5 starts at 4, doubles to 8, and 5.6 covers 5, so the result is 8. Large
     * sizes are capped at 2^30, and 2^30 or more throws.
     */
    public static int chooseTableSize(int size) {
        int max = Math.max(size, 2);
        if (max < 751619276) {
            int tableSize = Integer.highestOneBit(max - 1);
            do {
                tableSize = tableSize + tableSize;
            }
            while (tableSize * 0.7 < max);

            return tableSize;
        }

        if (max >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }

        return 1073741824;
    }

    @Override
    public boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else {
            result = false;
            // Only when both sides are hash sets with stored hash codes can a hash mismatch prove
            // inequality; otherwise the size and containsAll check runs.
            if (!(object instanceof ImmutableSet) || !isHashCodeFast() || !((ImmutableSet) object).isHashCodeFast() || hashCode() == object.hashCode()) {
                if (object == this) {
                    result = true;
                } else if (object instanceof Set) {
                    Set set = (Set) object;
                    try {
                        result = size() == set.size() && containsAll(set);
                    } catch (NullPointerException | ClassCastException unused) {
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return SetHelpers.hashCodeOf(this);
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public boolean isHashCodeFast() {
        return this instanceof ImmutableHashSet;
    }

    /**
     * Built on first call and kept in a transient field, so the cached list is not serialized with
     * the set.
     */
    public ImmutableList asList() {
        ImmutableList current = this.cachedAsList;
        if(current != null) {
            return current;
        }

        ImmutableList immutableList = this.createAsList();
        this.cachedAsList = immutableList;
        return immutableList;
    }

    public ImmutableList createAsList() {
        Object[] objArray = this.toArray(BaseImmutableCollection.EMPTY_ARRAY);
        IndexedIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.of(objArray.length, objArray);
    }
}
