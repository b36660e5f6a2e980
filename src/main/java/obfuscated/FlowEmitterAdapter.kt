/*
 * Acts as a value sink that is also a function adapter, with equality and hashing both based on
 * the function delegate.
 */
package obfuscated

internal class FlowEmitterAdapter : ValueSink, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        // A value that is not an InteractionEvent fails here with a ClassCastException.
        value as InteractionEvent
        EventConstants.mode
        throw NullPointerException()
    }

    override val functionDelegate: Function<*>
        get() = throw NullPointerException()

    override fun equals(
        other: Any?,
    ): Boolean {
        // Another object counts as equal only if it implements both interfaces and has an equal
        // delegate.
        if (other is ValueSink && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
