package obfuscated

/**
 * Stateless predicate that returns true on every call.
 */
internal object TrueProvider : () -> Boolean {
    /**
     * Always returns true.
     */
    override fun invoke(): Boolean = true
}
