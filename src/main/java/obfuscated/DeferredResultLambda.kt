/*
 * Builds a text message with a schedule's id and its deferred load result, but only when the
 * lambda is invoked.
 */
package obfuscated

private class DeferredResultLambda(
    private val schedule: Schedule,
    private val result: LoadResult<DeferredScheduleResult>,
) : () -> String {
    override fun invoke(): String = "Deferred result ${schedule.id} $result"
}
