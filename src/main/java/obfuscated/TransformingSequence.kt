package obfuscated

/**
 * A sequence over [sequence] whose iteration is done by a [TransformingIterator] built from
 * [transformer] and [iterator].
 */
internal class TransformingSequence<T, R, E>
constructor(
    val sequence: ObjectIterable<T>,
    val transformer: (T) -> R,
    val iterator: (Iterator<R>) -> Iterator<E>
) : ObjectIterable<E> {

    /**
     * Each call returns a new TransformingIterator built over this sequence.
     */
    override fun iterator(): Iterator<E> = TransformingIterator(this)

    companion object
}
