package obfuscated

class FilteringSequenceIterator(val sequence: PredicateSequence) : Iterator<Any?> {
    val iterator: Iterator<Any?> = sequence.source.iterator()
    /**
     * nextState caches one look-ahead result, so repeated hasNext calls consume at most one source
     * element.
     */
    var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    var nextItem: Any? = null

    // Only the next source element is checked, so iteration ends at the first item failing the predicate
    fun calcNext() {
        if (iterator.hasNext()) {
            val item = iterator.next()
            if (sequence.predicate(item)) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    override fun next(): Any? {
        if (nextState == -1)
            calcNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        // Resetting to -1 makes the following hasNext or next pull a fresh source element instead
        // of returning this one again.
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calcNext()
        return nextState == 1
    }
}
