/*
 * Iterator that pulls values lazily from a generated sequence. It asks for the initial value
 * first, then derives each later value from the previous one, and stops at the first null.
 */
package obfuscated

class GeneratorSequenceIterator<T : Any>(
    val generator: GeneratedSequence<T>,
) : Iterator<T> {
    // -2: not started, -1: value consumed, 0: finished, 1: value ready
    var state: Int = -2

    var nextValue: T? = null

    fun computeNext() {
        nextValue = if (state == -2) generator.getInitialValue() else generator.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    /**
     * State 1 stays until next consumes the value, so calling hasNext several times fetches only
     * once.
     */
    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()
        val result = nextValue as T
        state = -1
        return result
    }
}
