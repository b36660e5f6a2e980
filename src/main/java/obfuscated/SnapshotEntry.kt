/*
 * Iterator entry that copies the owner's current key and value when it is created and writes value
 * changes through to the owner's map.
 */
package obfuscated

import java.util.ConcurrentModificationException

@GeneratedMarker
class SnapshotEntry(
    private val owner: MapEntryIterator3
) : MutableMap.MutableEntry<Any?, Any?> {
    override val key = owner.currentEntry!!.key

    var currentValue: Any? = owner.currentEntry!!.value

    override val value: Any?
        get() = currentValue

    override fun setValue(newValue: Any?): Any? {
        // Throws if the map changed since the iterator last recorded its modification count.
        if (owner.map.snapshot().modification != owner.expectedModification) {
            throw ConcurrentModificationException()
        }
        val oldValue = currentValue
        owner.map.put(key, newValue)
        // Re-reads the count after its own put, so later writes through the same iterator still
        // pass the check.
        owner.expectedModification = owner.map.snapshot().modification
        currentValue = newValue
        return oldValue
    }
}
