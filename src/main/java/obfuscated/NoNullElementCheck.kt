package obfuscated

/**
 * Returns the element, failing for null with [source] named in the message.
 */
internal class NoNullElementCheck(private val source: ChannelSource) {
    /**
     * Non-null elements are returned unchanged; null throws IllegalArgumentException naming the
     * source.
     */
    suspend fun invokeSuspend(element: Any?): Any =
        element ?: throw IllegalArgumentException("null element found in $source.")
}
