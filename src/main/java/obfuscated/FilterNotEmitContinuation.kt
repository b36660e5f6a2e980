/*
 * When invoked, emits null to the held collector and suspends until emit returns.
 */
package obfuscated

@GeneratedMarker
class FilterNotEmitContinuation(private val collector: FilterCollector<Any?>) {
    suspend operator fun invoke() {
        collector.emit(null)
    }
}
