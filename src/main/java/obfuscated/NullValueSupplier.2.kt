package obfuscated

/**
 * Function that always returns null.
 */
object NullValueSupplier : () -> Any? {
    /**
     * Returns null on every call.
     */
    override fun invoke(): Any? = null
}
