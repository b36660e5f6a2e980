/*
 * Mutable iterator over a persistent hash trie that adds fail-fast checks and element removal to
 * the base path-walking iterator. Each level of path holds one node's buffer and a cursor into it,
 * and the inherited index field marks the level being read. next() records the key it is about to
 * return. remove() deletes that key through the map and, if elements remain, rebuilds the path
 * from the map's new root down to the key that comes next. A modCount snapshot is compared with
 * the map's on each next() and resynced after the iterator's own removals.
 */
package obfuscated

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

@DataClassAnnotation
open class PersistentMapIterator<K, V, T>(
    val map: PersistentHashMap<K, V>,
    path: Array<TrieNodeEntries<K, V, T>>
) : PersistentHashMapBaseIterator<K, V, T>(
        map.root, path
    ),
    MutableIterator<T> {
    /**
     * Snapshot of the map's modCount, taken at construction and again after each remove(); next()
     * throws ConcurrentModificationException when the two differ.
     */
    var modCount: Int
    /**
     * Key returned by the latest next(), kept so remove() knows what to delete; cleared once it is
     * removed.
     */
    var lastKey: Any? = null
    /**
     * True only between a next() and the following remove(), so each returned element can be
     * removed at most once; remove() throws IllegalStateException otherwise.
     */
    var hasLast: Boolean

    init {
        this.modCount = map.modCount
        this.hasLast = false
    }

    // Rebuilds the iteration path down to the given key, starting at the given path level
    fun advanceToPath(keyHash: Int, node: TrieNode<K, V>, key: Any?, pathIndex: Int) {
        // Each level uses 5 hash bits: level 6 gives shift 30, level 7 gives shift 35, which is
        // past a 32-bit hash, so from there the node is scanned as a collision node.
        val shift: Int = pathIndex * 5;
        val path: Array<TrieNodeEntries<K, V, T>> = this.path;
        if (shift > 30) {
            val collisionEntries: TrieNodeEntries<K, V, T> = path[pathIndex];
            val collisionBuffer: Array<Any?> = node.buffer;
            collisionEntries.initialize(collisionBuffer.size, 0, collisionBuffer);

            // Keys sit at even buffer offsets, so the scan steps by 2; the key must be present,
            // because the loop has no other stop.
            while (path[pathIndex].keys[path[pathIndex].index] != key) {
                path[pathIndex].index += 2;
            }

            this.index = pathIndex;
        } else {
            val positionMask: Int = 1 shl HashUtils.index(keyHash, shift);
            val entries: TrieNodeEntries<K, V, T>;
            if (node.hasBit(positionMask)) {
                val keyIndex: Int = node.dataIndex(positionMask);
                entries = path[pathIndex];
                val buffer: Array<Any?> = node.buffer;
                // The key is stored in this node: the level spans two slots per set bitmap bit (3
                // bits give 6), and the cursor starts at the key's data index.
                entries.initialize(Integer.bitCount(node.bitmap) * 2, keyIndex, buffer);
                this.index = pathIndex;
            } else {
                // Otherwise the key lies under a child node, so this level records the child's
                // index and the walk recurses one level deeper.
                val nodeIndex: Int = node.nodeIndex(positionMask);
                val child: TrieNode<K, V> = node.child(nodeIndex);
                val nodeEntries: TrieNodeEntries<K, V, T> = path[pathIndex];
                val nodeBuffer: Array<Any?> = node.buffer;
                nodeEntries.initialize(Integer.bitCount(node.bitmap) * 2, nodeIndex, nodeBuffer);
                this.advanceToPath(keyHash, child, key, pathIndex + 1);
            }
        }
    }

    final override operator fun next(): T {
        // The change check runs before the has-next test, so an outside change is reported even
        // when iteration has ended.
        if (this.map.modCount != this.modCount) {
            throw ConcurrentModificationException();
        } else if (!this.hasNextElement) {
            throw NoSuchElementException();
        } else {
            val entries: TrieNodeEntries<K, V, T> = this.path[this.index];
            // Read before super.next() moves the cursor past this entry.
            this.lastKey = entries.keys[entries.index];
            this.hasLast = true;
            return super.next();
        }
    }

    final override fun remove() {
        if (!this.hasLast) {
            throw IllegalStateException();
        } else {
            if (this.hasNextElement) {
                if (!this.hasNextElement) {
                    throw NoSuchElementException();
                }

                // currentKey is the element the next call will return; it is captured before
                // removal because removal can reshape the trie and leave the old path stale.
                val entries: TrieNodeEntries<K, V, T> = this.path[this.index];
                val currentKey: Any? = entries.keys[entries.index];
                MapBuilderAccess.asMutableMap(this.map).remove(this.lastKey);
                val builder: PersistentHashMap<K, V> = this.map;
                val root: TrieNode<K, V> = builder.root;
                val keyHash: Int;
                if (currentKey != null) {
                    keyHash = currentKey.hashCode();
                } else {
                    keyHash = 0;
                }

                // Rebuilds the path from the root after removal so that iteration resumes at
                // currentKey; a null key is given hash 0.
                this.advanceToPath(keyHash, root, currentKey, 0);
            } else {
                // No elements remain, so the path does not have to be rebuilt.
                MapBuilderAccess.asMutableMap(this.map).remove(this.lastKey);
            }

            this.lastKey = null;
            this.hasLast = false;
            // Resyncing here stops this iterator's own removal from making the next next() throw.
            this.modCount = this.map.modCount;
        }
    }
}
