/*
 * NamedCounter whose currentValue removes this task's id from the link's pendingIds while holding
 * the link's monitor, then returns -1.
 */
package obfuscated

@GeneratedMarker
class PendingRemovalTask(name: String, val link: Link, val id: Int, reason: ResetReason) : NamedCounter(name, true) {
    override fun currentValue(): Long {
        link.observer as LinkObserver.Defaults.Ignoring
        synchronized(link) {
            link.pendingIds.remove(id)
        }
        return -1L
    }
}
