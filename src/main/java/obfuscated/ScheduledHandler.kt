/*
 * Passes slot creation to a SessionCallbacks delegate when that delegate is also a
 * ComposeSlotHandle. Any request the delegate does not handle is queued on the scheduler, and the
 * method reports SCHEDULED.
 */
package obfuscated

import androidx.compose.runtime.v

class ScheduledHandler(
    val delegate: SessionCallbacks,
    val scheduler: PendingScopeCollector,
) : ComposeSlotHandle {

    override fun createSlot(scope: v, value: Any?): SlotResult {
        // A delegate that is not a ComposeSlotHandle counts as IGNORED, so its scopes are always
        // queued.
        val handle = delegate as? ComposeSlotHandle
        val result = handle?.createSlot(scope, value) ?: SlotResult.IGNORED
        if (result != SlotResult.IGNORED) return result
        // the delegate ignored the scope, so it is queued for later
        scheduler.pendingScopes = CollectionUtils.appendItem(scheduler.pendingScopes, SerializablePair(scope, value))
        return SlotResult.SCHEDULED
    }

    override fun updateSlot(scope: v) {
    }

    override fun dispose(value: Any?) {
    }
}
