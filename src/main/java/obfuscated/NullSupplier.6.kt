package obfuscated

/**
 * Shared stateless function that always returns null, for any () -> Nothing? parameter.
 */
object NullSupplier : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
