/*
 * Iterates the trie of a persistent hash set builder and supports removal during iteration. next()
 * throws once the builder's modCount differs from the recorded value. remove() deletes the last
 * returned element through the builder, then rebuilds the path by descending from the new root
 * along the hash of the following element. It then records the new modCount so iteration can
 * continue. Each next() permits only one remove().
 */
package obfuscated

import java.util.ConcurrentModificationException

class MapTrieIterator<E>(val builder: PersistentHashSetBuilder<E>) : TrieSetIteratorBase<E>(builder.root), MutableIterator<E>, MutableIteratorMarker {
    var lastReturned: E? = null
    var nextWasInvoked: Boolean = false
    var expectedModCount: Int = builder.modCount

    override fun next(): E {
        if (this.builder.modCount != this.expectedModCount) {
            throw ConcurrentModificationException()
        }
        val nextKey = super.next()
        this.lastReturned = nextKey
        this.nextWasInvoked = true
        return nextKey
    }

    override fun remove() {
        if (!this.nextWasInvoked) {
            throw IllegalStateException()
        }
        if (this.hasPath) {
            val iterator = this.path[this.index]
            iterator.hasNext()
            // key is read before builder.remove(), so the path can be rebuilt toward it
            // afterwards.
            val key = iterator.buffer[iterator.index]
            this.builder.remove(this.lastReturned)
            // re-position the path on the element that followed the removed one
            descend(if (key != null) key.hashCode() else 0, this.builder.root, key, 0)
        } else {
            this.builder.remove(this.lastReturned)
        }
        this.lastReturned = null
        this.nextWasInvoked = false
        this.expectedModCount = this.builder.modCount
    }

    /**
     * A node whose bitmap is 0 is searched for key with ArrayUtils.indexOf, and the descent ends
     * there. Otherwise the bit 1 shl segment, where the segment comes from hashCode at offset
     * depth * 5, selects the entry. A child TrieNode2 continues one level deeper, and this.index
     * ends at the depth where the descent stopped.
     */
    fun descend(hashCode: Int, node: TrieNode2, key: Any?, depth: Int) {
        val bitmap = node.bitmap
        val pathIterators = this.path
        if (bitmap == 0) {
            val index = ArrayUtils.indexOf(key, node.buffer)
            val iterator = pathIterators[depth]
            val buffer = node.buffer
            iterator.buffer = buffer
            iterator.index = index
            this.index = depth
            return
        }
        val entryIndex = node.indexOfPosition(1 shl TrieBits.indexSegment(hashCode, depth * 5))
        val iterator = pathIterators[depth]
        val buffer = node.buffer
        iterator.buffer = buffer
        iterator.index = entryIndex
        val entry = node.buffer[entryIndex]
        if (entry is TrieNode2) {
            descend(hashCode, entry, key, depth + 1)
        } else {
            this.index = depth
        }
    }
}
