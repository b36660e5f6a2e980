/*
 * Sorted map tuned for few keys: lookups binary-search an array list first and fall back to a
 * TreeMap for keys beyond it. put and removeAt keep every list key below every overflow key. When
 * the list is full, put moves the largest list entry out; after a removal, removeAt pulls the
 * smallest overflow entry back in. Both stores start as shared empty collections and are replaced
 * on the first write. After makeImmutable, the mutators shown here throw through checkMutable,
 * including Entry.setValue and iterator remove.
 */
package obfuscated;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Keeps up to maxSize entries sorted in a list; further entries go to a sorted overflow map.
class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    /**
     * Created lazily by entrySet and then reused; it has no state of its own, so one shared
     * instance is enough.
     */
    public volatile EntrySet entrySetCache;
    /**
     * Sorted Entry objects; becomes an ArrayList with capacity maxSize on the first insert into
     * the list.
     */
    public List listEntries;
    /**
     * Holds keys past the list. ensureOverflowMap swaps in a TreeMap, so when this is non-empty it
     * is sorted and its first key is the smallest overflowing one.
     */
    public Map overflowEntries;
    /**
     * Only makeImmutable sets this, and nothing clears it again.
     */
    public boolean immutable;
    public final int maxSize;
    public static final int ZERO = 0;

    public SmallSortedMap(int maxSize) {
        this.maxSize = maxSize;
        this.listEntries = Collections.EMPTY_LIST;
        this.overflowEntries = Collections.EMPTY_MAP;
    }

    /**
     * One shared element-less iterator and an iterable that always returns it; sharing works
     * because the iterator keeps no state.
     */
    public static class EmptyIterables {
        public static final Iterable EMPTY_ITERABLE;
        public static final Iterator EMPTY_ITERATOR;
        static {
            Iterator iterator = new Iterator() {
                @Override
                public final boolean hasNext() {
                    return false;
                }

                @Override
                public final Object next() {
                    throw new NoSuchElementException();
                }

                @Override
                public final void remove() {
                    throw new UnsupportedOperationException();
                }
            };
            EMPTY_ITERATOR = iterator;
            EMPTY_ITERABLE = new Iterable() {
                @Override
                public final Iterator iterator() {
                    return iterator;
                }
            };
        }
    }

    /**
     * Mutable map entry stored in the list, ordered by key so list entries can be compared
     * directly.
     */
    public class Entry implements Comparable, Map.Entry {
        public final Comparable key;
        public Object value;

        public Entry(Comparable key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final int compareTo(Object other) {
            return key.compareTo(((Entry) other).key);
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) object;
            Object otherKey = entry.getKey();
            Object otherValue = entry.getValue();
            // Follows the Map.Entry contract, so it equals any entry type with an equal key and
            // value, nulls included.
            return (key == null ? otherKey == null : key.equals(otherKey)) && (value == null ? otherValue == null : value.equals(otherValue));
        }

        @Override
        public final Object getKey() {
            return key;
        }

        @Override
        public final Object getValue() {
            return value;
        }

        @Override
        public final int hashCode() {
            Comparable comparable = key;
            int keyHash = comparable == null ? 0 : comparable.hashCode();
            Object obj = value;
            // Key hash XOR value hash, with null counted as 0, as the Map.Entry contract requires.
            return ((obj != null ? obj.hashCode() : 0) ^ keyHash);
        }

        @Override
        public final Object setValue(Object newValue) {
            int i = SmallSortedMap.ZERO;
            // Rejects updates once the map is immutable; put also relies on this when it replaces
            // an existing list value.
            checkMutable();
            Object oldValue = value;
            value = newValue;
            return oldValue;
        }

        @Override
        public final String toString() {
            String keyStr = String.valueOf(key);
            String valueStr = String.valueOf(value);
            // Presizes the builder: key length plus value length plus one for the equals sign.
            int finalLength = valueStr.length() + keyStr.length() + 1;
            return new StringBuilder(finalLength).append(keyStr).append("=").append(valueStr).toString();
        }
    }

    /**
     * Walks list entries by index, then the overflow map's iterator. position is the index of the
     * last returned entry and keeps counting past the list end while overflow entries are
     * returned.
     */
    public class EntryIterator implements Iterator {
        public Iterator overflowIterator;
        public boolean calledNext;
        public int position;

        public EntryIterator() {
            this.position = -1;
        }

        public final Iterator getOverflowIterator() {
            // Created on first need and dropped after a list removal, because removeAt may move
            // the first overflow entry into the list.
            if (this.overflowIterator == null) {
                this.overflowIterator = SmallSortedMap.this.overflowEntries.entrySet().iterator();
            }
            return this.overflowIterator;
        }

        @Override
        public final boolean hasNext() {
            return position + 1 < SmallSortedMap.this.listEntries.size() || getOverflowIterator().hasNext();
        }

        @Override
        public final Object next() {
            this.calledNext = true;
            int i = this.position + 1;
            this.position = i;
            if (i < SmallSortedMap.this.listEntries.size()) {
                return (Map.Entry) SmallSortedMap.this.listEntries.get(position);
            }
            return (Map.Entry) getOverflowIterator().next();
        }

        @Override
        public final void remove() {
            if (!this.calledNext) {
                throw new IllegalStateException("remove() was called before next()");
            }
            this.calledNext = false;
            int i = SmallSortedMap.ZERO;
            SmallSortedMap.this.checkMutable();
            // A position at or past the list size means the last entry came from the overflow
            // iterator, so that iterator removes it.
            if (this.position >= SmallSortedMap.this.listEntries.size()) {
                getOverflowIterator().remove();
                return;
            }
            int i2 = this.position;
            // Stepping back one makes the next call return the entry that shifted into the removed
            // slot. Example: list [a, b], overflow {c}, maxSize 2. After next returns a, remove
            // leaves list [b, c] and position -1, so next returns b.
            this.position = i2 - 1;
            SmallSortedMap.this.removeAt(i2);
            this.overflowIterator = null;
        }
    }

    /**
     * Live view backed by the map; add, remove and clear write through to it.
     */
    public class EntrySet extends AbstractSet {
        @Override
        public final boolean add(Object o) {
            Map.Entry entry = (Map.Entry) o;
            if (!contains(entry)) {
                Comparable key = (Comparable) entry.getKey();
                Object value = entry.getValue();
                SmallSortedMap.this.put(key, value);
                return true;
            }
            return false;
        }

        @Override
        public final void clear() {
            SmallSortedMap.this.clear();
        }

        @Override
        public final boolean contains(Object o) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object existingValue = SmallSortedMap.this.get(key);
            Object value = entry.getValue();
            // Matches when the value stored for the entry's key is the entry's value, checked by
            // identity first and then by equals.
            return existingValue == value || (existingValue != null && existingValue.equals(value));
        }

        @Override
        public final Iterator iterator() {
            return new SmallSortedMap.EntryIterator();
        }

        @Override
        public final boolean remove(Object o) {
            Map.Entry entry = (Map.Entry) o;
            if (contains(entry)) {
                SmallSortedMap.this.remove(entry.getKey());
                return true;
            }
            return false;
        }

        @Override
        public final int size() {
            return SmallSortedMap.this.size();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        // Empty stores are skipped, so the shared empty placeholders are never touched; the
        // ArrayList and TreeMap are cleared in place.
        if (!this.listEntries.isEmpty()) {
            this.listEntries.clear();
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        // Searches the list first, then the overflow map.
        return binarySearch(comparable) >= 0 || overflowEntries.containsKey(comparable);
    }

    /**
     * Returns the list index of key, or -(insertionPoint + 1) when the key is absent, as
     * Collections.binarySearch does.
     */
    public final int binarySearch(Comparable key) {
        int compareResult;
        int low = 0;
        int high = listEntries.size() - 1;
        if (high >= 0) {
            // Checks the last entry first, so appending keys in ascending order costs one
            // comparison. Example: with size 3 and a larger key, high is 2 and the result is -4,
            // which means insertion point 3.
            compareResult = key.compareTo(((Entry) listEntries.get(high)).key);
            if (compareResult > 0) {
                return -(high + 2);
            }
            if (compareResult == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            compareResult = key.compareTo(((Entry) listEntries.get(mid)).key);
            if (compareResult < 0) {
                high = mid - 1;
            } else if (compareResult > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // With an empty list, high is -1, the loop is skipped and -1 comes back, which means
        // insertion point 0.
        return -(low + 1);
    }

    @Override
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySet();
        }
        return entrySetCache;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final V get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return (V) ((Entry) listEntries.get(index)).value;
        }
        return (V) overflowEntries.get(comparable);
    }

    /**
     * Gives the overflow entries, or the shared empty iterable when there are none.
     */
    public final Iterable iterableEntries() {
        if (overflowEntries.isEmpty()) {
            return EmptyIterables.EMPTY_ITERABLE;
        }
        return overflowEntries.entrySet();
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Replaces only an empty map that is not a TreeMap, which is the initial placeholder; a
        // populated map is kept, so its entries survive.
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            overflowEntries = new TreeMap();
        }
        return (SortedMap) overflowEntries;
    }

    public void makeImmutable() {
        if (!immutable) {
            // Only the overflow map is wrapped as unmodifiable; the list is left as it is and is
            // guarded by checkMutable in the write paths.
            overflowEntries = overflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }

    @Override
    public final Object put(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            // Key already in the list: the value is replaced in place and the old value is
            // returned.
            return ((Entry) listEntries.get(index)).setValue(value);
        }
        checkMutable();
        if (listEntries.isEmpty() && !(listEntries instanceof ArrayList)) {
            listEntries = new ArrayList(maxSize);
        }
        // Example with maxSize 2 and list [a, c]: putting b gives index -2 and insertion point 1,
        // so c moves to overflow and the list becomes [a, b]. Putting d then gives -3, which means
        // insertion point 2, so d goes straight to overflow.
        int insertionPoint = -(index + 1);
        // Keys that would land past the list go to the overflow map, which also handles updates of
        // keys already there and returns their old value.
        if (insertionPoint >= maxSize) {
            return ensureOverflowMap().put(key, value);
        }
        // A full list gives up its largest entry to the overflow map to make room, which keeps
        // list keys below overflow keys.
        if (listEntries.size() == maxSize) {
            Entry removed = (Entry) listEntries.remove(maxSize - 1);
            ensureOverflowMap().put(removed.key, removed.value);
        }
        listEntries.add(insertionPoint, new Entry(key, value));
        // A new key returns null, as Map.put does for an absent key.
        return null;
    }

    public final Object removeAt(int index) {
        checkMutable();
        Object oldValue = ((Entry) listEntries.remove(index)).value;
        // Refills the freed slot with the smallest overflow key. It is appended because it is
        // larger than every remaining list key.
        if (!overflowEntries.isEmpty()) {
            Iterator iterator = ensureOverflowMap().entrySet().iterator();
            Map.Entry firstOverflowEntry = (Map.Entry) iterator.next();
            listEntries.add(new Entry((Comparable) firstOverflowEntry.getKey(), firstOverflowEntry.getValue()));
            iterator.remove();
        }
        return oldValue;
    }

    @Override
    public final V remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return (V) removeAt(index);
        }
        // If the key is not in the list and nothing overflows, returns null without touching the
        // overflow map.
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return (V) overflowEntries.remove(comparable);
    }

    @Override
    public final int size() {
        // Adds the sizes of both stores; put places each key in only one of them.
        return overflowEntries.size() + listEntries.size();
    }
}
