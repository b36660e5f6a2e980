package obfuscated

class MapCollector2<T> : ValueSink {
    /**
     * Only the Map type is checked, not key or value types; a non-map value throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val values = value as Map<String, String?>
        // Every emitted map ends in a failure after the type check
        throw NullPointerException()
    }
}
