package obfuscated

/**
 * Supplier that always returns null.
 */
object NullValueSupplier : Function0<Any?> {
    /**
     * Returns null.
     */
    override fun invoke(): Any? = null
}
