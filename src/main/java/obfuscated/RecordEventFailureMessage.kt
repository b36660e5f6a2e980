/*
 * Builds the failure message naming the event through its toString.
 */
package obfuscated

private class RecordEventFailureMessage(
    val event: RecordedEvent,
) : () -> String {
    override fun invoke(): String = "Failed to record event $event"
}
