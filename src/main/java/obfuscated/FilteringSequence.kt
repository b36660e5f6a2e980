/*
 * Sequence holding a source and predicate, handing iteration to a FilteringIterator built from
 * itself.
 */
package obfuscated

class FilteringSequence<T>(
    val source: Sequence<T>,
    val predicate: Function1<T, Boolean>
) : Sequence<T> {
    override fun iterator() = FilteringIterator(this)
}
