/*
 * Adds a metered usage event to the recorder's meteredUsage.
 */
package obfuscated

private suspend fun InAppEventRecorder.recordImpressionEvent(event: MeteredUsageEvent) {
    meteredUsage.addEvent(event)
}
