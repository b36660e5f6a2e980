/*
 * When invoked with a delay, schedules state on the owner's task scope after a TimeSpan of that
 * delay, then returns SuspendStatus.FINISHED.
 */
package obfuscated

internal class TickObserver(private val owner: TickOwner) : LambdaBase<SuspendStatus>(1), (Long) -> SuspendStatus {

    private val state: TickState? = null

    override fun invoke(delay: Long): SuspendStatus {
        owner.taskScope.schedule(TimeSpan.of(delay), state)
        return SuspendStatus.FINISHED
    }
}
