/*
 * Passes on only the values that are FilteredEvent.Accepted to the downstream collector and drops
 * all others.
 */
package obfuscated

@GeneratedMarker
class AcceptedEventCollector<T>(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilteredEvent.Accepted) {
            this.downstream.emit(value)
        }
    }
}
