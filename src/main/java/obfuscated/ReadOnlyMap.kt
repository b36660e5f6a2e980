/*
 * Implements DefaultedMap with every member throwing NullPointerException, so no lookup, property
 * read or default-value request on an instance returns.
 */
package obfuscated

@GeneratedMarker
private class ReadOnlyMap<K, V> : DefaultedMap<K, V> {
    public override fun containsKey(key: K): Boolean {
        throw NullPointerException()
    }

    public override fun containsValue(value: V): Boolean {
        throw NullPointerException()
    }

    /**
     * equals, hashCode and toString throw as well, so putting an instance in a hash-based
     * collection or printing it also fails.
     */
    public override fun equals(other: Any?): Boolean {
        throw NullPointerException()
    }

    public override fun get(key: K): V? {
        throw NullPointerException()
    }

    public override fun hashCode(): Int {
        throw NullPointerException()
    }

    public override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    public override fun toString(): String {
        throw NullPointerException()
    }

    public override val size: Int
        get() = throw NullPointerException()
    public override val entries: Set<Map.Entry<K, V>>
        get() = throw NullPointerException()
    public override val keys: Set<K>
        get() = throw NullPointerException()
    public override val values: Collection<V>
        get() = throw NullPointerException()

    public override fun getDefaultValue(): V {
        throw NullPointerException()
    }
}
