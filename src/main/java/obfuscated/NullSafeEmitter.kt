package obfuscated

/**
 * A [ValueSink] that replaces `null` values with [NullSentinel] before passing them to [target].
 */
private class NullSafeEmitter<in P>(
    val target: FlowCollectorScope
) : ValueSink<Any?> {
    /**
     * Downstream never receives null; a null value arrives as NullSentinel.
     */
    override suspend fun emit(value: Any?) {
        target.emit(value ?: NullSentinel)
    }
}
