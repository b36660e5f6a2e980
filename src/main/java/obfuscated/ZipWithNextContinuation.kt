/*
 * Yields transform applied to each adjacent pair of sequence items into the enclosing sequence
 * builder.
 */
package obfuscated

import kotlin.sequences.SequenceScope

internal suspend fun <T, R> SequenceScope<R>.zipWithNextContinuation(
    sequence: Sequence<T>,
    transform: (a: T, b: T) -> R,
) {
    val iterator = sequence.iterator()
    if (!iterator.hasNext()) return
    var current = iterator.next()
    // For 1, 2, 3 this yields transform(1, 2), then transform(2, 3). A single item yields nothing.
    while (iterator.hasNext()) {
        val next = iterator.next()
        yield(transform(current, next))
        current = next
    }
}
