package obfuscated

internal class IndexedLongIterator : LongIterator() {
    var index: Int = 0

    override fun nextLong(): Long {
        try {
            index++
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
}
