/*
 * Presents the keys of a TrieMapBuilder as a mutable set: size, membership, clearing and removal
 * go straight to the builder, while add throws UnsupportedOperationException. Iteration walks the
 * builder through a BuilderKeysIterator.
 */
package obfuscated

@DataClassAnnotation
class MutableEntrySet<K, V>(
    @JvmField val builder: TrieMapBuilder<K, V>
) : MutableSetBase<K>() {
    override val size: Int
        get() = builder.size

    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        this.builder.clear()
    }

    override fun contains(element: K): Boolean {
        return this.builder.containsKey(element)
    }

    override fun iterator(): MutableIterator<K> {
        // The iterator is handed an array of eight fresh KeyTrieIteratorNode slots, created anew
        // on each call.
        val trieNodeEntriesArr = Array<TrieIteratorNode<K, V>>(8) {
            KeyTrieIteratorNode()
        }
        val keysIterator = BuilderKeysIterator(
            this.builder,
            trieNodeEntriesArr
        )
        return keysIterator
    }

    override fun remove(element: K): Boolean {
        val persistentHashMap = this.builder
        // containsKey is checked first so the result reports whether the key was present; an
        // absent key returns false and the builder is not touched.
        return if (persistentHashMap.containsKey(element)) {
            persistentHashMap.remove(element)
            true
        } else false
    }
}
