package obfuscated

/**
 * A [ValueSink] whose check of each value always fails with a [NullPointerException],
 * so nothing reaches [downstream].
 */
@ClassMarker
class PredicateGuardCollector(val downstream: ValueSink<Any?>) : ValueSink<Any?> {
    override suspend fun emit(value: Any?) {
        val accepted: Boolean = throw NullPointerException()
        if (accepted) {
            downstream.emit(value)
        } else {
            throw CollectionAbortedException(this)
        }
    }
}
