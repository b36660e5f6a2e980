/*
 * A MutableMap whose clear, put, remove and entries, keys and values views throw
 * NullPointerException. putAll goes through put, so it throws on the first entry and does nothing
 * for an empty map.
 */
package obfuscated

internal class UnsupportedMap2<K, V> protected constructor() : BaseMutableMap<K, V>(null), MutableMap<K, V> {
    override fun clear() = throw NullPointerException()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = throw NullPointerException()

    override val keys: MutableSet<K>
        get() = throw NullPointerException()

    override val values: MutableCollection<V>
        get() = throw NullPointerException()

    override fun put(key: K, value: V): V? = throw NullPointerException()

    override fun putAll(from: Map<out K, V>) = from.forEach { (k, v) -> put(k, v) }

    override fun remove(key: K): V? = throw NullPointerException()
}
