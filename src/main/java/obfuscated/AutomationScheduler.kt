/*
 * Implements AutomationStoreAccess by passing each call unchanged to the wrapped AutomationStore,
 * always inside sequencer.runWithNextId on the one RequestCounter the instance owns. Reads and
 * updates return the store's result through that call, while deletes and upserts discard it.
 * Callers that share one scheduler therefore route all their store traffic through the same
 * counter.
 */
package obfuscated

import com.urbanairship.automation.engine.AutomationStore

// Runs every store access one after another through the sequencer.
public class AutomationScheduler(@JvmField val store: AutomationStore) : AutomationStoreAccess {
    @JvmField
    val sequencer = RequestCounter()

    override suspend fun deleteSchedules(ids: List<String>) {
        sequencer.runWithNextId { store.deleteSchedules(ids) }
    }

    override suspend fun getSchedule(id: String): Any? {
        return sequencer.runWithNextId { store.getSchedule(id) }
    }

    override suspend fun getSchedules(): Any? {
        return sequencer.runWithNextId { store.getSchedules() }
    }

    /**
     * The update function goes to the store as given and is never invoked here.
     */
    override suspend fun updateSchedule(id: String, update: Function1<Any?, Any?>): Any? {
        return sequencer.runWithNextId { store.updateSchedule(id, update) }
    }

    override suspend fun updateSchedules(ids: List<String>, update: Function2<Any?, Any?, Any?>): Any? {
        return sequencer.runWithNextId { store.updateSchedules(ids, update) }
    }

    override suspend fun upsertSchedules(scheduleInfos: List<*>) {
        sequencer.runWithNextId { store.upsertSchedules(scheduleInfos) }
    }
}
