/*
 * Iterates a persistent hash map builder's trie through a path of per-level iterators and supports
 * removal. Both next and remove compare the builder's modCount with a saved copy to reject outside
 * changes. After a removal, remove walks the trie again from the root so the path points at the
 * key that would have come next.
 */
package obfuscated

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentHashMapIterator<K, V, out T>(
    val builder: PersistentMap2<K, V>,
    path: Array<BaseIterator<*>>
) : PersistentHashMapBaseIterator<K, V, T>(builder.root, path), MutableIterator<T> {

    var hasCurrentValue = false
    var expectedModCount = builder.modCount
    var currentValue: Any? = null

    /**
     * Points the path at [key] again after the map changed under the iterator.
     */
    fun setPathForKey(index: Int, node: TrieNode<K, V>, key: K?, ii: Int) {
        // Each trie level uses five hash bits. For example, hash 101 (binary 1100101) selects 5 at
        // level 0 and 3 at level 1.
        val indexFirstBit = ii * 5
        val lastFiveBits = index ushr indexFirstBit and ((1 shl 5) - 1)
        // Past 30 bits the hash is used up, so this node is scanned linearly, stepping two slots
        // per key/value pair until the key matches.
        if (indexFirstBit > 30) {
            path[ii].let {
                it.buffer = node.buffer
                it.size = node.buffer.size
                it.index = 0
            }
            while (path[ii].buffer[path[ii].index] != key) {
                path[ii].index += 2
            }
            this.index = ii
            return
        }

        val bitmask = 1 shl lastFiveBits
        if (node.hasEntryAt(bitmask)) {
            val entryIndex = node.entryIndex(bitmask)
            path[ii].let {
                it.buffer = node.buffer
                // Each entry takes two buffer cells, so the entry part spans twice the number of
                // set bits in the bitmap.
                it.size = 2 * Integer.bitCount(node.bitmap)
                it.index = entryIndex
            }
            this.index = ii
            return
        }

        val childIndex = node.childIndex(bitmask)
        val child = node.childAt<K, V>(childIndex)
        path[ii].let {
            it.buffer = node.buffer
            it.size = 2 * Integer.bitCount(node.bitmap)
            it.index = childIndex
        }
        // Descends into the child, using the next five hash bits one level deeper.
        setPathForKey(index, child, key, ii+1)
    }

    override fun next(): T {
        if (this.builder.modCount != this.expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        // Keeps the key about to be returned so that remove can delete it.
        val key = path[index].buffer[path[index].index]
        currentValue = key

        hasCurrentValue = true

        return super.next()
    }

    override fun remove() {
        if (!hasCurrentValue) {
            throw IllegalStateException()
        }

        if (hasNext()) {
            // Reads the next key before removing, because removal can restructure the trie and
            // invalidate the path. A null key is located with hash 0.
            val nextKey = path[index].buffer[path[index].index]
            builder.remove(currentValue)
            setPathForKey(nextKey?.hashCode() ?: 0, builder.root, nextKey as? K?, 0)
        } else {
            builder.remove(currentValue)
        }

        currentValue = null
        hasCurrentValue = false
        // Resyncs the count so that this iterator's own removal does not trip the modCount check
        // in next.
        expectedModCount = builder.modCount
    }
}
