/*
 * Forwards each ContactIdUpdate's contactId to delegate, dropping null updates and null ids.
 */
package obfuscated

@StabilityMarker
class StringFlowContinuation<T>(val delegate: ValueSink) : ValueSink {

    override suspend fun emit(value: Any?) {

        (value as ContactIdUpdate?)?.contactId?.let { s ->
            delegate.emit(s)
        }
    }
}
