package obfuscated

import kotlin.jvm.internal.Ref

/**
 * Forwards each value to [delegate] and counts it in [counter]; once the count reaches one the
 * value is handed to [emitAndAbort] together with the stored value instead.
 */
internal class CountingCollector<T>(
    val counter: Ref.IntRef,
    val delegate: Flow2,
    val value: Any?,
) : Flow2 {
    override suspend fun emit(value: Any?) {
        // Incremented before the check. A counter starting at 0 aborts on the very first value.
        if (++this.counter.element >= 1) {
            this.delegate.emitAndAbort(value, this.value)
        } else {
            this.delegate.emit(value)
        }
    }
}
