/*
 * Base for maps exposed read-only. Subclasses supply the entries set, and lookup, size, equality,
 * hashing and text are all derived from it by linear scans. Key and value views are created lazily
 * and cached in volatile fields. put, putAll, clear and remove always throw
 * UnsupportedOperationException, and entryCount can be overridden to report size without counting
 * entries.
 */
package obfuscated

@GeneratedMarker
abstract class ReadOnlyMap3<K, V> : MutableMap<K, V>, VectorNodeContainer {

    abstract override val entries: MutableSet<MutableMap.MutableEntry<K, V>>

    @Volatile
    private var keysView: KeySetView<K, V>? = null

    final override val keys: MutableSet<K>
        get() = keysView_
    open val keysView_: MutableSet<K>
        get() {
            if (keysView == null) {
                keysView = KeySetView(this)
            }
            return keysView!!
        }

    @Volatile
    private var valuesView: ValuesView<K, V>? = null

    final override val values: MutableCollection<V>
        get() = valuesView_

    open val valuesView_: MutableCollection<V>
        get() {
            if (valuesView == null) {
                valuesView = ValuesView(this)
            }
            return valuesView!!
        }

    final override val size: Int
        get() = entryCount

    final override fun put(key: K, value: V): V? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun putAll(from: Map<out K, V>) {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun clear() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun remove(key: K): V? {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    // region functions to treat map as a collection of Map.MutableEntries!

    override fun containsKey(key: K): Boolean = findEntry(key) != null

    override fun containsValue(value: V): Boolean =
        entries.any { it.value == value }

    /**
     * Scans the entries in order, comparing keys with ==, so each lookup costs time linear in the
     * size and the first matching entry wins.
     */
    fun findEntry(key: K): MutableMap.MutableEntry<K, V>? = entries.firstOrNull { it.key == key }

    override fun get(key: K): V? = findEntry(key)?.value

    // endregion

    open val entryCount: Int
        get() = entries.size

    final override fun isEmpty(): Boolean = entryCount == 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if (entryCount != other.size) return false
        // Sizes already match at this point, so an empty other map means both maps are empty.
        if (other.entries.isEmpty()) return true
        return other.entries.all { (k2, v2) ->
            val v1 = get(k2 as K)
            // A null value counts as a match only if the key is present, which separates a stored
            // null from a missing key.
            v2 == v1 && (v1 != null || containsKey(k2))
        }
    }

    final override fun toString(): String = entries.joinToString(", ", "{", "}") { (l, r) -> "$l=$r" }

    override fun hashCode(): Int = entries.hashCode()

    companion object {
        const val ZERO = 0
    }
}
