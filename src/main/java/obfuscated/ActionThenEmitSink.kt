package obfuscated

class ActionThenEmitSink<T>(
    @JvmField val upstream: ValueSink<T>,
    action: suspend (T) -> Unit,
) : ValueSink<T> {
    @JvmField
    val action: SuspendBlock = action as SuspendBlock

    /**
     * If the action throws, the value is never passed upstream.
     */
    override suspend fun emit(value: T) {
        // Run the action first, then pass the value on
        @Suppress("UNCHECKED_CAST")
        (action as suspend (T) -> Unit).invoke(value)
        upstream.emit(value)
    }
}
