/*
 * Walks a trie of nested arrays in both directions, keeping pathBuffer as one array per level. The
 * root sits at slot 0 and the current leaf at rootDepth - 1. The constructor fills the path for
 * the start index. next and previous move index by one, then alignPath refreshes only the lower
 * levels whose segment wrapped. reachedEnd marks index == size, while the path stays on the last
 * element.
 */
package obfuscated

import java.util.NoSuchElementException

/**
 * List iterator over a trie that keeps the path from the root to the current leaf.
 */
@AnnotationC
class PersistentListIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var rootDepth: Int
) : AbstractTrieIterator<E>(index, size) {
    var pathBuffer: Array<Any?> = arrayOfNulls(rootDepth)
    /**
     * When starting at size, the path is built for index - 1, so the last leaf is already loaded
     * for previous.
     */
    var reachedEnd = (index == size)

    init {
        pathBuffer[0] = root
        fillPath(index - (if (reachedEnd) 1 else 0), 1)
    }

    fun currentElement(): E {
        // The low five bits pick the slot, so index 37 reads slot 5 of its leaf array.
        val leafIndex = index and 0x1F
        @Suppress("UNCHECKED_CAST")
        return (pathBuffer[rootDepth - 1] as Array<E>)[leafIndex]
    }

    /**
     * Fills the path to the element with the given [index] starting at the given [start] level.
     */
    fun fillPath(index: Int, start: Int) {
        // level is a bit offset that drops by 5 per tree level. With rootDepth 3 and start 1, it
        // is 10 for level 1 and 5 for level 2.
        var level = 5 * (rootDepth - start)
        for (i in start until rootDepth) {
            @Suppress("UNCHECKED_CAST")
            pathBuffer[i] = (pathBuffer[i - 1] as Array<Any?>)[index.indexSegment(level)]
            level -= 5
        }
    }

    fun alignPath(shift: Int) {
        var level = 0
        // level grows by 5 while indexSegment(level) equals shift, so level / 5 counts the lowest
        // levels that just wrapped. With level 0, nothing is refilled.
        while (index.indexSegment(level) == shift) level += 5
        if (level > 0) {
            // With rootDepth 3 and level 5, pathLevel is 1, so only the leaf array at level 2 is
            // refetched.
            val pathLevel = rootDepth - 1 - level / 5
            fillPath(index, pathLevel + 1)
        }
    }

    override operator fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result: E = currentElement()
        index++
        if (index == size) {
            reachedEnd = true
            return result
        }
        // Skipped once index reaches size, so the path never descends for a position past the last
        // element.
        alignPath(0)
        return result
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (reachedEnd) {
            // Coming back from the end, the path already points at the last element's leaf, so no
            // realignment is needed.
            reachedEnd = false
            return currentElement()
        }
        alignPath(31)
        return currentElement()
    }
}
