/*
 * Builds, on each call, a log message that embeds the captured event's string form.
 */
package obfuscated

internal class InvalidEventMessage(private val event: AnalyticsEvent) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "Analytics - Invalid event: $event"
    }
}
