/*
 * Builds, only when invoked, a message naming the schedule of next that is no longer ready.
 */
package obfuscated

private class NotReadyMessage(private val next: ActionSink.Next) : () -> String {
    override fun invoke(): String = "Schedule no loner ready for execution ${next.schedule}"
}
