/*
 * Filters tag groups and queues collapsed tag mutations for sync. The manager supplies both the
 * rules and the storage.
 */
package obfuscated

import com.urbanairship.UALog

class TagGroupMutationHandler(val manager: TagManager) : TagGroupFilter() {
    override fun isTagGroupAllowed(tagGroup: String): Boolean {
        // Rejects only the "device" group, and only when the manager restricts it; the rejection
        // is logged as an error.
        if (manager.restrictDeviceTagGroup && "device" == tagGroup) {
            UALog.e(null, TagGroupRejectedMessage(tagGroup))
            return false
        }
        return true
    }

    fun applyCollapsedMutations(collapsedMutations: List<*>) {
        // When the feature is off, the mutations are dropped with a warning and nothing is queued
        // or synced.
        if (!manager.features.isEnabled(com.urbanairship.i.b.g)) {
            UALog.w(null, TagsDisabledMessage)
            return
        }
        // An empty list neither queues nor requests a sync.
        if (collapsedMutations.isNotEmpty()) {
            MutationQueue.enqueue(
                manager.mutationStore,
                collapsedMutations
            )
            manager.requestSync(2)
        }
    }
}
