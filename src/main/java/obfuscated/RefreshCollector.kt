/*
 * Calls refresher.refresh() for every Unit value that is emitted into this sink.
 */
package obfuscated

// Classes

class RefreshCollector<T>(
    private val refresher: Refresher,
): ValueSink<Unit> {
    override suspend fun emit(value: Unit) {
        refresher.refresh()
    }
}
