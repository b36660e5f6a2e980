package obfuscated

@DataClass
class EmptyReadOnlyIterator : Iterator<Any?> {
    override fun hasNext(): Boolean {
        return false
    }

    override fun next(): Any? {
        // ze2.b is read first; every call to next ends in NullPointerException.
        ze2.b
        throw NullPointerException()
    }
}
