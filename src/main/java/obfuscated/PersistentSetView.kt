/*
 * Shows a persistent map builder's keys as a mutable set. Size, membership, iteration, clearing
 * and removal all read or change the builder directly, so edits made through the view change the
 * map.
 */
package obfuscated

class PersistentSetView<K, V>(val builder: PersistentMapBuilder<K, V>) : AbstractMutableSet<K>(), MutableSet<K> {
    override val size: Int
        get() = builder.size

    /**
     * Adding always throws; the view removes keys but never inserts them.
     */
    override fun add(element: K) = throw UnsupportedOperationException()

    override fun clear() {
        this.builder.clear()
    }

    override fun contains(element: K) = builder.backingMap.containsKey(element)

    override fun iterator(): MutableIterator<K> = PersistentSetIterator(builder)

    override fun remove(element: K): Boolean {
        // Membership is checked first so the return value says whether a key was removed, even
        // when that key maps to null.
        if (this.builder.backingMap.containsKey(element)) {
            this.builder.remove(element)

            return true
        } else {
            return false
        }
    }
}
