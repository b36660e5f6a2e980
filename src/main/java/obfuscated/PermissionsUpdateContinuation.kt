/*
 * Ignores its result argument, calls the collector's emit with null and returns what that call
 * gives.
 */
package obfuscated

@GeneratedMarker
class PermissionsUpdateContinuation(
    private val collector: PermissionsCollector
) {
    suspend operator fun invoke(result: Any?): Any? {
        // Resumes the collector's emit.
        return collector.emit(null)
    }
}
