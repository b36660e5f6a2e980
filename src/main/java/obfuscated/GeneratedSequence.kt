/*
 * Stores an initial-value supplier and a next-value function. Every iterator() call returns a
 * fresh GeneratorSequenceIterator over this holder.
 */
package obfuscated

internal class GeneratedSequence<T>(
    val getInitialValue: Function0<T>,
    val getNextValue: Function1<T, T>
) : ObjectIterable<T> {
    override fun iterator(): Iterator<T> {
        return GeneratorSequenceIterator(this)
    }
}
