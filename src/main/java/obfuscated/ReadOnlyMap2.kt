/*
 * Read-only map type implementing both LookupMap and Map. Every member, including equals, hashCode
 * and toString, throws NullPointerException when called. Any lookup, size check or iteration on an
 * instance therefore fails at once.
 */
package obfuscated

class ReadOnlyMap2<K, V> : LookupMap<K, V>, Map<K, V> {

    override fun containsKey(key: K): Boolean {
        throw NullPointerException()
    }

    override fun containsValue(value: V): Boolean {
        throw NullPointerException()
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = throw NullPointerException()
    override val size: Int
        get() = throw NullPointerException()
    override val values: Collection<V>
        get() = throw NullPointerException()

    /**
     * Because equals and hashCode throw, an instance cannot be placed in a hash-based set or used
     * as a map key.
     */
    override fun equals(other: Any?): Boolean {
        throw NullPointerException()
    }

    override fun get(key: K): V? {
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    override val keys: Set<K>
        get() = throw NullPointerException()

    override fun toString(): String {
        throw NullPointerException()
    }

}
