/*
 * Entry handed out by a persistent-map iterator. Its setValue writes through to the iterator's
 * builder and then re-syncs the iterator so iteration can continue.
 */
package obfuscated

import java.util.NoSuchElementException

internal class MutableMapEntry<K, V>(val parentIterator: PersistentMapIterator<K, V>, key: Any?, value: Any?) : ImmutableEntry<K, V>(
    key,
    value
), MutableMap.MutableEntry<K,V> {
    /**
     * Holds the latest value set through this entry; the value getter reads it, not the value
     * passed to the base.
     */
    var currentValue: Any? = value

    override val value: V
        get() = currentValue as V

    override fun setValue(newValue: V): V {
        val previous = currentValue
        this.currentValue = newValue

        val iterator = parentIterator.map

        val builder = iterator.builder
        val entryKey = key
        // If the key is no longer in the builder, only the local value changes and the old value
        // is returned.
        if (!builder.containsKey(entryKey)) {
            return previous as V
        }
        // With a current path, the element at that position is captured before the put so the path
        // can be rebuilt from the builder's node afterwards; a null element rebuilds with hash 0.
        val hasLast = iterator.hasLast
        if (hasLast) {
            if (!hasLast) {
                throw NoSuchElementException()
            }
            val node = iterator.path[iterator.pathIndex]
            val valueAtCurrentIndex = node.buffer[node.index]
            builder.put(entryKey, newValue)
            iterator.resetPath(valueAtCurrentIndex?.hashCode() ?: 0, builder.node, valueAtCurrentIndex, 0)
        } else {
            builder.put(entryKey, newValue)
        }
        // Syncs expectedModCount with the builder so the iterator does not treat this write as an
        // outside change.
        iterator.expectedModCount = builder.modCount
        return previous as V
    }
}
