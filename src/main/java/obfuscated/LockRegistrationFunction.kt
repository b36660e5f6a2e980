/*
 * Registers a select clause on a mutex that tracks its owner: it reports a lock already held by
 * the same owner, or else takes a permit at once or queues the selection.
 */
package obfuscated

private object LockRegistrationFunction : Function3<OwnerMutex, Selection<*>, Any?, Unit> {
    override fun invoke(
        mutex_: OwnerMutex,
        select_: Selection<*>,
        owner_: Any?
    ) {
        if (owner_ != null) {
            while (mutex_.isLocked()) {
                val curOwner = OwnerMutex.ownerUpdater.get(mutex_)
                // A locked mutex with no owner recorded yet is reread until an owner appears or it
                // unlocks.
                if (curOwner === MutexMarkers.noOwner) continue // try again
                if (curOwner === owner_) {
                    select_.selectDuringRegistration(MutexMarkers.alreadyLockedByOwner)
                    return
                }
                break
            }
        }
        val selectWithOwner = mutex_.OwnedSelection(select_ as InternalSelection<*>, owner_)
        do {
            var permits: Int
            do {
                permits = PermitSemaphore.permitsUpdater.getAndDecrement(mutex_)
            } while (permits > 1)
            // A positive count before the decrement means a permit was taken, so the selection
            // completes right away.
            if (permits > 0) {
                selectWithOwner.selectDuringRegistration(Unit)
                break
            }
        } while (!mutex_.enqueueAcquire(selectWithOwner))
    }
}
