/*
 * Turns each emitted SerializablePair into a StatusRegistry result and forwards it to the flow
 * registered under the pair's key.
 */
package obfuscated

internal class StatusMapper<T>(val owner: StatusRegistry) : ValueSink {
    override suspend fun emit(value: Any?) {
        val item = value as SerializablePair

        // Ordinals 0 and 1 both map to success and 2 maps to failure; any other ordinal throws.
        val result = when ((item.status as flowArrowType.Status).ordinal) {
            0 -> StatusRegistry.Result.SUCCESS
            1 -> StatusRegistry.Result.SUCCESS
            2 -> StatusRegistry.Result.FAILED
            else -> throw NoWhenBranchMatchedException()
        }

        // A pair whose key has no registered flow is dropped without emitting anything.
        val state = owner.flows[item.key] ?: return
        state.emit(result)
    }

}
