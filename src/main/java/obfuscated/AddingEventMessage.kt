/*
 * Builds, when invoked, the log text "Adding event: " followed by the event's summary.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class AddingEventMessage(val event: TrackedEvent) : Function0<String> {
    override fun invoke(): String {
        return "Adding event: " + event.summary()
    }
}
