/*
 * Applies layout items while recording snapshot reads through its observer. It keeps the tags of
 * the last pass so isDirty can tell whether another pass is needed. The handler field is not used
 * by the code shown here.
 */
package obfuscated

import android.os.Handler

@ClassMarker
@TypeMarker
@ApiMarker
public class RecomposeScheduler(val owner: SchedulerOwner) : Scheduler, SnapshotListener {
    var handler: Handler? = null

    val snapshotObserver: ReadObserver = ReadObserver(ChangeExecutor(this))

    var dirty: Boolean = true

    val onChange: (Unit) -> Unit = RecomposeChangeHandler(this)

    val pending: ArrayList<ConstraintTag> = ArrayList()

    override fun applyTo(target: LayoutTarget, items: List<LayoutItem>) {
        // Clearing pending first keeps tags from the previous pass out of this one. dirty is reset
        // only after the apply block returns.
        pending.clear()
        snapshotObserver.observeReads(Unit, onChange, ApplyBlock(items, this, target))
        dirty = false
    }

    override fun isDirty(items: List<LayoutItem>): Boolean {
        // Example: items tagged A, B against pending A, B are clean. A size change, a differing or
        // non-ConstraintTag payload, or dirty still set all return true.
        if (!dirty) {
            val size = items.size
            if (size == pending.size) {
                // Any item whose tag differs from the pending one makes the state dirty.
                for (i in 0 until items.size) {
                    val payload = items[i].payload()
                    if ((payload as? ConstraintTag) != pending[i]) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun abandon() {
    }

    /**
     * Disposes the observer's apply handle, if one exists, then clears the observer.
     */
    override fun dispose() {
        val observer = snapshotObserver
        observer.applyHandle?.dispose()
        observer.clear()
    }

    override fun start() {
        snapshotObserver.start()
    }
}
