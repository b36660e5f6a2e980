/*
 * Disregards the result it receives and returns what the collector's emit gives for null.
 */
package obfuscated

@GeneratedMarker
class StatusUpdatesMapContinuation(
    private val collector: StatusUpdatesCollector
) {
    suspend operator fun invoke(result: Any?): Any? {
        // Resumes the collector's emit.
        return collector.emit(null)
    }
}
