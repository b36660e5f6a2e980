package obfuscated

@GeneratedMarker
internal class MapCollector<T> : ValueSink<Map<String, T>> {
    /**
     * Emitting any map always throws, so a collector using this sink ends on its first value.
     */
    override suspend fun emit(
        map: Map<String, T>,
    ) = collectMap(map = map)

    // Always fails; the collected map is never used.
    suspend fun collectMap(
        map: Map<String, T>,
    ): Nothing = throw NullPointerException()
}
