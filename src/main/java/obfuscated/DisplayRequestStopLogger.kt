/*
 * Builds a log line saying display request collection stopped for this collector.
 */
package obfuscated

internal class DisplayRequestStopLogger(private val this0: DisplayRequestCollector) : () -> String {
    override fun invoke(): String = "Stopped collecting display requests for " + DisplayRequestCollector.nameOf(this0)
}
