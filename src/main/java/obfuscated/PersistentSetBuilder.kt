/*
 * Mutable editor for an insertion-ordered set, stored as a hash map from each element to its
 * neighbour links, with firstKey and lastKey as the two ends of the chain. add appends at the tail
 * by rewriting the old tail's link. remove splices an element out by relinking its neighbours.
 * build freezes the map and reuses the original set when nothing changed.
 * SingletonHolder12.INSTANCE marks a missing neighbour at either end.
 */
package obfuscated

import obfuscated.DataClassAnnotation

/**
 * Mutable builder for an insertion-ordered persistent set; each element maps to a
 * [LinkedValue] holding its previous and next neighbours.
 */
@DataClassAnnotation
class PersistentSetBuilder<E>(set: OrderedTrieSet<E>) :
    MutableSetBase<E>(), OrderedSetSpec.Builder<E> {
    var node = set
    var firstKey: Any? = set.firstElement
    var lastKey: Any? = set.lastElement

    val backingMap = set.hashMap.builder()

    override val size: Int
        get() = backingMap.size

    override fun contains(element: E): Boolean = backingMap.containsKey(element)

    override fun add(element: E): Boolean {
        val map = backingMap

        if (!map.containsKey(element)) {
            // The first element becomes both ends and gets a LinkedValue with default links.
            if (isEmpty()) {
                firstKey = element
                lastKey = firstKey
                map[element] = LinkedValue()
            } else {
                // Example: with a and b in order, adding c rewrites b so its next is c, stores c
                // with previous b, and moves lastKey to c.
                val lv = map[lastKey]!! as LinkedValue
                map[lastKey] = LinkedValue(lv.previous, element)
                map[element] = LinkedValue(lastKey)
                lastKey = element
            }
            return true
        } else {
            return false
        }
    }

    /**
     * An element that is not present leaves the map untouched and returns false.
     */
    override fun remove(element: E): Boolean {
        val map = backingMap
        val oldValue = map.remove(element)
        if (oldValue is LinkedValue) {
            val endOfChain = SingletonHolder12.INSTANCE
            val prev: Any? = oldValue.previous
            val next: Any? = oldValue.next

            // An end-marker prev means the removed element was the head, so firstKey advances; an
            // end-marker next moves lastKey the same way. Example: removing b from a, b, c links a
            // to c and c back to a.
            if (prev !== endOfChain) {
                val prevValue: LinkedValue = map[prev]!! as LinkedValue
                map[prev] = LinkedValue(prevValue.previous, next)
            } else {
                firstKey = next
            }

            if (next !== endOfChain) {
                val nextValue: LinkedValue = map[next]!! as LinkedValue
                map[next] = LinkedValue(prev, nextValue.next)
            } else {
                lastKey = prev
            }
            return true
        }
        return false
    }

    override fun iterator(): MutableIterator<E> = ImmutableSetImpl(this)

    override fun build(): OrderedSetSpec<E> {
        val builtMap = backingMap.build()
        // An identical map means no edits were made, so the previous set instance is returned.
        val set = if (builtMap === node.hashMap) node else OrderedTrieSet(firstKey, lastKey, builtMap)
        node = set
        return set
    }

    /**
     * Both ends are reset to the end marker, the state of an empty chain.
     */
    override fun clear() {
        backingMap.clear()
        lastKey = SingletonHolder12.INSTANCE
        firstKey = lastKey
    }
}
