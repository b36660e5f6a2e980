package obfuscated

/**
 * Always yields null, whatever the caller expects.
 */
internal object NullValueSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
