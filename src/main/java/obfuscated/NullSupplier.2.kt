package obfuscated

/**
 * Always returns null, whatever the caller expects.
 */
object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
