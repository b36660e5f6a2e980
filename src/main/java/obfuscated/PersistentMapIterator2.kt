/*
 * Mutable iterator over a hash-set builder's trie that supports remove. next compares the
 * builder's modCount with the value captured at creation or at the last remove. It records the
 * element it returns and allows one remove. remove deletes that element through the builder. If
 * elements remain, it rebuilds the cursor path from the new root down to the element that was
 * current, so iteration continues from the same place.
 */
package obfuscated

import obfuscated.DataClassAnnotation

/**
 * Hash trie iterator that allows elements to be removed during iteration.
 */
@DataClassAnnotation
class PersistentMapIterator2<E>(
    val map: HashSetBuilder,
) : PersistentSetIterator<E>(map.node),
    MutableIterator<E> {
    var lastReturned: Any? = null
    var canRemove = false
    /**
     * Any change made to the builder outside this iterator makes the next call to next throw
     * ConcurrentModificationException.
     */
    var expectedModCount = map.modCount

    override fun next(): E {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        return super.next().also {
            lastReturned = it
            canRemove = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove() {
        // Only one remove is allowed per next; a second call, or a call before any next, throws.
        if (!canRemove) throw IllegalStateException()

        if (hasMore) {
            val last = path[currentIndex] as SetNodeCursor
            last.checkHasElement()

            // The element under the cursor is read before removing, because removal can reshape
            // the trie and invalidate the saved path.
            val lastElement = last.buffer[last.index]
            (map as MutableCollection<Any?>).remove(lastReturned)

            // A null element searches with hash 0.
            resetPath(lastElement?.hashCode() ?: 0, map.node, lastElement, 0)
        } else {
            (map as MutableCollection<Any?>).remove(lastReturned)
        }

        lastReturned = null
        canRemove = false
        // Re-syncs with the builder's count so that this iterator's own removal does not trip the
        // check in next.
        expectedModCount = map.modCount
    }

    /**
     * Walks down from node, using the hash segment at shift level*5 to pick a cell at each level.
     * Each level's path cursor is pointed at that node's buffer and cell. currentIndex ends at the
     * level where the element itself sits; for example, level 2 uses shift 10.
     */
    fun resetPath(hashCode: Int, node: SetTrieNode, element: Any?, level: Int) {
        // A node without a bitmap holds colliding elements; find the element by identity of value.
        if (node.bitmap == 0) {
            val index = ArrayUtils.indexOf(element, node.buffer)
            val cursor = path[level] as SetNodeCursor
            cursor.buffer = node.buffer
            cursor.index = index
            currentIndex = level
            return
        }

        val cellIndex = node.indexOfCellAt(1 shl TrieHashing.indexSegment(hashCode, level * 5))

        val cursor = path[level] as SetNodeCursor
        cursor.buffer = node.buffer
        cursor.index = cellIndex
        val cell = node.buffer[cellIndex]

        // A sub-node means the element lies deeper; any other cell is the target at this level.
        if (cell is SetTrieNode) {
            resetPath(hashCode, cell, element, level + 1)
        } else {
            currentIndex = level
        }
    }
}
