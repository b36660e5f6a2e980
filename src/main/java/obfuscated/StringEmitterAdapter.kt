package obfuscated

/** Collector that ignores each string value and sets the owner's status to 2. */
internal class `StringEmitterAdapter`<T>(val owner: AirshipMessageHub) : ValueSink<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if a value is not a String.
        val handler = value as String
        // Every emitted value sets the same status, whatever its content.
        owner.status.e(2)
    }
}
