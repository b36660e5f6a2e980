/*
 * Iterates an EntrySource's entries lazily through a sequence-builder iterator, so entryList() is
 * not called until the first hasNext or next.
 */
package obfuscated

class EntryIterator(source: EntrySource) : kotlin.collections.MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
    /**
     * Stays -1 until the first entry is yielded, then holds the latest entry's position.
     */
    var index = -1
    val delegate: Iterator<MutableMap.MutableEntry<Any?, Any?>> = iterator {
        for ((position, entry) in source.entryList().withIndex()) {
            index = position
            yield(entry)
        }
    }

    override fun hasNext(): kotlin.Boolean {
        return delegate.hasNext()
    }

    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        return delegate.next()
    }

    override fun remove() {
        if (index != -1) {
            throw NullPointerException()
        }
    }
}
