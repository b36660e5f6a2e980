/*
 * Queues collapsed attachment edits on the store as one AttachmentEvent, then dispatches the sync
 * trigger. When the privacy check fails it logs a warning and drops the edits, and an empty list
 * does nothing.
 */
package obfuscated

import com.urbanairship.UALog

class MutationCollapser(val store: AirshipMessageHub) : ThreadUtils<List<AttachmentEdit>>() {

    fun onCollapsedMutations(collapsedMutations: List<AttachmentEdit?>) {
        val b = store
        if (!PermissionCheck.isGranted(b.privacyState)) {
            UALog.w(null, MutationLogMessages.skippedMessage)
            return
        }

        if (collapsedMutations.isEmpty()) {
            return
        }

        val l1 = AddressEvents.AttachmentEvent(collapsedMutations)
        b.operationQueue.enqueue(l1)
        b.syncTrigger.dispatch()
    }
}
