package obfuscated

@DataClass
class EmptyReadOnlyIterator : Iterator<Any?> {
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun next(): Any? {
        // ze2.b is read first; every call to either member ends in NullPointerException.
        ze2.b
        throw NullPointerException()
    }
}
