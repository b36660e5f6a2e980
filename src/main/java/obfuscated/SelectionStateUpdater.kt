/*
 * Callback that takes a snapshot of the scheduler's current value. While start or end is unset,
 * both are set to that snapshot; once both are set, each later snapshot is offered to the channel
 * instead.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class SelectionStateUpdater(
    private val scope: SchedulerOwner,
    private val start: MutableState<RawConstraintSetHolder?>,
    private val end: MutableState<RawConstraintSetHolder?>,
    private val channel: BufferedChannel<RawConstraintSetHolder>
    ) : Lambda<Unit>(0), Function0<Unit>  {
    override fun invoke() {
        val b = RawConstraintSetHolder(scope.scheduler.currentValue())
        if (start.value != null && end.value != null) {
            channel.trySend(b)
            return
        }
        start.value = b
        // End gets the same holder as start, so both begin at one point.
        end.value = start.value
    }
}
