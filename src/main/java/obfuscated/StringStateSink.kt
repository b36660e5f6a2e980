/*
 * Writes each emitted string into the held mutable value, replacing the previous value.
 */
package obfuscated

private class StringStateSink(
    @JvmField val state: MutableValue<String?>
) : ValueSink<String> {
    override suspend fun emit(value: String) {
        state.value = value
    }
}
