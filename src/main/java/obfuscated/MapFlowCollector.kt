package obfuscated

/** Collector that receives map values. */
internal class MapFlowCollector<T> : ValueSink {
    /**
     * The cast throws ClassCastException when value is not a Map.
     */
    override suspend fun emit(value: Any?) {
        val data = value as Map<*, *>
        // Every received map ends in a failure.
        throw NullPointerException()
    }
}
