package obfuscated

/**
 * Stateless predicate that returns true on every call, ignoring any context.
 */
internal object AlwaysTrueProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
