package obfuscated

/**
 * Represents a value provider for Nothing (null)
 */
object NullResultProvider : () -> Nothing? {
    /**
     * Always returns null, whatever the caller's state.
     */
    override fun invoke(): Nothing? = null
}
