package obfuscated

/**
 * Forwards a value to [delegate] only when it is `true`.
 */
@GeneratedMarker
public class ConditionalFlowCollector2<T>(
    @JvmField val delegate: ValueSink<T>,
) : ValueSink<T> {

    override suspend fun emit(value: T) {
        // T must be Boolean at runtime; any other value, or null, makes this cast throw. False
        // values are dropped.
        if (value as Boolean) {
            delegate.emit(value)
        }
    }
}
