/*
 * Mutable builder over a hash trie rooted at node: each edit passes this builder to a mutable trie
 * operation and keeps the returned root. build hands back the cached builtSet while the root is
 * unchanged. Otherwise it wraps the current root and size in a new PersistentHashSet and takes a
 * new OwnershipToken. Bulk operations take a trie-to-trie path when given a PersistentHashSet or
 * builder, and fall back to the per-element base methods for other collections.
 */
package obfuscated;

import java.util.Collection;
import java.util.Iterator;

public final class PersistentHashSetBuilder<E> extends MutableSetBase<E> implements PersistentSetApi.Builder<E> {
    public PersistentHashSet builtSet;
    public OwnershipToken ownership;
    public TrieNode node;
    public int modCount;
    public int size;

    @Override
    public final boolean add(Object o) {
        // Size is not changed here, so the result relies on mutableAdd updating this builder's
        // size; an equal size before and after reports no change.
        int oldSize = getSize();
        // null hashes to 0, as in contains and remove, so every lookup uses the same hash that its
        // insertion used.
        node = node.mutableAdd(o == null ? 0 : o.hashCode(), o, 0, this);
        return oldSize != getSize();
    }

    @Override
    public final boolean addAll(Collection elements) {
        PersistentHashSet other = elements instanceof PersistentHashSet ? (PersistentHashSet) elements : null;
        if (other == null) {
            PersistentHashSetBuilder builder = elements instanceof PersistentHashSetBuilder ? (PersistentHashSetBuilder) elements : null;
            if (builder != null) {
                // A builder argument is turned into a snapshot with build, which may give that
                // builder a new OwnershipToken.
                other = builder.build();
            }
        }
        if (other != null) {
            DeltaCounter counter = new DeltaCounter(0);
            int oldSize = this.size;
            TrieNode newNode = node.mutableAddAll(other.node, 0, counter, this);
            // counter.count is taken as the number of incoming elements already present; e.g. 5
            // held plus 3 given with 1 duplicate gives 7.
            int newSize = elements.size() + oldSize - counter.count;
            // When nothing was added, the returned root is dropped, and node and modCount stay as
            // they were.
            if (oldSize != newSize) {
                node = newNode;
                updateSize(newSize);
            }
            return oldSize != this.size;
        }
        return super.addAll(elements);
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final void clear() {
        // clear always bumps modCount, even when the builder was already empty.
        this.node = TrieNode.EMPTY;
        updateSize(0);
    }

    @Override
    public final boolean contains(Object o) {
        return node.contains(o == null ? 0 : o.hashCode(), 0, o);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // Trie arguments are compared root to root without building a snapshot; other collections
        // use the per-element base check.
        if (elements instanceof PersistentHashSet) {
            return node.containsAll(((PersistentHashSet) elements).node, 0);
        }
        if (elements instanceof PersistentHashSetBuilder) {
            return node.containsAll(((PersistentHashSetBuilder) elements).node, 0);
        }
        return super.containsAll(elements);
    }

    @Override
    public final PersistentHashSet build() {
        TrieNode node = this.node;
        PersistentHashSet set = builtSet;
        // a changed trie needs a fresh snapshot and a new owner for further edits
        if (node != set.node) {
            ownership = new OwnershipToken();
            set = new PersistentHashSet<>(this.node, getSize());
        }
        builtSet = set;
        return set;
    }

    public final void updateSize(int size) {
        this.size = size;
        modCount++;
    }

    @Override
    public final Iterator iterator() {
        return new BuilderIterator<>(this);
    }

    @Override
    public final boolean remove(Object o) {
        int oldSize = getSize();
        node = node.mutableRemove(o == null ? 0 : o.hashCode(), o, 0, this);
        return oldSize != getSize();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        PersistentHashSet other = elements instanceof PersistentHashSet ? (PersistentHashSet) elements : null;
        if (other == null) {
            PersistentHashSetBuilder builder = elements instanceof PersistentHashSetBuilder ? (PersistentHashSetBuilder) elements : null;
            if (builder != null) {
                other = builder.build();
            }
        }
        if (other != null) {
            DeltaCounter counter = new DeltaCounter(0);
            int oldSize = this.size;
            Object newNode = node.mutableRemoveAll(other.node, 0, counter, this);
            // Here counter.count is the number removed; e.g. 6 held with 2 found in other leaves
            // 4, and a result of 0 resets node through clear.
            int newSize = oldSize - counter.count;
            if (newSize == 0) {
                clear();
            } else if (newSize != oldSize) {
                node = (TrieNode) newNode;
                updateSize(newSize);
            }
            return oldSize != this.size;
        }
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        PersistentHashSet other = elements instanceof PersistentHashSet ? (PersistentHashSet) elements : null;
        if (other == null) {
            PersistentHashSetBuilder builder = elements instanceof PersistentHashSetBuilder ? (PersistentHashSetBuilder) elements : null;
            if (builder != null) {
                other = builder.build();
            }
        }
        if (other != null) {
            DeltaCounter counter = new DeltaCounter(0);
            int oldSize = this.size;
            Object newNode = node.mutableRetainAll(other.node, 0, counter, this);
            // For retainAll counter.count is the number kept, not removed; e.g. 6 held of which 2
            // are in other gives size 2.
            int newSize = counter.count;
            if (newSize == 0) {
                clear();
            } else if (newSize != oldSize) {
                node = (TrieNode) newNode;
                updateSize(newSize);
            }
            return oldSize != this.size;
        }
        return super.retainAll(elements);
    }
}
