package obfuscated

/**
 * A function object that always returns null, usable wherever a provider of a nullable value is
 * expected.
 * Function object that always returns null, shared as one instance.
 */
object NullProvider: () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
