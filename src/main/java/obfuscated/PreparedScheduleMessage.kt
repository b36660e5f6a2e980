/*
 * Builds, only when invoked, a message naming the prepared schedule's id.
 */
package obfuscated

internal class PreparedScheduleMessage(
    private val prepared: ActionSink.Prepared,
) : () -> String {
    override fun invoke(): String {
        return "Prepared schedule no longer active, no longer valid ${prepared.id}"
    }
}
