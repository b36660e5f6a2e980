/*
 * Builds the log text for an ignored event only when invoked.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class DisabledEventMessage(private val event: Sx2) : Lambda<String>(0), () -> String {
   override fun `invoke`(): String = "Disabled ignoring event: ${this.event.f()}"
}
