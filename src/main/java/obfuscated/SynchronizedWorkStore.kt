/*
 * Serializes the four WorkStore calls by forwarding each to the wrapped store under one shared
 * monitor; code calling delegateStore directly is not serialized.
 */
package obfuscated

/**
 * Thread-safe [WorkStore] that guards every call to [delegateStore] with a lock.
 */
internal class SynchronizedWorkStore(
    private val delegateStore: WorkStore,
) : WorkStore {

    /**
     * A private monitor keeps outside code that synchronizes on this wrapper from blocking these
     * calls.
     */
    private val lock = Object()

    override fun hasWorkSpec(workSpecId: WorkSpecId): Boolean {
        return synchronized(lock) {
            delegateStore.hasWorkSpec(workSpecId)
        }
    }

    override fun getWorkSpec(workSpecId: WorkSpecId): WorkSpec {
        return synchronized(lock) {
            delegateStore.getWorkSpec(workSpecId)
        }
    }

    override fun getWorkSpecOrNull(workSpecId: WorkSpecId): WorkSpec? {
        return synchronized(lock) {
            delegateStore.getWorkSpecOrNull(workSpecId)
        }
    }

    override fun remove(workSpecId: String): List<WorkSpec> = synchronized(lock) {
        delegateStore.remove(workSpecId)
    }
}
