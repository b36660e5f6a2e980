/*
 * Abstract mutable map on AbstractMap whose keys, size and values go through open base methods.
 * These methods default to the superclass views, while entries must come from createEntries.
 * Subclasses change those views by overriding the base methods, because the properties themselves
 * are final.
 */
package obfuscated

import java.util.AbstractMap

@CollectionMarker
abstract class SuperDelegatingMap<K, V> : AbstractMap<K, V>(), MutableMap<K, V>, MutableMapMarker {
    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = createEntries()

    open fun baseKeys(): MutableSet<K> {
        return super.keys
    }

    open fun baseSize(): Int {
        return super.size
    }

    open fun baseValues(): MutableCollection<V> {
        return super.values
    }

    final override val keys: MutableSet<K>
        get() = baseKeys()

    final override val size: Int
        get() = baseSize()

    final override val values: MutableCollection<V>
        get() = baseValues()

    abstract fun createEntries(): MutableSet<MutableMap.MutableEntry<K, V>>
}
