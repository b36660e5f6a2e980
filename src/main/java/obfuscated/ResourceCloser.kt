package obfuscated

/**
 * Has a single method with no return value, so close reports no outcome.
 */
interface ResourceCloser {
    /**
     * Closes resource.
     */
    fun close()
}
