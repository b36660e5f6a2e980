package obfuscated

/**
 * Stateless predicate that returns true on every call.
 */
internal object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
