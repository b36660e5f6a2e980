package obfuscated

/**
 * Asking for the iterator always fails with a [NullPointerException].
 */
class ItemIterable<T> : ItemSequence<T> {
    /**
     * Every call throws before returning, so a for-loop over this sequence fails immediately.
     */
    override fun iterator(): Iterator<T> {
        throw NullPointerException()
    }
}
