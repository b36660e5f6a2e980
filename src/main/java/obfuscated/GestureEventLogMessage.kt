/*
 * Lazily builds the log message "handleGesture: " followed by the event's string form.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class GestureEventLogMessage(private val event: GestureEvent) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "handleGesture: " + this.event
    }
}
