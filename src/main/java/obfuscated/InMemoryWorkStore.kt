/*
 * Keeps work records in an insertion-ordered map keyed by work id; every lookup, creation and
 * removal acts on that map.
 */
package obfuscated

import java.util.LinkedHashMap

@ClassMarker
internal class InMemoryWorkStore : WorkStore {
    @JvmField
    val store = LinkedHashMap<WorkId, WorkRecord>()

    override fun containsWork(id: WorkId): Boolean {
        return store.containsKey(id)
    }

    override fun takeWork(id: WorkId): WorkRecord? {
        return store.remove(id)
    }

    override fun getOrCreate(id: WorkId): WorkRecord {
        return store.getOrPut(id) { WorkRecord(id) }
    }

    /**
     * Removes each record whose id carries the spec id and returns those records. filterKeys makes
     * a copy first, so the map is not changed while it is being iterated.
     */
    override fun remove(workSpecId: String): List<WorkRecord> {
        val filtered = store.filterKeys { key -> key.workSpecId == workSpecId }
        val toRemove = filtered.keys
        toRemove.forEach(store::remove)
        return filtered.values.toList()
    }
}
