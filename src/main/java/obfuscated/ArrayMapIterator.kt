/*
 * Iterates the non-null entries of the a array of an ArrayMapImpl in index order, skipping null
 * slots and re-reading the array on each step.
 */
package obfuscated

internal class ArrayMapIterator<T>(map: ArrayMapImpl<*, T>) : AbstractIterator<T>() {
    private val map: ArrayMapImpl<*, T>
    /**
     * Starts at -1 so the first increment lands on index 0.
     */
    private var position = -1

    init {
        this.map = map
    }

    override fun computeNext() {
        var valuesArray: Array<Any?>
        // Skip empty slots up to the next stored value
        do {
            position++
            valuesArray = map.a
        } while (position < valuesArray.size && valuesArray[position] == null)
        if (position >= valuesArray.size) {
            done()
        } else {
            setNext(valuesArray[position] as T)
        }
    }
}
